/*
 * Contract for the book detail screen: loading details and images by book id, and collecting or
 * sharing a book already loaded.
 */
package com.dorvanex.huiben.presenter.huiben;

import android.content.Context;

import com.dorvanex.huiben.bean.HuiBenInfoResp;

public interface IHuiBenInfoPresenter {

    /**
     * 加载绘本详情
     * @param picBookId 绘本id
     */
    void loadHuiBenInfo(int picBookId);

    void loadHuiBenImg(int picBookId);

    void collectHuiBen(HuiBenInfoResp resp);

    void shareHuiBen(Context context,HuiBenInfoResp resp);
}
