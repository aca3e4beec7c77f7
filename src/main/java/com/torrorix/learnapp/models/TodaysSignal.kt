/*
 * Holds one signal parsed from JSON. Each property takes its value from the key named in its
 * SerializedName annotation.
 */
package com.torrorix.learnapp.models

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys evaluation and data fill evaluationArrowUrl and description.
 */
@Keep
data class TodaysSignal(
    @Expose
    @SerializedName("companyId")
    var companyId: String,

    @Expose
    @SerializedName("companyName")
    var companyName: String,

    @Expose
    @SerializedName("ticker")
    var ticker: String,

    @Expose
    @SerializedName("evaluation")
    var evaluationArrowUrl: String,

    @Expose
    @SerializedName("data")
    var description: String
)
