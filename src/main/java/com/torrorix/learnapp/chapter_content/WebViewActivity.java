package com.torrorix.learnapp.chapter_content;

import binding.WebViewBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import i5.f_2;
import i5.g_2;

import r5.i_2;
import r5.j_2;

import web.JavascriptBridge;

public final class WebViewActivity extends AppCompatActivity implements p6.b_2 {

    private final f_2 bindingLazy = g_2.a(new BindingFactory());
    public static final Companion companion = new Companion();
    private static final String TAG = WebViewActivity.class.getSimpleName();

    private final WebViewBinding getBinding() {
        return (WebViewBinding) bindingLazy.getValue();
    }

    @Override
    public String g() {
        return p6.b_2.a_2.a(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        ActionBar s = getSupportActionBar();
        if (s != null) {
            s.r(true);
        }
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ActionBar s2 = getSupportActionBar();
        if (s2 != null) {
            s2.v(title);
        }
        String g = g();
        if (Log.isLoggable(g, 3)) {
            String obj = ("onCreate: " + title + " : " + url).toString();
            if (obj == null) {
                obj = "null";
            }
            Log.d(g, obj);
        }
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.addJavascriptInterface(new JavascriptBridge(this), "AndroidApp");
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean z;
                Log.i(TAG, "shouldOverrideUrlLoading() called with: view = [" + view + "], request = [" + request + "]");
                if (!(request == null || request.getUrl() == null || request.getUrl().toString() == null)) {
                    String url = request.getUrl().toString();
                    z = x5.g_2.B(url, "publisher.example", false, 2, (Object) null);
                } else {
                    z = false;
                }
                // Links to the publisher's site are handed to the browser
                if (z && request != null) {
                    WebViewActivity webViewActivity = WebViewActivity.this;
                    String url2 = request.getUrl().toString();
                    i_2.e(url2, "request.url.toString()");
                    p6.d_2.b(webViewActivity, url2, false, 2, (Object) null);
                }
                return z;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                getBinding().webView.setVisibility(0);
                super.onPageCommitVisible(view, url);
            }
        });
        if (url != null) {
            getBinding().webView.loadUrl(url);
        }
    }

    private final class BindingFactory extends j_2 implements q5.a_2<WebViewBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public final WebViewBinding a() {
            return WebViewBinding.inflate(WebViewActivity.this.getLayoutInflater());
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static final class Companion {
        private Companion() {
        }
    }


}
