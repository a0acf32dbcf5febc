/*
 * Drives QingGanActivity's three tabs and its RecyclerView under Robolectric: each tab swaps the
 * rows and colours its own label, a free row starts WebYunShiActivity with its test URL, a locked
 * row first shows JieSuoDialog and opens only after agreeing and letting the reward video run, and
 * type-one rows are ad rows. row forces a full layout so a holder exists for the wanted position,
 * and opened reads and checks the screen started last.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.ralrarix.sp.activity.QingGanActivity;
import com.ralrarix.sp.activity.WebYunShiActivity;
import com.ralrarix.sp.view.JieSuoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QingGanTest {
    /**
     * Every expected test URL starts with this prefix and ends with channel=xlmshsj.
     */
    private static final String T = "https://tests.example/";
    private QingGanActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        // A fresh activity for each test, so a tab chosen in one test never carries into the next.
        screen = Robolectric.buildActivity(QingGanActivity.class).setup().get();
        list = screen.findViewById(R.id.recycler_view);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the tap lets work the tap posts to the main looper run before the assertions.
     */
    private void click(View v) {
        v.performClick();
        idle();
    }

    /** Lays out the list tall enough for every row, then returns row i's tap target (ad rows: the row). */
    private View row(int i) {
        // Idle first so adapter changes posted by a tab click are applied; then a 480 by 30000 px
        // layout is tall enough that every row is bound and findViewHolderForAdapterPosition
        // returns a holder, not null.
        idle();
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(30000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 30000);
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        View tap = row.findViewById(R.id.rl_layout);
        // Content rows take taps on rl_layout; ad rows lack that child, so the row view itself is
        // the target.
        return tap == null ? row : tap;
    }

    /** The url of the test that was opened, checking it goes to WebYunShiActivity without isGoMain. */
    private String opened() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebYunShiActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes the check fail when the extra is missing, so it must be
        // present and false.
        assertFalse(next.getBooleanExtra("isGoMain", true));
        return next.getStringExtra("url");
    }

    private void tab(int id, int count) {
        click(screen.findViewById(id));
        assertEquals(count, list.getAdapter().getItemCount());
        // Only the clicked tab's label may use colorBar; the other two must use colorBlack2.
        int bar = screen.getResources().getColor(R.color.colorBar);
        int black = screen.getResources().getColor(R.color.colorBlack2);
        for (int t : new int[] {R.id.text1, R.id.text2, R.id.text3}) {
            assertEquals(t == id ? bar : black, ((TextView) screen.findViewById(t)).getCurrentTextColor());
        }
    }

    @Test
    public void freeRowOpensItsTestLockedRowOnlyAfterDialogAndVideo() {
        tab(R.id.text3, 19);
        click(row(2));
        assertEquals(T + "hunyinzhiliang/index?channel=xlmshsj", opened());
        click(row(5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof JieSuoDialog && dialog.isShowing());
        assertEquals(Arrays.asList("是否解锁此项测试", "广告", "取消", "确定"),
                Support.texts(dialog.getWindow().getDecorView()));
        // Tapping a locked row starts nothing while the dialog is up.
        assertNull(shadowOf(screen).getNextStartedActivity());
        dialog.findViewById(R.id.tv_dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing closes the dialog, but the screen opens only once the idle below lets the
        // reward video finish.
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle();
        assertEquals(T + "shaonaiming/index.html?channel=xlmshsj", opened());
    }

    @Test
    public void tabsSwapListColoursAndTheListATapResolvesIn() {
        // The first tab is active on opening and holds 12 rows.
        assertEquals(12, list.getAdapter().getItemCount());
        tab(R.id.text2, 14);
        click(row(0));
        assertEquals(T + "anheirenge/index?channel=xlmshsj", opened());
        String[] career = {"yinyuzheng", "zhiyexingge"}; // locked rows 11 and 12: agree, then the video
        for (int i = 0; i < career.length; i++) {
            click(row(11 + i));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_agree));
            assertEquals(T + career[i] + "/index?channel=xlmshsj", opened());
        }
        tab(R.id.text3, 19);
        tab(R.id.text1, 12);
        // recommended row 3 is career entry 2 or 3, never love row 3 (sanshishuji)
        click(row(3));
        assertTrue(opened().matches(T + "(caiyun|ribenlingqian)/index.html\\?channel=xlmshsj"));
    }

    @Test
    public void disagreeOpensNothingAndBackKeepsTheDialog() {
        tab(R.id.text3, 19);
        click(row(3));
        assertEquals(T + "sanshishuji/index.html?channel=xlmshsj", opened());
        click(row(8));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not dismiss the dialog; only its buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_dialog_disagree));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void typeOneRowsAreAdRowsAndTheBannerPlaysAVideo() {
        tab(R.id.text3, 19);
        // Row 1 has no rl_layout, so row returns the whole item, whose id and single 广告 text mark
        // it as an ad row.
        View ad = row(1);
        idle();
        assertEquals(R.id.item_ad_layout, ad.getId());
        assertEquals(Arrays.asList("广告"), Support.texts(ad));
        click(screen.findViewById(R.id.banner_yunshi));
        // The banner tap runs a reward video, seen through the RewardVideoHelper log line, and
        // opens no screen.
        assertTrue(ShadowLog.getLogsForTag("RewardVideoHelper").stream()
                .anyMatch(l -> l.msg.equals("tencent onVideoComplete")));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
