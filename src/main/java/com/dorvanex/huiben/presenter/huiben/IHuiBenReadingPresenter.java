package com.dorvanex.huiben.presenter.huiben;

public interface IHuiBenReadingPresenter {

    /**
     * 加载绘本
     * @param picBookId 绘本id
     */
    void loadHuiBenImg(int picBookId);
}
