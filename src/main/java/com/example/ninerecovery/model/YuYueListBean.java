/*
 * Wraps a list of entries: info holds lists, whose ListsBean rows carry content, appointment and
 * address as strings plus an int ischeck. Every field is read-only through getters.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 上门回收预约列表bean
 */
public class YuYueListBean {
    /**
     * No setter or constructor assigns this, so it is null unless filled by reflection.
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

        public static class ListsBean {
            private String content;
            private String appointment;
            private String address;
            /**
             * An int rather than a boolean, so callers compare it against specific values.
             */
            private int ischeck;

            public String getContent() {
                return content;
            }

            public String getAppointment() {
                return appointment;
            }

            public String getAddress() {
                return address;
            }

            public int getIscheck() {
                return ischeck;
            }
        }
    }
}
