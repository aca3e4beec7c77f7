package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The user's country as a lower-case two-letter code: the SIM's or the network's country, else the
 * device locale's; "" when none is known.
 */
public final class CountryCodeProvider {
    private CountryCodeProvider() {
    }

    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony != null ? telephony.getSimCountryIso() : null;
        if ((code == null || code.length() != 2) && telephony != null) {
            code = telephony.getNetworkCountryIso();
        }
        if (code == null || code.length() != 2) {
            code = Locale.getDefault().getCountry();
        }
        return code != null && code.length() == 2 ? code.toLowerCase(Locale.ROOT) : "";
    }
}
