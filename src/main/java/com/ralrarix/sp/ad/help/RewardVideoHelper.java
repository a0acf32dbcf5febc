/*
 * Loads and plays a full-screen reward video from either the openadsdk (Pangolin) library or the
 * qq.e (Tencent) library. showVideoAd is the entry point: it checks AD.isShowGoldLayout and
 * AD.AD_VIDEO_SORT and starts one of the listener-taking loaders. Those loaders report the end of
 * the ad, or a failure, through OnRewardVideoListener.onVideoClose. The Activity-only loaders
 * handle failure by finishing the activity instead. In both Pangolin loaders the ad first arrives
 * in onRewardVideoAdLoad, is kept in mttRewardVideoAd, and is played and cleared in
 * onRewardVideoCached. In both Tencent loaders playback starts in onVideoCached. All loaders share
 * one singleton instance and its fields.
 */
package com.ralrarix.sp.ad.help;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.TTAdManagerHolder;

public class RewardVideoHelper {
    private String TAG = RewardVideoHelper.class.getSimpleName();
    private final Context context;
    /**
     * Replaced on each Pangolin load by both Pangolin loaders, so it belongs to the latest
     * request.
     */
    private TTAdNative mTTAdNative;
    /**
     * The Tencent ad from the most recent load. onVideoCached shows the ad through this field, so
     * a newer load changes what an older callback will show.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Set by onRewardVideoAdLoad and set back to null once shown, so onRewardVideoCached shows a
     * given ad at most once; both Pangolin loaders share it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set by the first onDownloadActive report and cleared by onIdle, so the active-download log
     * appears once per download run.
     */
    private boolean mHasShowDownloadActive;

    private static RewardVideoHelper instance;
    public RewardVideoHelper(Context context) {
       this.context = context;
    }
    /**
     * Returns the shared instance and builds it on the first call; only that first call's context
     * is kept, and later calls get the same instance whatever context they pass.
     */
    public static  RewardVideoHelper create(Context context) {
        if (instance == null){
            synchronized (RewardVideoHelper.class) {
                if (instance == null){
                    instance = new RewardVideoHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Activity-only Pangolin loader. A load error, a cached callback with no stored ad, or a
     * playback error each finish activity, and no listener is told. Closing the ad only logs.
     */
    public void  loadRewardVideoPangolin(final Activity activity){
        // A new TTAdNative is made from the stored context for each request.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // Requests a vertical reward video for AD.device_id with a reward amount of 3 and an
        // accepted image size of 1080 x 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD.JRTT_VIDEO_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920) //根据广告平台创建时的尺寸进行选择
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(AD.device_id)//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "pangolin onError : code = " + code + " message = " + message);
                Toast.makeText(context, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            @Override
            public void onRewardVideoCached() {
                // Playback waits for the cached callback and relies on onRewardVideoAdLoad having
                // stored the ad first. The field is nulled right after showing, so a repeated
                // cached callback falls into the else branch and does not replay the ad.
                if (mttRewardVideoAd != null) {
                    //在onRewardVideoCached回调后展示广告，提升播放体验
                    //该方法直接展示广告
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                } else {
                    Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Toast.makeText(context, "加载中，请稍后", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "pangolin onRewardVideoAdLoad");
                // Stored here but not shown yet; onRewardVideoCached plays it.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "pangolin onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "pangolin onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "pangolin onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "pangolin onVideoComplete");
                    }
                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "pangolin onVideoError");
                        activity.finish();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.e(TAG, "pangolin onRewardVerify verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "pangolin onSkippedVideo");
                    }
                });
                // Download callbacks apply to download-type ads; the flag keeps onDownloadActive
                // from logging again on later progress reports.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // A return to idle resets the flag, so the next download run logs once
                        // again.
                        mHasShowDownloadActive = false;

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.e(TAG, "pangolin onDownloadActive");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "pangolin onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "pangolin onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(TAG, "pangolin onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "pangolin onInstalled");
                    }
                });
            }

        });
    }
    /**
     * Activity-only Tencent loader: it shows the ad as soon as the video is cached and finishes
     * activity only on error; close, reward and completion only log.
     */
    public  void  loadRewardVideoTencent(final Activity activity){
        rewardVideoAD = new RewardVideoAD(context, "YOUR_GDT_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.e(TAG, "tencent onADLoad");
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "tencent onVideoCached");
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Log.e(TAG, "tencent onADShow");
            }

            @Override
            public void onADExpose() {
                Log.e(TAG, "tencent onADExpose");
            }

            @Override
            public void onReward() {
                Log.e(TAG, "tencent onReward");
            }

            @Override
            public void onADClick() {
                Log.e(TAG, "tencent onADClick");
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "tencent onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.e(TAG, "tencent onADClose");
            }

            @Override
            public void onError(AdError adError) {
                Log.e(TAG, "tencent onError :" +  adError.getErrorCode() + " ~ " + adError.getErrorMsg());
                activity.finish();
            }
        });
        rewardVideoAD.loadAD();
    }
    /**
     * Lets the caller resume after a reward video, whether the video was closed or failed to load
     * or play.
     */
    public interface OnRewardVideoListener {
        void onVideoClose();
    }
    /**
     * Entry point for listener-based playback. When AD.isShowGoldLayout() is false the listener
     * gets onVideoClose at once, so the caller goes on without an ad. A null listener is checked
     * on every path. An AD.AD_VIDEO_SORT value other than 1, 2 or 3 loads nothing and never calls
     * the listener.
     */
    public  void  showVideoAd(final Activity activity,OnRewardVideoListener listener){
        if (!AD.isShowGoldLayout()) {
            Log.e("debug", "        if (!AD.isShowGoldLayout()) {\n");
            if (listener!=null){
                Log.e("debug", "listener");
                listener.onVideoClose();
            }
            return;
        }
       // 1: 轮流展示, 2: 穿山甲, 3: 腾讯
       switch (AD.AD_VIDEO_SORT){
           case 1:{
               Log.e("debug", "1");
               // Rotation state is stored under AD.VIDEO. A stored 0 or 1 writes 2 and loads
               // Pangolin; any other value writes 1 and loads Tencent. Starting from 0, the calls
               // go Pangolin, Tencent, Pangolin, Tencent.
               int value = AD.getShareValue(AD.VIDEO);
               if (value ==0 ||  value ==1){
                   AD.setShareValue(AD.VIDEO,2);
                   this.loadRewardVideoPangolin(activity,listener);
               }else{
                   AD.setShareValue(AD.VIDEO,1);
                   // The Tencent loader takes no activity: RewardVideoAD is built from the
                   // helper's stored context and shown with showAD().
                   this.loadRewardVideoTencent(listener);
               }
               break;
           }

           case 3: {
               Log.e("debug", "3");
               this.loadRewardVideoTencent(listener);
               break;
           }

           case 2: {
               Log.e("debug", "2");
               this.loadRewardVideoPangolin(activity,listener);
               break;
           }
       }
    }
    /**
     * Listener-based Tencent loader: the listener gets onVideoClose when the ad is closed or when
     * onError fires; reward and completion only log.
     */
    public  void loadRewardVideoTencent(final OnRewardVideoListener listener){
        rewardVideoAD = new RewardVideoAD(context, "YOUR_GDT_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.e(TAG, "tencent onADLoad");
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "tencent onVideoCached");
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Log.e(TAG, "tencent onADShow");
            }

            @Override
            public void onADExpose() {
                Log.e(TAG, "tencent onADExpose");
            }

            @Override
            public void onReward() {
                Log.e(TAG, "tencent onReward");
            }

            @Override
            public void onADClick() {
                Log.e(TAG, "tencent onADClick");
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "tencent onVideoComplete");
            }

            @Override
            public void onADClose() {
                if (listener!=null){
                    listener.onVideoClose();
                }
            }

            @Override
            public void onError(AdError adError) {
                Log.e(TAG, "tencent onError :" +  adError.getErrorCode() + " ~ " + adError.getErrorMsg());
                // An error releases the caller, so it continues even when no ad was shown.
                if (listener!=null){
                    listener.onVideoClose();
                }
            }
        });
        rewardVideoAD.loadAD();
    }

    /**
     * Listener-based Pangolin loader. Unlike the Activity-only loader, it asks TTAdManagerHolder
     * for permissions if needed before building the request. onVideoClose fires on a load error,
     * on a cached callback with no stored ad, on a playback error, and when the ad closes.
     */
    public void loadRewardVideoPangolin(final Activity activity, final OnRewardVideoListener listener) {
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD.JRTT_VIDEO_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920) //根据广告平台创建时的尺寸进行选择
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(AD.device_id)//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "pangolin onError : code = " + code + " message = " + message);
                if (listener!=null){
                    listener.onVideoClose();
                }
            }

            @Override
            public void onRewardVideoCached() {
                // mttRewardVideoAd is shared with the Activity-only loader and across calls on
                // this singleton, so it holds whichever ad was loaded last.
                if (mttRewardVideoAd != null) {
                    //在onRewardVideoCached回调后展示广告，提升播放体验
                    //该方法直接展示广告
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                } else {
                    // With no stored ad, the user sees a toast and the caller is released through
                    // onVideoClose.
                    Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onVideoClose();
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "pangolin onRewardVideoAdLoad");
                // Listeners are attached here, before onRewardVideoCached plays the ad, so
                // playback events reach them.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "pangolin onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "pangolin onAdVideoBarClick");
                    }

                    // Closing the player releases the caller. onRewardVerify and onSkippedVideo
                    // only log, so the listener is not told whether the reward was earned.
                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "pangolin onAdClose");
                        if (listener!=null){
                            listener.onVideoClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "pangolin onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "pangolin onVideoError");
                        if (listener!=null){
                            listener.onVideoClose();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.e(TAG, "pangolin onRewardVerify verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "pangolin onSkippedVideo");
                    }
                });
                // Same once-per-run download logging as the Activity-only loader, using the shared
                // mHasShowDownloadActive field.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.e(TAG, "pangolin onDownloadActive");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "pangolin onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "pangolin onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(TAG, "pangolin onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "pangolin onInstalled");
                    }
                });
            }

        });
    }


}
