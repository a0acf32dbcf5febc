/*
 * Keeps the app-wide ad settings in static fields: slot ids, platform codes, the matrix ad list
 * that other classes read, and the date from which the gold layout is shown. It also provides
 * small helpers for date strings, int preferences, and screen size and density. isShowGoldLayout
 * compares the current time against YMD and records the result in isShow. Every static field that
 * is not final can be changed at run time by any caller.
 */
package com.ralrarix.sp.ad.util;

import android.content.Context;

import com.ralrarix.sp.ad.matrix.MadsListEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AD {

    public static final String BANNER = "BANNER";
    public static final String Coopen = "COOPEN";
    public static final String INFO = "INFO";
    public static final String VIDEO = "VIDEO";
    public static final String Banner = "Banners";
    public static final String InfoLeft = "InfoLeft";

    /**
     * isShow is written only as a side effect of isShowGoldLayout, so it holds that method's last
     * result and stays false until the method is first called.
     */
    public static boolean isShow = false;

    public static String IS_FIRST_START = "IS_FIRST_START";
    public static String device_id = "";
    //金币布局开始展示的日期
    public static String YMD = "19/08/2020";

    public static final int JRTT = 1;//穿山甲
    public static final int Tencent = 2;//腾讯
    public static final int AD_COOPEN_SORT = 2;//腾讯

    public static final String Url_YinSi = "http://re.sample-host.example/privacy";
    public static final String Url_User_XieYi = "http://re.sample-host.example/privacy";

    public static  final int ChannelId = 12;

    public static final String Url_AD = "https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID";

    //游戏SDK
    public static final String GAME_SDK_ID = "YOUR_GAME_SDK_ID";
    public static final String GAME_HOST_ID = "https://game-svc.sample-host.example";

    //腾讯AppId
    public static final String TencentAppId = "YOUR_TENCENT_APP_ID";

    public static String Tencent_BANNER_GAME_ID="YOUR_TENCENT_BANNER_GAME_ID";//游戏矩阵广告平台的腾讯广告GameBannerID
    public static String Tencent_SCREEN_GAME_ID="YOUR_TENCENT_SCREEN_GAME_ID";//游戏矩阵广告平台的腾讯广告GameScreenID
    public static String Tencent_VIDEO_GAME_ID="YOUR_TENCENT_VIDEO_GAME_ID";//游戏矩阵广告平台的腾讯广告VideoID

    //腾讯
    public static final String Tencent_INFO_FLOW_ID="YOUR_TENCENT_INFO_FLOW_ID";//信息流广告
    public static final String Tencent_INFO_FLOW_LEFT_ID="YOUR_TENCENT_INFO_FLOW_LEFT_ID";//信息流广告
    public static final String Tencent_Banner_ID="YOUR_TENCENT_BANNER_ID";//横幅广告
    public static final String Tencent_REWARD_VIDEO_ID="YOUR_TENCENT_REWARD_VIDEO_ID";// 激励广告
    public static final String Tencent_COOPEN_ID="YOUR_TENCENT_COOPEN_ID";// 开屏广告
    public static final String Tencent_SCREEN_ID="";//插屏广告

    //头条

    public static final String JRTT_APPID="YOUR_JRTT_APP_ID";//头条appid

    public static String JRTT_COOPEN_ID="YOUR_JRTT_COOPEN_ID";//开屏广告代码位
    public static String JRTT_BANNER_ID="YOUR_JRTT_BANNER_ID";//横幅广告
    public static String JRTT_VIDEO_ID="YOUR_JRTT_VIDEO_ID";//激励广告
    public static String JRTT_INFO_FLOW_ID="YOUR_JRTT_INFO_FLOW_ID";//信息流广告
    public static String JRTT_LEFT_INFO_FLOW_ID="YOUR_JRTT_LEFT_INFO_FLOW_ID";//信息流广告
    //矩阵平台
    public static List<MadsListEntity.DataBean> AdMatrixList = new ArrayList<>();


    public static final int AD_BANNER_SORT = 3;
    public static final int AD_VIDEO_SORT = 3;
    public static final int AD_INFO_SORT = 3;
    public static final int AD_INFO_LEFT_SORT = 3;

    //获取年份：

    public static int getYear(){

        // The date helpers use the default time zone and locale, which is what
        // Calendar.getInstance() returns.
        Calendar a=Calendar.getInstance();

        int year=a.get(Calendar.YEAR);
        return year;
    }

    //获取月:

    public static String getMonth(){

        Calendar a=Calendar.getInstance();

        // Calendar.MONTH counts from zero, hence the +1. For example, March gives 2+1=3, which is
        // padded to "03".
        String  month=String.valueOf(a.get(Calendar.MONTH)+1);
        if(month.length()==1){
            month="0"+month;
        }
        return month;
    }
    //获取日

    public static String getDay(){

        Calendar a=Calendar.getInstance();

        // The day is padded to two digits; for example, 7 becomes "07".
        String  day=String.valueOf(a.get(Calendar.DAY_OF_MONTH));
        if(day.length()==1){
            day="0"+day;
        }
        return day;
    }
    /**
     * "yyyy-MM-dd" from one clock read, so the three parts always belong to the same day.
     */
    public static String getCurrentDate() {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static int getShareValue(String str) {
        // A key that has never been stored reads as 1.
        int flag = SharedPreUtils.getInstance().getInt(str, 1);
        return flag;
    }

    public static void setShareValue(String key, int value) {
        SharedPreUtils.getInstance().putInt(key,value);
    }


    //是否展示升级文档里的金币布局
    public static boolean isShowGoldLayout(){
        // YMD is read as day/month/year and becomes midnight of that day in local time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = sdf.parse(YMD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date curDate = new Date();
        // after() is strict, so the layout shows only once the current time is later than that
        // midnight. The result is both stored in isShow and returned.
        if(curDate.after(date)){
            isShow = true;
            return true;
        }else{
            isShow = false;
            return false;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The value is divided by density, and adding 0.5 before truncating rounds it to the
        // nearest whole number when the value is positive. For example, 45 px at density 2.0 gives
        // 22.5+0.5=23.0, which becomes 23 dp, while 100 px at density 3.0 gives 33.83, which
        // becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
