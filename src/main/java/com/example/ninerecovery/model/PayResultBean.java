/*
 * Holds the prepay parameters returned by the server for a payment request. info carries the app
 * id, partner id, prepay id, package value, nonce, timestamp and signature, to be passed to the
 * payment call.
 */
package com.example.ninerecovery.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付预支付bean
 */
public class PayResultBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" to packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Read as an int, so the JSON value must be a number that fits in an int.
         */
        private int timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
