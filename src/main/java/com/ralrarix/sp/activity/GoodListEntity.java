/*
 * Holder for the goods list and search responses: a status and ContentBean entries that double as
 * items of a multi-type adapter through MultiItemEntity. The layout type is not sent by the
 * server; the screen must set it before the item is shown.
 */
package com.ralrarix.sp.activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Response of the goods list and search APIs.
 */
public class GoodListEntity {

    private int status;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * getItemType returns the transient type field, so an entry that never got setType reports 0.
     */
    public static class ContentBean implements MultiItemEntity {
        private String tao_id;
        private String pict_url;
        private String user_type;//0 淘宝，1 天猫
        private String title;
        private String jianjie;
        private String coupon_info_money;
        private String category_name;
        private String coupon_info;
        private String size;//原价
        private String quanhou_jiage;//券后价
        /**
         * Item layout chosen by the screen (1 list, 2 grid), not part of the JSON.
         */
        private transient int type;

        public String getTao_id() {
            return tao_id;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getTitle() {
            return title;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getCoupon_info_money() {
            return coupon_info_money;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public String getSize() {
            return size;
        }

        public String getQuanhou_jiage() {
            return quanhou_jiage;
        }

        /**
         * Call after parsing. Gson skips transient fields, so the value is 0 until set here and is
         * never written back to JSON.
         */
        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
