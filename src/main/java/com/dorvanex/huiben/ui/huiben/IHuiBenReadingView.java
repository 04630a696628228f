/*
 * Callback that delivers a book's page images to the reader, plus the shared progress and message
 * calls.
 */
package com.dorvanex.huiben.ui.huiben;

import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.ui.base.IBaseView;

import java.util.List;

public interface IHuiBenReadingView extends IBaseView {

    void showHuiBenImg(List<HuiBenImgResp.DataBean.RowsBean> imgList);
}
