/*
 * Shows a splash ad over the splash background and opens MainActivity once the ad is dismissed or
 * none could be loaded. The layout is built in code: a full-size LinearLayout holding the
 * background wraps a white FrameLayout, and the SDK draws the ad into that frame. Back is
 * swallowed while this screen is up, so the listener is the only way forward.
 */
package com.ralrarix.sp.ad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.ralrarix.sp.MainActivity;
import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.Logger;

/**
 * 腾讯开屏：广告关闭或无广告时进入首页
 */
public class SplashTencentActivity extends AppCompatActivity {
    private static final String TAG = "SplashTencentActivity";
    /**
     * Passed to the SDK as its fetch timeout, in milliseconds.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Must be created and attached before loadTencent runs, since fetchAndShowIn draws into it.
     */
    FrameLayout mTencentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout mSplashContainer = new LinearLayout(this);
        mSplashContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_bg));
        mSplashContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(mSplashContainer);

        mTencentLayout = new FrameLayout(this);
        mTencentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mTencentLayout.setBackgroundColor(Color.WHITE);
        mSplashContainer.addView(mTencentLayout);
        loadTencent();
    }

    /**
     * 加载腾讯开屏
     */
    private void loadTencent() {
        SplashAD splashAD = new SplashAD(this, AD.Tencent_COOPEN_ID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Logger.outPut(TAG, "Tencent onADDismissed");
                goToMainActivity();
            }

            @Override
            public void onNoAD(AdError error) {
                Logger.outPut(TAG, "Tencent onNoAD code: " + error.getErrorCode() + " msg: " + error.getErrorMsg());
                goToMainActivity();
            }
        }, AD_TIME_OUT);
        splashAD.fetchAndShowIn(mTencentLayout);
    }

    /**
     * finish takes the splash off the back stack, so Back on the home screen does not return here.
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 屏蔽 back键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes both the down and the up event for Back so neither reaches the activity; other
        // keys are dispatched as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
