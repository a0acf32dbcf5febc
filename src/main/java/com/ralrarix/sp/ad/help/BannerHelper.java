/*
 * Loads one banner ad into a caller's FrameLayout, from either Pangolin (TTNativeExpressAd) or
 * Tencent (UnifiedBannerView). showBannerAD is the entry point. It returns early unless
 * AD.isShowGoldLayout() holds, then picks a source by AD.AD_BANNER_SORT; in mode 1 it alternates
 * sources through a stored value. Both paths clear the layout first. The Pangolin path adds its
 * view only after rendering succeeds, while the Tencent path adds its view before loading. The
 * latest ad of each kind stays in a field so that destroy and destroyAd can release it.
 */
package com.ralrarix.sp.ad.help;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.TTAdManagerHolder;
import com.ralrarix.sp.util.Constants;
import com.ralrarix.sp.view.DislikeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

public class BannerHelper {

    /**
     * The current Tencent banner view. Each showTencentBanner destroys the old one and replaces
     * it.
     */
    private UnifiedBannerView bv;

    /**
     * Built with the Context of the first create call; ADHelper passes the application context.
     */
    private static BannerHelper instance;
    private final Context context;
    private TTNativeExpressAd mBannerTTAd;
    private TTAdNative mTTAdNative;
    private String TAG = "BannerHelper";

    public BannerHelper(Context context) {
        this.context = context;
    }


    /**
     * Double-checked creation. The unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two racing threads from each building one. Later
     * contexts are ignored.
     */
    public static BannerHelper create(Context context) {
        if (instance == null) {
            synchronized (BannerHelper.class) {
                if (instance == null) {
                    instance = new BannerHelper(context);
                }
            }
        }
        return instance;
    }

    public void showPangolinBanner(FrameLayout bannerLayout, Activity activity) {
        // Clears the layout at once, so nothing shows until the new ad renders, and the layout
        // stays empty if the load fails.
        bannerLayout.removeAllViews();

        // Created on the first Pangolin request and reused afterwards.
        if (mTTAdNative == null)
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        // The express size keeps a 7:1 ratio: if px2dip returns 360, the height is 360 / 7 ≈ 51.4.
        float width = AD.px2dip(context, AD.getScreenWidth(context));
        float height = width / 7;
        // The catch covers building the slot and starting the load. Failures reported later arrive
        // through onError, which only logs.
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AD.JRTT_BANNER_ID) //广告位id
                    .setSupportDeepLink(true)
                    .setNativeAdType(1)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(640, 320)
                    .build();

            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "pangolin onError : code = " + code + " message = " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    Log.e(TAG, "pangolin onNativeExpressAdLoad");
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // Only the first ad is used. destroy and destroyAd release whatever this field
                    // holds.
                    mBannerTTAd = ads.get(0);
                    mBannerTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.e(TAG, "pangolin onAdClicked");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.e(TAG, "pangolin onAdShow");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.e(TAG, "pangolin onRenderFail");
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.e(TAG, "pangolin onRenderSuccess");
                            // Clearing again keeps the layout to a single child, even if an
                            // earlier render already added one.
                            bannerLayout.removeAllViews();
                            bannerLayout.addView(view);
                        }
                    });
                    // Passes false, so the default dislike branch is the only one reached from
                    // this class.
                    bindBannerDislike(mBannerTTAd, false, bannerLayout, activity);
                    mBannerTTAd.render();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindBannerDislike(TTNativeExpressAd ad, boolean customStyle, FrameLayout bannerLayout, Activity activity) {
        // The custom branch uses the ad's filter words. If they are null or empty, it returns and
        // no dislike handling is set.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    bannerLayout.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // Picking a reason removes the banner; cancel and refuse leave it in place.
                    bannerLayout.removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }

    public void showTencentBanner(FrameLayout bannerLayout, Activity activity) {
        // Clears the layout at once; the new view is added below before any ad arrives.
        bannerLayout.removeAllViews();
        // 第二个参数是posID
        if (bv != null)
            bv.destroy();
        // The previous view was destroyed just above, so repeated calls leave one live Tencent
        // banner in the field.
        bv = new UnifiedBannerView(activity, Constants.BannerPosID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                String str = String.format(Locale.getDefault(), "tencent onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                Log.e(TAG, "tencent onNoAD = " + str);
            }

            @Override
            public void onADReceive() {
                Log.e(TAG, "tencent onADReceive");
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, "tencent onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.e(TAG, "tencent onADClosed");
            }

            @Override
            public void onADClicked() {
                MobclickAgent.onEvent(activity, "BannerClick", "BannerClick");
                // Reads the field bv, which holds the newest view at click time. If getExt() is
                // null, an empty string is logged.
                Log.e(TAG, "tencent onADClicked : " + (bv.getExt() != null ? bv.getExt().get("clickUrl") : ""));
            }

            @Override
            public void onADLeftApplication() {
                Log.e(TAG, "tencent onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.e(TAG, "tencent onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Log.e(TAG, "tencent onADCloseOverlay");
            }
        });
        bv.setRefresh(30);
        // The view is added before loadAD, so its space is taken at once, at the size
        // getUnifiedBannerLayoutParams gives.
        bannerLayout.addView(bv, getUnifiedBannerLayoutParams(activity));
        /* 发起广告请求，收到广告数据后会展示数据    */
        if (bv != null)
            bv.loadAD();
    }

    /**
     * banner宽高比为6.4:1
     *
     * @return 设置广告的大小
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity mActivity) {
        // Example: a display 1080 px wide gives a height of round(1080 / 6.4) = round(168.75) =
        // 169 px.
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4F));
    }

    /**
     * Releases both kinds of ad but leaves the fields set. destroy below releases only the
     * Pangolin ad and clears its field, and it is the one ADHelper.destroyBannerAD calls.
     */
    public void destroyAd() {
        if (bv != null) {
            bv.destroy();
        }
        if (mBannerTTAd != null) {
            mBannerTTAd.destroy();
        }
    }


    /**
     * 1 穿山甲与腾讯轮流展示
     * 2 穿山甲
     * 3 腾讯
     */
    public void showBannerAD(FrameLayout bannerLayout, Activity activity) {
        // When isShowGoldLayout is false, nothing is loaded and the layout is left as it was.
        if (!AD.isShowGoldLayout()) return;
        // AD.AD_BANNER_SORT is 3, so only the Tencent branch runs. Which mode runs is decided
        // only by that value.
        switch (AD.AD_BANNER_SORT) {
            case 3:
                showTencentBanner(bannerLayout, activity);
                break;
            case 2:
                showPangolinBanner(bannerLayout, activity);
                break;
            case 1:
                // 轮流展示
                int defaultType = AD.getShareValue(AD.BANNER);
                // A stored 0 or 1 shows Pangolin and stores 2; any other value shows Tencent and
                // stores 1. If getShareValue returns what was last set and starts at 0, the calls
                // go Pangolin, Tencent, Pangolin, and so on.
                if (defaultType == 0 || defaultType == 1) {
                    AD.setShareValue(AD.BANNER, 2);
                    showPangolinBanner(bannerLayout, activity);
                } else {
                    AD.setShareValue(AD.BANNER, 1);
                    showTencentBanner(bannerLayout, activity);
                }
                break;
        }
    }


    /**
     * Only the Pangolin ad is released and nulled. bv is left for destroyAd or the next
     * showTencentBanner.
     */
    public void destroy() {
        if (mBannerTTAd != null) {
            mBannerTTAd.destroy();
            mBannerTTAd = null;
        }
    }
}
