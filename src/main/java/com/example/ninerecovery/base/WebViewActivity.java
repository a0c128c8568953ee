/*
 * Opens a URL in an in-page WebView with JavaScript turned on. creatIntent packs the url and title
 * extras that this screen reads back.
 */
package com.example.ninerecovery.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.example.ninerecovery.R;
import com.example.ninerecovery.databinding.ActivityWebViewBinding;

/**
 * 网页
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebViewBinding mBinding;

    public static Intent creatIntent(Context context, String url, String title) {
        return new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title);
    }

    @Override
    protected String getTitleText() {
        // Called from BaseActivity.onCreate while the action bar is built, before initWidget. With
        // no title extra, the title is null.
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in an outside browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
