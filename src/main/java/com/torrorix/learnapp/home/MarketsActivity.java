/*
 * Lists market countries, asks the user to pick one, stores the choice in the app component and
 * closes the screen. onCreate sets the content view and the action bar's up arrow and title.
 * onPostCreate, which runs after onCreate and onStart, configures the RecyclerView. It also orders
 * the countries by the user's country code, flags the stored market and attaches an adapter whose
 * callback saves the choice.
 */
package com.torrorix.learnapp.home;

import app.adapters.MarketAdapter;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ActivityMarketsBinding;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.AppGlobals;
import com.torrorix.learnapp.BaseActivity;
import com.torrorix.learnapp.models.MarketCountry;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import markets.MarketCountriesKt;

import app.util.CountryCodeProvider;

public final class MarketsActivity extends BaseActivity {

    /**
     * The binding is inflated on first use. onCreate uses it to set the content view, and
     * onPostCreate reuses the same instance for its RecyclerView lookups.
     */
    private final Lazy<ActivityMarketsBinding> bindingLazy = LazyKt.lazy(new Function0<ActivityMarketsBinding>() {

        @Override
        public ActivityMarketsBinding invoke() {
            return ActivityMarketsBinding.inflate(getLayoutInflater());
        }
    });

    private final ActivityMarketsBinding getBinding() {
        return bindingLazy.getValue();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.market));
        }
    }

    /**
     * The list setup is done here, so it runs once per creation, after onCreate has set the
     * content view that holds recyclerView.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setHasFixedSize(true);
        RecyclerView.ItemAnimator itemAnimator = getBinding().recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // Item add animations are shortened to 10 ms; other animation durations keep their
            // defaults.
            itemAnimator.setAddDuration(10L);
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        getBinding().recyclerView.addItemDecoration(dividerItemDecoration);
        // The order comes from sortByUserCountry, fed with the country code that
        // CountryCodeProvider returns for this context.
        final List<MarketCountry> countries = MarketCountriesKt.sortByUserCountry(CountryCodeProvider.getCountryCode(this));

        for (MarketCountry country : countries) {
            // A country is flagged when its market code equals the stored market code. areEqual
            // accepts nulls, so a null stored code flags only countries whose code is also null.
            // Every matching entry is flagged, not just the first.
            country.setSelected(Intrinsics.areEqual(country.getMarketCode(), AppGlobals.getComponent().getSelectedMarketCode()));
        }
        getBinding().recyclerView.setAdapter(new MarketAdapter(countries, new Function2<MarketCountry, MarketCountry, Unit>() {

            @Override
            public Unit invoke(MarketCountry old, MarketCountry marketCountry) {
                onCountrySelected(old, marketCountry);
                return Unit.INSTANCE;
            }

            // The new market's code, name and country code are written to the app component before
            // finish. No result is set, so the screen that opened this one sees only that it
            // closed.
            public final void onCountrySelected(MarketCountry old, MarketCountry marketCountry) {
                Intrinsics.checkNotNullParameter(marketCountry, "new");
                AppGlobals.getComponent().setSelectedMarketCode(marketCountry.getMarketCode());
                AppGlobals.getComponent().setSelectedMarketName(marketCountry.getMarketName());
                AppGlobals.getComponent().setUserCountryCode(marketCountry.getCountryCode());
                finish();
            }
        }));
    }
}
