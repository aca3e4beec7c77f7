/*
 * Shows one web page whose address and title come from the launching intent. The page runs with
 * JavaScript enabled and a JsInterface exposed to its scripts. The view binding is inflated lazily
 * on first use, in onCreate. Links containing the publisher's host are handed to IntentUtils
 * instead of being loaded in place. The class extends AppCompatActivity directly, so
 * BaseActivity's language wrapping is not applied here.
 */
package com.torrorix.learnapp.chapter_content;

import binding.WebViewBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import helpers.IntentUtils;
import helpers.ScreenNameProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import web.JsInterface;

public final class WebViewActivity extends AppCompatActivity implements ScreenNameProvider {

    /**
     * Inflation is deferred because the layout inflater needs the activity's context, which a
     * field initializer runs too early to use.
     */
    private final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());
    public static final Companion companion = new Companion();
    private static final String TAG = WebViewActivity.class.getSimpleName();

    private final WebViewBinding getBinding() {
        return (WebViewBinding) bindingLazy.getValue();
    }

    @Override
    public String getScreenName() {
        return ScreenNameProvider.DefaultImpls.getScreenName(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout; later calls return the same binding.
        setContentView(getBinding().getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A missing "url" extra leaves the WebView empty, and a missing title gives the action bar
        // a null title.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        String screenName = getScreenName();
        // Logs only when the screen-name tag is enabled for DEBUG.
        if (Log.isLoggable(screenName, Log.DEBUG)) {
            Log.d(screenName, "onCreate: " + title + " : " + url);
        }
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can reach JsInterface through the global name "AndroidApp".
        getBinding().webView.addJavascriptInterface(new JsInterface(this), "AndroidApp");
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean isPublisherLink;
                Log.i(TAG, "shouldOverrideUrlLoading() called with: view = [" + view + "], request = [" + request + "]");
                // Any null along the request, its URL or its string form counts as not a publisher
                // link.
                if (!(request == null || request.getUrl() == null || request.getUrl().toString() == null)) {
                    String url = request.getUrl().toString();
                    isPublisherLink = StringsKt.contains(url, "publisher.example", false);
                } else {
                    isPublisherLink = false;
                }
                // Links to the publisher's site are handed to the browser
                if (isPublisherLink && request != null) {
                    String url = request.getUrl().toString();
                    Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
                    IntentUtils.openUrl$default(WebViewActivity.this, url, false, 2, null);
                }
                // Returning true stops the WebView from loading the link; returning false lets it
                // load in place.
                return isPublisherLink;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // Called on each navigation once the new page's content is ready to draw; setting
                // VISIBLE again on later pages changes nothing.
                getBinding().webView.setVisibility(View.VISIBLE);
                super.onPageCommitVisible(view, url);
            }
        });
        if (url != null) {
            getBinding().webView.loadUrl(url);
        }
    }

    /**
     * Builds the binding from this activity's layout inflater.
     */
    private final class BindingFactory extends Lambda<WebViewBinding> implements Function0<WebViewBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public final WebViewBinding invoke() {
            return WebViewBinding.inflate(WebViewActivity.this.getLayoutInflater());
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Returns true after Back handling without calling the superclass.
        onBackPressed();
        return true;
    }

    public static final class Companion {
        private Companion() {
        }
    }


}
