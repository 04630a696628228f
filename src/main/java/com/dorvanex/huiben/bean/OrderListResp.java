/*
 * Maps the order list reply; each row is a summary with the same first six fields as
 * OrderInfoResp.DataBean, without the recipient, remarks or createTime.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 订单列表 */
public class OrderListResp implements Serializable {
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
     * Not a FailData, so data has no toString() message of its own.
     */
    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            /**
             * orderId is a String and stays null if the reply leaves it out.
             */
            private String orderId;
            private String orderState;
            private String title;
            private String imageUrl;
            private String picDesc;
            /**
             * presentPrice is text, so parse it before adding prices across rows.
             */
            private String presentPrice;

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
        }
    }
}
