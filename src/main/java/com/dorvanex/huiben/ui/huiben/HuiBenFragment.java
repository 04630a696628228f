/*
 * Shows the picture-book home screen: a two-page ViewPager mirrored by a latest/recommend radio
 * group, a type filter popup, and a pull-to-refresh list. It creates HuiBenPresenterImpl, links
 * itself as the view, and then requests the type list and the first list. The presenter answers
 * through saveHuiBenTypes, showData and the progress and message callbacks. The popup offers the
 * types saved by saveHuiBenTypes, so it can only open after they arrive.
 */
package com.dorvanex.huiben.ui.huiben;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.HomeHuiBenAdapter;
import com.dorvanex.huiben.adapter.HuiBenListAdapter;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.HuiBenListResp;
import com.dorvanex.huiben.bean.HuiBenTypeResp;
import com.dorvanex.huiben.presenter.huiben.HuiBenPresenterImpl;
import com.dorvanex.huiben.ui.account.LoginActivity;
import com.dorvanex.huiben.ui.base.BaseFragment;
import com.dorvanex.huiben.ui.me.MineActivity;
import com.dorvanex.huiben.view.common.HBTypePopupWindow;

import java.util.List;

public class HuiBenFragment extends BaseFragment implements IHuiBenView {

    @BindView(R.id.img_mine)
    ImageButton imgMine;
    @BindView(R.id.btn_latest)
    RadioButton btnLatest;
    @BindView(R.id.btn_recommend)
    RadioButton btnRecommend;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.vp_huiben)
    ViewPager vpHuiben;
    @BindView(R.id.rv_huiben_list)
    RecyclerView rvHuiBenList;
    @BindView(R.id.srl_huiben)
    SwipeRefreshLayout srlHuiBen;
    /**
     * Created in init; every data request in this class goes through it.
     */
    private HuiBenPresenterImpl mPresenter;
    /**
     * Null until the presenter delivers types, and a tap on the type label does nothing while it
     * is null.
     */
    private List<HuiBenTypeResp.DataBean.RowsBean> mHuiBenTypes;
    HuiBenListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hui_ben, container, false);
        ButterKnife.bind(this, view);
        // init must run before the two requests below, because it creates mPresenter and links it
        // to this view.
        init();
        mPresenter.getHuiBenTypes();
        mPresenter.getHuiBenList(0, 0);
        return view;
    }

    private void init() {
        mPresenter = new HuiBenPresenterImpl();
        mPresenter.setHuiBenView(this);

        HomeHuiBenAdapter adapter = new HomeHuiBenAdapter(getChildFragmentManager());
        vpHuiben.setAdapter(adapter);
        // Keeps the radio group in step with swipes and loads each page's data. Selecting a page
        // checks its button, and onCheckedChanged then asks for that same page. ViewPager ignores
        // that request, and re-checking a checked button fires nothing, so the two listeners do
        // not loop.
        vpHuiben.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        btnLatest.setChecked(true);
                        mPresenter.getLatestData();
                        break;
                    case 1:
                        btnRecommend.setChecked(true);
                        mPresenter.getRecommendData();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap moves the pager; the data load happens in onPageSelected, not here.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.btn_latest:
                        vpHuiben.setCurrentItem(0);
                        break;
                    case R.id.btn_recommend:
                        vpHuiben.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });

        srlHuiBen.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        // A pull repeats both requests from onCreateView, so the type list is rebuilt along with
        // the book list.
        srlHuiBen.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getHuiBenTypes();
                mPresenter.getHuiBenList(0, 0);
            }
        });

    }


    @OnClick({R.id.img_mine, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_mine:
                // A user id of 0 counts as not signed in and opens the login screen.
                if (HBApplication.getUserInfo().getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineActivity.class));
                }
                break;
            case R.id.tv_type:
                if (mHuiBenTypes != null) {
                    HBTypePopupWindow.OnTypeSelectedListener listener = new HBTypePopupWindow.OnTypeSelectedListener() {
                        @Override
                        public void onTypeSelected(String id) {
                            // The popup returns the type id as text, and parseInt throws
                            // NumberFormatException if it is not a decimal integer. The second
                            // argument tells the presenter whether the latest tab, rather than
                            // recommend, is checked.
                            mPresenter.getHuiBenListByType(Integer.parseInt(id), btnLatest.isChecked());
                        }
                    };
                    new HBTypePopupWindow(getActivity(), mHuiBenTypes).setListener(listener).showAsDropDown(tvType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void saveHuiBenTypes(List<HuiBenTypeResp.DataBean.RowsBean> huiBenTypes) {
        // Prepends an entry with id "1000" and label 全部 at index 0, so the popup lists it first.
        // The list passed in is stored and changed in place.
        HuiBenTypeResp.DataBean.RowsBean item = new HuiBenTypeResp.DataBean.RowsBean();
        item.setId("1000");
        item.setText("全部");
        mHuiBenTypes = huiBenTypes;
        mHuiBenTypes.add(0, item);
    }

    @Override
    public void showData(List<HuiBenListResp.DataBean.RowsBean> list) {
        //RecyclerView adapter
        mAdapter = new HuiBenListAdapter(list, getActivity());
        // Each delivery swaps in a new adapter over the new list rather than updating the old one.
        rvHuiBenList.setAdapter(mAdapter);
    }

    @Override
    public void showProgress() {
        srlHuiBen.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        srlHuiBen.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
