/*
 * Reads the screen width in pixels from the stored application context, so Utils.init must have
 * run first.
 */
package com.dorvanex.huiben.utils;

/**
 * 屏幕相关工具
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
