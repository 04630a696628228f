/*
 * Order list tab with a radio group of five status filters over one shared list. load picks the
 * presenter call that matches the checked tab. The presenter answers through the show callbacks,
 * and each one passes its tab id to show, which refills the rows only if that tab is still
 * checked. Loads run on resume for a signed-in user and on every tab change.
 */
package com.dorvanex.huiben.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.OrderListAdapter;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.OrderListResp;
import com.dorvanex.huiben.presenter.order.OrderPresenterImpl;
import com.dorvanex.huiben.ui.account.LoginActivity;
import com.dorvanex.huiben.ui.base.BaseFragment;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单页：全部、待付款、设计中、制作中、已完成
 */
public class OrderFragment extends BaseFragment implements IOrderView {

    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.rv_order_list)
    HBVerticalRecycleView rvOrderList;
    @BindView(R.id.pb_order)
    ProgressBar pbOrder;
    private OrderPresenterImpl mPresenter;
    /**
     * Backing rows that the adapter shares. The list is cleared and refilled in place so the
     * adapter keeps seeing the same list.
     */
    private List<OrderListResp.DataBean.RowsBean> mData = new ArrayList<>();
    private OrderListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        mPresenter = new OrderPresenterImpl(this);
        mAdapter = new OrderListAdapter(mData);
        rvOrderList.setAdapter(mAdapter);
        rvOrderList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                // The row position indexes mData directly, which matches because the adapter was
                // built on this same list. The id is sent under the key the detail screen reads.
                intent.putExtra("order_info", mData.get(position).getOrderId());
                startActivity(intent);
            }
        });
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every check change reloads. The id argument is ignored because load reads the
                // checked id itself.
                load();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 未登录时不自动加载，切换列表时才提示登录
        if (HBApplication.getUserInfo().getUserId() != 0) load();
    }

    /**
     * Maps the checked radio id to a presenter request. Any id not listed, including the all tab,
     * falls through to loadAll.
     */
    private void load() {
        switch (rgOrder.getCheckedRadioButtonId()) {
            case R.id.btn_pending_pay:
                mPresenter.loadPendingPay();
                break;
            case R.id.btn_designing:
                mPresenter.loadDesigning();
                break;
            case R.id.btn_making:
                mPresenter.loadMaking();
                break;
            case R.id.btn_finished:
                mPresenter.loadFinished();
                break;
            default:
                mPresenter.loadAll();
                break;
        }
    }

    /**
     * 只显示当前选中列表的结果
     */
    private void show(int tab, List<OrderListResp.DataBean.RowsBean> rows) {
        // Drops late replies. For example, if the user switches from pending pay to designing
        // before the pending-pay reply arrives, showPendingPay passes the pending-pay id, which no
        // longer matches, and those rows are discarded.
        if (rgOrder.getCheckedRadioButtonId() != tab) return;
        // Clearing before adding means an empty rows list empties the view, while a null list
        // would throw in addAll.
        mData.clear();
        mData.addAll(rows);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllOrder(List<OrderListResp.DataBean.RowsBean> rows) {
        show(R.id.btn_all, rows);
    }

    @Override
    public void showPendingPay(List<OrderListResp.DataBean.RowsBean> rows) {
        show(R.id.btn_pending_pay, rows);
    }

    @Override
    public void showDesigning(List<OrderListResp.DataBean.RowsBean> rows) {
        show(R.id.btn_designing, rows);
    }

    @Override
    public void showMaking(List<OrderListResp.DataBean.RowsBean> rows) {
        show(R.id.btn_making, rows);
    }

    @Override
    public void showFinished(List<OrderListResp.DataBean.RowsBean> rows) {
        show(R.id.btn_finished, rows);
    }

    @Override
    public void needLogin() {
        // Opens the login screen on top of this one. On return, onResume reloads if a user id is
        // now set.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void showProgress() {
        pbOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbOrder.setVisibility(View.GONE);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
