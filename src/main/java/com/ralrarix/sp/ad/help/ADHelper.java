/*
 * A single entry point that forwards each ad request to the helper singleton for that kind of ad.
 * One ADHelper is built by create and then fetched with getInstance. Each forwarding method passes
 * the application context kept at construction into that helper's create, so a helper first
 * reached through here is built with that context. Info flow and banner have show and destroy
 * pairs; reward video and the left info flow only have show.
 */
package com.ralrarix.sp.ad.help;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.ralrarix.sp.ad.util.TTAdManagerHolder;

public class ADHelper {

    /**
     * Holds the application context rather than the one passed in, so this field refers to no
     * Activity.
     */
    private final Context mContext;

    private static ADHelper helper;


    public ADHelper(Context context) {
        this.mContext = context.getApplicationContext();
        // Runs once, when the singleton is built, with the caller's context as given.
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }

    /**
     * Returns null until create has been called once.
     */
    public static synchronized ADHelper getInstance() {
        return helper;
    }

    public static synchronized ADHelper create(Context context) {
        // The first context wins; later calls return the same instance and ignore their argument.
        if (helper == null) {
            helper = new ADHelper(context);
        }
        return helper;
    }

    //信息流
    public void showInfoAD(Activity activity, FrameLayout informationLayout, int px) {
        InformationFlowHelper.create(mContext).showInfoAd(informationLayout, px, activity);
    }

    //信息流 销毁
    public void destroyInfoAD(){
        // Reaches the same InformationFlowHelper singleton that showInfoAD used, so it releases
        // the Pangolin ad that call kept, if there is one.
        InformationFlowHelper.create(mContext).destroy();
    }

    //banner
    public void showBannerAD(Activity activity, FrameLayout bannerLayout) {
        BannerHelper.create(mContext).showBannerAD(bannerLayout, activity);
    }

    //banner 销毁
    public void destroyBannerAD(){
        BannerHelper.create(mContext).destroy();
    }

    //视频广告
    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        RewardVideoHelper.create(mContext).showVideoAd(activity, listener);
    }

    //信息流
    public void showLeftInfoAD(Activity activity, FrameLayout informationLayout, int px) {
        // The argument order differs from showInfoAd: the activity comes before px.
        InformationLeftFlowHelper.create(mContext).showInfoLeftAd(informationLayout, activity, px);
    }
}
