/*
 * Maps the reply that gives the default delivery address for the order page: a result code, a
 * message and a data object holding one address. There are no setters, so fields can only be
 * filled reflectively, as a JSON parser does. The nested types are Serializable, so the whole
 * reply can go through Java serialization.
 */
package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 下单页默认地址 */
public class DefaultOrderInfoResp implements Serializable {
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
     * Extends FailData, so toString() on data gives the failure text sent inside data, which is
     * separate from the top-level msg.
     */
    public static class DataBean extends FailData {
        private AddressBean address;

        public AddressBean getAddress() {
            return address;
        }

        public static class AddressBean implements Serializable {
            private int id;
            private String name;
            private String tell;
            private String pro;
            private String city;
            private String dis;
            private String addressdesc;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTell() {
                return tell;
            }

            public String getPro() {
                return pro;
            }

            public String getCity() {
                return city;
            }

            public String getDis() {
                return dis;
            }

            public String getAddressdesc() {
                return addressdesc;
            }
        }
    }
}
