/*
 * Loads the ad entries of mads.json into AD.AdMatrixList, then drives MatrixAD.showScreen (the
 * popup) and showFloat (the floating icon) under Robolectric, checking which entries show, what a
 * tap starts and which MobclickAgent event is logged. assertWebAd checks the started WebActivity
 * intent and the first logged event, then clears the log so the next check reads only its own
 * event. restore puts AD.YMD back after each test because one test overwrites that static.
 */
package com.ralrarix.sp;

import static com.ralrarix.sp.HomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrarix.sp.activity.WebActivity;
import com.ralrarix.sp.ad.dialog.TanchuangDialog;
import com.ralrarix.sp.ad.matrix.MadsListEntity;
import com.ralrarix.sp.ad.matrix.MatrixAD;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.SharedPreUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Jobs 7 and 8: the matrix popup and floating ads, by the entries of mads.json. */
@RunWith(RobolectricTestRunner.class)
public class MatrixAdTest {
    /**
     * Captured when JUnit builds the instance for each test, so restore can undo whatever a test
     * writes into the static AD.YMD.
     */
    private final String ymd = AD.YMD;

    /** AD.AdMatrixList as LauncherActivity fills it from the server's mads/list. */
    static void loadMatrix() throws Exception {
        // The folder comes from the stub.data system property, defaulting to stubs/data under the
        // working directory; decoding as UTF-8 keeps the Chinese titles intact for the equality
        // checks.
        AD.AdMatrixList = parse(new String(Files.readAllBytes(
                Paths.get(System.getProperty("stub.data", "stubs/data"), "mads.json")), "UTF-8"));
    }

    private static List<MadsListEntity.DataBean> parse(String json) {
        // The anonymous TypeToken subclass carries the generic element type to Gson, so each
        // element becomes a DataBean rather than a generic map.
        return new Gson().fromJson(json, new TypeToken<List<MadsListEntity.DataBean>>() { }.getType());
    }

    @After
    public void restore() {
        AD.YMD = ymd;
    }

    private static void assertWebAd(Activity from, String title, String url, String event) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("title"));
        // flg 3 is the mode in which WebActivity loads the url extra, as WebPagesTest also checks.
        assertEquals(3, next.getIntExtra("flg", 0));
        assertEquals(url, next.getStringExtra("url"));
        // The event name is logged twice, separated by a space, and only the first MobclickAgent
        // line is read, which is why the log is cleared afterwards.
        assertEquals(event + " " + event, ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        ShadowLog.clear();
    }

    @Test
    public void laterStartShowsPopupAndFloatThatOpenTheirLinks() throws Exception {
        // Starts the local API server once and sets api.base, so requests made while MainActivity
        // sets up get answers.
        Support.api();
        loadMatrix();
        SharedPreUtils.getInstance().putBoolean(AD.IS_FIRST_START, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, so the popup is showing and the float is filled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof TanchuangDialog && popup.isShowing());
        click(popup.findViewById(R.id.iv_tanchuang));
        assertFalse(popup.isShowing());
        assertWebAd(main, "免费领福利", "http://ad.example/a3", "shouyechaping");

        click(main.findViewById(R.id.iv_float));
        assertWebAd(main, "每日福利领起来", "http://ad.example/a1", "shouyefubiao");
    }

    @Test
    public void popupNeedsStatusOneAndOnlyJtypeZeroOpens() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        loadMatrix();
        // Entry 1 of mads.json gives no dialog while entry 0 does; the test name ties this to
        // astatus needing to be 1.
        MatrixAD.showScreen(host, 1);
        assertNull(ShadowDialog.getLatestDialog());

        MatrixAD.showScreen(host, 0);
        Dialog popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.iv_close));
        assertFalse(popup.isShowing());

        // One entry with jtype 1 and astatus 1: the popup shows, but a tap only closes it,
        // starting no screen and logging no event.
        AD.AdMatrixList = parse("[{\"links\":\"http://ad.example/x\",\"jtype\":1,\"astatus\":1}]");
        MatrixAD.showScreen(host, 0);
        popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.iv_tanchuang));
        assertFalse(popup.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").isEmpty());

        // After YMD changes, showScreen creates no new dialog, so the latest dialog is still the
        // earlier one.
        AD.YMD = "01/01/2999";
        MatrixAD.showScreen(host, 0);
        assertEquals(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void floatHidesForOtherStatusAndIndexPastListShowsNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        loadMatrix();
        ImageView icon = new ImageView(host);
        MatrixAD.showFloat(host, icon, 1);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        // With one entry left, index 1 is past the end: the icon stays invisible and showScreen
        // shows no dialog instead of throwing.
        AD.AdMatrixList = AD.AdMatrixList.subList(0, 1);
        MatrixAD.showFloat(host, icon, 1);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        MatrixAD.showScreen(host, 1);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
