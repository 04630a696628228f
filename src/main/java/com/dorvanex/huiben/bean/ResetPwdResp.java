/*
 * Holds the password-reset reply: just a ret code and a msg, with no data.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 重设密码返回 */
public class ResetPwdResp implements Serializable {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
