/*
 * Holds the app id, the remote API endpoints, and device details that are reported alongside
 * requests.
 */
package com.ralrarix.sp.ad.matrix;

import com.ralrarix.sp.App;

public class Urls {
    public static String APPID = "YOUR_APP_ID";
    public static final String APP_LIST = "http://api.sample-host.example/run/api/v1/app/mlist";
    public static final String BASE_URL = "http://api.sample-host.example";
    public static final String GOOD_DETAIL_API = "https://api.zhetaoke.com:10001/api/open_gaoyongzhuanlian.ashx";
    public static final String GOOD_LIST_API = "https://api.zhetaoke.com:10001/api/api_all.ashx";
    public static final String GOOD_LIST_SEARCH_API = "https://api.zhetaoke.com:10003/api/api_quanwang.ashx";
    public static final String MADS_LIST = "http://api.sample-host.example/run/api/v1/mads/list";
    /**
     * These four device fields are filled once, when the class is first loaded. App.getContext()
     * must therefore already return a usable context before any field of Urls is first read.
     */
    public static String brand = Utils.getDeviceBrand(); // 手机品牌
    public static String imei = Utils.getSystemImei(App.getContext()); // IMEI
    public static String imsi = Utils.getSystemImsi(App.getContext()); // IMSI
    public static String model = Utils.getSystemModel(); // 手机型号
}
