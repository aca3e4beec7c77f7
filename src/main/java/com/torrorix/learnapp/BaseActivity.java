/*
 * Base screen that wraps its context in the user's saved language before the activity attaches it.
 * Subclasses also get lifecycle logging, an up button that acts like Back, and a helper that
 * closes the current screen and opens MainActivity.
 */
package com.torrorix.learnapp;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.torrorix.learnapp.home.MainActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import launcher.ActivityLauncher;
import locale.LocaleHelper;

public class BaseActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Finishes this screen first, then starts MainActivity with an empty extras array, so no data
     * is passed to it.
     */
    public final void finishToMain() {
        finish();
        ActivityLauncher.startActivity(this, MainActivity.class, new Pair[0]);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        Log.i(TAG, "attachBaseContext() called with: newBase = [" + newBase + "]");
        // Reads "language_code" from the default shared preferences; when no value is stored it
        // falls back to "en".
        String currentLangCode = PreferenceManager.getDefaultSharedPreferences(newBase).getString("language_code", "en");
        // The locale must be set here, before any resources load, so every subclass renders
        // strings in the saved language from its first frame.
        super.attachBaseContext(currentLangCode != null ? LocaleHelper.INSTANCE.wrapContext(newBase, currentLangCode) : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Runs Back handling first; the superclass result is returned unchanged.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
