package config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.torrorix.learn_technical_analysis.R;

import java.util.Locale;

/**
 * Puts the stored language into the application's resources. It runs before AppPreferences
 * exists, so it reads the stored code itself.
 */
public final class ConfigurationUpdater {
    private ConfigurationUpdater() {
    }

    public static void update(Context context) {
        Resources resources = context.getResources();
        String languageCode = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("language_code", resources.getString(R.string.default_language_code));
        // The country stays, so the user's country can still be read from the default locale.
        Locale locale = new Locale(languageCode, Locale.getDefault().getCountry());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
