/*
 * Maps the list of picture-book categories, each row an id and display text, both strings.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 绘本分类 */
public class HuiBenTypeResp implements Serializable {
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
     * Inherits FailData, so toString() returns the failure text carried inside data.
     */
    public static class DataBean extends FailData {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * id and text have setters, so a category row can also be created and filled in code, not
         * only parsed.
         */
        public static class RowsBean implements Serializable {
            private String id;
            private String text;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
