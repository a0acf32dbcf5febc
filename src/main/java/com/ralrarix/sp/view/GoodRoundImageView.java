/*
 * Clips all ImageView drawing to a circle centred in the view whose radius is half the shorter
 * side.
 */
package com.ralrarix.sp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView drawn inside the largest circle that fits it.
 */
public class GoodRoundImageView extends AppCompatImageView {

    private final Path path = new Path();

    public GoodRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The circle is rebuilt on every draw, so it follows size changes; a 200x100 view gives
        // radius 50 at (100, 50).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
