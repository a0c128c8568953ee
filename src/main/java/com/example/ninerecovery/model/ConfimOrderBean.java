/*
 * Holds the summary for an order about to be placed: the item count, the total and two money
 * amounts, plus the goods lines shown for review.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 确认订单bean
 */
public class ConfimOrderBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * An int count, while all the money values below are strings that need parsing before they
         * can be compared or added.
         */
        private int goods_num;
        private String totalprice;
        private String have_money;
        private String need_money;
        /**
         * Each GoodsBean here has only a title, price and thumbnail URL, and no id.
         */
        private List<GoodsBean> goods;

        public int getGoods_num() {
            return goods_num;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getHave_money() {
            return have_money;
        }

        public String getNeed_money() {
            return need_money;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Has the same fields as F5MyOrderListBean's GoodsBean but is a distinct class, so the two
         * cannot be used in place of each other.
         */
        public static class GoodsBean {
            private String title;
            private String price;
            private String thumb_url;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getThumb_url() {
                return thumb_url;
            }
        }
    }
}
