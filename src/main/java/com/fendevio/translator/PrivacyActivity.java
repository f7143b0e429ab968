/*
 * Shows the privacy policy page at Constants.privacyPolicyUrl in a WebView under a toolbar whose
 * navigation icon goes back. PrivacyActivity_ViewBinding assigns the three view fields, and
 * afterViewsInit sets up the WebView and ties its load progress to a progress bar.
 */
package com.fendevio.translator;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        currentActivity = this;
        }

    @Override
    protected void afterViewsInit(Bundle savedInstanceState) {
        mToolBar.setNavigationIcon(R.drawable.back_arrow);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webView.loadUrl(Constants.privacyPolicyUrl);
        // Progress runs from 0 to 100. The bar is visible while loading (for example at 40) and
        // hidden once it reaches 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
