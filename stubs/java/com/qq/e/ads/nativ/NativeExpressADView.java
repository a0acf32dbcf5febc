// Stand-in for the Tencent GDT ad SDK: a placeholder native express ad view; render() reports onRenderSuccess.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import stubads.AdStub;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(AdStub.view(context));
    }

    public void render() {
        AdStub.post(() -> listener.onRenderSuccess(this));
    }
}
