/*
 * Wraps a list of records: the outer object's info holds lists, and each ListsBean row carries an
 * int type plus worth, msg and createtime as strings. Every field is read-only through getters.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 积分记录bean
 */
public class WatertapeBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Nothing here creates this list, so it may be null as well as empty.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private int type;
            /**
             * Only type is numeric; worth stays text and must be parsed before any sum.
             */
            private String worth;
            private String msg;
            private String createtime;

            public int getType() {
                return type;
            }

            public String getWorth() {
                return worth;
            }

            public String getMsg() {
                return msg;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
