/*
 * Holds an order list response nested three levels deep: info wraps lists, each order entry
 * carries its own goods list, and each goods line has a title, price and thumbnail URL.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 我的订单列表bean
 */
public class F5MyOrderListBean {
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
            /**
             * Numeric order id, while order_no is the separate string order number.
             */
            private int orderid;
            private String order_no;
            /**
             * The status is a raw int code. This bean attaches no meaning to its values.
             */
            private int status;
            /**
             * The count comes from the server and is not derived from goods.size(), so the two can
             * differ.
             */
            private int goods_num;
            private String totalprice;
            /**
             * Can be null when an order in the response has no goods key, so callers iterating it
             * must check first.
             */
            private List<GoodsBean> goods;

            public int getOrderid() {
                return orderid;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getStatus() {
                return status;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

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
}
