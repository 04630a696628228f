/*
 * Maps the reply listing a picture book's page images; each row holds only the url that
 * PageFlipAdapter turns into a spread.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 绘本风格图片 */
public class HuiBenImgResp implements Serializable {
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

    public static class DataBean extends FailData {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            /**
             * A path relative to the image host, such as upload/book1_1.jpg; PageFlipAdapter
             * prepends the host before loading it.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
