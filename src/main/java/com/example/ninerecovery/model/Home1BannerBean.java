/*
 * Holds the home page ad response. info has five groups, one to fiv, and each group wraps an info
 * list of entries with type, param and thumb. The five entry classes have identical fields but are
 * separate types, so a list or adapter written for one group cannot take another group's entries
 * without converting them.
 */
package com.example.ninerecovery.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 首页广告bean：one 轮播，two 活动对象，thr 热卖爆品，for 最新上架，fiv 新数据
 */
public class Home1BannerBean {
    /**
     * The outer info is an object holding the five groups, while each group's own info is a list.
     */
    private InfoBeanXXXXX info;

    public InfoBeanXXXXX getInfo() {
        return info;
    }

    public static class InfoBeanXXXXX {
        /**
         * Each of these five fields is null if the response lacks that key, so callers check each
         * group separately.
         */
        private OneBean one;
        private TwoBean two;
        private ThrBean thr;
        /**
         * for is a Java keyword and cannot name a field, so Gson maps the JSON key "for" to forX.
         */
        @SerializedName("for")
        private ForBean forX;
        private FivBean fiv;

        public OneBean getOne() {
            return one;
        }

        public TwoBean getTwo() {
            return two;
        }

        public ThrBean getThr() {
            return thr;
        }

        public ForBean getForX() {
            return forX;
        }

        public FivBean getFiv() {
            return fiv;
        }

        public static class OneBean {
            private List<InfoBean> info;

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {
                /**
                 * type is an int and param a string. They are carried as received, and nothing in
                 * this bean links them.
                 */
                private int type;
                private String param;
                private String thumb;

                public int getType() {
                    return type;
                }

                public String getParam() {
                    return param;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }

        /**
         * Same shape as OneBean, with its own entry class InfoBeanX.
         */
        public static class TwoBean {
            private List<InfoBeanX> info;

            public List<InfoBeanX> getInfo() {
                return info;
            }

            public static class InfoBeanX {
                private int type;
                private String param;
                private String thumb;

                public int getType() {
                    return type;
                }

                public String getParam() {
                    return param;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }

        /**
         * Same shape again, with entry class InfoBeanXX.
         */
        public static class ThrBean {
            private List<InfoBeanXX> info;

            public List<InfoBeanXX> getInfo() {
                return info;
            }

            public static class InfoBeanXX {
                private int type;
                private String param;
                private String thumb;

                public int getType() {
                    return type;
                }

                public String getParam() {
                    return param;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }

        /**
         * Group read from the JSON key "for", with entry class InfoBeanXXX.
         */
        public static class ForBean {
            private List<InfoBeanXXX> info;

            public List<InfoBeanXXX> getInfo() {
                return info;
            }

            public static class InfoBeanXXX {
                private int type;
                private String param;
                private String thumb;

                public int getType() {
                    return type;
                }

                public String getParam() {
                    return param;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }

        /**
         * Last group, with entry class InfoBeanXXXX.
         */
        public static class FivBean {
            private List<InfoBeanXXXX> info;

            public List<InfoBeanXXXX> getInfo() {
                return info;
            }

            public static class InfoBeanXXXX {
                private int type;
                private String param;
                private String thumb;

                public int getType() {
                    return type;
                }

                public String getParam() {
                    return param;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
