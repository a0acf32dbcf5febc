package com.ralrarix.sp.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class NToast {

    //------------------------------------------------------------------
    // show short toast

    /**
     * @param context
     * @param text    show toast by Toast.LENGTH_SHORT
     */
    public static void shortToast(Context context, int text) {
        // The resource id is resolved to a string in showToast. An id that does not exist throws
        // Resources.NotFoundException.
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * @param context
     * @param text    show toast by Toast.LENGTH_SHORT
     */
    public static void shortToast(Context context, String text) {
        // Null, empty and whitespace-only text is silently dropped, so no blank toast is shown.
        if (!(TextUtils.isEmpty(text) || "".equals(text.trim()))) {
            showToast(context, text, Toast.LENGTH_SHORT);
        }
    }


    //------------------------------------------------------------------
    // show long toast

    /**
     * @param context
     * @param text    show toast by Toast.LENGTH_LONG
     */
    public static void longToast(Context context, int text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * @param context
     * @param text    show toast by Toast.LENGTH_LONG
     */
    public static void longToast(Context context, String text) {
        if (!(TextUtils.isEmpty(text) || "".equals(text.trim()))) {
            showToast(context, text, Toast.LENGTH_LONG);
        }
    }


    //------------------------------------------------------------------

    /**
     * @param context
     * @param text
     * @param duration show toast by Toast.LENGTH_LONG or Toast.LENGTH_SHORT
     *                 or self-define duration
     */
    public static void showToast(final Context context, final int text, final int duration) {
        // A null context does nothing. A finishing Activity also does nothing, because a toast
        // tied to it could outlive the window.
        if (context == null) {
            return;
        }
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // Resolved only after the checks above, so no lookup happens for a null context or a
        // finishing Activity.
        showToast(context, context.getString(text), duration);

    }

    /**
     * Shared gate for all overloads: the context must be non-null, not a finishing Activity, and
     * the text must not be blank. Otherwise the call is a no-op.
     */
    public static void showToast(final Context context, final String text, final int duration) {
        if (context == null) {
            return;
        }
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (!(TextUtils.isEmpty(text) || "".equals(text.trim())))
            Toast.makeText(context, text, duration).show();
    }

}
