/*
 * Holds the goods category list. Unlike the other beans, info is the list itself, not an object
 * wrapping lists. Each category also carries a checked flag that the client sets.
 */
package com.example.ninerecovery.model;

import java.util.List;

/**
 * 商品分类bean
 */
public class ProductTypeBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int classifyid;
        private String title;
        private String thumb;
        /**
         * Defaults to false when the JSON has no such key. setChecked is the only setter in all of
         * these beans, so selection state lives only in this field.
         */
        private boolean checked;

        public int getClassifyid() {
            return classifyid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
