/*
 * Maps one picture book's detail reply: the top-level code and message, plus a data object with
 * the book's id, image, texts, price and layout flag.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 绘本详情 */
public class HuiBenInfoResp implements Serializable {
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
     * toString() comes from FailData and returns the msg held inside data, not the top-level msg.
     */
    public static class DataBean extends FailData {
        private String id;
        private String imageUrl;
        private String title;
        private String subTitle;
        private String desc;
        private String price;
        /**
         * If this flag is passed to PageFlipAdapter, only the value 1 selects the vertical page
         * ratio.
         */
        private int isVertical;

        public String getId() {
            return id;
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

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }

        public int getIsVertical() {
            return isVertical;
        }
    }
}
