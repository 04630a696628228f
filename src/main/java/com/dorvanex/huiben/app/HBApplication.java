/*
 * Process-wide Application that runs the app's startup setup (sharing, Fresco, utilities, the HTTP
 * client, Realm, statistics) and exposes itself and a shared UserInfo through static accessors.
 * getInstance returns null until onCreate has run, and UserInfo's constructor calls getInstance,
 * so getUserInfo is only usable after onCreate. Region data is prepared on a separate thread, so
 * it may still be loading when the first screen opens.
 */
package com.dorvanex.huiben.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dorvanex.huiben.data.UserInfo;
import com.dorvanex.huiben.util.network.OkHttpRequest;
import com.dorvanex.huiben.util.umeng.ShareUtil;
import com.dorvanex.huiben.util.umeng.StatisticsUtil;
import com.dorvanex.huiben.utils.Utils;
import com.dorvanex.huiben.view.common.HBRegionWheel;

import io.realm.Realm;

/**
 * App相关初始化
 */

public class HBApplication extends Application {

    private static UserInfo mUserInfo;
    private static HBApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // Set before the other setup calls so that any of them that reaches getInstance or
        // getUserInfo already gets this object.
        mInstance = this;
        ShareUtil.initPlatforms(this);
        Fresco.initialize(this);
        Utils.init(getApplicationContext());
        OkHttpRequest.initOKHttp();
        Realm.init(this);
        StatisticsUtil.initUMConfig(this);
        // Keeps the region wheel setup off the main thread so it does not hold up app startup.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new HBRegionWheel(HBApplication.this, null).init();
            }
        }).start();
    }

    public static HBApplication getInstance() {
        return mInstance;
    }

    public static UserInfo getUserInfo() {
        // Created on first use rather than in init, and reused on every later call.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }
}
