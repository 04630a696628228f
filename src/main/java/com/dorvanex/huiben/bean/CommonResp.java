/*
 * Holds a reply that carries only a result code ret and a message msg.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 通用返回 */
public class CommonResp implements Serializable {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
