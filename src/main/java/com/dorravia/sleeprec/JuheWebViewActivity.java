package com.dorravia.sleeprec;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import common.Lists;
import common.TextUtils;

@StabilityInferred(parameters = 0)
public final class JuheWebViewActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_JuheWebView);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // First non-blank URL among the supported extras, or empty
        String url = "";
        for (String key : Lists.listOf(new String[]{"extra_url", "extra_url", "url"})) {
            String value = intent.getStringExtra(key);
            if (value != null) {
                String candidate = TextUtils.isBlank(value) ? null : value;
                if (candidate != null) {
                    url = candidate;
                    break;
                }
            }
        }
        String title = getIntent().getStringExtra("extra_title");
        if (title == null) {
            title = getIntent().getStringExtra("extra_title");
            if (title == null) {
                title = getString(R.string.app_name);
            }
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (TextUtils.isBlank(url))
            return;
        webView.loadUrl(url);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
