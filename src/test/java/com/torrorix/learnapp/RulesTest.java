/*
 * Checks, under Robolectric, the rules the screens rely on: how AppPreferences maps a language
 * code to a language id, what a fresh install stores, how markets are ordered by the user's
 * country, and how clicks in the market and language lists change the selection. Each test first
 * points AppGlobals at the app Robolectric made for it, then reads and writes the same
 * AppPreferences the screens use. A value a test stores is therefore what the next activity it
 * builds reads.
 */
package com.torrorix.learnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.home.MarketsActivity;
import com.torrorix.learnapp.models.MarketCountry;
import com.torrorix.learnapp.settings.LanguageActivity;

import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import markets.MarketCountriesKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the screens rest on: language ids, the start defaults, the market order, the lists' selection. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private AppPreferences preferences;

    @Before
    public void useThisTestsApp() throws Exception {
        Screens.useThisTestsApp();
        // AppGlobals.getComponent() returns the AppPreferences object itself, so the test and the
        // screens share one store.
        preferences = AppGlobals.getComponent();
    }

    @Test
    public void languageCodesMapToTheirLanguageIds() {
        // Pairs of code and expected id: "nb" and "nn" both give NOR, "da" and "dk" both give DAN,
        // and "pt", which has no pair of its own, falls back to the same "000" as "en".
        String[][] ids = {{"en", "000"}, {"se", "SWE"}, {"nb", "NOR"}, {"nn", "NOR"}, {"da", "DAN"}, {"dk", "DAN"}, {"fi", "FIN"}, {"pt", "000"}};
        for (String[] id : ids) {
            preferences.setSelectedLanguageCode(id[0]);
            // The code is the failure message, so a failing run names the code that mapped
            // wrongly.
            assertEquals(id[0], id[1], preferences.getLanguageMarketCode());
        }
    }

    @Test
    public void aFreshInstallGetsTheDefaultLanguageAndTheFirstMarketOfTheUsersCountry() {
        // With nothing stored, the defaults follow Robolectric's default locale: country "us", and
        // its first market, us_djia, with its display name.
        assertEquals("en", preferences.getSelectedLanguageCode());
        assertEquals("000", preferences.getSelectedLanguageId());
        assertEquals("us", preferences.getUserCountryCode());
        assertEquals("us_djia", preferences.getSelectedMarketCode());
        assertEquals("Dow Jones", preferences.getSelectedMarketName());

        // A stored language other than the default is reset; a stored market stays.
        preferences.setSelectedLanguageCode("nb");
        preferences.setSelectedMarketCode("ose");
        // A second AppPreferences reads the same stored values, so this checks what its setup does
        // to values already there.
        AppPreferences again = new AppPreferences(ApplicationProvider.getApplicationContext());
        assertEquals("en", again.getSelectedLanguageCode());
        assertEquals("ose", again.getSelectedMarketCode());
    }

    @Test
    public void anUnknownCountryGetsTheFirstMarketOfTheList() {
        Locale locale = Locale.getDefault();
        try {
            // A locale with a language but no country leaves the country unknown; the old default
            // is restored in finally so later tests keep it.
            Locale.setDefault(new Locale("en"));
            // commit() writes synchronously, so the store is empty before the constructor below
            // reads it, as on a fresh install.
            preferences.getPreferences().edit().clear().commit();
            String first = MarketCountriesKt.getMarketCountries().get(0).getMarketCode();
            AppPreferences unknown = new AppPreferences(ApplicationProvider.getApplicationContext());
            // The test expects "100" as the country code when the locale has no country.
            assertEquals("100", unknown.getUserCountryCode());
            assertEquals(first, unknown.getSelectedMarketCode());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void sortingByUserCountryMovesItsMarketsFirstAndKeepsTheRestInOrder() {
        // "xx" has no markets, so nothing moves and the result serves as the order before sorting.
        List<String> before = codes(MarketCountriesKt.sortByUserCountry("xx"));
        List<String> sorted = codes(MarketCountriesKt.sortByUserCountry("de"));
        assertEquals(List.of("de_dax30", "de_fse", "de_cdax", "de_mdax", "de_sdax", "de_tecdax"), sorted.subList(0, 6));
        List<String> rest = new ArrayList<>(before);
        // Removing the six German markets from that order must leave exactly the tail of the
        // sorted list, so the sort keeps the others' relative order.
        rest.removeAll(sorted.subList(0, 6));
        assertEquals(rest, sorted.subList(6, sorted.size()));
        // The test expects a later call for a country with no markets to return the order the "de"
        // sort left.
        assertEquals(sorted, codes(MarketCountriesKt.sortByUserCountry("xx")));
    }

    @Test
    public void marketClicksChangeNothingOnTheSelectedRowOrWhileNoneIsSelected() {
        MarketsActivity activity = Robolectric.buildActivity(MarketsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0 is the stored market on a fresh install; clicking the selected row must not finish
        // the screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(activity.isFinishing());

        // "gone" matches no market, so no row is selected and a click on row 3 must change neither
        // the screen nor the stored code.
        preferences.setSelectedMarketCode("gone");
        activity = Robolectric.buildActivity(MarketsActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertFalse(activity.isFinishing());
        assertEquals("gone", preferences.getSelectedMarketCode());
    }

    @Test
    public void aLanguageClickMovesTheMarkToTheClickedRow() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Clicking posts the list's rebind to the main looper; idling it lets the marks update
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelect).getVisibility());
        // Row 4 is Finnish, so the stored code becomes "fi".
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivSelect).getVisibility());
        assertEquals("fi", preferences.getSelectedLanguageCode());
    }

    /**
     * Reduces markets to their codes so lists can be compared with assertEquals.
     */
    private static List<String> codes(List<MarketCountry> markets) {
        List<String> codes = new ArrayList<>();
        for (MarketCountry market : markets) {
            codes.add(market.getMarketCode());
        }
        return codes;
    }
}
