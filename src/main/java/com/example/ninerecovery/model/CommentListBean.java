/*
 * Holds a goods review list response: info wraps lists, and each entry gives the reviewer's
 * nickname, avatar, text and time.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 商品评价列表bean
 */
public class CommentListBean {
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
            private String nickname;
            private String avatar_url;
            private String content;
            /**
             * The time is kept as the string the server sends. Nothing here parses or formats it.
             */
            private String update_time;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getContent() {
                return content;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
