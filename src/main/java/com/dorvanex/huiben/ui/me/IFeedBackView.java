/*
 * View contract for the feedback screen, adding a success callback to the base view.
 */
package com.dorvanex.huiben.ui.me;

import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * 意见反馈页面
 */
public interface IFeedBackView extends IBaseView {

    void feedBackSuccess();
}
