/*
 * Form that creates a new shipping address or updates an existing one; the mode is decided once in
 * init by whether the ADDRESS_INFO extra is present. Province, city and district are held in
 * separate fields, filled from the extra or from the region wheel, while tvPcd only shows them
 * joined. Saving strips spaces from the text inputs and sends them to the presenter, which answers
 * through invalidAddressInfo, saveSuccess or saveFailed.
 */
package com.dorvanex.huiben.ui.me.address;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.util.input.SoftInputUtil;
import com.dorvanex.huiben.view.HBProgressDialog;
import com.dorvanex.huiben.view.common.HBRegionWheel;

/**
 * @描述 : 地址编辑页面
 */
public class AddressEditActivity extends ToolBarActivity implements IAddressEditView {


    @BindView(R.id.tv_receiver_name)
    AutoCompleteTextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    AutoCompleteTextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_post_code)
    AutoCompleteTextView tvReceiverPostCode;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.tv_address_detail)
    AutoCompleteTextView tvAddressDetail;

    private HBProgressDialog mProgress;

    /** 地址信息 */
    private MyShippingAddressResp.DataBean.RowsBean mAddressInfo;
    private MinePresenterImpl mPresenter;
    /**
     * Set only in update mode, as text because updateShippingAddress takes the id as a String.
     */
    private String mAddressId;
    /**
     * Region parts are kept apart because tvPcd joins them with no separator and cannot be split
     * back; for a new address they stay null until a region is picked.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mAddressInfo = (MyShippingAddressResp.DataBean.RowsBean) getIntent().getSerializableExtra(AddressActivity.ADDRESS_INFO);
        if (mAddressInfo != null) {
            setTitle("修改收货地址");
            tvReceiverName.setText(mAddressInfo.getName());
            tvReceiverPhone.setText(mAddressInfo.getPhone());
            tvReceiverPostCode.setText(mAddressInfo.getZipCode());
            tvPcd.setText(mAddressInfo.getProvince() + mAddressInfo.getCity() + mAddressInfo.getDistrict());
            tvAddressDetail.setText(mAddressInfo.getAddressDesc());
            mProvince = mAddressInfo.getProvince();
            mCity = mAddressInfo.getCity();
            mDistrict = mAddressInfo.getDistrict();
            mAddressId = String.valueOf(mAddressInfo.getId());
        } else {
            setTitle("新建收货地址");
        }
        mPresenter = new MinePresenterImpl(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shipping_address_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // replaceAll removes every space, not just the outer ones, e.g. a phone typed "138
                // 0013 8000" becomes "13800138000"; tabs and other whitespace are kept.
                String name = tvReceiverName.getText().toString().replaceAll(" ", "");
                String phone = tvReceiverPhone.getText().toString().replaceAll(" ", "");
                String postCode = tvReceiverPostCode.getText().toString().replaceAll(" ", "");
                String pcd = tvPcd.getText().toString().replaceAll(" ", "");
                String address = tvAddressDetail.getText().toString().replaceAll(" ", "");
                // A null mAddressInfo means the screen was opened without an extra, so a new
                // address is added; otherwise the existing one is updated by mAddressId.
                if (mAddressInfo == null) {
                    mPresenter.addShippingAddress(name, phone, postCode, address, mProvince, mCity, mDistrict);
                } else {
                    mPresenter.updateShippingAddress(mAddressId, name, phone, postCode, address, mProvince, mCity, mDistrict);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        mProgress = new HBProgressDialog().show(getSupportFragmentManager());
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
    public void invalidAddressInfo(String msg) {
        showToast(msg);
    }

    @Override
    public void saveSuccess() {
        showToast(R.string.me_address_save_success);
        // Finishing returns to the launching screen; AddressActivity refetches its list on resume.
        finish();
    }

    @Override
    public void saveFailed(String msg) {
        // Ignores msg and shows a fixed string resource.
        showToast(R.string.me_address_save_failed);
    }

    @OnClick(R.id.tv_pcd)
    public void onViewClicked() {
        // Closes the soft keyboard before the region wheel is shown.
        SoftInputUtil.hideInputMethod(tvPcd);
        new HBRegionWheel(this, new HBRegionWheel.OnRegionSelected() {
            @Override
            public void onRegionSelected(String province, String city, String district) {
                mProvince = province;
                mCity = city;
                mDistrict = district;
                tvPcd.setText(province + city + district);
            }
        }).showPicker();
    }
}
