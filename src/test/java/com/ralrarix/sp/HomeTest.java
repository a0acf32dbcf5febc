/*
 * Builds MainActivity after Support.api and the ad matrix are loaded, then checks its consent
 * dialog, banner, entry buttons and recommended-app list. assertStarted pops the next started
 * intent and checks its class, plus the title and flg extras when a title is given. Agreeing to
 * consent stores AD.IS_FIRST_START as true and disagreeing leaves it false. Either way the dialog
 * closes and a TanchuangDialog becomes the latest dialog. A recommended app asks first through an
 * AppDownLoadDialog, and only agree opens its download link.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrarix.sp.activity.IssueHelpActivity;
import com.ralrarix.sp.activity.MallActivity;
import com.ralrarix.sp.activity.QingGanActivity;
import com.ralrarix.sp.activity.WebActivity;
import com.ralrarix.sp.ad.dialog.TanchuangDialog;
import com.ralrarix.sp.ad.dialog.UserPolicyDialog;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.SharedPreUtils;
import com.ralrarix.sp.view.AppDownLoadDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 4, 5 and 9: the home screen, its consent dialog and the recommended apps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Support.api();
        MatrixAdTest.loadMatrix();
    }

    static void click(View v) {
        v.performClick();
        // Idles the main looper so work posted by the click runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Activity from, Class<?> screen, String title, int flg) {
        // The intent is consumed, so successive calls check started activities in order; it throws
        // if nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (title != null) {
            // Extras are checked only when a title is passed; flg reads as 0 when absent.
            assertEquals(title, next.getStringExtra("title"));
            assertEquals(flg, next.getIntExtra("flg", 0));
        }
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idled so the dialog and banner built by work posted during setup exist before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void homeShowsEntriesBannerAndConsent() {
        MainActivity main = home();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof UserPolicyDialog && consent.isShowing());
        FrameLayout banner = main.findViewById(R.id.fl_banner);
        assertEquals(List.of("广告"), Support.texts(banner));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_float).getVisibility());

        click(consent.findViewById(R.id.tv_yonghu));
        // The two links open WebActivity with flg 2 and 1, and neither closes the dialog.
        assertStarted(main, WebActivity.class, "用户协议", 2);
        click(consent.findViewById(R.id.tv_yinsi));
        assertStarted(main, WebActivity.class, "隐私声明", 1);
        assertTrue(consent.isShowing());

        click(consent.findViewById(R.id.tv_dialog_agree));
        assertFalse(consent.isShowing());
        // Read with default false, so true proves agree stored it.
        assertTrue(SharedPreUtils.getInstance().getBoolean(AD.IS_FIRST_START, false));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TanchuangDialog);

        click(main.findViewById(R.id.tv_mall));
        // No extras are checked for the entry screens.
        assertStarted(main, MallActivity.class, null, 0);
        click(main.findViewById(R.id.tv_ceshi));
        assertStarted(main, QingGanActivity.class, null, 0);
        click(main.findViewById(R.id.tv_feedback));
        assertStarted(main, IssueHelpActivity.class, null, 0);
    }

    @Test
    public void disagreeClosesWithoutStoring() {
        home();
        Dialog consent = ShadowDialog.getLatestDialog();
        click(consent.findViewById(R.id.tv_dialog_disagree));
        assertFalse(consent.isShowing());
        // False here means disagree stored nothing.
        assertFalse(SharedPreUtils.getInstance().getBoolean(AD.IS_FIRST_START, false));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TanchuangDialog);
    }

    @Test
    public void recommendedAppsAskBeforeDownload() throws Exception {
        MainActivity main = home();
        RecyclerView apps = main.findViewById(R.id.rv_app_list);
        // The list is filled from a reply, so the test polls for all three rows, then idles so
        // their views are bound.
        Support.waitFor(() -> apps.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("天天记账", "简单好用的记账本"),
                Support.texts(apps.findViewHolderForAdapterPosition(0).itemView));

        click(apps.findViewHolderForAdapterPosition(0).itemView);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AppDownLoadDialog);
        assertEquals("天天记账", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        click(ask.findViewById(R.id.tv_dialog_agree));
        assertFalse(ask.isShowing());
        // Agree starts a VIEW of the app's download link.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://dl.example/jizhang.apk", view.getDataString());

        click(apps.findViewHolderForAdapterPosition(1).itemView);
        ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.tv_dialog_disagree));
        assertFalse(ask.isShowing());
        // Disagree starts nothing, so there is no next intent.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
