/*
 * Holds the reply to a verification-code request, which carries only ret and msg.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 发送验证码返回 */
public class SendCodeResp implements Serializable {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
