/*
 * Response bean for the user's works list: a status code, a message, and a data wrapper holding
 * rows, each with id, title, image URL and creation time as strings. Values are only read through
 * getters, so they must be filled by deserialization. Every nested class is Serializable too,
 * which Java serialization of the whole object requires.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 我的作品 */
public class MyTongHuaResp implements Serializable {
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
         * No initializer, so rows stays null unless the payload filled it, instead of defaulting
         * to an empty list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String id;
            private String title;
            private String imageUrl;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
