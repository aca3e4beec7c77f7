/*
 * Bridge methods that a chapter page can call. Each one logs its teaser click through
 * AnalyticsTracker, then starts either the in-app web page screen or a store link.
 */
package web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.torrorix.learnapp.chapter_content.WebViewActivity;

import app.util.AnalyticsTracker;
import helpers.IntentUtils;
import kotlin.Pair;
import launcher.ActivityLauncher;

/**
 * The "AndroidApp" object of the chapter pages: their teasers open a booklet or the companion
 * app's store listing.
 */
public final class JsInterface {
    private final Activity activity;

    public JsInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openBooklet(String url, String title) {
        AnalyticsTracker.Companion.create(activity).logBookletTeaserClick();
        // WebViewActivity reads the "url" and "title" extras, as LearnTest checks.
        ActivityLauncher.startActivity(activity, WebViewActivity.class, new Pair[]{new Pair<>("url", url), new Pair<>("title", title)});
    }

    @JavascriptInterface
    public void openApp() {
        AnalyticsTracker.Companion.create(activity).logAppTeaserClick();
        IntentUtils.openUrl(activity, "market://details?id=com.example.companionapp", false);
    }
}
