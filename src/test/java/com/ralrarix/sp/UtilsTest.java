/*
 * Calls small helpers directly: AD's px-to-dip conversion at xxhdpi, its share value for VIDEO and
 * the token from Utils.getToken, NToast's skipping of blank text and of finished activities, and
 * AnimationUtil's repeating translate animation, sampled every 100 ms through a Transformation.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import com.ralrarix.sp.ad.matrix.Utils;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.util.AnimationUtil;
import com.ralrarix.sp.util.NToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the AD date and screen helpers, NToast, AnimationUtil and the token. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    @Config(qualifiers = "xxhdpi")
    public void adHelpersRoundDipsDefaultTheRotationAndSignTheToken() {
        Context context = RuntimeEnvironment.getApplication();
        // xxhdpi has density 3, so 50 px is 16.67 dip and gives 17 while 49 px is 16.33 and gives
        // 16, showing rounding rather than truncation.
        assertEquals(17, AD.px2dip(context, 50));
        assertEquals(16, AD.px2dip(context, 49));
        assertEquals(1, AD.getShareValue(AD.VIDEO));
        assertEquals("e2fc714c4727ee9395f324cd2e7f331f", Utils.getToken("a", "b", "c", "d"));
    }

    @Test
    public void toastsDropBlankTextAndFinishingScreens() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NToast.shortToast(host, "  ");
        NToast.longToast(host, null);
        // Whitespace-only text and null text both show no toast.
        assertEquals(0, ShadowToast.shownToastCount());
        NToast.shortToast(host, "已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        host.finish();
        NToast.shortToast(host, "晚了");
        NToast.shortToast(host, R.string.app_name);
        // After finish, neither a string nor a resource id shows a toast, so the count stays at
        // the one shown earlier.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void floatAnimationGoesDownAndBackForever() {
        TranslateAnimation move = AnimationUtil.createTranslateAnimation(20, 500);
        assertEquals(Animation.INFINITE, move.getRepeatCount());
        move.initialize(10, 10, 100, 100);
        float[] y = new float[16];
        for (int i = 0; i < y.length; i++) {
            y[i] = translateY(move, i * 100);
        }
        // 20 px down in 500 ms, back up, then down again (a frame is spent at each turn)
        assertArrayEquals(new float[] {0, 4, 8, 12, 16, 20, 20, 16, 12, 8, 4, 0, 0, 4, 8, 12}, y, 0.01f);
    }

    /**
     * The first getTransformation call sets the start time when none is fixed, so sampling from
     * time 0 makes each time relative to the start; the y translation is read from the matrix.
     */
    private static float translateY(Animation animation, long time) {
        Transformation t = new Transformation();
        animation.getTransformation(time, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values[Matrix.MTRANS_Y];
    }
}
