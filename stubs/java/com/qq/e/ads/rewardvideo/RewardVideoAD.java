// Stand-in for the Tencent GDT ad SDK: a placeholder reward video; loadAD() loads and caches it, showAD() plays it through at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import stubads.AdStub;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdStub.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        AdStub.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
