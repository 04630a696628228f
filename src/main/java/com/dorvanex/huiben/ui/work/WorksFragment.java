/*
 * Shows the signed-in user's list of works and reloads it each time the screen returns.
 * onCreateView binds the view fields and creates the presenter with this fragment as its view, so
 * both exist before onResume runs. onResume reads the stored user to choose between the list and
 * the sign-in hint and, when signed in, asks the presenter for the works. The presenter answers
 * through showMyTongHua, the progress pair and showMsg.
 */
package com.dorvanex.huiben.ui.work;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.MyTongHuaResp;
import com.dorvanex.huiben.data.UserInfo;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.BaseFragment;

/**
 * 我的作品：登录后每次回到页面都重新加载
 */
public class WorksFragment extends BaseFragment implements IWorksView {

    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.tv_works_hint)
    TextView tvWorksHint;
    @BindView(R.id.pb_works)
    ProgressBar pbWorks;
    private MinePresenterImpl mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_works, container, false);
        // Binding has to come first, because every later method reads rvWorks, tvWorksHint or
        // pbWorks.
        ButterKnife.bind(this, view);
        mPresenter = new MinePresenterImpl(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = HBApplication.getUserInfo();
        // A user id of 0 means signed out, and any other id means signed in.
        boolean logged = userInfo.getUserId() != 0;
        tvWorksHint.setVisibility(logged ? View.GONE : View.VISIBLE);
        rvWorks.setVisibility(logged ? View.VISIBLE : View.GONE);
        if (logged) {
            // Sends the id, log key and phone from the stored user. Nothing is requested while
            // signed out, so the hidden list keeps whatever adapter it last had.
            mPresenter.getMyTongHua(userInfo.getUserId(), userInfo.getLogKey(), userInfo.getPhone());
        }
    }

    @Override
    public void showMyTongHua(MyTongHuaResp resp) {
        // 与消息列表同一行布局：标题、时间、封面
        rvWorks.setAdapter(new BaseQuickAdapter<MyTongHuaResp.DataBean.RowsBean, BaseViewHolder>(R.layout.item_msg_list, resp.getData().getRows()) {
            // The cover path in each row is relative and is appended to a fixed site root, so a
            // path such as img/a.jpg becomes that root followed by img/a.jpg.
            @Override
            protected void convert(BaseViewHolder helper, MyTongHuaResp.DataBean.RowsBean item) {
                helper.setText(R.id.tv_msg_title, item.getTitle());
                helper.setText(R.id.tv_msg_time, item.getCreateTime());
                ((SimpleDraweeView) helper.getView(R.id.img_cover)).setImageURI(Uri.parse("http://app.picbook.example/" + item.getImageUrl()));
            }
        });
    }

    @Override
    public void showProgress() {
        pbWorks.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbWorks.setVisibility(View.GONE);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
