/*
 * Shows today's signals fetched over the network, loading when the view is created, on
 * pull-to-refresh, on the retry button and when the market or language preference changes.
 * loadData turns on the refresh indicator and hides the error layout, then enqueues a Retrofit
 * call whose callbacks post UI work to the main-thread handler. Setting signalsList rebinds the
 * list through its observer. The preference listener lives from onAttach to onDestroy, longer than
 * the view, so binding is nulled in onDestroyView and checked before any view work. The toolbar
 * shows the market name with a styled marker when the fragment is unhidden.
 */
package com.torrorix.learnapp.home

import app.adapters.SignalAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentTodaysSignalsBinding
import com.torrorix.learn_technical_analysis.R
import com.torrorix.learnapp.AppGlobals
import com.torrorix.learnapp.models.TodaysSignal
import com.torrorix.learnapp.models.TodaysSignalsResponse
import dates.DateFormatter
import dimensions.DimensionUtils
import extensions.gone
import extensions.visible
import kotlin.properties.Delegates
import network.ApiProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.NetworkUtils
import utils.TextHelper

class TodaysSignalsFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private var binding: FragmentTodaysSignalsBinding? = null
    /**
     * Throws if read while binding is null, which is the case between onDestroyView and the next
     * onCreateView.
     */
    private val requireBinding get() = binding!!

    // Every new list stops the refresh indicator and rebinds the adapter
    var signalsList by Delegates.observable(listOf<TodaysSignal>()) { prop, old, new ->
        requireBinding.swipeRefreshLayout?.isRefreshing = false
        requireBinding.rvSignals?.adapter = SignalAdapter(new) {}
    }

    /**
     * Runs network callbacks on the main thread; posted blocks run in order, and they read
     * requireBinding, so each one returns at once if the view is gone by then.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unregistered in onDestroy, so preference changes also arrive while the view is
        // destroyed.
        AppGlobals.getComponent().registerPreferenceListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTodaysSignalsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, posted callbacks and preference changes see null and skip view work.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppGlobals.getComponent().unregisterPreferenceListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The toolbar title is rebuilt only when the fragment is shown again, not when it is
        // hidden.
        if (!hidden) updateToolbar()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Only a market or language change reloads the signals; other keys are ignored. Without a
        // view nothing loads here, and onViewCreated loads when the view is made again.
        if (binding != null && (key == "selected_market_code" || key == "language_code"))
            loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(activity)
        requireBinding.rvSignals.apply {

            isNestedScrollingEnabled = false
            layoutManager = linearLayoutManager
            setHasFixedSize(false)
            (itemAnimator)?.addDuration = 10
            val dividerItemDecoration = DividerItemDecoration(activity, linearLayoutManager.orientation)
            addItemDecoration(dividerItemDecoration)
        }

        // Safe to call here because onCreateView has already set binding.
        loadData()

        requireBinding.swipeRefreshLayout.setOnRefreshListener { loadData() }
        requireBinding.layoutError.btnRetry.setOnClickListener { loadData() }
    }

    private fun loadData() {
        Log.i(TodaysSignalsFragment::class.java.simpleName, "loadData() called")
        requireBinding.swipeRefreshLayout.isRefreshing = true
        showErrorState(false)
        // The cast activity is captured for the connectivity check in onFailure; a host that is
        // not a MainActivity leaves before any request is sent.
        val activity = activity as MainActivity? ?: return

        ApiProvider.get().fetchTodaysSignals().enqueue(object : Callback<TodaysSignalsResponse> {

            override fun onFailure(call: Call<TodaysSignalsResponse>?, t: Throwable?) {
                Log.e(javaClass.simpleName, "onFailure: ", t)
                handler.post {
                    binding ?: return@post
                    requireBinding.swipeRefreshLayout.isRefreshing = false
                    // The error layout appears only when a connection is reported; offline
                    // failures just stop the spinner.
                    if (NetworkUtils.isConnected(activity))
                        showErrorState(true)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<TodaysSignalsResponse>?, response: Response<TodaysSignalsResponse>?) {
                Log.i(javaClass.simpleName, "onResponse() called with: call = [$call], response = [$response]")
                // A null response posts nothing, so the refresh state is left as it is.
                if (response == null) return

                // Any status other than exactly 200 is treated as an error, including other 2xx
                // codes.
                if (response.code().toString() == "200") {
                    val signalsResponse = response.body()

                    if (signalsResponse != null) handler.post {
                        binding ?: return@post

                        // Assigning triggers the observer, which stops the indicator and binds a
                        // new adapter.
                        signalsList = signalsResponse.signalListObject.signalList
                        // Gives, for example, "<market name> - <formatted analysis date>".
                        requireBinding.tvMarketDate?.text = AppGlobals.getComponent().selectedMarketName + " - " + DateFormatter.format(signalsResponse.analysisDate)

                    } else handler.post {
                        binding ?: return@post
                        showErrorState(true)
                    }
                } else handler.post {
                    binding ?: return@post
                    showErrorState(true)
                }
                // The handler runs posts in order, so this runs after the success or error block
                // above and stops the indicator on every non-null response.
                handler.post {
                    binding ?: return@post
                    requireBinding.swipeRefreshLayout?.isRefreshing = false
                }
            }
        })
    }

    /**
     * With true, it hides the list and the disclaimer and shows the error layout; with false, it
     * does the reverse.
     */
    private fun showErrorState(error: Boolean) {
        if (error) {
            requireBinding.layoutError.llError.visible()
            requireBinding.vDisclaimer.root.gone()
            requireBinding.swipeRefreshLayout.gone()
            // A null activity gives null rather than false, so the error text keeps its layout
            // value.
            if (activity?.let { NetworkUtils.isConnected(it) } == false)
                requireBinding.layoutError.tvError.setText(R.string.no_internet)
        } else {
            requireBinding.layoutError.llError.gone(true)
            requireBinding.vDisclaimer.root.visible()
            requireBinding.swipeRefreshLayout.visible()
        }
    }

    private fun updateToolbar() {
        Log.i(TodaysSignalsFragment::class.java.simpleName, "updateToolbar() called: isHidden: $isHidden")
        if (isHidden) return

        setToolbarTitle()
    }

    private fun setToolbarTitle() {
        // Throws ClassCastException if the host is not a MainActivity.
        val activity = context as MainActivity
        val marketName = AppGlobals.getComponent().selectedMarketName
        val spanText = "$marketName${TextHelper.decodeHtml("&#9660")}"
        val ssb = SpannableString(spanText)

        // TextAppearanceSpan takes its size in pixels, so 14sp is converted first.
        val textSize = DimensionUtils.spToPx(activity, 14)
        val accentColor = ContextCompat.getColor(activity, R.color.colorAccent)
        val colorStateList = ColorStateList.valueOf(accentColor)
        val appearanceSpan = TextAppearanceSpan(null, Typeface.NORMAL, textSize, colorStateList,null)

        // Styles from the first space to the end, e.g. "Aa Bb" plus the marker styles " Bb" and
        // the marker; a name without a space styles the marker alone.
        ssb.setSpan(appearanceSpan, ssb.indexOf(' ').takeIf { it >= 0 } ?: marketName.length, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        (activity).supportActionBar?.apply {
            // Left unchanged when the activity has no support action bar.
            title = ssb

        }
    }
}
