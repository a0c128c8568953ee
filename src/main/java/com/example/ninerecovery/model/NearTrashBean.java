/*
 * Holds a nearby bins response: info wraps lists, and each entry gives a title, a bin number and a
 * position.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 附近垃圾桶bean
 */
public class NearTrashBean {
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
            private String title;
            private String trashno;
            /**
             * Latitude and longitude are strings. They must be parsed to numbers before they can
             * be placed on a map or used for distance maths.
             */
            private String latitude;
            private String longitude;

            public String getTitle() {
                return title;
            }

            public String getTrashno() {
                return trashno;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
