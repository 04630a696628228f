/*
 * Binds each shipping address row into the item_address_list layout, filling the name, phone and
 * address text views straight from the row bean; convert runs once for every row the list binds or
 * rebinds.
 */
package com.dorvanex.huiben.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.MyShippingAddressResp;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<MyShippingAddressResp.DataBean.RowsBean, BaseViewHolder> {
    public AddressListAdapter(List<MyShippingAddressResp.DataBean.RowsBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShippingAddressResp.DataBean.RowsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_address, (item.getIsDefault() == 1 ? "" : "[默认]") + item.getAddressDesc());

    }
}
