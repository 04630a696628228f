/*
 * Contract for the book list screen: load categories and lists, then filter the loaded list
 * locally.
 */
package com.dorvanex.huiben.presenter.huiben;

public interface IHuiBenPresenter {

    void getHuiBenTypes();

    void getHuiBenList(int type,int category);

    void getLatestData();

    void getRecommendData();

    void getHuiBenListByType(int typeId,boolean isLatest);
}
