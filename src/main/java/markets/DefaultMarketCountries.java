/*
 * Builds the fixed list of 25 market entries that MarketCountriesKt loads lazily. The class is a
 * no-argument function object, and its single shared INSTANCE is handed to LazyKt.lazy, so through
 * that Lazy the list is built on first access and then reused.
 */
package markets;

import com.torrorix.learnapp.models.MarketCountry;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class DefaultMarketCountries extends Lambda<List<MarketCountry>> implements Function0<List<MarketCountry>> {
    public static final DefaultMarketCountries INSTANCE = new DefaultMarketCountries();

    DefaultMarketCountries() {
        // The 0 passed to Lambda is the arity, matching the no-argument invoke that Function0
        // requires.
        super(0);
    }

    @Override
    public final List<MarketCountry> invoke() {
        // Entries of one country sit next to each other in the order given here, for example the
        // six German indices. This list object is the one that sortByUserCountry later reorders in
        // place, so the order shown holds only until that call. Every entry passes false as its
        // last argument.
        return CollectionsKt.listOf(new MarketCountry[]{new MarketCountry("1", "ose", "Oslo Børs", "no", "Norway", false), new MarketCountry("461", "se_sse", "Stockholmsbörsen", "se", "Sweden", false), new MarketCountry("451", "dk_kfx", "Københavns Fondsbørs", "dk", "Denmark", false), new MarketCountry("452", "dk_inv", "Investeringsforeninger", "dk", "Denmark", false), new MarketCountry("351", "fi_hex", "Helsingin pörssi", "fi", "Finland", false), new MarketCountry("912", "in_bse", "Mumbai S.E.", "in", "India", false), new MarketCountry("911", "in_nse", "National S.E.", "in", "India", false), new MarketCountry("311", "aex", "Euronext Amsterdam", "nl", "Netherlands", false), new MarketCountry("496", "de_dax30", "DAX 30", "de", "Germany", false), new MarketCountry("491", "de_fse", "Frankfurt", "de", "Germany", false), new MarketCountry("492", "de_cdax", "CDAX", "de", "Germany", false), new MarketCountry("493", "de_mdax", "MDAX", "de", "Germany", false), new MarketCountry("494", "de_sdax", "SDAX", "de", "Germany", false), new MarketCountry("495", "de_tecdax", "TECDAX", "de", "Germany", false), new MarketCountry("441", "uk_lse", "London Stock Exchange", "uk", "UK", false), new MarketCountry("442", "uk_ftse100", "FTSE 100", "uk", "UK", false), new MarketCountry("321", "bxs", "Euronext Brussel", "be", "Belgium", false), new MarketCountry("322", "be_bel20", "BEL 20", "be", "Belgium", false), new MarketCountry("101", "us_djia", "Dow Jones", "us", "USA", false), new MarketCountry("102", "us_nas", "Nasdaq 100", "us", "USA", false), new MarketCountry("104", "us_us500", "US 500", "us", "USA", false), new MarketCountry("105", "us_nasdaq", "NASDAQ", "us", "USA", false), new MarketCountry("106", "us_nyse", "NYSE", "us", "USA", false), new MarketCountry("107", "us_amex", "AMEX", "us", "USA", false), new MarketCountry("110", "ca_tsx", "Toronto Stock Exchange", "ca", "Canada", false)});
    }
}
