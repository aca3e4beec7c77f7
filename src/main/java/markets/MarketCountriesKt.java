package markets;

import com.torrorix.learnapp.models.MarketCountry;

import core.LazyValue;
import core.LazyValues;

import collections.ListUtils;

import java.util.List;

import internal.ObjectChecks;

public final class MarketCountriesKt {
    /**
     * The country list is built once, on first access, and then shared.
     */
    private static final LazyValue countriesLazy = LazyValues.lazy(DefaultMarketCountries.INSTANCE);

    public static final List<MarketCountry> getMarketCountries() {
        return (List<MarketCountry>) countriesLazy.getValue();
    }

    /**
     * Sorts the shared cached list in place, so later getMarketCountries calls also see this
     * order.
     */
    public static final List<MarketCountry> sortByUserCountry(String userCountryCode) {
        ListUtils.sortWith(getMarketCountries(), (country, country2) -> compareCountries(userCountryCode, country, country2));
        return getMarketCountries();
    }

    // Moves markets of the user's country ahead of the others
    private static final int compareCountries(String userCountryCode, MarketCountry country, MarketCountry country2) {
        return ObjectChecks.areEqual(country.getCountryCode(), userCountryCode) && !ObjectChecks.areEqual(country.getCountryCode(), country2.getCountryCode()) ? -1 : 1;
    }
}
