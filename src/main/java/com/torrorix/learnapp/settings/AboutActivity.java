/*
 * Shows a fixed "about" screen. The view binding is inflated lazily on first access and then
 * reused. onCreate installs its root view and turns the toolbar into a transparent, untitled bar
 * with a close icon that serves as up navigation. It then fills the text view with fixed text.
 * Tapping that icon goes through onSupportNavigateUp to the normal back action.
 */
package com.torrorix.learnapp.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityAboutBinding;

import com.torrorix.learn_technical_analysis.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AboutActivity extends AppCompatActivity {
    /**
     * LazyKt.lazy defaults to synchronized mode, so the provider runs once, on the first getValue
     * call, and every later call returns that same binding.
     */
    private final Lazy binding = LazyKt.lazy(new AboutBindingProvider());

    final class AboutBindingProvider extends Lambda<ActivityAboutBinding> implements Function0<ActivityAboutBinding> {
        AboutBindingProvider() {
            super(0);
        }

        @Override
        public final ActivityAboutBinding invoke() {
            // Reached only through the Lazy, first from getBinding in onCreate, so inflation
            // happens at most once per activity instance.
            ActivityAboutBinding inflatedBinding = ActivityAboutBinding.inflate(AboutActivity.this.getLayoutInflater());
            return inflatedBinding;
        }
    }


    private final ActivityAboutBinding getBinding() {
        // The field is the raw Lazy type, so the stored value must be cast back to the binding
        // class on each access.
        return (ActivityAboutBinding) binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getBinding().getRoot();
        setContentView(root);
        // Alpha 0 makes the toolbar fully transparent so the layout behind it shows through.
        getBinding().toolbar.setBackgroundColor(Color.argb(0, 0, 0, 0));
        getBinding().toolbar.setTitle("");
        getBinding().toolbar.setNavigationIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_close_black_24dp));
        // Registering the toolbar as the support action bar is what sends taps on its navigation
        // icon to onSupportNavigateUp.
        setSupportActionBar(getBinding().toolbar);
        getBinding().aboutText.setText("\nAcme Analytics has more than 15 years of experience\n\n* Norwegian company established in 1997\n* Offices in Oslo and Kjeller - 16 employees\n* Specialists on quantitative analyses\n* Research projects supported by the Research Council of Norway\n\nGood results with Acme Analytics's analyses:\n\n* Objective analyses\n* User friendly\n* Time-saving\n* Good results\n\nModel portfolios with good average annual return.\n\nAnalyses with concrete recommendations for more than 29,000 stocks\n\n* Independent and objective analyses\n* Concrete buy and sell signals\n* Clear-cut recommendations\n* Documentation from research and reports\n\n\n\n\n\"Acme Analytics analyses the psychology of the market and gives concrete trading suggestions every day.\"\n\n\t\tOla Nordmann\n\t\tPartner & Senior Advisor - Acme Analytics\n");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is treated as back, closing this screen; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

}
