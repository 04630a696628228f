/*
 * Progress and message callbacks shared by the screen interfaces that extend it.
 */
package com.dorvanex.huiben.ui.base;

/**
 * 所有 View 的公共回调：进度与提示
 */
public interface IBaseView {

    void showProgress();

    void hideProgress();

    void showMsg(String msg);
}
