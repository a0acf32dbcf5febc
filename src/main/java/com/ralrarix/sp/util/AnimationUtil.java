/*
 * Builds a looping vertical bob: the view slides from its place down by h pixels and back again,
 * forever, at a constant speed.
 */
package com.ralrarix.sp.util;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * TranslateAnimation 上下平移的动画
     *
     * @param h        要移动的高度
     * @param duration 动画持续的时间
     */
    public static TranslateAnimation createTranslateAnimation(float h, long duration) {
        // Coordinates are absolute pixels and only toY is nonzero, so h=20 moves 20px down and
        // back, while a negative h moves up instead.
        TranslateAnimation mShowActionCoin = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, h);
        // Duration covers one leg, so in REVERSE mode a full down-and-up cycle takes twice this
        // value.
        mShowActionCoin.setDuration(duration);
        //设置插值器，匀速运动
        mShowActionCoin.setInterpolator(new LinearInterpolator());
        //设置次数，无限重复
        mShowActionCoin.setRepeatCount(Animation.INFINITE);
        //设置样式，往返重复
        mShowActionCoin.setRepeatMode(Animation.REVERSE);
        mShowActionCoin.setFillAfter(true);
        return mShowActionCoin;
    }

}
