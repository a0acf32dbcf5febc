/*
 * Holds app-wide settings read elsewhere: ad placement IDs for several ad networks, content
 * category codes, ad network selector codes, policy page addresses and preference key names. Most
 * fields are final. Those from IS_FIRST_START down are plain static and can be reassigned at
 * runtime, so readers see whatever value was last written.
 */
package com.ralrarix.sp.util;

import android.os.Environment;

public class Constants {

    public static final String TencentAppId = "YOUR_TENCENT_APP_ID";//腾讯APP_ID
    public static final String Tencent_VideoID = "YOUR_TENCENT_VIDEO_ID";//腾讯激励视频
    public static final String InfoFlowerID = "YOUR_INFO_FLOW_ID";//信息流ID
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";//广点通banner广告
    public static final String ChaPingPosID = "";//插屏广告
    public static final String KaiPingPosID = "YOUR_SPLASH_POS_ID";//开屏广告
    public static final int ChannelId = 999;//渠道ID
    /**
     * Category codes are consecutive integers from 0 to 5, in declaration order.
     */
    public static final int TYPE_DONGWU = 0;
    public static final int TYPE_KATONG = 1;
    public static final int TYPE_SHUIGUO = 2;
    public static final int TYPE_SHUCAI = 3;
    public static final int TYPE_SHENGXIAO = 4;
    public static final int TYPE_TIAOZHAN = 5;
    public static final String CHUANSHANJIA_APPID = "YOUR_PANGLE_APP_ID";//穿山甲APPID
    public static final String CHUANSHANJIA_BANNER_ID = "YOUR_PANGLE_BANNER_ID";
    public static final String KaiPing = "kp";
    public static final String Coopen = "Coopen";
    public static final String Info = "Info";//穿山甲信息流
    /**
     * Info and INFO hold the same string, so a tag compared against either name matches both.
     */
    public static final String INFO = "Info";//穿山甲信息流
    public static final String Banner = "Banner";//穿山甲Banner
    public static final String VIDEO = "Video";//穿山甲Video
    public static final String ChaPing = "ChaPing";//穿山甲插屏
    public static final String Screen = "ScreenHelper";
    public static final String ROOTPATH = "sketch";
    /**
     * Evaluated once when the class loads: the external storage root plus a trailing slash, so
     * names can be appended directly, e.g. SDPATH + ROOTPATH.
     */
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/";
    public static final String Url_YinSi = "https://docs.example/doc/privacy";//隐私协议地址
    public static final String Url_User_XieYi = "https://docs.example/doc/agreement";//用户协议
    public static final String Url_AD = "https://engine.lvehaisen.com/index/activity?appKey=YOUR_TUIA_APP_KEY&adslotId=YOUR_TUIA_SLOT_ID";
    public static String IS_FIRST_START = "IS_FIRST_START";//是否第一次启动
    public static int PANGOLIN = 1;
    public static int TENCENT = 2;
    public static int GDT = 1;
    public static int TUIA = 3;//推啊
    public static String CHUANSHANJIA_KAIPING_ID = "YOUR_PANGLE_SPLASH_ID";//穿山甲开屏ID
    public static String CHUANSHANJIA_VIDEO_ID = "YOUR_PANGLE_VIDEO_ID";//穿山甲视频广告ID
    public static String CHUANSHANJIA_INFO_ID = "YOUR_PANGLE_INFO_ID";//穿山甲信息流ID
    /**
     * Reassignable at runtime; it starts at 3, the same value as TUIA.
     */
    public static int AD_SHOW_TYPE = 3;//广告展示模式
    public static String MODELStr = "000111111111";


}
