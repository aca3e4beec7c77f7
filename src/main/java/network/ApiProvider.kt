/*
 * Retrofit client for the signals endpoint. SignalsService declares the GET, Api fills in its
 * market code and language from the object that AppGlobals.getComponent() returns, and get() hands
 * out one lazily built Api.
 */
package network

import com.torrorix.learn_technical_analysis.R
import com.torrorix.learnapp.AppGlobals
import com.torrorix.learnapp.models.TodaysSignalsResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signals server, at the base URL of R.string.signals_base_url.
 */
object ApiProvider {

    interface SignalsService {
        @GET("signals/{marketCode}")
        fun todaysSignals(@Path("marketCode") marketCode: String, @Query("lang") languageId: String): Call<TodaysSignalsResponse>
    }

    class Api(private val service: SignalsService) {
        /** Today's signals of the selected market, described in the selected language. */
        fun fetchTodaysSignals(): Call<TodaysSignalsResponse> {
            val preferences = AppGlobals.getComponent()
            // Both values are read on each call, so a changed market or language applies to the
            // next fetch; market "us" and language id "en" give signals/us?lang=en under the base
            // URL.
            return service.todaysSignals(preferences.selectedMarketCode, preferences.selectedLanguageId)
        }
    }

    private val api by lazy {
        Api(Retrofit.Builder()
            .baseUrl(AppGlobals.getApp().getString(R.string.signals_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SignalsService::class.java))
    }

    fun get() = api
}
