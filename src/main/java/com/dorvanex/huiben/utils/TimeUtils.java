/*
 * Formats millisecond timestamps in the default time zone and locale. For example, 0 gives
 * 1970-01-01 00:00:00 when that zone is UTC.
 */
package com.dorvanex.huiben.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间相关工具
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
