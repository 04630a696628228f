/*
 * Keeps one application-wide Context for the other helpers. init stores the application context of
 * whatever it is given, and getContext throws until init has run.
 */
package com.dorvanex.huiben.utils;

import android.content.Context;

/**
 * 工具类初始化：保存应用 Context
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }
}
