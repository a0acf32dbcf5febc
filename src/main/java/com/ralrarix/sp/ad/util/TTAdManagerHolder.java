/*
 * Initialises the ad SDK with the app id from AD and hands out its manager; init must run first,
 * as App.onCreate does.
 */
package com.ralrarix.sp.ad.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK初始化与获取
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, AD.JRTT_APPID);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
