/*
 * Maps one order's detail reply: order id and state, the book's title, imageUrl and picDesc,
 * presentPrice, the recipient's name and phone, one address string, remarks and createTime.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 订单详情 */
public class OrderInfoResp implements Serializable {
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
     * Extends FailData, so toString() returns the msg sent inside data rather than the top-level
     * one.
     */
    public static class DataBean extends FailData {
        private String orderId;
        /**
         * orderState is a String; compare it with equals, and expect null when the reply omits it.
         */
        private String orderState;
        private String title;
        private String imageUrl;
        private String picDesc;
        private String presentPrice;
        private String name;
        private String phone;
        /**
         * address is one combined string here, unlike the separate pro, city and dis parts in
         * DefaultOrderInfoResp.
         */
        private String address;
        private String remarks;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPicDesc() {
            return picDesc;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
