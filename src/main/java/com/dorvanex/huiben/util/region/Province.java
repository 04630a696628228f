/*
 * Holds the parsed province rows, the top level of the region lists. Each proID is the key that
 * City.ListBean.proID refers to.
 */
package com.dorvanex.huiben.util.region;

import java.util.List;

/**
 * assets/province.txt：省份列表
 */
public class Province {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int proID;

        public String getName() {
            return name;
        }

        public int getProID() {
            return proID;
        }
    }
}
