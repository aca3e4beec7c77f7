package v4

import app.util.AppPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A string stored under key in the owner's preferences; "" while unset.
 */
class StringPreference(private val key: String) : ReadWriteProperty<AppPreferences, String> {

    override fun getValue(thisRef: AppPreferences, property: KProperty<*>): String =
        thisRef.preferences.getString(key, "") ?: ""

    override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: String) {
        thisRef.preferences.edit().putString(key, value).apply()
    }
}
