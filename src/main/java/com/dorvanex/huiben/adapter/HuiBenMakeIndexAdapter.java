/*
 * Binds HuiBenMakeItem rows to the same item_make_huiben layout as the making list, but convert
 * writes nothing, so each row shows the layout exactly as inflated.
 */
package com.dorvanex.huiben.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.extend.HuiBenMakeItem;

import java.util.List;

public class HuiBenMakeIndexAdapter extends BaseQuickAdapter<HuiBenMakeItem, BaseViewHolder> {

    public HuiBenMakeIndexAdapter(List<HuiBenMakeItem> data) {
        super(R.layout.item_make_huiben, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiBenMakeItem item) {

    }
}
