/*
 * Reads the screen size, status bar height and navigation bar height in pixels from the current
 * resources. The two bar-height methods look up framework dimension resources by name through the
 * application context. The navigation height is reported only when hasNavigationBar decides a bar
 * is shown, combining a framework config flag with a system property override.
 */
package com.ralrarix.sp.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ralrarix.sp.App;

import java.lang.reflect.Method;

public class ScreenUtils {

    /**
     * 获取屏幕宽度,单位：px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕宽高
     */
    public static DisplayMetrics getScreenParams(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm;
    }


    /**
     * 获取status_bar_height(状态栏高度)
     */
    public static int getStatusBarHeight() {
        Resources resources = App.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize(0) then throws
        // Resources.NotFoundException; the navigation-bar lookup guards against this, but this one
        // does not.
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * 获取navigationBarHeight(底部导航高度)
     */
    public static int getNavigationBarHeight() {
        Resources resources = App.getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        int navigationBarHeight = 0;
        // Both checks must pass, because a defined dimension alone does not mean the bar is
        // visible; devices judged to have hardware keys report 0.
        if (resourceId > 0 && hasNavigationBar()) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    private static boolean hasNavigationBar() {
        boolean hasNavigationBar = false;

        //判断方法1，读取系统配置
        Resources resources = App.getContext().getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }

        //判断方法2，系统属性 qemu.hw.mainkeys 覆盖方法1的结果
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is a hidden static API reached by reflection, so the receiver
            // passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // "1" forces no bar and "0" forces a bar. Any other value, including null or empty,
            // keeps the config result, and so does a reflection failure.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return App.getContext().getResources().getDisplayMetrics();
    }


}
