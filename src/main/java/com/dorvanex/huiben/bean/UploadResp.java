/*
 * Maps the reply to an image upload, whose data holds the url of the stored file.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 上传图片返回 */
public class UploadResp implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * url is null whenever the reply omits it.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
