/*
 * Presenter for the picture-book list screen. It loads categories and a book list from the
 * backend, then filters the last loaded list locally. getHuiBenList replaces the cached mData
 * after each successful response. getLatestData, getRecommendData and getHuiBenListByType only
 * re-filter that cache and make no request, so they show an empty list until a list has loaded.
 * setHuiBenView must be called first, because it sets the view and creates the cache.
 */
package com.dorvanex.huiben.presenter.huiben;

import com.dorvanex.huiben.api.HuiBenApiService;
import com.dorvanex.huiben.bean.HuiBenListResp;
import com.dorvanex.huiben.bean.HuiBenTypeResp;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.ui.huiben.IHuiBenView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HuiBenPresenterImpl extends BasePresenterImpl implements IHuiBenPresenter {

    /**
     * Receives every result; it is null until setHuiBenView is called.
     */
    private IHuiBenView mHuiBenView;
    /**
     * 用于存储绘本数据
     */
    private List<HuiBenListResp.DataBean.RowsBean> mData;

    /**
     * Also replaces the cache with a new empty list, so calling it again drops any books already
     * loaded.
     */
    public void setHuiBenView(IHuiBenView huiBenView) {
        mHuiBenView = huiBenView;
        mData = new ArrayList<>();
    }

    /**
     * 加载绘本分类信息
     */
    @Override
    public void getHuiBenTypes() {
        HuiBenApiService huiBenApiService = getRetrofitInstance().create(HuiBenApiService.class);
        Call<HuiBenTypeResp> call = huiBenApiService.getHuiBenTypes();
        call.enqueue(new Callback<HuiBenTypeResp>() {
            @Override
            public void onResponse(Call<HuiBenTypeResp> call, Response<HuiBenTypeResp> response) {
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    // Only the rows of the response reach the view, through saveHuiBenTypes.
                    List<HuiBenTypeResp.DataBean.RowsBean> typeList = response.body().getData().getRows();
                    mHuiBenView.saveHuiBenTypes(typeList);
                } else {
                    mHuiBenView.showMsg(response.body() != null ? response.body().getData().toString() : response.message());
                }
            }

            @Override
            public void onFailure(Call<HuiBenTypeResp> call, Throwable t) {
                mHuiBenView.showMsg(t.toString());
            }
        });
    }

    /**
     * 加载指定类型和指定分类下的图书
     *
     * @param type     当前选中的图书分类
     * @param category 当前选中的分类里的标签
     */
    @Override
    public void getHuiBenList(int type, int category) {
        mHuiBenView.showProgress();
        HuiBenApiService huiBenApiService = getRetrofitInstance().create(HuiBenApiService.class);
        Call<HuiBenListResp> call = huiBenApiService.getHuiBenList(type, category);
        call.enqueue(new Callback<HuiBenListResp>() {
            @Override
            public void onResponse(Call<HuiBenListResp> call, Response<HuiBenListResp> response) {
                mHuiBenView.hideProgress();
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    List<HuiBenListResp.DataBean.RowsBean> list = response.body().getData().getRows();
                    // The view gets the response list first. Then the cache is cleared and
                    // refilled with the same elements, so mData always holds the latest successful
                    // response.
                    mHuiBenView.showData(list);
                    mData.clear();
                    mData.addAll(list);
                } else {
                    // On this path and on failure the cache keeps its previous contents.
                    mHuiBenView.showMsg(response.body() != null ? response.body().getData().toString() : response.message());
                }
            }

            @Override
            public void onFailure(Call<HuiBenListResp> call, Throwable t) {
                mHuiBenView.hideProgress();
                mHuiBenView.showMsg(t.toString());
            }
        });
    }

    /**
     * 重新加载最新顺序
     */
    @Override
    public void getLatestData() {
        // Shows the whole cache in the order the server returned it, passing mData itself rather
        // than a copy.
        mHuiBenView.showData(mData);
    }

    /**
     * 获取推荐类型数据
     */
    @Override
    public void getRecommendData() {
        // mData is null only before setHuiBenView; in that case nothing is shown.
        if (mData != null) {
            ListIterator<HuiBenListResp.DataBean.RowsBean> iterator = mData.listIterator();
            List<HuiBenListResp.DataBean.RowsBean> subList = new ArrayList<>();
            while (iterator.hasNext()) {
                HuiBenListResp.DataBean.RowsBean data = iterator.next();
                // A book counts as recommended only when its tuijian flag equals 1. For example,
                // flags 1, 0, 1 give a two-item list in the original order.
                if (data.getTuijian() == 1) {
                    subList.add(data);
                }
            }

            mHuiBenView.showData(subList);
        }
    }

    /**
     * 获取某个标签下的 最新顺序 或 推荐顺序
     *
     * @param typeId       某个标签的id
     * @param isLatest 是否是最新顺序：true，是
     */
    @Override
    public void getHuiBenListByType(int typeId, boolean isLatest) {
        if (mData != null) {
            // 1000 表示显示全部数据
            if (typeId == 1000) {
                // The full cache is shown whatever isLatest is.
                mHuiBenView.showData(mData);
            } else {
                ListIterator<HuiBenListResp.DataBean.RowsBean> iterator = mData.listIterator();
                List<HuiBenListResp.DataBean.RowsBean> subList = new ArrayList<>();
                while (iterator.hasNext()) {
                    HuiBenListResp.DataBean.RowsBean data = iterator.next();
                    // true keeps every book of the type; false also requires tuijian 1. For typeId
                    // 3 and books (type 3, flag 0), (type 3, flag 1), (type 5, flag 1), true gives
                    // the first two and false gives only the second.
                    if (isLatest) {
                        if (data.getTypeId() == typeId) {
                            subList.add(data);
                        }
                    } // 获取推荐
                    else {
                        if (data.getTypeId() == typeId && data.getTuijian() == 1) {
                            subList.add(data);
                        }
                    }
                }
                // An empty sub-list is still passed to the view when no book matches.
                mHuiBenView.showData(subList);
            }
        }

    }
}
