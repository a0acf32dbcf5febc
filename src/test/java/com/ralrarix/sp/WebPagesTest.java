/*
 * Builds WebActivity and WebYunShiActivity from intents carrying the extras the app passes, and
 * checks through ShadowWebView which URL each loads, how the title, progress bar, toolbar back and
 * back key behave, and where app links and downloads go. web sets title, flg and url; yunShi sets
 * url and isGoMain and idles the main looper; view returns the shadow of the btn_webview WebView;
 * viewer checks that the last started intent is an ACTION_VIEW for a given URL.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrarix.sp.activity.WebActivity;
import com.ralrarix.sp.activity.WebYunShiActivity;
import com.ralrarix.sp.ad.util.AD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String URL = "http://test.example/t1";

    @Test
    public void webActivityLoadsThePageOfEachFlg() {
        Activity page = web(1, null);
        assertEquals("标题", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // flg 1 loads AD.Url_YinSi and flg 2 AD.Url_User_XieYi without needing a url, while flg 3
        // loads the url extra.
        assertEquals(AD.Url_YinSi, view(page).getLastLoadedUrl());
        assertEquals(AD.Url_User_XieYi, view(web(2, null)).getLastLoadedUrl());
        assertEquals(URL, view(web(3, URL)).getLastLoadedUrl());
        // flg 0 loads nothing, even with a url supplied.
        assertNull(view(web(0, URL)).getLastLoadedUrl());
        page.findViewById(R.id.toolbar_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void testPageShowsItsTitleAndBackGoesToMain() {
        Activity page = yunShi(true);
        ShadowWebView web = view(page);
        assertEquals(URL, web.getLastLoadedUrl());
        WebView webView = page.findViewById(R.id.btn_webview);
        // Calling the chrome client directly acts as the page's events; the received title
        // replaces the toolbar title.
        web.getWebChromeClient().onReceivedTitle(webView, "爱情测试");
        // Progress below 100 keeps the bar visible; 100 sets it to GONE.
        web.getWebChromeClient().onProgressChanged(webView, 50);
        View bar = page.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("爱情测试", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        page.findViewById(R.id.toolbar_back).performClick();
        // With isGoMain true, toolbar back starts MainActivity and finishes; with false, it only
        // finishes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        page = yunShi(false);
        page.findViewById(R.id.toolbar_back).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backKeyGoesBackInThePageThenCloses() {
        Activity page = yunShi(false);
        // The shadow's canGoBack flag stands for page history: with history, the back key is
        // consumed, goes back once in the page and keeps the activity open.
        view(page).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, view(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        view(page).setCanGoBack(false);
        // Without history the back key finishes, and with isGoMain false nothing else starts.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        page = yunShi(true);
        // Keys other than back neither finish the page nor start a screen.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appLinksAndDownloadsGoToTheViewer() {
        Activity page = yunShi(false);
        ShadowWebView web = view(page);
        WebView webView = page.findViewById(R.id.btn_webview);
        // An http link is loaded into the same WebView, returning true and starting no outside
        // screen.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://test.example/t2"));
        assertEquals("http://test.example/t2", web.getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
        // A weixin link is also consumed, but handed to an ACTION_VIEW intent rather than loaded.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://pay"));
        viewer(page, "weixin://pay");
        // A download is passed to an ACTION_VIEW intent for its URL, and the page stays open.
        web.getDownloadListener().onDownloadStart("http://test.example/a.apk", "", "", "", 1);
        viewer(page, "http://test.example/a.apk");
        assertFalse(page.isFinishing());
    }

    private static void viewer(Activity page, String url) {
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(url, next.getDataString());
    }

    private static Activity web(int flg, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "标题").putExtra("flg", flg).putExtra("url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static Activity yunShi(boolean goMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebYunShiActivity.class)
                .putExtra("url", URL).putExtra("isGoMain", goMain);
        Activity page = Robolectric.buildActivity(WebYunShiActivity.class, intent).setup().get();
        // Lets work posted during setup run before the caller checks the loaded URL.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static ShadowWebView view(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.btn_webview));
    }
}
