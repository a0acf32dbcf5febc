/*
 * Holds the matrix ad list response. Each entry carries an icon, a link, a jump type and a display
 * status, and toString prints all four.
 */
package com.ralrarix.sp.ad.matrix;

import java.util.List;

/**
 * Response of mads/list: the matrix ad entries, read by their index.
 */
public class MadsListEntity {

    /**
     * Null when the response lacks data. Entries are read by index, so a short or missing list
     * must be checked first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String links;
        private int jtype;//0 网页
        private int astatus;//1 展示

        public String getIcon() {
            return icon;
        }

        public String getLinks() {
            return links;
        }

        public int getJtype() {
            return jtype;
        }

        public int getAstatus() {
            return astatus;
        }

        @Override
        public String toString() {
            return "DataBean{icon='" + icon + "', links='" + links + "', jtype=" + jtype + ", astatus=" + astatus + "}";
        }
    }
}
