/*
 * Holds the recommended-app response: a data list of entries with name, info, icon and url. data
 * stays null when the key is absent.
 */
package com.ralrarix.sp.entity;

import java.util.List;

/**
 * Response of app/mlist: the recommended apps.
 */
public class AppListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String aname;
        private String info;
        private String icon;
        private String url;//下载地址

        public String getAname() {
            return aname;
        }

        public String getInfo() {
            return info;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
