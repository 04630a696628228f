/*
 * Hands sharing to the system chooser. share builds a plain-text send intent with the title as
 * subject and with the text and link joined by one space as the body. It then starts a chooser
 * carrying the same title.
 */
package com.dorvanex.huiben.util.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.media.UMImage;

/**
 * 分享：交给系统的分享选择框
 */
public class ShareUtil {
    private Context mContext;

    public ShareUtil(Context context) {
        mContext = context;
    }

    /**
     * 系统分享无需配置各平台
     */
    public static void initPlatforms(Context context) {
    }

    /**
     * 分享标题、内容和链接；系统分享只带文字，图片不随之发出。
     */
    public void share(String title, String text, String url, UMImage image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(mContext instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK. An Activity context does not need it.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(chooser);
    }
}
