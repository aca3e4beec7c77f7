/*
 * Mutable market and country record; every field defaults to empty or false, so it can be built
 * with no arguments.
 */
package com.torrorix.learnapp.models

import androidx.annotation.Keep

@Keep
data class MarketCountry(
    var marketId: String = "",
    var marketCode: String = "",
    var marketName: String = "",
    var countryCode: String = "",
    var countryName: String = "",
    var isSelected: Boolean = false
)
