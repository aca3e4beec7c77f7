/*
 * Exposes the market list, created on first access from DefaultMarketCountries, and reorders that
 * same shared list so the user's country's markets come first. Because the sort works in place,
 * every later getMarketCountries call sees the new order.
 */
package markets;

import com.torrorix.learnapp.models.MarketCountry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarketCountriesKt {
    private static final Lazy<List<MarketCountry>> countriesLazy = LazyKt.lazy(DefaultMarketCountries.INSTANCE);

    public static final List<MarketCountry> getMarketCountries() {
        return countriesLazy.getValue();
    }

    public static final List<MarketCountry> sortByUserCountry(String userCountryCode) {
        CollectionsKt.sortWith(getMarketCountries(), (country, otherCountry) -> compareCountries(userCountryCode, country, otherCountry));
        return getMarketCountries();
    }

    // Moves markets of the user's country ahead of the others
    private static final int compareCountries(String userCountryCode, MarketCountry country, MarketCountry otherCountry) {
        // Returns -1 only when the first market is in the user's country and the second is not;
        // every other pair gets 1. With user code "no", Oslo against Sweden gives -1, and Sweden
        // against Oslo gives 1.
        return Intrinsics.areEqual(country.getCountryCode(), userCountryCode) && !Intrinsics.areEqual(country.getCountryCode(), otherCountry.getCountryCode()) ? -1 : 1;
    }
}
