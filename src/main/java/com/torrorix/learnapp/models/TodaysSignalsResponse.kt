/*
 * Models a response whose TodaysSignal entries sit two levels deep, under the keys signalList and
 * then signal.
 */
package com.torrorix.learnapp.models

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TodaysSignalsResponse(
    @Expose
    @SerializedName("analysesDate")
    val analysisDate: String = "",

    @Expose
    @SerializedName("signalList")
    val signalListObject: SignalList
) {
    /**
     * Callers reach the entries through signalListObject.signalList.
     */
    @Keep
    data class SignalList(
        @Expose
        @SerializedName("signal")
        val signalList: List<TodaysSignal>
    )
}
