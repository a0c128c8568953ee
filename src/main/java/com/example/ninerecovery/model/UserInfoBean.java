/*
 * Holds a user's profile as a read-only tree: the outer object wraps one InfoBean, whose seven
 * string fields can only be read through getters.
 */
package com.example.ninerecovery.model;

/**
 * 用户信息bean
 */
public class UserInfoBean {
    /**
     * Nothing in this class sets this field: there is no setter or constructor for it. It stays
     * null unless something fills it by reflection, so check getInfo() before reading from it.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String mobile;
        private String nickname;
        private String name;
        private String gender;
        private String city;
        private String avatar;
        /**
         * Kept as a String like the other fields, so any arithmetic on it needs parsing first.
         */
        private String integral;

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getCity() {
            return city;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
