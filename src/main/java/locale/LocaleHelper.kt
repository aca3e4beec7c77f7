/*
 * Makes a context in the chosen language that keeps the default locale's country, so "de" with
 * default country "CH" gives de_CH. That locale also becomes the process-wide default.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * A context whose resources speak the given language.
     */
    fun wrapContext(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode, Locale.getDefault().country)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
