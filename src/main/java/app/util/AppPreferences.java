/*
 * Keeps the user's language, market and country choices, each through a StringPreference delegate
 * with its own key. The constructor overwrites the country code from CountryCodeProvider, using
 * "100" when that is empty. It then resets the language code to the default_language_code resource
 * whenever they differ, and picks a market only when none is stored. Getters and setters index the
 * properties array by position, so each delegate and its KProperty must stay paired. Listeners
 * registered here observe the default SharedPreferences.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.AppGlobals;
import com.torrorix.learnapp.models.MarketCountry;


import markets.MarketCountriesKt;

import java.util.HashMap;
import java.util.Locale;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import v4.StringPreference;

public final class AppPreferences {
    // Property metadata handed to the preference delegates, in field order.
    static final KProperty<?>[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "selectedLanguageCode", "getSelectedLanguageCode()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "selectedLanguageId", "getSelectedLanguageId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "selectedMarketCode", "getSelectedMarketCode()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "selectedMarketName", "getSelectedMarketName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userCountryCode", "getUserCountryCode()Ljava/lang/String;", 0))};
    public static final Companion Companion = new Companion(null);
    private static final MarketCountry DEFAULT_MARKET = new MarketCountry("105", "us_nasdaq", "NASDAQ", "100", "USA", false);
    private final StringPreference languageCodePref;
    private final StringPreference languageIdPref;

    private final StringPreference marketCodePref;

    private final StringPreference marketNamePref;

    /**
     * The same default SharedPreferences instance that both listener methods register on and
     * remove from.
     */
    private SharedPreferences preferences;

    private final StringPreference userCountryCodePref;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AppPreferences(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = defaultSharedPreferences;
        this.languageCodePref = new StringPreference("language_code");
        this.languageIdPref = new StringPreference("language_id");
        this.marketCodePref = new StringPreference("selected_market_code");
        this.marketNamePref = new StringPreference("selected_market_name");
        this.userCountryCodePref = new StringPreference("user_country_code");
        // The stored country code is replaced on every construction, before any check, so a value
        // set earlier does not survive a new instance.
        setUserCountryCode(CountryCodeProvider.getCountryCode(context));
        String simpleName = AppPreferences.class.getSimpleName();
        Log.d(simpleName, "init{} countryCode: " + getUserCountryCode());
        // An empty provider result falls back to "100", which is also the value the market sort
        // below receives.
        if (getUserCountryCode().length() == 0) {
            setUserCountryCode("100");
        }
        // Any stored code other than the resource is replaced by it; if the resource were "en", a
        // stored "de" would become "en". The id is derived from the code just written, so the
        // setter must run before getLanguageMarketCode.
        if (!Intrinsics.areEqual(getSelectedLanguageCode(), AppGlobals.getApp().getString(R.string.default_language_code))) {
            setSelectedLanguageCode(AppGlobals.getApp().getString(R.string.default_language_code));
            setSelectedLanguageId(getLanguageMarketCode());
        }
        // The market is filled in only while no market code is stored. It then takes the
        // first MarketCountry from the list sorted by user country, so it depends on
        // the country fallback above having run.
        if (getSelectedMarketCode().length() == 0) {
            // Kotlin's first() throws when the sorted list is empty, so this relies on
            // sortByUserCountry returning at least one entry.
            MarketCountry marketCountry = CollectionsKt.first(MarketCountriesKt.sortByUserCountry(getUserCountryCode()));
            Log.d(simpleName, "defaults: :" + marketCountry);
            // Code and name are written together from one MarketCountry so the two stored values
            // describe the same market.
            setSelectedMarketCode(marketCountry.getMarketCode());
            setSelectedMarketName(marketCountry.getMarketName());
            Log.d(simpleName, "init: selectedLanguageId: " + getSelectedLanguageId() + ",\nselectedLanguageCode: " + getSelectedLanguageCode() + "\n");
        }
        Log.d(simpleName, "init:  selectedMarketCode: " + getSelectedMarketCode() + ",\n selectedMarketName: " + getSelectedMarketName() + ",\n selectedLanguageId: " + getSelectedLanguageId() + ",\n deviceLocaleLanguage: " + Locale.getDefault().getLanguage() + ",\n selectedLanguageCode: " + getSelectedLanguageCode() + ",\n userCountryCode: " + getUserCountryCode() + ",\n}");
    }

    // Maps the selected language code to its language id, "000" when it is not listed.
    public final String getLanguageMarketCode() {
        // The map is rebuilt on each call. Several codes share an id: "dk" and "da" give "DAN",
        // and "no", "nb" and "nn" give "NOR". For example, "fr" yields "FRE" and an unlisted "es"
        // yields "000".
        HashMap languageIds = MapsKt.hashMapOf(TuplesKt.to("en", "000"), TuplesKt.to("de", "GER"), TuplesKt.to("dk", "DAN"), TuplesKt.to("da", "DAN"), TuplesKt.to("fi", "FIN"), TuplesKt.to("fr", "FRE"), TuplesKt.to("nl", "DUT"), TuplesKt.to("no", "NOR"), TuplesKt.to("nb", "NOR"), TuplesKt.to("nn", "NOR"), TuplesKt.to("se", "SWE"));
        String result = "000";
        if (languageIds.containsKey(getSelectedLanguageCode())) {
            String mapped = (String) languageIds.get(getSelectedLanguageCode());
            // The value is read only after containsKey succeeds, and a null value still leaves the
            // "000" default.
            if (mapped != null) {
                result = mapped;
            }
        }
        return result;
    }

    // The chapter pages of each language lie in the assets folder named by its language code.
    public final String assetFolder() {
        return getSelectedLanguageCode();
    }

    public final String getSelectedLanguageCode() {
        // Indexes 0 to 4 of properties stand for language code, language id, market code, market
        // name and user country code; each getter and setter must use its delegate's index.
        return this.languageCodePref.getValue(this, properties[0]);
    }

    public final String getSelectedLanguageId() {
        return this.languageIdPref.getValue(this, properties[1]);
    }

    public final String getSelectedMarketCode() {
        return this.marketCodePref.getValue(this, properties[2]);
    }

    public final String getSelectedMarketName() {
        return this.marketNamePref.getValue(this, properties[3]);
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    public final String getUserCountryCode() {
        return this.userCountryCodePref.getValue(this, properties[4]);
    }

    public final void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The listener fires for changes to any key in the default SharedPreferences, not just the
        // keys used here.
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void setSelectedLanguageCode(String value) {
        this.languageCodePref.setValue(this, properties[0], value);
    }

    public final void setSelectedLanguageId(String value) {
        this.languageIdPref.setValue(this, properties[1], value);
    }

    public final void setSelectedMarketCode(String value) {
        this.marketCodePref.setValue(this, properties[2], value);
    }

    public final void setSelectedMarketName(String value) {
        this.marketNamePref.setValue(this, properties[3], value);
    }

    public final void setUserCountryCode(String value) {
        this.userCountryCodePref.setValue(this, properties[4], value);
    }

    public final void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Must receive the same listener object that was registered, since SharedPreferences
        // matches listeners by reference.
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
