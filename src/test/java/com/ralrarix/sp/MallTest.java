/*
 * Tests MallActivity's paged goods list and GoodSearchActivity against the goods data served by
 * Support.api. The screens' private contentBeans list and page counter are read by reflection; the
 * adapter shows that same list. offline points api.base at a port with nothing listening, so a
 * step's requests fail, and it restores the property even when the step throws. click first
 * advances the looper one second so Utils.isFastClick does not drop the tap. The cases cover
 * paging to a short last page, a failed page being given back, the sort orders, the list/grid
 * toggle, title search and a bad-status reply that leaves the list unchanged.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrarix.sp.activity.GoodDetailActivity;
import com.ralrarix.sp.activity.GoodListEntity;
import com.ralrarix.sp.activity.GoodSearchActivity;
import com.ralrarix.sp.activity.MallActivity;
import com.ralrarix.sp.ad.matrix.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Jobs 10 and 11: the mall list and the search screen against the API replacement (stubs/data/goods.json). */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void setUp() throws Exception {
        Support.api();
        while (Utils.isFastClick()) { // the clock restarts at each test: move it past earlier tests' last click
            ShadowSystemClock.advanceBy(Duration.ofHours(1));
        }
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** A private field of the screen, read by reflection */
    private static Object field(Activity a, String name) {
        try {
            // getDeclaredField looks only at the screen's own class; a missing field fails the
            // test with an AssertionError.
            Field f = a.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's own list, which its adapter shows */
    @SuppressWarnings("unchecked")
    private static List<GoodListEntity.ContentBean> goods(Activity a) {
        return (List<GoodListEntity.ContentBean>) field(a, "contentBeans");
    }

    private static int page(Activity a) {
        return (Integer) field(a, "page");
    }

    /** Runs step with nothing listening behind api.base, until done holds. */
    private static void offline(Runnable step, BooleanSupplier done) throws InterruptedException {
        String base = System.getProperty("api.base");
        System.setProperty("api.base", "http://127.0.0.1:1");
        try {
            step.run();
            Support.waitFor(done);
        } finally {
            // Restored in finally, so later steps reach the API again even if step or the wait
            // fails.
            System.setProperty("api.base", base);
        }
    }

    private static List<String> ids(Activity a) {
        return goods(a).stream()
                .map(GoodListEntity.ContentBean::getTao_id).collect(Collectors.toList());
    }

    /** Waits for a reply whose first goods is first, then lays the list out. */
    private static void await(Activity a, String first) throws InterruptedException {
        // Polls on the first id because the list can still hold the previous reply's goods.
        Support.waitFor(() -> !ids(a).isEmpty() && ids(a).get(0).equals(first));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click well after the last one (isFastClick) */
    private static void click(Activity a, int id) {
        // One second of looper time puts this click past the 500 ms fast-click window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int orientation(Activity a) {
        // The first row's root orientation tells the two item layouts apart: horizontal for the
        // list, vertical for the grid.
        return ((LinearLayout) list(a).getChildAt(0)).getOrientation();
    }

    @Test
    public void mallPagesToTheEndAndOpensDetailAndSearch() throws Exception {
        MallActivity mall = Robolectric.setupActivity(MallActivity.class);
        RecyclerView rv = list(mall);
        await(mall, "60210592");
        assertEquals(Arrays.asList("60210592", "60210518", "60210481", "60210851", "60210259", "60210370",
                "60210074", "60210703", "60210148", "60210629"), ids(mall));
        // The first row's texts: title, subtitle, category, coupon, coupon rule, coupon price and
        // original price.
        assertEquals(Arrays.asList("卷纸家用卫生纸巾10卷", "券后仅需6.3元，淘宝好货，下单立减8元", "居家日用", "8元券",
                "满14元减8元", "券后价：¥6.3", "原价：¥14.3"), Support.texts(rv.getChildAt(0)));
        offline(() -> { // binding the last row asks for page 2: it fails and gives the page back
            rv.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
        }, () -> page(mall) == 1);
        mall.onLoadMoreRequested(); // asked again, as a tap on the failed footer does
        // Page 2 adds ten rows, taking the count from 10 to 20.
        Support.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        for (int n : new int[] {23, 23}) { // the next page; none after the short one
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            // The third page brings three rows, making 23; scrolling again keeps 23.
            Support.waitFor(() -> rv.getAdapter().getItemCount() == n);
        }
        assertEquals("60210185", ids(mall).get(22));
        assertEquals(3, page(mall)); // no request for page 4

        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        // The detail screen opened from the first row gets that row's tao_id as its id extra.
        assertEquals("60210592", Support.follow(mall, GoodDetailActivity.class).getIntent().getStringExtra("id"));
        click(mall, R.id.ll_search_click);
        Support.follow(mall, GoodSearchActivity.class);
    }

    @Test
    public void sortMenuSortsGridAndFastClicks() throws Exception {
        MallActivity mall = Robolectric.setupActivity(MallActivity.class);
        View menu = mall.findViewById(R.id.ll_hide_layout);
        TextView label = mall.findViewById(R.id.tv_sort);
        await(mall, "60210592");
        click(mall, R.id.tv_sort);
        assertEquals(View.VISIBLE, menu.getVisibility());
        mall.findViewById(R.id.iv_sort).performClick(); // within 500 ms: dropped
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is still open, so the second tap was ignored.
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(mall, R.id.iv_sort);
        assertEquals(View.GONE, menu.getVisibility());

        click(mall, R.id.tv_price_up);
        await(mall, "60210333");
        // The sort label follows the chosen order.
        assertEquals("价格升序", label.getText().toString());
        assertEquals(Arrays.asList("60210333", "60210444", "60210185", "60210370", "60210074", "60210111",
                "60210777", "60210703", "60210666", "60210851"), ids(mall));

        assertEquals(LinearLayout.HORIZONTAL, orientation(mall)); // item_good_list_1
        click(mall, R.id.iv_view);
        assertTrue(list(mall).getLayoutManager() instanceof GridLayoutManager);
        // The grid switches rows to the vertical item layout.
        assertEquals(LinearLayout.VERTICAL, orientation(mall)); // item_good_list_2
        click(mall, R.id.tv_sales); // a reload keeps the grid
        await(mall, "60210074");
        assertEquals("综合", label.getText().toString());
        assertEquals(Arrays.asList("60210074", "60210518", "60210259", "60210703", "60210555", "60210851",
                "60210296", "60210111", "60210481", "60210185"), ids(mall));
        // The grid survives the reload, so the vertical layout stays.
        assertEquals(LinearLayout.VERTICAL, orientation(mall));
        click(mall, R.id.ll_view_layout);
        assertTrue(!(list(mall).getLayoutManager() instanceof GridLayoutManager));
        // ll_view_layout toggles back to the linear list and the horizontal layout.
        assertEquals(LinearLayout.HORIZONTAL, orientation(mall));
    }

    @Test
    public void searchFindsTitlesSortsKeepsListOnBadStatusAndCloses() throws Exception {
        GoodSearchActivity search = Robolectric.setupActivity(GoodSearchActivity.class);
        Support.waitFor(() -> ids(search).size() == 10); // empty box: every goods, first page
        // Paging with the API unreachable gives page 2 back, leaving page at 1.
        offline(search::onLoadMoreRequested, () -> page(search) == 1);
        ((EditText) search.findViewById(R.id.et_book_name)).setText("纸巾");
        click(search, R.id.tv_search);
        // Five goods have the search word in their titles.
        Support.waitFor(() -> ids(search).size() == 5);
        for (GoodListEntity.ContentBean b : goods(search)) {
            assertTrue(b.getTitle(), b.getTitle().contains("纸巾"));
        }
        click(search, R.id.tv_price_down);
        await(search, "60210888");
        List<String> found = Arrays.asList("60210888", "60210037", "60210592", "60210111", "60210074");
        assertEquals(found, ids(search));

        search.onLoadMoreRequested(); // its reply is a bad status: the page is given back
        // The reply for that request is delivered by hand, with status 301 and empty content.
        search.goodListSearchSuccess(new Gson().fromJson("{\"status\":301,\"content\":[]}", GoodListEntity.class));
        assertEquals(1, page(search));
        // The page goes back to 1 and the five goods stay as they were.
        assertEquals(found, ids(search));
        click(search, R.id.iv_close);
        // iv_close finishes the search screen.
        assertTrue(search.isFinishing());
    }
}
