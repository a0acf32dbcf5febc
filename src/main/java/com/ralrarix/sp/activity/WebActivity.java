/*
 * Does all of its work in onCreate. The toolbar shows the title extra and finishes on back, and
 * the WebView gets JavaScript and in-view navigation. A chrome client mirrors load progress into
 * the bar until it reaches 100, and then the page is chosen from the flg extra.
 */
package com.ralrarix.sp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.util.AD;

/**
 * In-app web page. Shows the "title" extra and loads what "flg" names: 1 the privacy page, 2 the
 * user agreement, 3 the "url" extra.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ad);
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());

        ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.btn_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page instead of the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and never made visible again, so later loads in the
                // same view show no progress.
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // A missing flg reads as 0, which falls to default, so no URL is loaded and the view stays
        // blank.
        switch (getIntent().getIntExtra("flg", 0)) {
            case 1://隐私声明
                webView.loadUrl(AD.Url_YinSi);
                break;
            case 2://用户协议
                webView.loadUrl(AD.Url_User_XieYi);
                break;
            case 3:
                webView.loadUrl(getIntent().getStringExtra("url"));
                break;
            default:
                break;
        }
    }
}
