/*
 * Holds a user message list response: info wraps lists, and each entry has a numeric id, the
 * message text and a creation time string.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 我的消息列表bean
 */
public class NewsListBean {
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
            private int newsid;
            private String content;
            /**
             * The time is kept as the server's string, and nothing here parses or formats it.
             */
            private String create_time;

            public int getNewsid() {
                return newsid;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
