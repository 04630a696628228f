/*
 * Callbacks for the message list screen: deliver the fetched rows, or report that loading failed.
 */
package com.dorvanex.huiben.ui.msg;

import com.dorvanex.huiben.bean.MsgListResp;
import com.dorvanex.huiben.ui.base.IBaseView;

import java.util.List;

public interface IMsgView extends IBaseView {

    void showMsgList(List<MsgListResp.DataBean.RowsBean> msgList);

    void loadFailed();
}
