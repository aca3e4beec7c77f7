/*
 * Application that publishes itself and one AppPreferences object through static fields read by
 * its companion. It reapplies ConfigurationUpdater when its base context is attached, on every
 * configuration change and in onCreate. Both static fields stay null until onCreate runs, so any
 * provider that reads them must run afterwards.
 */
package com.torrorix.learnapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;

import config.ConfigurationUpdater;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppPreferences;

public final class LearnApp extends Application {

    private static LearnApp instance;
    public static final Companion companion = new Companion();
    private static final String TAG = LearnApp.class.getSimpleName();

    /**
     * Holds a single AppPreferences object built in onCreate; it is null until then.
     */
    private static AppPreferences appComponent = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is attached before the update uses this
        // application.
        ConfigurationUpdater.update(this);
        Log.i(TAG, "attachBaseContext() called with: base = [" + base + "]");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged() called with: newConfig = [" + newConfig + "]");
        ConfigurationUpdater.update(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before AppPreferences is built, so code reached from that
        // constructor can already read it.
        instance = this;
        appComponent = new AppPreferences(this);
        ConfigurationUpdater.update(this);
    }

    public static final class Companion {

        private Companion() {
        }

        public final LearnApp getInstance() {
            return instance;
        }

        public final AppPreferences getComponent() {
            return appComponent;
        }


    }

}
