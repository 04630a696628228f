/*
 * Maps the list of saved delivery addresses; each row holds the recipient fields, a zip code and
 * an int default flag. The nested types have only getters, so rows are read-only once parsed, and
 * all of them are Serializable.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;
import java.util.List;

/** 收货地址列表，isDefault 为 0 表示默认地址 */
public class MyShippingAddressResp implements Serializable {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Not a FailData subclass, so toString() on data gives no server text.
     */
    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            /**
             * id is an int, so a row whose id is absent reads as 0.
             */
            private int id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String district;
            private String addressDesc;
            private String zipCode;
            /**
             * An unset isDefault also reads as 0, the value the class comment gives to the default
             * address, so a missing flag can't be told apart from a default one.
             */
            private int isDefault;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddressDesc() {
                return addressDesc;
            }

            public String getZipCode() {
                return zipCode;
            }

            public int getIsDefault() {
                return isDefault;
            }
        }
    }
}
