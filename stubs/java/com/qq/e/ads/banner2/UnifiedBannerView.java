// Stand-in for the Tencent GDT ad SDK: a banner view; loadAD() puts the placeholder ad in it and reports onADReceive.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;

import stubads.AdStub;

public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        AdStub.post(() -> {
            if (listener != null) {
                removeAllViews();
                addView(AdStub.view(getContext()), new LayoutParams(-1, -1));
                listener.onADReceive();
            }
        });
    }

    /** Extra data of the shown ad; the placeholder has none. */
    public Map<String, Object> getExt() {
        return null;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
