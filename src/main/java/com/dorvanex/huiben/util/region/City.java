/*
 * Holds the parsed city rows. A city's proID matches Province.ListBean.proID, and its cityID is
 * the key that District.ListBean.cityID refers to, so cities group under provinces.
 */
package com.dorvanex.huiben.util.region;

import java.util.List;

/**
 * assets/city.txt：城市列表，proID 指所属省份
 */
public class City {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int proID;
        private int cityID;

        public String getName() {
            return name;
        }

        public int getProID() {
            return proID;
        }

        public int getCityID() {
            return cityID;
        }
    }
}
