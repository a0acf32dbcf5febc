package com.ralrarix.sp.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page indicator: one dot per page in the given layout; the current page shows the first drawable,
 * the others the second.
 */
public class ViewSwitcherHelper {

    private final Context context;
    private final LinearLayout layout;
    private final Drawable current;
    private final Drawable normal;

    public ViewSwitcherHelper(Context context, LinearLayout layout, Drawable current, Drawable normal) {
        this.context = context;
        this.layout = layout;
        this.current = current;
        this.normal = normal;
    }

    public void setViewSwitcherTip(int count, int cur) {
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            layout.addView(dot, lp);
        }
        setCurrent(cur);
    }

    public void setCurrent(int cur) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each dot gets its own copy, as one drawable can't be shown by several views.
            Drawable d = i == cur ? current : normal;
            ((ImageView) layout.getChildAt(i)).setImageDrawable(d.getConstantState().newDrawable());
        }
    }
}
