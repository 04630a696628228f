/*
 * Lists picture books with cover, title, subtitle and view count, and lets the user open a book or
 * save it to a local Realm collection. The adapter opens the default Realm once at construction,
 * and collect taps query and write through that instance. A cover tap hands the row bean to
 * HuiBenInfoActivity. A collect tap checks whether a Collection with the same id exists and
 * creates one only when it does not.
 */
package com.dorvanex.huiben.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.HuiBenListResp;
import com.dorvanex.huiben.data.Collection;
import com.dorvanex.huiben.ui.huiben.HuiBenInfoActivity;

import io.realm.Realm;

import java.util.List;

public class HuiBenListAdapter extends BaseQuickAdapter<HuiBenListResp.DataBean.RowsBean, BaseViewHolder> {
    private Context mContext;
    private Realm realm;

    public HuiBenListAdapter(List<HuiBenListResp.DataBean.RowsBean> data, Context context) {
        super(R.layout.item_huiben_list, data);
        mContext = context;
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiBenListResp.DataBean.RowsBean item) {
        helper.setText(R.id.tv_view_times, item.getViewTimes());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());
        SimpleDraweeView imgCover = helper.getView(R.id.img_cover);
        // The stored image path is relative, so it is appended to the fixed server prefix before
        // Fresco loads it.
        imgCover.setImageURI(Uri.parse("http://app.picbook.example/" + item.getImageUrl()));
        // Listeners are set anew on every bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getView(R.id.img_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HuiBenInfoActivity.class);
                intent.putExtra("huiben_info", item);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The book id is also the value passed to createObject below, so a second tap on
                // the same book only shows the already-saved toast.
                if (realm.where(Collection.class).equalTo("id", item.getId()).count() > 0) {
                    Toast.makeText(HBApplication.getInstance().getApplicationContext(), "已收藏", Toast.LENGTH_SHORT).show();
                } else {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Collection collection = Realm.getDefaultInstance().createObject(Collection.class, item.getId());
                            collection.setImageUrl(item.getImageUrl());
                            collection.setTitle(item.getTitle());
                            collection.setSubTitle(item.getSubTitle());
                            Toast.makeText(HBApplication.getInstance().getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                    realm.close();
                }
            }
        });
    }
}
