/*
 * Maps the order states 1 to 5 to display labels. For example, 3 gives 制作中, and any other code,
 * such as 0 or 6, gives an empty string.
 */
package com.dorvanex.huiben.util.order;

/**
 * 订单状态码 → 文字
 */
public class OrderUtil {

    public static final int STATE_CANCELED = 5;

    public static String getOrderStateText(int state) {
        switch (state) {
            case 1:
                return "待付款";
            case 2:
                return "设计中";
            case 3:
                return "制作中";
            case 4:
                return "已完成";
            case STATE_CANCELED:
                return "已取消";
            default:
                return "";
        }
    }
}
