/*
 * Holds one order's detail. It has the order number, status, item count and total, the recipient's
 * name and address in province, city, district and street parts, and the goods lines. Only
 * GoodsBean is Serializable, so one goods line can be passed to another screen through an Intent
 * or Bundle extra while the whole order cannot.
 */
package com.example.ninerecovery.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情bean
 */
public class OrderDetialBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String order_no;
        /**
         * The status is a raw int code, the same kind as in the order list entries.
         */
        private int status;
        private int goods_num;
        private String totalprice;
        private String name;
        /**
         * The address is split into the same four parts as AddressBean.ListsBean, but there is no
         * phone field here.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        private List<GoodsBean> goods;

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

        public String getName() {
            return name;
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

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean implements Serializable {
            /**
             * Identifies the line within this order, separate from any goods id.
             */
            private int ordergoodsid;
            private String title;
            private String price;
            private String thumb_url;
            /**
             * An int flag showing whether this line has been reviewed. Callers compare its value
             * directly.
             */
            private int is_evaluate;

            public int getOrdergoodsid() {
                return ordergoodsid;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public int getIs_evaluate() {
                return is_evaluate;
            }
        }
    }
}
