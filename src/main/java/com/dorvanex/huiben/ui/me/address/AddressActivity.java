/*
 * Lists the user's shipping addresses and lets them open one or add a new one. The presenter loads
 * the list in onResume and calls back showAddress, which refills mData, the same list the adapter
 * was built on. Reloading on every resume means changes made in AddressDetailActivity or
 * AddressEditActivity appear on return.
 */
package com.dorvanex.huiben.ui.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.AddressListAdapter;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.view.HBProgressDialog;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 : 管理收货地址页面
 */
public class AddressActivity extends ToolBarActivity implements IAddressView {

    /**
     * Intent extra key for a tapped address; AddressDetailActivity and AddressEditActivity read it
     * back with getSerializableExtra.
     */
    public static final String ADDRESS_INFO = "address_info";
    @BindView(R.id.rv_address_list)
    HBVerticalRecycleView rvAddressList;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;

    /** Presenter */
    private MinePresenterImpl mPresenter;
    /**
     * Shared with mAdapter by reference, so it must be changed in place, not replaced, for the
     * adapter to see new rows.
     */
    private List<MyShippingAddressResp.DataBean.RowsBean> mData;
    private AddressListAdapter mAdapter;
    private HBProgressDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        setTitle("管理收货地址");
        init();
    }

    @Override
    protected void onResume() {
        // mPresenter is set in init during onCreate, which always runs before the first onResume.
        mPresenter.getShippingAddress();
        super.onResume();
    }

    private void init() {
        mData = new ArrayList<>();
        mAdapter = new AddressListAdapter(mData);
        rvAddressList.setAdapter(mAdapter);
        rvAddressList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data at the tapped position and passes it
                // to the detail screen as an extra.
                MyShippingAddressResp.DataBean.RowsBean item = (MyShippingAddressResp.DataBean.RowsBean) adapter.getData().get(position);
                Intent intent = new Intent(AddressActivity.this, AddressDetailActivity.class);
                intent.putExtra(ADDRESS_INFO, item);
                startActivity(intent);
            }
        });
        mPresenter = new MinePresenterImpl(this);
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        startActivity(new Intent(this, AddressEditActivity.class));
    }

    @Override
    public void showProgress() {
        // Each call builds a new dialog and keeps only the latest in mProgress, which is the one
        // hideProgress dismisses.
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
    public void showAddress(MyShippingAddressResp resp) {
        mData.clear();
        // Cleared first so a reload replaces the rows instead of appending to them.
        mData.addAll(resp.getData().getRows());
        mAdapter.notifyDataSetChanged();
    }
}
