// Stand-in for okhttputils (com.zhy): the library is not served here; it hands requests on to OkHttp 3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils sInstance;
    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mClient = client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        // Each call replaces the instance; the library builds it only on the first call and
        // ignores later clients.
        sInstance = new OkHttpUtils(client);
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        return sInstance != null ? sInstance : initClient(new OkHttpClient());
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /** 回调都在主线程执行。 */
    public void runOnMain(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
