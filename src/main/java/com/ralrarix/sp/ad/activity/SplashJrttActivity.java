/*
 * Shows an ad-SDK splash ad, then opens MainActivity. onCreate builds a full-screen LinearLayout
 * holding a FrameLayout slot, reads the is_express extra and asks the SDK for a splash ad with a
 * 3000 ms timeout. An error, timeout, missing ad or view, skip or countdown end all lead to
 * goToMainActivity. onStop sets mForceGoMain, so the next onResume after leaving for another
 * screen goes to MainActivity instead of showing the ad again. The Back key is blocked the whole
 * time.
 */
package com.ralrarix.sp.ad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ralrarix.sp.MainActivity;
import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.Logger;
import com.ralrarix.sp.ad.util.TTAdManagerHolder;

@SuppressWarnings("all")
public class SplashJrttActivity extends AppCompatActivity {
    private static final String TAG = "SplashJrttActivity";
    /**
     * Slot holding the SDK's splash view; each successful load replaces its contents.
     */
    FrameLayout mJrttLayout;
    /**
     * Read from the intent but not used by the loading code here.
     */
    private boolean mIsExpress = false;
    private TTAdNative mTTAdNative;
    /**
     * Set in onStop and checked in onResume, so returning to this screen skips straight to
     * MainActivity.
     */
    private boolean mForceGoMain;
    /**
     * Milliseconds passed to loadSplashAd as the load timeout; when it expires, onTimeout fires.
     */
    private static final int AD_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout mSplashContainer = new LinearLayout(this);
        //设置开屏的背景颜色，当图片拉伸的时候会填充这个颜色
        mSplashContainer.setBackgroundColor(Color.WHITE);
        mSplashContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_bg));
        mSplashContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(mSplashContainer);

        mJrttLayout = new FrameLayout(this);
        mJrttLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mJrttLayout.setBackgroundColor(Color.WHITE);
        mSplashContainer.addView(mJrttLayout);
        ButterKnife.bind(this);
        getExtraInfo();
        loadJrtt();
    }

    @Override
    protected void onResume() {
        // On the first resume this is false, so the ad loads; after any stop, the screen jumps to
        // MainActivity.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        // A missing intent leaves mIsExpress at false.
        if (intent == null) {
            return;
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    /**
     * 加载穿山甲开屏
     */
    private void loadJrtt() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        mJrttLayout.setVisibility(View.VISIBLE);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD.JRTT_COOPEN_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "JRTT onError code: " + code + " s : " + message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                Logger.outPut(TAG, "JRTT onTimeout ");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Logger.outPut(TAG, "JRTT onSplashAdLoad ");
                if (ttSplashAd == null) {
                    goToMainActivity();
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // The isFinishing check keeps the view from being added after another path has
                // already closed the screen.
                if (view != null && !isFinishing()) {
                    mJrttLayout.removeAllViews();
                    mJrttLayout.addView(view);
                } else {
                    // There is no return here, so the interaction listener below is still attached
                    // on this path.
                    goToMainActivity();
                }
                //设置广告事件监听
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.outPut(TAG, "JRTT onAdClicked ");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.outPut(TAG, "JRTT onAdShow ");
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.outPut(TAG, "JRTT onAdSkip ");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.outPut(TAG, "JRTT onAdTimeOver ");
                        goToMainActivity();
                    }
                });
                // Only download-type ads get this listener, which only logs; hasShow limits the
                // active-download log to one line per ad.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Logger.outPut(TAG, "JRTT onDownloadActive loading");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadPaused ");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadFailed");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadFinished");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onInstalled ");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Shared exit for every failure and finish callback; finishing here keeps Back from returning
     * to the splash.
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
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
