/*
 * Order detail screen. It reads an order id from the launching intent, asks a presenter for that
 * order, and on reply fills the text and cover views and shows only the action buttons that fit
 * the numeric state. The buttons cancel, pay through the payment helper, or confirm receipt. Each
 * success callback shows a message and reloads the order so that the state and buttons refresh.
 */
package com.dorvanex.huiben.ui.order;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.OrderInfoResp;
import com.dorvanex.huiben.presenter.order.OrderInfoPresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.util.alipay.PayRespListener;
import com.dorvanex.huiben.util.alipay.PayUtil;
import com.dorvanex.huiben.util.order.OrderUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 订单详情
 */
public class OrderInfoActivity extends ToolBarActivity implements IOrderInfoView {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.img_cover)
    SimpleDraweeView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    OrderInfoPresenterImpl mPresenter;
    private String mOrderId;
    /**
     * The last loaded order data. Pay reads the price from it, so it holds a value only after
     * showOrderInfo has run.
     */
    private OrderInfoResp.DataBean mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        setTitle("订单详情");
        // Same extra key the order list uses when it opens this screen. A missing extra gives
        // null.
        mOrderId = getIntent().getStringExtra("order_info");
        mPresenter = new OrderInfoPresenterImpl(this);
        mPresenter.loadOrderInfo(mOrderId);
    }

    @Override
    public void showOrderInfo(OrderInfoResp resp) {
        mOrder = resp.getData();
        // The state arrives as a string and is parsed once for both the label and the button
        // visibility. A non-numeric value throws NumberFormatException.
        int state = Integer.parseInt(mOrder.getOrderState());
        tvOrderNum.setText("订单号 " + mOrder.getOrderId());
        tvOrderState.setText(OrderUtil.getOrderStateText(state));
        imgCover.setImageURI(Uri.parse("http://app.picbook.example/" + mOrder.getImageUrl()));
        tvTitle.setText(mOrder.getTitle());
        // The price is formatted through a string resource, with the price as its argument.
        tvPrice.setText(getString(R.string.rmb_symbol, mOrder.getPresentPrice()));
        tvAddress.setText(mOrder.getName() + " " + mOrder.getPhone() + "\n" + mOrder.getAddress());
        tvRemark.setText(mOrder.getRemarks());
        // 待付款可取消、支付；制作中可确认收货
        btnCancel.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        btnPay.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        // For example, state 1 shows cancel and pay and hides confirm, state 3 shows only confirm,
        // and any other state hides all three.
        btnConfirm.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_pay, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel sends the order id with the canceled-state constant, and the result comes
                // back in cancelOrderSuccess.
                mPresenter.cancelOrder(mOrderId, OrderUtil.STATE_CANCELED);
                break;
            case R.id.btn_pay:
                PayUtil payUtil = new PayUtil(this);
                // The listener is set before payV2 so that the payment outcome reaches it.
                payUtil.setPayRespListener(new PayRespListener() {
                    @Override
                    public void onSuccess() {
                        // On a successful payment the presenter is asked to set state 2.
                        mPresenter.updateOrder(mOrderId, 2); // 已支付 → 设计中
                    }

                    @Override
                    public void onFailed() {
                        // Every payment failure is reported with the same cancel message.
                        showMsg("取消支付");
                    }
                });
                payUtil.payV2(view, mOrder.getPresentPrice(), mOrderId);
                break;
            case R.id.btn_confirm:
                mPresenter.confirmReceive();
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelOrderSuccess() {
        showMsg("订单已取消");
        // Reloading, instead of editing views in place, keeps the display tied to the presenter's
        // data.
        mPresenter.loadOrderInfo(mOrderId);
    }

    @Override
    public void paySuccess() {
        showMsg("支付成功");
        mPresenter.loadOrderInfo(mOrderId);
    }

    @Override
    public void confirmReceiveSuccess() {
        showMsg("已确认收货");
        mPresenter.loadOrderInfo(mOrderId);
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
}
