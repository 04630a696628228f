/*
 * Callbacks for book details and for the book's image list; the detail screen acts only on
 * details, and the making screen only on images.
 */
package com.dorvanex.huiben.ui.huiben;

import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.ui.base.IBaseView;

public interface IHuiBenInfoView extends IBaseView {

    void showHuiBenDetails(HuiBenInfoResp resp);

    void loadImgSuccess(HuiBenImgResp resp);
}
