/*
 * Maps the reply to placing an order, where data is a plain string rather than an object.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 下单返回，data 为订单号 */
public class GenerateOrderResp implements Serializable {
    private int ret;
    private String msg;
    private String data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
