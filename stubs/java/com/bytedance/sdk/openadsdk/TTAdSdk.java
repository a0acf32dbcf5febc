// Stand-in for the Pangolin (bytedance) ad SDK: no network; every load answers with one placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, String appId) {
        Log.i("TTAdSdk", "init " + appId);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
