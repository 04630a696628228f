/*
 * Runs the order-and-pay screen for one picture book. onCreate reads the book and its image list
 * from the intent, shows the book, and asks HuiBenGenerateOrderImpl for the default address, which
 * arrives in showDefaultAddress. The user can replace the address or coupon through two child
 * screens, and their results land in onActivityResult. Commit sends the collected fields to
 * generateOrder. generateOrderSuccess then keeps the returned order id and starts payment through
 * PayUtil, whose callbacks either report success to the presenter or go to the order details.
 */
package com.dorvanex.huiben.ui.huiben;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.DefaultOrderInfoResp;
import com.dorvanex.huiben.bean.GenerateOrderResp;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.bean.MyCouponResp;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.presenter.huiben.HuiBenGenerateOrderImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.ui.home.HomeActivity;
import com.dorvanex.huiben.ui.me.DiscountActivity;
import com.dorvanex.huiben.ui.me.address.AddressSelectActivity;
import com.dorvanex.huiben.ui.order.OrderInfoActivity;
import com.dorvanex.huiben.util.alipay.PayRespListener;
import com.dorvanex.huiben.util.alipay.PayUtil;

public class HuiBenGenerateOrderActivity extends ToolBarActivity implements IHuiBenGenerateOrderView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.img_cover)
    SimpleDraweeView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_birth_info)
    EditText etBirthInfo;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    HuiBenGenerateOrderImpl mPresenter;
    /**
     * Only this bean's id goes into the order, copied into mAddressId.
     */
    private DefaultOrderInfoResp.DataBean.AddressBean mAddress;


    /**
     * Request codes that tell the address result apart from the coupon result in onActivityResult.
     */
    private final int SELECT_ADDRESS = 1001;
    private final int SELECT_COUPON = 1002;
    /**
     * Set from the default address and overwritten by a picked one, so commit sends whichever came
     * last. It stays 0 until either arrives.
     */
    private int mAddressId;
    /**
     * mPicList is the huiben_img extra as given; mCouponId stays null until a coupon is picked.
     */
    private String mPicList, mCouponId;
    private String mOrderId; //生成订单成功后 的订单ID

    /**
     * Book details from the huiben_info extra; commit and payment both read its data.
     */
    private HuiBenInfoResp mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_ben_generate_order);
        ButterKnife.bind(this);
        setTitle("提交订单");
        mPresenter = new HuiBenGenerateOrderImpl(this);
        mPresenter.loadDefaultOrderInfo();

        mPicList = getIntent().getStringExtra("huiben_img");
        mInfo = (HuiBenInfoResp) getIntent().getSerializableExtra("huiben_info");

        if (mInfo != null) {
            imgCover.setImageURI(Uri.parse("http://app.picbook.example/" + mInfo.getData().getImageUrl()));
            tvTitle.setText(mInfo.getData().getTitle());
            tvPrice.setText("¥" + mInfo.getData().getPrice());
        }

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
    public void showDefaultAddress(DefaultOrderInfoResp resp) {
        // This bean uses getTell, getPro and getDis, unlike the picked-address bean in
        // onActivityResult.
        mAddress = resp.getData().getAddress();
        tvName.setText(mAddress.getName());
        tvPhone.setText(mAddress.getTell());
        tvAddress.setText(mAddress.getPro() + mAddress.getCity() + mAddress.getDis() + mAddress.getAddressdesc());
        // Only the coupon label is cleared; mCouponId keeps any earlier choice.
        tvCoupon.setText("");
        mAddressId = mAddress.getId();
    }

    @Override
    public void generateOrderSuccess(GenerateOrderResp resp) {
        // Kept in a field because the payment callbacks and paySuccess run later and all need it.
        mOrderId = resp.getData();
        PayUtil payUtil = new PayUtil(this);
        PayRespListener listener = new PayRespListener() {
            @Override
            public void onSuccess() {
                // Reports the payment to the presenter with status 2. Unlike onFailed, this branch
                // neither navigates nor finishes.
                mPresenter.updateOrder(mOrderId, 2);
            }

            @Override
            public void onFailed() {
                showMsg("取消支付");
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing home instance loses the activities
                // above it. The order details then open on top of home and this screen finishes,
                // so pressing back from the details returns home.
                Intent i = new Intent(HuiBenGenerateOrderActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                Intent intent = new Intent(HuiBenGenerateOrderActivity.this, OrderInfoActivity.class);
                intent.putExtra("order_info", mOrderId);
                startActivity(intent);
                finish();
            }
        };
        payUtil.setPayRespListener(listener);
        payUtil.payV2(getCurrentFocus(), mInfo.getData().getPrice(), mOrderId); //加载支付工具。 开始支付
    }

    @Override
    public void paySuccess() {
        showMsg("支付成功");
        // Same navigation as a failed payment, preceded by a success toast.
        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        Intent intent = new Intent(this, OrderInfoActivity.class);
        intent.putExtra("order_info", mOrderId);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.rl_address, R.id.tv_coupon, R.id.btn_commit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_address:
                Intent intent = new Intent(this, AddressSelectActivity.class);
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.tv_coupon:
                Intent intent2 = new Intent(this, DiscountActivity.class);
                startActivityForResult(intent2, SELECT_COUPON);
                break;
            case R.id.btn_commit:
                HuiBenInfoResp.DataBean data = mInfo.getData();

                String costPrice = data.getPrice();
                // The book id must parse as an integer, or parseInt throws. The same price string
                // is sent as both cost and present price, and a missing coupon is sent as an empty
                // string.
                int picBookId = Integer.parseInt(data.getId());
                String presentPrice = data.getPrice();
                String remark = etBirthInfo.getText().toString();
                String couponId = mCouponId == null ? "" : mCouponId;
                mPresenter.generateOrder(mAddressId, costPrice, 1, picBookId, mPicList, presentPrice, remark, couponId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ADDRESS:
                // Extras are read only on RESULT_OK, so backing out of a child screen keeps the
                // current address and coupon.
                if (resultCode == RESULT_OK) {
                    MyShippingAddressResp.DataBean.RowsBean address = (MyShippingAddressResp.DataBean.RowsBean) data.getSerializableExtra("address_info");
                    mAddressId = address.getId();
                    tvName.setText(address.getName());
                    tvPhone.setText(address.getPhone());
                    tvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddressDesc());
                }
                break;
            case SELECT_COUPON:
                if (resultCode == RESULT_OK) {
                    MyCouponResp.DataBean.RowsBean coupon = (MyCouponResp.DataBean.RowsBean) data.getSerializableExtra("coupon_info");
                    mCouponId = coupon.getId();
                    tvCoupon.setText(coupon.getTitle());
                }
                break;
            default:
                break;
        }
    }
}
