/*
 * Exercises several app features from one screen. A single click handler dispatches to a
 * three-level region picker, a payment through PayUtil, a share through ShareUtil and the
 * page-flip activity. showWheel reads province, city and district JSON from assets with getJson,
 * parses each with Gson, and groups names into nested lists by matching IDs. The picker's
 * selection callback reads those same fields back to fill tvLocation. Activity results are passed
 * to UMShareAPI after the base handling.
 */
package com.dorvanex.huiben.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.ui.base.BaseActivity;
import com.dorvanex.huiben.util.alipay.PayUtil;
import com.dorvanex.huiben.util.region.City;
import com.dorvanex.huiben.util.region.District;
import com.dorvanex.huiben.util.region.Province;
import com.dorvanex.huiben.util.umeng.ShareUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Index-aligned picker data: mCityList.get(p) holds the city names of province p, and
     * mDistrictList.get(p).get(c) holds the district names of city c within it.
     */
    private List<String> mProList;
    private List<List<String>> mCityList;
    private List<List<List<String>>> mDistrictList;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_select, R.id.btn_pay, R.id.btn_auth, R.id.btn_input, R.id.btn_import, R.id.btn_scan, R.id.btn_page_flip})
    public void onClick(View view) {
        // A PayUtil is created on every click, whichever button was pressed, though only the pay
        // case uses it.
        PayUtil payUtil = new PayUtil(this);
        switch (view.getId()) {
            case R.id.btn_select:
                try {
                    // If an asset cannot be read, the exception is printed and no picker opens.
                    showWheel();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_pay:
                // 支付
                payUtil.payV2(view, "0.1", "");
                break;
            case R.id.btn_auth:
                // 分享
                ShareUtil shareUtil = new ShareUtil(this);
                shareUtil.share("标题", "内容", "http://www.baidu.com",
                        new UMImage(MainActivity.this, "http://cimage1.tianjimedia.com/uploadImages/thirdImages/2017/058/9EQ9UMZ37U4L.jpg"));
                break;
            case R.id.btn_page_flip:
                // 翻页
                startActivity(new Intent(this, PageActivity.class));
                break;
        }
    }

    /**
     * 选择地区 三级联动
     * @throws IOException
     */
    private void showWheel() throws IOException {
        // Rebuilt on each call, so every opening rereads and reparses all three asset files.
        mProList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mDistrictList = new ArrayList<>();
        // 数据源
        Province mProvince = new Gson().fromJson(getJson("province.txt"), Province.class);
        List<Province.ListBean> mProvinceList = mProvince.getList();
        for (Province.ListBean listBean : mProvinceList) {
            mProList.add(listBean.getName());
        }
        City mCity = new Gson().fromJson(getJson("city.txt"), City.class);
        List<City.ListBean> mCityListBean = mCity.getList();
        // Every province gets a list, even an empty one when no city matches its proID, so
        // mCityList stays index-aligned with mProList.
        for (Province.ListBean proBean : mProvinceList) {
            List<String> cityListName = new ArrayList<>();
            for (City.ListBean cityBean : mCityListBean) {
                if (cityBean.getProID() == proBean.getProID()) {
                    cityListName.add(cityBean.getName());
                }
            }
            mCityList.add(cityListName);
        }
        District mDistrict = new Gson().fromJson(getJson("district.txt"), District.class);
        List<District.ListBean> mDistrictListBean = mDistrict.getList();
        // The same province-then-city loops run again so districts nest in exactly mCityList's
        // order; each city scans the whole district list.
        for (Province.ListBean proBean : mProvinceList) {
            List<List<String>> cityList = new ArrayList<>();
            for (City.ListBean cityBean : mCityListBean) {
                if (cityBean.getProID() == proBean.getProID()) {
                    List<String> districtList = new ArrayList<>();
                    for (District.ListBean disBean : mDistrictListBean) {
                        if (disBean.getCityID() == cityBean.getCityID()) {
                            districtList.add(disBean.getDisName());
                        }
                    }
                    cityList.add(districtList);
                }
            }
            mDistrictList.add(cityList);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = "";
                // Each level is bounds-checked, so an index past the data yields an empty string.
                // For example, options2 = 3 under a province with two cities leaves the city text
                // empty.
                if (options1 < mProList.size()) {
                    opt1tx = mProList.get(options1);
                }

                String opt2tx = "";
                if (options1 < mCityList.size()
                        && options2 < mCityList.get(options1).size()) {
                    opt2tx = mCityList.get(options1).get(options2);
                }

                String opt3tx = "";
                if (options1 < mDistrictList.size()
                        && options2 < mDistrictList.get(options1).size()
                        && options3 < mDistrictList.get(options1).get(options2).size()) {
                    opt3tx = mDistrictList.get(options1).get(options2).get(options3);
                }

                // Names are joined with no separator, so province, city and district text run
                // together.
                tvLocation.setText(opt1tx + opt2tx + opt3tx);
            }
        })
                .build();
        // The three lists must stay index-aligned as built above for the picker's linked wheels to
        // match.
        pvOptions.setPicker(mProList, mCityList, mDistrictList);//三级选择器
        pvOptions.show();
    }

    @NonNull
    private String getJson(String fileName) throws IOException {
        StringBuilder sb = new StringBuilder();
        // try-with-resources closes the asset stream even when reading throws, and UTF-8 is set
        // explicitly rather than taken from the platform default.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"))) {
            String line;
            // readLine drops line endings, so the file is joined into one string, which Gson
            // parses the same way.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        }
        return sb.toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which the share SDK needs to complete its share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;
        }
    }
}
