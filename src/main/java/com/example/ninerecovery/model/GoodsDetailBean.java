/*
 * Holds one goods item's detail: title, price, sales, favourite flag, a details page URL and a
 * list of image entries.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 商品详情bean
 */
public class GoodsDetailBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String title;
        private String price;
        private int sales;
        /**
         * The favourite flag is a string, not a boolean, so callers compare text values.
         */
        private String is_collect;
        private String details_url;
        /**
         * Each image is wrapped in an object whose only field is n_url, so getting a URL takes a
         * further getN_url call per entry.
         */
        private List<ThumbsUrlBean> thumbs_url;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getDetails_url() {
            return details_url;
        }

        public List<ThumbsUrlBean> getThumbs_url() {
            return thumbs_url;
        }

        public static class ThumbsUrlBean {
            private String n_url;

            public String getN_url() {
                return n_url;
            }
        }
    }
}
