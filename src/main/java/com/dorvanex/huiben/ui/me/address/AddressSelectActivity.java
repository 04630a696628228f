/*
 * Lets the user pick a shipping address and hands it back to the screen that started this one for
 * a result. The list reloads in onResume through the presenter's getSelectAddress and the
 * showAddress callback, so addresses added or changed via the manage menu show up on return.
 * Tapping a row sets RESULT_OK with that address and finishes.
 */
package com.dorvanex.huiben.ui.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.AddressListAdapter;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.ui.huiben.HuiBenGenerateOrderActivity;
import com.dorvanex.huiben.view.HBProgressDialog;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 : 选择收货地址页面
 */
public class AddressSelectActivity extends ToolBarActivity implements IAddressSelectView {

    @BindView(R.id.rv_address_list)
    HBVerticalRecycleView rvAddressList;

    /**
     * Same text as AddressActivity.ADDRESS_INFO; the result intent carries the picked address
     * under this key.
     */
    public static final String ADDRESS_INFO = "address_info";

    /**
     * Shared with mAdapter by reference, so showAddress refills it in place.
     */
    private List<MyShippingAddressResp.DataBean.RowsBean> mData;
    private AddressListAdapter mAdapter;
    private HBProgressDialog mProgress;
    private MinePresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every return, including from AddressActivity opened through
        // action_manage.
        mPresenter.getSelectAddress();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_manage:
                startActivity(new Intent(this, AddressActivity.class));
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
    public void showAddress(MyShippingAddressResp resp) {
        // Cleared first so a reload replaces the rows instead of appending to them.
        mData.clear();
        mData.addAll(resp.getData().getRows());
        mAdapter.notifyDataSetChanged();
    }

    private void init() {
        mData = new ArrayList<>();
        mAdapter = new AddressListAdapter(mData);
        rvAddressList.setAdapter(mAdapter);
        rvAddressList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyShippingAddressResp.DataBean.RowsBean item = (MyShippingAddressResp.DataBean.RowsBean) adapter.getData().get(position);
                // The named class is not launched; the intent only carries the extra back through
                // setResult to whichever activity started this one for a result.
                Intent intent = new Intent(AddressSelectActivity.this, HuiBenGenerateOrderActivity.class);
                intent.putExtra(ADDRESS_INFO, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mPresenter = new MinePresenterImpl(this);
    }
}
