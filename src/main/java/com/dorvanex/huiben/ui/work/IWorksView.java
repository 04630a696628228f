/*
 * View contract for the works screen, adding delivery of the user's works list to the base view.
 */
package com.dorvanex.huiben.ui.work;

import com.dorvanex.huiben.bean.MyTongHuaResp;
import com.dorvanex.huiben.ui.base.IBaseView;

public interface IWorksView extends IBaseView {

    void showMyTongHua(MyTongHuaResp resp);
}
