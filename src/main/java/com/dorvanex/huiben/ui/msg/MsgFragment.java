/*
 * Message list tab. When its view is created it binds its views, builds a presenter, attaches
 * itself as that presenter's view and asks for the list. Results come back through showMsgList or
 * loadFailed. showProgress and hideProgress toggle an inline bar instead of a dialog.
 */
package com.dorvanex.huiben.ui.msg;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.MsgListAdapter;
import com.dorvanex.huiben.bean.MsgListResp;
import com.dorvanex.huiben.presenter.impl.MsgPresenterImpl;
import com.dorvanex.huiben.ui.base.BaseFragment;

import java.util.List;

/**
 * 消息列表
 */
public class MsgFragment extends BaseFragment implements IMsgView {

    @BindView(R.id.rv_msg_list)
    RecyclerView rvMsgList;
    @BindView(R.id.pb_msg)
    ProgressBar pbMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        ButterKnife.bind(this, view);
        MsgPresenterImpl presenter = new MsgPresenterImpl();
        // The view is set before getMsgList because the results are delivered through it.
        presenter.setMsgView(this);
        presenter.getMsgList();
        return view;
    }

    @Override
    public void showMsgList(List<MsgListResp.DataBean.RowsBean> msgList) {
        // A fresh adapter is built on each result, so the new list replaces any earlier one
        // instead of being appended.
        MsgListAdapter adapter = new MsgListAdapter(msgList, rvMsgList);
        // 无消息时显示 empty_view_msg_list
        adapter.setEmptyView(R.layout.empty_view_msg_list, (ViewGroup) rvMsgList.getParent());
        rvMsgList.setAdapter(adapter);
    }

    @Override
    public void loadFailed() {
        // Failure only shows a toast, and any list already shown stays on screen.
        showToast("加载失败");
    }

    @Override
    public void showProgress() {
        pbMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbMsg.setVisibility(View.GONE);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
