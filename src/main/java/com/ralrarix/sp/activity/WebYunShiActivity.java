/*
 * Shows a web page in a WebView under a toolbar whose title follows the page title, with a
 * progress bar that hides once loading reaches 100. The URL and an isGoMain flag come from the
 * launching intent. When the flag is set, leaving through the toolbar back icon or the Back key
 * with no history left also opens MainActivity. Links with an http-style scheme reload in the same
 * WebView, while other schemes and downloads go to external apps through ACTION_VIEW intents. The
 * Back key first walks back through page history before it leaves the screen.
 */
package com.ralrarix.sp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrarix.sp.MainActivity;
import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.util.AD;

public class WebYunShiActivity extends AppCompatActivity {
    private WebView webView;
    private boolean isFirst = true;
    private String FLUSH_URL = null;

    /**
     * onCreate replaces this initializer with the intent's "url" extra, which is null when the
     * extra is absent.
     */
    private String url = AD.Url_AD;

    private String USER_COUNT = "USER_COUNT";
    private SharedPreferences mSharePreferences;
    private SharedPreferences.Editor mEdit;
    private ProgressBar progressBar;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private boolean isGoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ad);
        // Read before initViews so the back-icon listener sees the right value.
        isGoMain = getIntent().getBooleanExtra("isGoMain", false);
        url = getIntent().getStringExtra("url");
        initViews();
    }

    private void initViews() {
        RelativeLayout layout = findViewById(R.id.toolbarLayout);
        layout.setBackgroundResource(R.color.colorBlue1);
        webView = findViewById(R.id.btn_webview);
        progressBar = findViewById(R.id.progressBar);
        ImageView ivBack = findViewById(R.id.toolbar_back);
        ivBack.setImageResource(R.drawable.icon_back_white);
        ivBack.setOnClickListener(view -> {
            if (isGoMain) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
        mTvTitle = findViewById(R.id.toolbar_title);
        mTvTitle.setTextColor(Color.WHITE);
        // create must run after webView, progressBar and mTvTitle are bound, since its listeners
        // write to them.
        create();
    }

    private void create() {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process, not just this one.
            webView.setWebContentsDebuggingEnabled(true);
        }
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(false); // 不允许访问文件
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        webView.setDownloadListener(new MyDownload());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is set to GONE, and nothing here makes it visible again on later
                // navigations.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    mTvTitle.setText(title);
                }
            }
        });
        // The initial load starts before the custom WebViewClient below is installed.
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("debug", "onPageFinished");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("debug", "onReceivedError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Only the first intercepted URL is kept in FLUSH_URL; later ones leave it
                    // unchanged.
                    if (isFirst) {
                        FLUSH_URL = url;
                        isFirst = false;
                    }
                    Log.e("debug", "shouldOverrideUrlLoading = " + url);
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    // contains("http") matches both http and https, and any other scheme goes to
                    // an external activity. A URL without a scheme gives a null scheme, the call
                    // throws, and the catch below finishes the activity.
                    if (!scheme.contains("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    // True tells the WebView the load was handled here, in both branches.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                return false;
            }
        });
    }


    /**
     * Hands each download URL to whatever app handles ACTION_VIEW for it, ignoring the MIME type
     * and length. If no app matches, the error is only printed.
     */
    class MyDownload implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back steps back one page instead of leaving.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history left, the screen closes, and when isGoMain is set MainActivity is
            // started in its place.
            onBackPressed();
            if (isGoMain) {
                startActivity(new Intent(this, MainActivity.class));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
