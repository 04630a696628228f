/*
 * Validates phone-number input with a simple whole-string pattern.
 */
package com.dorvanex.huiben.utils;

import java.util.regex.Pattern;

/**
 * 正则相关工具
 */
public final class RegexUtils {

    /**
     * 简单手机号：1 开头的 11 位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        // Null and empty input return false before any matching. The whole input must match, so
        // 13800000000 passes while 1380000000 and 23800000000 fail.
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
