/*
 * Places one native express ad into a caller-supplied FrameLayout, taken from either the openadsdk
 * (Pangolin) library or the qq.e (Tencent) library. showInfoLeftAd is the entry point: it checks
 * AD.isShowGoldLayout and AD.AD_INFO_LEFT_SORT, then calls showPangolinLeftInfoFlow or
 * showTencentInfoLeftFlow. The Pangolin path loads an ad and binds interaction, dislike and
 * download listeners in bindAdListener and bindDislike before rendering it. Only the
 * render-success callback puts that ad's view into the container. The Tencent path renders the
 * first loaded view and adds it directly. One shared instance from create keeps the last Pangolin
 * ad, so that ad can be destroyed when a new one arrives.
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

public class InformationLeftFlowHelper {
    private String TAG = InformationLeftFlowHelper.class.getSimpleName();
    /**
     * Set to true by the first onDownloadActive report of a download-type Pangolin ad and never
     * set back to false in this class, so it is shared by every ad this instance binds.
     */
    private boolean mExpressHasShowDownloadActive = false;
    private static InformationLeftFlowHelper instance;
    /**
     * The Pangolin ad this helper currently holds; each successful load destroys it and then
     * replaces it.
     */
    private TTNativeExpressAd mExpressTTAd1;
    private TTNativeExpressAd mExpressTTAd2;
    /**
     * Created once from the constructor's context and reused for every Pangolin load request.
     */
    private final TTAdNative mTTAdNative;

    private final Context context;
    public InformationLeftFlowHelper(Context context) {
        this.context = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }
    /**
     * Returns the shared instance and builds it on the first call; only that first call's context
     * is kept, and later calls get the same instance whatever context they pass.
     */
    public  static  InformationLeftFlowHelper create(Context context) {
        if (instance == null){
            synchronized (InformationLeftFlowHelper.class) {
                if (instance == null){
                    instance = new InformationLeftFlowHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Requests one Pangolin express ad as wide as the screen minus padding on both sides; padding
     * counts as dp because it is subtracted from a dp width. The container is emptied first, so it
     * stays empty if loading or rendering fails.
     */
    public void showPangolinLeftInfoFlow(FrameLayout layoutList, Activity activity,int padding) {
        int screenWidthDp = AD.px2dip(context,AD.getScreenWidth(context));
        // Example: if AD.px2dip turns a 1080 px screen into 360 dp, a padding of 16 asks for 360 -
        // 32 = 328 dp; the height is passed as 0.
        float expressWidth = screenWidthDp - 2 * padding;
        layoutList.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId( AD.JRTT_LEFT_INFO_FLOW_ID ) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressWidth,0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640,320 ) //这个参数设置即可，不影响模板广告的size
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"onError ： code = "+code + " message = "+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e(TAG,"onError ： ads = "+(ads == null ? 0 : ads.size()));
                // A null or empty result leaves the container empty and keeps the previously held
                // ad as it is.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // The old ad is destroyed before the field is overwritten, because after
                // replacement nothing here refers to it.
                if (mExpressTTAd1 != null){
                    mExpressTTAd1.destroy();
                }
                mExpressTTAd1 = ads.get(0);
                // Listeners are attached before render() so that the render outcome reaches the
                // onRenderSuccess and onRenderFail handlers bound here.
                bindAdListener(mExpressTTAd1,layoutList,activity);
                mExpressTTAd1.render();
            }
        });
    }
    /**
     * Wires a Pangolin ad to its container: the ad is shown on render success and removed on a
     * dislike choice, and a download listener is added only for download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout adLayout,Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(TAG," pangolin onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG," pangolin onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG," pangolin onRenderFail : code = " + code + " message = " + msg);

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e(TAG," pangolin onRenderSuccess");
                // The container is cleared again before the add so that a late render never stacks
                // on another ad view; setting VISIBLE also undoes an earlier GONE from the dislike
                // handler.
                adLayout.removeAllViews();
                adLayout.addView(view);
                adLayout.setVisibility(View.VISIBLE);
            }
        });
        //dislike设置
        bindDislike(ad, false,activity,adLayout);
        // Non-download ads stop here, after the dislike binding, with no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
    /**
     * Uses the library's default dislike dialog over activity. Picking a reason empties and hides
     * the container; cancelling or refusing leaves the ad on screen.
     */
    private  void bindDislike(TTNativeExpressAd ad, boolean customStyle, Activity activity,FrameLayout adLayout) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback( activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                adLayout.removeAllViews();
                adLayout.setVisibility(View.GONE);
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
     * Loads one qq.e express ad at full width and automatic height into mLayoutList; a new manager
     * object is created on every call.
     */
    public void showTencentInfoLeftFlow(FrameLayout mLayoutList){
        NativeExpressAD mAdManager = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_INFO_LEFT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.e(TAG,"tencent onADLoaded = "+adList.size());
                // An empty list leaves whatever the container already shows, because the removal
                // comes after this check.
                if (adList.size() <= 0){
                    return;
                }
                NativeExpressADView adView = adList.get(0);
                // Unlike the Pangolin path, the old view is swapped for the new one right after
                // render() is called, without waiting for onRenderSuccess, and the container's
                // visibility is not changed.
                mLayoutList.removeAllViews();
                adView.render();
                mLayoutList.addView(adView);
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
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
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

        // Video creatives start playing on their own and muted, whatever the network state.
        mAdManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) // 总是自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());

        mAdManager.loadAD(1);
    }

    /**
     * Entry point: does nothing when AD.isShowGoldLayout() is false; otherwise it picks a network
     * by AD.AD_INFO_LEFT_SORT, and any value other than 1, 2 or 3 shows nothing.
     */
    public  void  showInfoLeftAd(final FrameLayout layout, final Activity activity,final int padding){
        if (!AD.isShowGoldLayout()){
            return;
        }
        // 1: 轮流展示, 2: 穿山甲, 3: 腾讯
        switch (AD.AD_INFO_LEFT_SORT){
            case 1:{
                // Rotation state is stored under AD.InfoLeft. A stored 0 or 1 writes 2 and shows
                // Pangolin; any other value writes 1 and shows Tencent. Starting from 0, the calls
                // go Pangolin, Tencent, Pangolin, Tencent.
                int value = AD.getShareValue(AD.InfoLeft);
                if (value ==0 ||  value ==1){
                    AD.setShareValue(AD.InfoLeft,2);
                    this.showPangolinLeftInfoFlow(layout,activity,padding);
                }else{
                    AD.setShareValue(AD.InfoLeft,1);
                    this.showTencentInfoLeftFlow(layout);
                }
                break;
            }
            case 3:
                this.showTencentInfoLeftFlow(layout);
                break;
            case 2:
                this.showPangolinLeftInfoFlow(layout,activity,padding);
                break;
        }
    }
}
