package com.dorvanex.huiben.ui.huiben;

public interface IHuiBenMakeView {

    /**
     * 为第 position 页选择照片
     */
    void selectPhoto(int position);
}
