/*
 * Sends every message to Logcat at error level, whatever its kind.
 */
package com.ralrarix.sp.ad.util;

import android.util.Log;

public class Logger {

    public static void outPut(String tag, String msg) {
        Log.e(tag, msg);
    }
}
