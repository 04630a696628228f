/*
 * Holds the parsed district rows. Each row has only a name and the cityID of its city, so
 * districts are found by matching City.ListBean.cityID.
 */
package com.dorvanex.huiben.util.region;

import java.util.List;

/**
 * assets/district.txt：区县列表，cityID 指所属城市
 */
public class District {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String disName;
        private int cityID;

        public String getDisName() {
            return disName;
        }

        public int getCityID() {
            return cityID;
        }
    }
}
