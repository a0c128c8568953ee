/*
 * Holds the home page recommended goods list: info wraps lists, and each entry has a goods id,
 * title, price, sales count and thumbnail. The fields match CollectListBean.ListsBean, but the
 * types are separate.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 首页推荐商品列表bean
 */
public class HomeGoodsListBean {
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
            private String goodsid;
            private String title;
            /**
             * The price is text, while sales is an int. Parse the price before doing any
             * calculation with it.
             */
            private String price;
            private int sales;
            private String thumb;

            public String getGoodsid() {
                return goodsid;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public int getSales() {
                return sales;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
