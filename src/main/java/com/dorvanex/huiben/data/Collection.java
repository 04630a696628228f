/*
 * Realm object for a saved book: an int key plus imageUrl, title and subTitle, which can be set
 * but have no getters here.
 */
package com.dorvanex.huiben.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 收藏的绘本，按绘本 id 存在 Realm 里。
 */
public class Collection extends RealmObject {
    /**
     * Realm keeps at most one object for each id.
     */
    @PrimaryKey
    private int id;
    private String imageUrl;
    private String title;
    private String subTitle;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
