package com.dorvanex.huiben.util.umeng;

import android.content.Context;

/**
 * 统计
 */
public class StatisticsUtil {

    /**
     * 友盟统计服务在此不可用，没有要配置的
     */
    public static void initUMConfig(Context context) {
    }
}
