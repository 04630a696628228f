/*
 * Maps the login reply: besides ret and msg, data carries userId, phone, headImg, code and logKey,
 * all as strings.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 登录返回 */
public class LoginResp implements Serializable {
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
     * Unlike several other data types here, it does not extend FailData, so toString() falls back
     * to Object's default instead of returning a server message.
     */
    public static class DataBean implements Serializable {
        private String userId;
        private String phone;
        private String headImg;
        private String code;
        private String logKey;

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCode() {
            return code;
        }

        public String getLogKey() {
            return logKey;
        }
    }
}
