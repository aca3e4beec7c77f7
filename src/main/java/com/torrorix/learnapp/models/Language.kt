/*
 * Language entry with code, name, flag resource and a mutable selection flag; the two-argument
 * constructor sets the flag to 0 and leaves it unselected.
 */
package com.torrorix.learnapp.models

import androidx.annotation.Keep

@Keep
data class Language(
    val languageCode: String,
    val languageName: String,
    val flagResId: Int,
    var isSelected: Boolean) {
    constructor(languageCode: String, languageName: String) : this(languageCode, languageName, 0, false)
}
