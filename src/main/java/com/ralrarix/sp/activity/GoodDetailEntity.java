/*
 * Read-only holder for the goods detail response: a status and a list of ContentBean entries. It
 * has only getters, so its fields are filled directly by a JSON mapper, and the JSON keys must
 * match the field names, underscores included.
 */
package com.ralrarix.sp.activity;

import java.util.List;

/**
 * Response of the goods detail API.
 */
public class GoodDetailEntity {

    private int status;
    /**
     * Stays null when the response has no content key, because nothing here defaults it to an
     * empty list.
     */
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Every field is a String, prices, scores and counts included, so any arithmetic or numeric
     * formatting needs parsing first.
     */
    public static class ContentBean {
        private String small_images;//图片地址，用|分隔
        private String zhibo_url;//视频地址
        private String title;
        private String jianjie;
        private String volume;//销量
        private String quanhou_jiage;
        private String size;
        private String shopIcon;
        private String shop_title;
        private String provcity;
        private String user_type;
        private String score1;
        private String score2;
        private String score3;
        private String pcDescContent;//详情图片，用|分隔
        private String coupon_click_url;

        /**
         * Returns the raw bar-separated text, and splitting is left to the caller. With
         * String.split the bar must be escaped, because split takes a regex.
         */
        public String getSmall_images() {
            return small_images;
        }

        public String getZhibo_url() {
            return zhibo_url;
        }

        public String getTitle() {
            return title;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getVolume() {
            return volume;
        }

        public String getQuanhou_jiage() {
            return quanhou_jiage;
        }

        public String getSize() {
            return size;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getScore1() {
            return score1;
        }

        public String getScore2() {
            return score2;
        }

        public String getScore3() {
            return score3;
        }

        /**
         * Same format as getSmall_images: one string with the URLs separated by bars, to be split
         * by the reader.
         */
        public String getPcDescContent() {
            return pcDescContent;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }
    }
}
