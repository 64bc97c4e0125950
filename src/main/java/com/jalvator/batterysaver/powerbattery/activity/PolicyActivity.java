/*
 * Sets up the toolbar and loads a page from the app's assets into the bound WebView once, in
 * onCreate.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalvator.batterysaver.powerbattery.R;

/**
 * Shows the bundled privacy policy page in a WebView under a toolbar with a back arrow.
 */
public class PolicyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.webview)
    public WebView mWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar(this.mToolbar, R.string.policy_page);
        // With a WebViewClient set, links tapped in the page load in this WebView instead of
        // opening an outside browser.
        this.mWebview.setWebViewClient(new WebViewClient());
        // The android_asset path maps to the APK's assets folder, so the page needs no network.
        this.mWebview.loadUrl("file:///android_asset/policy.html");
    }
}
