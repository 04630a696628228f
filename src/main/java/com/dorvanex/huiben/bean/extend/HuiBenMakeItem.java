/*
 * Extends the picture-book image row with mutable per-item state: a local image URL, a cloud image
 * URL and an int progress value.
 */
package com.dorvanex.huiben.bean.extend;

import com.dorvanex.huiben.bean.HuiBenImgResp;

import java.io.Serializable;

public class HuiBenMakeItem extends HuiBenImgResp.DataBean.RowsBean implements Serializable {

    private String imgLocalUrl;
    private String imgCloudUrl;
    /**
     * Defaults to 0; the setter stores any int without range checks.
     */
    private int progress;

    public String getImgCloudUrl() {
        return imgCloudUrl;
    }

    public void setImgCloudUrl(String imgCloudUrl) {
        this.imgCloudUrl = imgCloudUrl;
    }

    public String getImgLocalUrl() {
        return imgLocalUrl;
    }

    public void setImgLocalUrl(String imgLocalUrl) {
        this.imgLocalUrl = imgLocalUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
