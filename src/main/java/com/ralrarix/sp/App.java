package com.ralrarix.sp;

import android.app.Application;
import android.content.Context;

import com.ralrarix.sp.ad.help.ADHelper;
import com.ralrarix.sp.ad.util.TTAdManagerHolder;

/**
 * Keeps the application context for static helpers and sets up the ad SDK and ADHelper once.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        TTAdManagerHolder.init(this);
        ADHelper.create(this);
    }

    public static Context getContext() {
        return context;
    }
}
