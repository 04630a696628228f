/*
 * Maps the user's coupon list, where each row holds id, price, title, desc, overTime and state,
 * all as strings.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 我的优惠券 */
public class MyCouponResp implements Serializable {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A plain Serializable holder rather than a FailData, so data carries no failure message.
     */
    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String id;
            /**
             * price arrives as text, so it must be parsed before any calculation; a missing value
             * stays null.
             */
            private String price;
            private String title;
            private String desc;
            /**
             * state is also a String, so compare it with equals, not ==.
             */
            private String overTime;
            private String state;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getOverTime() {
                return overTime;
            }

            public String getState() {
                return state;
            }
        }
    }
}
