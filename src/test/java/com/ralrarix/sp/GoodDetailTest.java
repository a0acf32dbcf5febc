/*
 * Opens GoodDetailActivity with an id extra against the API set up by Support.api, then waits for
 * the title to fill. It checks the text fields, the banner pager and its dot indicator, and the
 * intent the buy button starts. Goods 60210037 gets a video page first and hides shop details.
 * Once launcher packages are registered, it buys through com.tmall.wireless. Goods 60210074 has
 * only images, shows its detail photos and buys through com.taobao.taobao. Before any data, or for
 * an unknown id, buy starts nothing.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.request.BaseRequest;
import com.ralrarix.sp.activity.GoodDetailActivity;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 12: the goods detail of stubs/data/goods.json's goods, and its buy button. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {

    @Before
    public void setUp() throws Exception {
        Support.api();
    }

    private static GoodDetailActivity open(String id) throws Exception {
        GoodDetailActivity a = Robolectric.buildActivity(GoodDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("id", id)).setup().get();
        // The reply arrives asynchronously, so the test polls for a title before idling the looper
        // to bind the rest of the screen.
        Support.waitFor(() -> ((TextView) a.findViewById(R.id.tv_good_title)).length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Callers get the screen only after its data is shown.
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Installs an app with a launcher activity. */
    private static void install(String pkg) {
        // Registers a MAIN/LAUNCHER filter for a pkg.Main activity, so a launch query for pkg
        // finds the package installed.
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, f);
    }

    /** The one dot of the banner's indicator that shows icon_lunbo_one */
    private static int marked(Activity a) {
        // Drawables loaded separately are different objects, so each dot's bitmap is compared with
        // icon_lunbo_one through sameAs.
        LinearLayout dots = a.findViewById(R.id.del);
        Bitmap one = ((BitmapDrawable) a.getResources().getDrawable(R.drawable.icon_lunbo_one)).getBitmap();
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (((BitmapDrawable) ((ImageView) dots.getChildAt(i)).getDrawable()).getBitmap().sameAs(one)) {
                found.add(i);
            }
        }
        // Exactly one dot may be marked; its index is returned.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static Intent buy(Activity a) {
        a.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow hands back the next started intent, or null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void videoGoodsFillsScreenAndBuysInBrowserOrTmall() throws Exception {
        GoodDetailActivity d = open("60210037");
        assertEquals("原木抽纸家用实惠装纸巾6包\n简介：券后仅需8.8元，天猫正品，下单立减24元", text(d, R.id.tv_good_title));
        assertEquals(Arrays.asList("2034", "¥8.8", "¥32.8 原价", "清风家居旗舰店", "浙江 杭州", "4.6", "4.7", "4.8"),
                Arrays.asList(text(d, R.id.tv_seal_count), text(d, R.id.tv_good_quan_price), text(d, R.id.tv_good_price),
                        text(d, R.id.tv_shop_name), text(d, R.id.tv_shop_address), text(d, R.id.tv_score1),
                        text(d, R.id.tv_score2), text(d, R.id.tv_score3)));
        ViewPager banner = d.findViewById(R.id.viewPager);
        assertEquals(4, banner.getAdapter().getCount()); // the video, then the 3 images
        // The first pager child holds the video player, so the video comes before the images.
        assertNotNull(banner.getChildAt(0).findViewById(R.id.videoplayer));
        // One dot per pager page.
        assertEquals(4, ((LinearLayout) d.findViewById(R.id.del)).getChildCount());
        assertEquals(View.VISIBLE, shown(d, R.id.fl_video));
        // The video goods shows fl_video and hides the shop details; the photo goods below does
        // the reverse.
        assertEquals(View.GONE, shown(d, R.id.ll_shop_details));

        Intent web = buy(d); // neither Taobao nor Tmall installed
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://coupon.example/c?id=60210037", web.getDataString());
        // With no component, the system chooses what opens the coupon link.
        assertNull(web.getComponent());
        install("com.taobao.taobao");
        install("com.tmall.wireless");
        Intent tmall = buy(d); // user_type "1" tries Tmall first
        assertEquals("com.tmall.wireless", tmall.getComponent().getPackageName());
        assertEquals(Intent.ACTION_VIEW, tmall.getAction());
        // The package is set on a plain VIEW of the same coupon link.
        assertEquals("http://coupon.example/c?id=60210037", tmall.getDataString());
    }

    @Test
    public void photoGoodsShowsDetailPhotosAndBuysInTaobao() throws Exception {
        GoodDetailActivity d = open("60210074");
        ViewPager banner = d.findViewById(R.id.viewPager);
        assertEquals(4, banner.getAdapter().getCount()); // the 4 images, no video page
        assertNull(banner.findViewById(R.id.videoplayer));
        assertEquals(4, ((LinearLayout) d.findViewById(R.id.del)).getChildCount());
        // Dot 0 is marked on open, and the mark follows setCurrentItem: page 2 marks dot 2.
        assertEquals(0, marked(d));
        banner.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, marked(d));
        assertEquals(View.GONE, shown(d, R.id.fl_video));
        assertEquals(View.VISIBLE, shown(d, R.id.ll_shop_details));
        // The detail recycler holds three photos.
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        install("com.tmall.wireless");
        install("com.taobao.taobao");
        Intent taobao = buy(d); // user_type "0" tries Taobao first
        // This one names a fixed activity, not just the package.
        assertEquals(new ComponentName("com.taobao.taobao", "com.taobao.browser.BrowserActivity"), taobao.getComponent());
        assertEquals("http://coupon.example/c?id=60210074", taobao.getDataString());
    }

    @Test
    public void buyBeforeDataToastsAndUnknownIdLeavesScreenEmpty() throws Exception {
        GoodDetailActivity d = Robolectric.buildActivity(GoodDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("id", "1")).setup().get();
        // A click before any reply toasts and starts nothing.
        assertNull(buy(d));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // OkGo's client is a private static field, read by reflection so the test can wait until
        // its dispatcher has no running call.
        Field client = BaseRequest.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        Support.waitFor(() -> calls.runningCallsCount() == 0); // the reply (status 301) is in
        shadowOf(Looper.getMainLooper()).idle();
        // The failed reply leaves the title empty and sets no pager adapter.
        assertEquals("", text(d, R.id.tv_good_title));
        assertNull(((ViewPager) d.findViewById(R.id.viewPager)).getAdapter());
        // Buy still starts nothing after the reply.
        assertNull(buy(d));
    }
}
