// Stand-in for the Pangolin (bytedance) ad SDK: a placeholder splash ad; once listened to it shows and, 3 s later, times out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import stubads.AdStub;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;

    TTSplashAd(Context context) {
        view = AdStub.view(context);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        AdStub.post(() -> listener.onAdShow(view, getInteractionType()));
        AdStub.post(listener::onAdTimeOver, 3000);
    }

    /** 2: opens a page, not a download. */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
