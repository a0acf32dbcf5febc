/*
 * Drives ADHelper's banner, its two info layouts and its video through one Robolectric activity.
 * In the first case each layout gets one child showing 广告, but only after the main looper runs,
 * and the close listener is called once. With AD.YMD set to 01/01/2999, no layout gets a child and
 * the listener has already run inside the show calls. AD.YMD is a static, so restore puts back the
 * value saved when the test object was built.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ralrarix.sp.ad.help.ADHelper;
import com.ralrarix.sp.ad.util.AD;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 16: banner, info flows and reward video through ADHelper on the stand-in SDKs. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final String ymd = AD.YMD;
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout banner = new FrameLayout(host);
    private final FrameLayout info = new FrameLayout(host);
    private final FrameLayout left = new FrameLayout(host);
    /**
     * An array so the video lambda can increment it; it counts close-listener calls.
     */
    private final int[] closed = {0};

    @After
    public void restore() {
        AD.YMD = ymd;
    }

    private void showAll() {
        ADHelper ads = ADHelper.getInstance();
        ads.showBannerAD(host, banner);
        ads.showInfoAD(host, info, 15);
        ads.showLeftInfoAD(host, left, 15);
        ads.showVideoAD(host, () -> closed[0]++);
    }

    @Test
    public void adsFillTheirLayoutsAndTheVideoEndsInTheListener() {
        showAll();
        // Nothing has closed yet because the ad work waits on the main looper until it is idled.
        assertEquals(0, closed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        for (FrameLayout layout : new FrameLayout[] {banner, info, left}) {
            assertEquals(1, layout.getChildCount());
            assertEquals(List.of("广告"), Support.texts(layout));
        }
        assertEquals(1, closed[0]);
    }

    @Test
    public void beforeTheStartDateNoAdShowsAndTheVideoEndsAtOnce() {
        AD.YMD = "01/01/2999";
        showAll();
        // Checked before idling, so the listener ran synchronously inside showVideoAD.
        assertEquals(1, closed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.getChildCount() + info.getChildCount() + left.getChildCount() == 0);
        assertEquals(1, closed[0]);
    }
}
