package com.torrorix.learnapp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.torrorix.learnapp.home.MainActivity;

import i5.j_2;

import locale.LocaleHelper;

import r5.i_2;

public class BaseActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    private static final String TAG = BaseActivity.class.getSimpleName();

    public final void finishToMain() {
        finish();
        q6.a_2.c(this, MainActivity.class, new j_2[0]);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        i_2.f(newBase, "newBase");
        Log.i(TAG, "attachBaseContext() called with: newBase = [" + newBase + "]");
        String currentLangCode = newBase.getSharedPreferences("global", Context.MODE_PRIVATE).getString("language_code", "en");
        super.attachBaseContext(currentLangCode != null ? LocaleHelper.INSTANCE.wrapContext(newBase, currentLangCode) : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
