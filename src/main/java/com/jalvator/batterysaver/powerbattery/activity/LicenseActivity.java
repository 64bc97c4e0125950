/*
 * Shows the license page from a bundled HTML asset in a WebView below a toolbar. The base class
 * gets its layout from getLayoutId. onCreate sets the toolbar as the action bar with a back arrow
 * and title, configures the WebView, and loads the page. Tapping the home arrow finishes the
 * activity.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalvator.batterysaver.powerbattery.R;

public class LicenseActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.webview)
    public WebView mWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(this.mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar may be null, so its setup is skipped in that case.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.license_page));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
        // With a WebViewClient set, links open inside this WebView instead of going to another
        // app.
        this.mWebview.setWebViewClient(new WebViewClient());
        this.mWebview.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = this.mWebview.getSettings();
        // Page scripts can run, and this activity is exposed to them under the name "Android".
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(false);
        // The page is always loaded from its source, not from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.mWebview.addJavascriptInterface(this, "Android");
        this.mWebview.loadUrl("file:///android_asset/license.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; other items go to the base handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
