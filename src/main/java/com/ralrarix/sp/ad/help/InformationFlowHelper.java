/*
 * Fills a caller's FrameLayout with one native feed ad, from either Pangolin (TTNativeExpressAd)
 * or Tencent (NativeExpressADView). showInfoAd is the entry point. It returns early unless
 * AD.isShowGoldLayout() holds, works out an ad width from the screen width less px on each side,
 * and picks a source by AD.AD_INFO_SORT, alternating between the two in mode 1. The Pangolin path
 * loads, binds listeners and renders, and adds the view only on render success. The Tencent path
 * renders and adds the first view as soon as it loads. Only the Pangolin ad is kept in a field, so
 * destroy releases that one alone.
 */
package com.ralrarix.sp.ad.help;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.TTAdManagerHolder;

import java.util.List;

public class InformationFlowHelper {

    private static InformationFlowHelper instance;
    /**
     * The Context of the first create call; ADHelper passes the application context.
     * showTencentInfoFlow also uses it to build each NativeExpressAD.
     */
    private final Context context;
    /**
     * Created once in the constructor and reused for every Pangolin request.
     */
    private final TTAdNative mTTAdNative;
    private String TAG = "InformationFlowHelper";
    private TTNativeExpressAd mExpressTTAd;
    /**
     * Set to true on the first onDownloadActive; nothing in this class sets it back to false.
     */
    private boolean mExpressHasShowDownloadActive = false;

    public InformationFlowHelper(Context context) {
        this.context = context;
        this.mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * Double-checked creation. The second null test inside the lock keeps two racing threads from
     * both building an instance. Contexts passed after the first are ignored.
     */
    public static InformationFlowHelper create(Context context) {
        if (instance == null) {
            synchronized (InformationFlowHelper.class) {
                if (instance == null) {
                    instance = new InformationFlowHelper(context);
                }
            }
        }
        return instance;
    }

    public void showPangolinInfoFlow(FrameLayout informationLayout, Activity activity, float expressWidth, float expressHeight) {
        // Clearing first leaves the layout empty until a new ad renders, and still empty if the
        // load fails.
        informationLayout.removeAllViews();

        // Asks for one ad, with an image size near 16:9 of the width. For example, width 328 gives
        // 328 x (int)(328 / 1.78) = 328 x 184.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD.JRTT_INFO_FLOW_ID) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(expressWidth, expressHeight) //广告视图期望尺寸。单位dp
                .setImageAcceptedSize((int) expressWidth, (int) (expressWidth / 1.78))
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors are only logged; the layout stays cleared and its visibility is
                // unchanged.
                Log.e(TAG, "onError ： code = " + errorCode + " message = " + errorMsg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e(TAG, "onNativeExpressAdLoad ： ads = " + (ads == null ? 0 : ads.size()));
                // A null or empty list returns before the field is touched, so any previous ad
                // stays held.
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                // Only the first ad is used. This field is what destroy() releases, so an ad it
                // still holds from an earlier call is released before it is replaced.
                if (mExpressTTAd != null) {
                    mExpressTTAd.destroy();
                }
                mExpressTTAd = ads.get(0);
                bindAdListener(mExpressTTAd, informationLayout, activity);
                //调用render开始渲染广告
                mExpressTTAd.render();
            }
        });
    }

    /**
     * 绑定信息流广告交互监听器
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout informationLayout, Activity activity) {

        // Render success is the only callback here that changes the layout; the others only log.
        // After this, a dislike callback is bound only when activity is non-null, and a download
        // listener only for ads whose interaction type is download.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(TAG, " pangolin onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, " pangolin onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, " pangolin onRenderFail : code = " + code + " message = " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, " pangolin onRenderSuccess");
                // The view is added only after rendering succeeds. The layout is set visible again
                // in case an earlier dislike hid it.
                informationLayout.removeAllViews();
                informationLayout.addView(view);
                informationLayout.setVisibility(View.VISIBLE);
            }
        });

        //dislike设置
        if (activity != null)
            bindDislike(ad, activity, informationLayout);
        //可选，下载监听设置
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Flips once; later calls leave it true.
                if (!mExpressHasShowDownloadActive) {
                    mExpressHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, Activity activity, FrameLayout informationLayout) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Picking a reason removes the ad and hides the layout with GONE. The next
                // successful render or Tencent load makes it visible again.
                informationLayout.removeAllViews();
                informationLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * Each call builds a new NativeExpressAD with full width and automatic height. Neither it nor
     * the loaded view is kept, so destroy() does not reach Tencent ads.
     */
    public void showTencentInfoFlow(FrameLayout informationLayout) {
        NativeExpressAD mADManager = new NativeExpressAD(this.context,
                new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_POS_ID",
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        Log.e(TAG, "tencent NoAD : code "+error.getErrorCode()+" message = "+error.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> ads) {
                        Log.e(TAG, "tencent onADLoaded = " + (ads == null ? 0 : ads.size()));
                        if (ads == null || ads.size() <= 0) {
                            return;
                        }

                        // Set visible before the view is added, which undoes any GONE left by a
                        // Pangolin dislike.
                        informationLayout.setVisibility(View.VISIBLE);
                        NativeExpressADView mExpressADView = ads.get(0);
                        informationLayout.removeAllViews();
                        // render() is called before addView. The loaded view ends up the only
                        // child, because the layout was just cleared.
                        mExpressADView.render();//调用render开始渲染广告
                        informationLayout.addView(mExpressADView);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        Log.e(TAG, "tencent onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        Log.e(TAG, "tencent onRenderSuccess");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        Log.e(TAG, "tencent onADExposure");
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        Log.e(TAG, "tencent onADClicked");
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        Log.e(TAG, "tencent onADClosed");
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        Log.e(TAG, "tencent onADLeftApplication");
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        Log.e(TAG, "tencent onADOpenOverlay");
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        Log.e(TAG, "tencent onADCloseOverlay");
                    }
                });
        // Video creatives that autoplay start muted.
        mADManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)// WIFI 网络条件下自动播放
                .setAutoPlayMuted(true)
                .build());
        mADManager.setVideoPlayPolicy(1);
        mADManager.loadAD(1);//设置加载广告的数量
    }


    /**
     * Releases only the Pangolin ad in mExpressTTAd and clears the field, so a second call does
     * nothing.
     */
    public void destroy() {
        if (mExpressTTAd != null) {
            mExpressTTAd.destroy();
            mExpressTTAd = null;
        }
    }

    /**
     * 1 穿山甲与腾讯轮流展示
     * 2 穿山甲
     * 3 腾讯
     */
    public void showInfoAd(FrameLayout informationLayout, int px, Activity activity) {
        // When isShowGoldLayout is false, nothing is loaded and the layout keeps what it had.
        if (!AD.isShowGoldLayout()) return;
        // Example: if px2dip returns 360 and px is 16, expressWidth is 360 - 32 = 328. The express
        // height passed on is 0.
        int expressWidth = AD.px2dip(context, AD.getScreenWidth(context)) - px * 2;
        // AD.AD_INFO_SORT is 3, so only Tencent runs and expressWidth goes unused.
        switch (AD.AD_INFO_SORT) {
            case 3:
                showTencentInfoFlow(informationLayout);
                break;
            case 1:
                // 轮流展示
                int defaultType = AD.getShareValue(AD.INFO);
                // A stored 0 or 1 leads to Pangolin and stores 2; any other value leads to Tencent
                // and stores 1. If the stored value reads back as set, successive calls alternate
                // between the two sources.
                if (defaultType == 0 || defaultType == 1) {
                    AD.setShareValue(AD.INFO, 2);
                    showPangolinInfoFlow(informationLayout, activity, expressWidth, 0);
                } else {
                    AD.setShareValue(AD.INFO, 1);
                    showTencentInfoFlow(informationLayout);
                }
                break;
            case 2:
                showPangolinInfoFlow(informationLayout, activity, expressWidth, 0);
                break;
        }
    }
}
