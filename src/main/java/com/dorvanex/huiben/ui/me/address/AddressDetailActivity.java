/*
 * Shows one shipping address passed in through the ADDRESS_INFO extra and offers edit, delete and
 * set-as-default actions. Each action re-reads that extra from the launching intent instead of
 * caching it, and passes its id to the presenter. The presenter answers through the
 * IAddressDetailView callbacks; a successful delete or set-default finishes the screen.
 */
package com.dorvanex.huiben.ui.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.view.HBProgressDialog;

/**
 * @描述 : 收货地址详情页面
 */
public class AddressDetailActivity extends ToolBarActivity implements IAddressDetailView {

    @BindView(R.id.tv_delete_address)
    TextView tvDeleteAddress;
    @BindView(R.id.btn_update_to_default)
    Button btnUpdate2Def;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_post_code)
    TextView tvPostCode;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;

    /** Presenter */
    private MinePresenterImpl mPresenter;
    private HBProgressDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        ButterKnife.bind(this);
        setTitle("收货地址");
        init();
    }

    private void init() {
        // Created once and reused by every showProgress; it must exist before any presenter call,
        // since showProgress uses it without a null check.
        mProgress = new HBProgressDialog();
        MyShippingAddressResp.DataBean.RowsBean data = (MyShippingAddressResp.DataBean.RowsBean) getIntent().getSerializableExtra(AddressActivity.ADDRESS_INFO);
        // The presenter is only created when an address was passed, so the actions below rely on
        // the extra being present.
        if (data != null) {
            tvReceiver.setText(data.getName());
            tvPhone.setText(data.getPhone());
            tvPostCode.setText(data.getZipCode());
            tvArea.setText(data.getDistrict());
            tvDetailAddress.setText(data.getAddressDesc());
            // The default button is hidden when getIsDefault() returns 0 and shown for any other
            // value.
            btnUpdate2Def.setVisibility(data.getIsDefault() == 0 ? View.GONE : View.VISIBLE);
            mPresenter = new MinePresenterImpl(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shipping_address_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent intent = new Intent(this, AddressEditActivity.class);
                // Forwards the original extra unchanged; its presence is what puts
                // AddressEditActivity into update mode instead of creating a new address.
                intent.putExtra(AddressActivity.ADDRESS_INFO, getIntent().getSerializableExtra(AddressActivity.ADDRESS_INFO));
                startActivity(intent);
                break;
            default:
                break;
        }
        // Every item, action_edit included, is still handed to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_delete_address, R.id.btn_update_to_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_address:
                // Deletion only happens after the user confirms in this dialog; the negative
                // button has no callback attached.
                new MaterialDialog.Builder(this)
                        .backgroundColor(getResources().getColor(R.color.bg_white))
                        .title("提示")
                        .titleColor(getResources().getColor(R.color.text_color_black))
                        .content(R.string.me_address_confirm_delete)
                        .contentColor(getResources().getColor(R.color.text_color_black))
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Re-reads the address from the intent when the confirm button is
                                // pressed and deletes by its id.
                                MyShippingAddressResp.DataBean.RowsBean address = (MyShippingAddressResp.DataBean.RowsBean) getIntent().getSerializableExtra(AddressActivity.ADDRESS_INFO);
                                mPresenter.deleteShippingAddress(address.getId());
                            }
                        })
                        .show();
                break;
            case R.id.btn_update_to_default:
                MyShippingAddressResp.DataBean.RowsBean address = (MyShippingAddressResp.DataBean.RowsBean) getIntent().getSerializableExtra(AddressActivity.ADDRESS_INFO);
                // Skips the request when the screen was opened without an address.
                if (address != null) {
                    mPresenter.updateToDefaultAddress(address.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(getSupportFragmentManager());
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) mProgress.dismiss();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void deleteSuccess() {
        showToast(R.string.me_address_delete_success);
        // When launched from AddressActivity, finishing returns there and its onResume refetches
        // the list without the deleted row.
        finish();
    }

    @Override
    public void deleteFailed(String msg) {
        // The presenter's msg is ignored; a fixed string resource is shown instead.
        showToast(R.string.me_address_delete_failed);
    }

    @Override
    public void set2DefaultSuccess() {
        showToast("设置成功");
        finish();
    }
}
