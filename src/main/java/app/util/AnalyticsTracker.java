/*
 * Sends Firebase Analytics events and screen views for the app. The constructor fetches the
 * FirebaseAnalytics instance only when given a non-null Context, and every later call checks that
 * field, so a tracker built with null sends nothing. The named event methods all go through
 * logEvent, which copies String and Boolean parameters into a Bundle. Screen views go straight to
 * setCurrentScreen, and logScreenView$default fills in omitted names from the activity's class.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsTracker {
    /**
     * Shared factory instance; its create(context) only forwards to the constructor, so the same
     * null-context rule applies.
     */
    public static final Factory Companion = new Factory(null);
    private static final String TAG = "FALogger";

    private final FirebaseAnalytics analytics;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final AnalyticsTracker create(Context context) {
            return new AnalyticsTracker(context);
        }
    }

    public AnalyticsTracker(Context context) {
        // A null context leaves analytics null: logEvent then reports it through Log.e, while
        // logScreenView skips the call silently.
        this.analytics = context != null ? FirebaseAnalytics.getInstance(context) : null;
    }

    /**
     * A parameter whose value is neither String nor Boolean, null included, is left out of the
     * Bundle without notice.
     */
    private final void logEvent(String eventName, Pair<String, ? extends Object>... params) {
        Bundle bundle = new Bundle();
        for (Pair<String, ? extends Object> param : params) {
            Object value = param.getSecond();
            if (value instanceof String) {
                bundle.putString(param.getFirst(), (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(param.getFirst(), ((Boolean) value).booleanValue());
            }
        }
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        } else {
            Log.e(TAG, "FirebaseAnalytics.getInstance(context) returned null");
        }
    }

    // Falls back to the activity's class name for each argument whose mask bit is set.
    public static /* synthetic */ void logScreenView$default(AnalyticsTracker analyticsTracker, Activity activity, String screenName, String screenClassOverride, int mask, Object marker) {
        // Bit 2 marks screenName and bit 4 marks screenClassOverride as omitted. For example, mask
        // 6 replaces both with the simple class name, mask 2 replaces only screenName, and mask 0
        // passes both through.
        if ((mask & 2) != 0) {
            screenName = activity.getClass().getSimpleName();
        }
        if ((mask & 4) != 0) {
            screenClassOverride = activity.getClass().getSimpleName();
        }
        analyticsTracker.logScreenView(activity, screenName, screenClassOverride);
    }

    public final void logBookletTeaserClick() {
        // Events without parameters pass an empty array, so the Bundle sent is empty.
        logEvent("torrorix_ta_booklet_teaser_click", new Pair[0]);
    }

    public final void logAppNavTeaserClick() {
        logEvent("torrorix_app_nav_teaser_click", new Pair[0]);
    }

    public final void logAppTeaserClick() {
        logEvent("torrorix_app_teaser_click", new Pair[0]);
    }

    public final void logScreenView(Activity activity, String screenName, String screenClassOverride) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setCurrentScreen(activity, screenName, screenClassOverride);
        }
    }
}
