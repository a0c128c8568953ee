/*
 * Holds an address list response: info wraps lists, and each entry is one address with recipient,
 * phone, region parts, detail address, code and a default flag. Only ListsBean implements
 * Serializable, so a single address entry can be put in an Intent or Bundle extra while the outer
 * wrappers cannot.
 */
package com.example.ninerecovery.model;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表bean
 */
public class AddressBean {
    /**
     * Stays null if the parsed response has no info object. getInfo returns it as is, so callers
     * must check it before calling getLists.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean implements Serializable {
            /**
             * Numeric id, unlike the goods ids in the other beans, which are kept as strings.
             */
            private int addressid;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;
            private String code;
            /**
             * Kept as the raw int from the response. Callers compare its value themselves to tell
             * the default address.
             */
            private int isdefault;

            public int getAddressid() {
                return addressid;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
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

            public String getAddress() {
                return address;
            }

            public String getCode() {
                return code;
            }

            public int getIsdefault() {
                return isdefault;
            }
        }
    }
}
