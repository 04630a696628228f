/*
 * Maps the message list reply, whose data.rows give each message's title, createTime and image
 * url.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 消息列表 */
public class MsgListResp implements Serializable {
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
     * Does not extend FailData, so data holds no msg of its own and toString() is Object's.
     */
    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String title;
            /**
             * createTime keeps the server's text as it is; nothing here parses it into a date.
             */
            private String createTime;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
