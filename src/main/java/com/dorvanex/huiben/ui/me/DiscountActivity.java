/*
 * Coupon list screen: onCreate binds an adapter over mData and asks the presenter for the user's
 * coupons, and showMyCouponList refills mData in place and refreshes the list. Typing a code and
 * tapping exchange sends the code to the presenter. When the screen is opened for a result,
 * tapping a coupon returns it under COUPON_INFO and closes the screen.
 */
package com.dorvanex.huiben.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.CouponListAdapter;
import com.dorvanex.huiben.bean.MyCouponResp;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 : 我的优惠券页面，被 startActivityForResult 打开时点选一张返回 "coupon_info"
 */
public class DiscountActivity extends ToolBarActivity implements IDiscountView {

    /**
     * Extra key under which the chosen coupon row is returned to the caller.
     */
    public static final String COUPON_INFO = "coupon_info";
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.rv_coupon_list)
    HBVerticalRecycleView rvCouponList;

    /**
     * Shared with the adapter; it is cleared and refilled rather than replaced, so the adapter
     * keeps seeing the same list.
     */
    private List<MyCouponResp.DataBean.RowsBean> mData;
    private CouponListAdapter mAdapter;
    private MinePresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        setTitle("我的优惠券");
        mData = new ArrayList<>();
        mAdapter = new CouponListAdapter(mData);
        rvCouponList.setAdapter(mAdapter);
        rvCouponList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getCallingActivity is null when the screen was opened with startActivity, so a
                // tap then neither returns a coupon nor closes the screen.
                if (getCallingActivity() == null) return;
                setResult(RESULT_OK, new Intent().putExtra(COUPON_INFO, mData.get(position)));
                finish();
            }
        });
        mPresenter = new MinePresenterImpl(this);
        mPresenter.getMyCoupon();
    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked() {
        // The code is trimmed, so a code with surrounding spaces is sent bare; an empty field
        // still reaches the presenter.
        mPresenter.exchangeCoupon(etInviteCode.getText().toString().trim());
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showMyCouponList(MyCouponResp resp) {
        mData.clear();
        mData.addAll(resp.getData().getRows());
        mAdapter.notifyDataSetChanged();
    }
}
