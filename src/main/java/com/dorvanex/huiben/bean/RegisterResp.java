/*
 * Holds the registration reply, which carries only a result code and a message.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 注册返回 */
public class RegisterResp implements Serializable {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
