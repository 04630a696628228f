/*
 * Shows message rows with title, creation time and a stretched cover image, and replaces the
 * standard empty-view setup with a fixed message-list empty layout placed in the RecyclerView's
 * parent.
 */
package com.dorvanex.huiben.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.MsgListResp;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListResp.DataBean.RowsBean, BaseViewHolder> {
    RecyclerView mRecycleView;

    public MsgListAdapter(List<MsgListResp.DataBean.RowsBean> data, RecyclerView recycleView) {
        super(R.layout.item_msg_list, data);
        mRecycleView = recycleView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListResp.DataBean.RowsBean item) {
        helper.setText(R.id.tv_msg_title, item.getTitle());
        helper.setText(R.id.tv_msg_time, item.getCreateTime());
        SimpleDraweeView imgCover = helper.getView(R.id.img_cover);
        // 设置重要的 ScaleType
        imgCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        imgCover.setImageURI(Uri.parse("http://app.picbook.example/" + item.getImgUrl()));
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        // Both arguments are ignored; the RecyclerView must already be attached to a parent when
        // this runs, since getParent() supplies the container.
        super.setEmptyView(R.layout.empty_view_msg_list, (ViewGroup) mRecycleView.getParent());
    }
}
