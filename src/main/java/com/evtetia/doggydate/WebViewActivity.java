package com.evtetia.doggydate;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetia.doggydate.utils.AppUtil;

/**
 * Shows the ad page whose address the Android config holds under "ad.url"; the toolbar's back
 * arrow closes it.
 */
public class WebViewActivity extends BaseActivity {

    public static final String AD_URL_KEY = "ad.url";

    Toolbar toolbar;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        toolbar = findViewById(R.id.toolbar);
        webview = findViewById(R.id.webview);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Links followed on the page stay in this view instead of opening a browser.
        webview.setWebViewClient(new WebViewClient());
        String url = AppUtil.ANDROID_CONFIGS.get(AD_URL_KEY);
        if (url != null) {
            webview.loadUrl(url);
        }
    }
}
