// Stand-in for the Tencent GDT ad SDK: a placeholder splash ad; shown in its container, then dismissed 3 s later.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import stubads.AdStub;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdStub.post(() -> container.addView(AdStub.view(activity), new ViewGroup.LayoutParams(-1, -1)));
        AdStub.post(listener::onADDismissed, 3000);
    }
}
