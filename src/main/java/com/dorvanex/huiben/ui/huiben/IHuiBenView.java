/*
 * Callbacks for a book list screen: one receives the available book types to keep, and the other
 * receives the rows to display.
 */
package com.dorvanex.huiben.ui.huiben;

import com.dorvanex.huiben.bean.HuiBenListResp;
import com.dorvanex.huiben.bean.HuiBenTypeResp;
import com.dorvanex.huiben.ui.base.IBaseView;

import java.util.List;

public interface IHuiBenView extends IBaseView {

    void saveHuiBenTypes(List<HuiBenTypeResp.DataBean.RowsBean> huiBenTypes);

    void showData(List<HuiBenListResp.DataBean.RowsBean> list);
}
