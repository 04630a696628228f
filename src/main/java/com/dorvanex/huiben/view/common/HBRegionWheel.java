/*
 * Loads province, city and district names from three JSON assets into static lists, then shows a
 * three-level options picker and reports the chosen names through OnRegionSelected. init groups
 * cities by province id and districts by city id. Index i in mProList therefore lines up with
 * index i of mCityList and mDistrictList, and index j inside a city list lines up with index j in
 * the district list. The lists are static, so one load serves every instance, and showWheel loads
 * them only when one is null.
 */
package com.dorvanex.huiben.view.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.dorvanex.huiben.util.region.City;
import com.dorvanex.huiben.util.region.District;
import com.dorvanex.huiben.util.region.Province;
import com.dorvanex.huiben.utils.TimeUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class HBRegionWheel {
    private Context mContext;
    /**
     * This is called with no null check, so it must be set before the user picks a region.
     */
    public OnRegionSelected onRegionSelected;
    private String TAG = this.getClass().getName();
    /**
     * Static and shared by all instances, and reset only when init runs again.
     */
    private static List<String> mProList;
    private static List<List<String>> mCityList;
    private static List<List<List<String>>> mDistrictList;

    public HBRegionWheel() {}

    public HBRegionWheel(Context context, OnRegionSelected onRegionSelected) {
        this.mContext = context;
        this.onRegionSelected = onRegionSelected;
    }

    public void init() {
        try {
            Log.e(TAG, "showWheel: " + TimeUtils.millis2String(System.currentTimeMillis()));
            // The catch below ignores every exception, so a failure part way leaves these lists
            // non-null but only partly filled, and showWheel will not reload them.
            mProList = new ArrayList<>();
            mCityList = new ArrayList<>();
            mDistrictList = new ArrayList<>();
            // province
            Province province = new Gson().fromJson(getJson("province.txt"), Province.class);
            List<Province.ListBean> provinceList = province.getList();
            for (Province.ListBean provinceBean : provinceList) {
                mProList.add(provinceBean.getName());
            }
            // city
            City city = new Gson().fromJson(getJson("city.txt"), City.class);
            List<City.ListBean> cityList = city.getList();
            // Each province scans the whole city list. A province with no matching cities still
            // adds an empty list, which keeps the indexes aligned with mProList.
            for (Province.ListBean provinceBean : provinceList) {
                List<String> citys = new ArrayList<>();
                for (City.ListBean cityBean : cityList) {
                    if (cityBean.getProID() == provinceBean.getProID()) {
                        citys.add(cityBean.getName());
                    }
                }
                mCityList.add(citys);
            }
            // district
            District district = new Gson().fromJson(getJson("district.txt"), District.class);
            List<District.ListBean> districtList = district.getList();
            // The loops go over provinces and then cities in the same order as above, so the
            // cities at positions 0 and 1 of province 2 get their districts at
            // mDistrictList.get(2).get(0) and .get(1).
            for (Province.ListBean provinceBean : provinceList) {
                List<List<String>> citys = new ArrayList<>();
                for (City.ListBean cityBean : cityList) {
                    if (cityBean.getProID() == provinceBean.getProID()) {
                        List<String> districts = new ArrayList<>();
                        for (District.ListBean districtBean : districtList) {
                            if (districtBean.getCityID() == cityBean.getCityID()) {
                                districts.add(districtBean.getDisName());
                            }
                        }
                        citys.add(districts);
                    }
                }
                mDistrictList.add(citys);
            }
        } catch (Exception e) {
        }
    }

    public void showPicker() {
        showWheel();
    }

    private void showWheel() {
        // The no-argument constructor leaves mContext null, and both the asset reading and the
        // picker builder use it.
        if (mProList == null || mCityList == null || mDistrictList == null) {
            this.init();
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this.mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = "";
                // Each level is checked against its list before it is read. For example, options1
                // = 3 with only 2 provinces gives an empty province string instead of an
                // exception.
                if (options1 < mProList.size()) {
                    province = mProList.get(options1);//返回的分别是三个级别的选中位置
                }
                String city = "";
                if (options1 < mCityList.size() && options2 < mCityList.get(options1).size()) {
                    city = mCityList.get(options1).get(options2);
                }
                String district = "";
                if (options1 < mDistrictList.size() && options2 < mDistrictList.get(options1).size() && options3 < mDistrictList.get(options1).get(options2).size()) {
                    district = mDistrictList.get(options1).get(options2).get(options3);
                }
                onRegionSelected.onRegionSelected(province, city, district);
            }
        })
                .build();
        // The three nested lists are passed in the same index order that init built.
        pvOptions.setPicker(mProList, mCityList, mDistrictList);//三级选择器
        pvOptions.show();
    }

    @NonNull
    private String getJson(String fileName) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        // The asset is decoded as UTF-8, and try-with-resources closes the reader even when
        // reading throws.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(mContext.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with no separator.
                stringBuilder.append(line);
            }
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Any level that could not be resolved arrives as an empty string.
     */
    public interface OnRegionSelected {
        void onRegionSelected(String province, String city, String district);
    }
}
