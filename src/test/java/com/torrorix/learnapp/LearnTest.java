/*
 * Robolectric tests of the learn screen and the web page screen. Each test builds the activity,
 * pulls views by id, and drives the chapter WebView's client and bridge directly. It then checks
 * the pages loaded, the intents started, the view states and the analytics log. The qualifiers fix
 * a 360x640 dp screen at xhdpi, so pixel thresholds stay stable.
 */
package com.torrorix.learnapp;

import static com.torrorix.learnapp.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.chapter_content.WebViewActivity;
import com.torrorix.learnapp.home.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import web.JsInterface;

/** Learn: the chapter carousel, the chapter pages and their links and teasers, the web page screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LearnTest {
    /**
     * Runs Screens.useThisTestsApp before each test, ahead of any activity being built.
     */
    @Before
    public void useThisTestsApp() throws Exception {
        Screens.useThisTestsApp();
    }

    /**
     * Prefix of the pages served from the app's assets; chapter pages sit under a language folder,
     * such as nb/chapter1.html.
     */
    private static final String PAGES = "file:///android_asset/";

    /**
     * setup takes MainActivity through create, start and resume. await is then given the chapter
     * web view's presence as its condition before a test touches the view.
     */
    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.webView) != null);
        return activity;
    }

    @Test
    public void selectingAChapterLoadsItsPageInTheSelectedLanguage() throws Exception {
        // The language is stored before the activity starts, so even the first page comes from the
        // nb folder.
        AppGlobals.getComponent().setSelectedLanguageCode("nb");
        MainActivity activity = start();
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(await(() -> (PAGES + "nb/chapter1.html").equals(shadowOf(webView).getLastLoadedUrl())));

        RecyclerView chapters = activity.findViewById(R.id.recyclerView);
        // Adapter positions start at 0 and page names start at 1, so position 1 loads chapter2 and
        // position 4 loads chapter5.
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(await(() -> (PAGES + "nb/chapter2.html").equals(shadowOf(webView).getLastLoadedUrl())));
        // Scrolling alone, without a click, is expected to change the page, so the loaded page
        // follows the carousel.
        chapters.smoothScrollToPosition(4);
        assertTrue(await(() -> (PAGES + "nb/chapter5.html").equals(shadowOf(webView).getLastLoadedUrl())));
        Screens.capture(activity, "learn");
    }

    @Test
    public void vendorLinksOpenOutsideAndAnchorsKeepTheScroll() throws Exception {
        MainActivity activity = start();
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A link that leaves the asset pages is taken over (true) and opened as ACTION_VIEW with
        // the same URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, Pages.tap("https://vendor.example/analyses")));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://vendor.example/analyses", opened.getDataString());
        // An anchor inside the page stays in the WebView and starts nothing, so the next started
        // activity is null.
        assertFalse(client.shouldOverrideUrlLoading(webView, Pages.tap(PAGES + "en/chapter1.html#summary")));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        NestedScrollView scrollView = activity.findViewById(R.id.nestedScrollView);
        View progressBar = activity.findViewById(R.id.progressBar);
        // The progress bar is made visible by hand so the next calls show which finished URL hides
        // it. An anchor URL leaves it shown, while the plain page URL hides it and keeps the
        // scroll at 0.
        progressBar.setVisibility(View.VISIBLE);
        client.onPageFinished(webView, PAGES + "en/chapter1.html#summary");
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        client.onPageFinished(webView, PAGES + "en/chapter1.html");
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(0, scrollView.getScrollY());
    }

    @Test
    public void leavingTheAppWhileTheSignalsAreShownSavesItsState() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottomNav)).setSelectedItemId(R.id.signalsFragment);
        // Idling the main looper lets the fragment switch run before the state is saved.
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        // pause and stop come first, in lifecycle order, before the state is saved into the
        // bundle.
        controller.pause().stop().saveInstanceState(saved);
        assertFalse(saved.isEmpty());
    }

    @Test
    public void goToTopAppearsPastTheCarouselAndScrollsBackUp() throws Exception {
        MainActivity activity = start();
        // A 5000 px minimum height gives the scroll view room to scroll past the carousel; idling
        // then lets the layout happen.
        activity.findViewById(R.id.webView).setMinimumHeight(5000);
        shadowOf(Looper.getMainLooper()).idle();
        NestedScrollView scrollView = activity.findViewById(R.id.nestedScrollView);
        View goToTop = activity.findViewById(R.id.fabGoToTop);
        // The threshold is the carousel's height in pixels: 10 px short of it leaves the button
        // not visible, and 10 px past it makes the button visible. assertNotEquals allows either
        // GONE or INVISIBLE.
        int carousel = activity.getResources().getDimensionPixelSize(R.dimen.chapter_rv_size);
        assertNotEquals(View.VISIBLE, goToTop.getVisibility());
        scrollView.scrollTo(0, carousel - 10);
        assertNotEquals(View.VISIBLE, goToTop.getVisibility());
        scrollView.scrollTo(0, carousel + 10);
        assertEquals(View.VISIBLE, goToTop.getVisibility());
        goToTop.performClick();
        // The scroll back after the click runs over time, so 600 ms of looper time pass before the
        // scroll is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, scrollView.getScrollY());
    }

    @Test
    public void teasersLogTheClickAndOpenTheBookletOrTheStoreListing() throws Exception {
        MainActivity activity = start();
        // The bridge is the object the page sees as AndroidApp.
        JsInterface bridge = (JsInterface) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("AndroidApp");
        // Clearing the log keeps earlier events from satisfying logged.
        ShadowLog.clear();

        bridge.openBooklet(PAGES + "booklet.html", "Read the booklet");
        Intent booklet = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), booklet.getComponent().getClassName());
        assertEquals(PAGES + "booklet.html", booklet.getStringExtra("url"));
        assertEquals("Read the booklet", booklet.getStringExtra("title"));
        assertTrue(logged("torrorix_ta_booklet_teaser_click"));

        bridge.openApp();
        assertEquals("market://details?id=com.example.companionapp", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(logged("torrorix_app_teaser_click"));
    }

    @Test
    public void webPageScreenShowsTheUrlUnderTheTitleAndHandsPublisherLinksOut() throws Exception {
        Intent intent = new Intent().putExtra("url", PAGES + "booklet.html").putExtra("title", "Read the booklet");
        // The activity gets its page and its title only from the intent's url and title extras.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(PAGES + "booklet.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Read the booklet", activity.getSupportActionBar().getTitle().toString());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Publisher links are handed to another app, while the booklet's own anchor stays in the
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, Pages.tap("https://publisher.example/booklet")));
        assertEquals("https://publisher.example/booklet", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, Pages.tap(PAGES + "booklet.html#top")));
        Screens.capture(activity, "booklet");
    }

    /**
     * True when any message under the FirebaseAnalytics log tag contains text. Robolectric's
     * ShadowLog records Log output, and a substring match is enough.
     */
    static boolean logged(String text) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains(text));
    }
}
