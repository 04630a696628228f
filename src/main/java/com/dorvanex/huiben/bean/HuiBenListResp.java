/*
 * Maps one page of picture-book list results, where data.rows holds one entry per book with its
 * ids, counts and display texts. DataBean and RowsBean are both Serializable, so a single row can
 * be passed on in Java-serialized form.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 绘本列表 */
public class HuiBenListResp implements Serializable {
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
     * toString() comes from FailData and gives the msg carried inside data.
     */
    public static class DataBean extends FailData {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private int id;
            private int typeId;
            private int tuijian;
            /**
             * viewTimes is a String, so sorting or summing it needs parsing first; if the reply
             * omits it, it stays null.
             */
            private String viewTimes;
            private String imageUrl;
            private String title;
            private String subTitle;

            public int getId() {
                return id;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getTuijian() {
                return tuijian;
            }

            public String getViewTimes() {
                return viewTimes;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }
        }
    }
}
