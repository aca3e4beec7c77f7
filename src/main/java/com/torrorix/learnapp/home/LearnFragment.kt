/*
 * Shows six chapters in a carousel RecyclerView and renders the selected chapter's HTML from app
 * assets in a WebView inside a NestedScrollView. A carousel selection calls loadChapter, which
 * shows the progress bar and loads the page. WebPageClient then hides the bar and resets the
 * scroll once a non-anchor page finishes, and sends links containing one host out through
 * IntentUtils.openUrl. The view binding exists only between onCreateView and onDestroyView.
 * initData runs from onViewCreated and again on every configuration change, rebuilding the
 * carousel for the current orientation.
 */
package com.torrorix.learnapp.home

import app.adapters.ChapterAdapter
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.azoft.carousellayoutmanager.CenterScrollListener
import com.torrorix.learn_technical_analysis.R
import com.torrorix.learnapp.AppGlobals
import com.torrorix.learnapp.models.Chapter
import databinding.FragmentLearnBinding
import extensions.gone
import extensions.visible
import helpers.IntentUtils
import utils.getDimension
import web.JsInterface

class LearnFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentLearnBinding? = null
    /**
     * Throws NullPointerException if read while binding is null, including from a listener that
     * fires outside the view's lifetime.
     */
    private val requireBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLearnBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy
        // while it stays alive, for example on the back stack.
        binding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the carousel so its orientation follows newConfig. The WebView's current page
        // is not reloaded here.
        initData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with restoreState in onViewCreated so the loaded chapter survives recreation.
        // A fragment on the back stack has no view, so there is nothing to save.
        binding?.webView?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The button starts hidden and appears only through the scroll listener set in initData.
        requireBinding.fabGoToTop?.gone(true)
        requireBinding.webView?.settings?.javaScriptEnabled = true
        activity?.let {
            // Page scripts reach JsInterface under the name "AndroidApp", but only when activity
            // returned a value.
            requireBinding.webView?.addJavascriptInterface(JsInterface(it), "AndroidApp")
        }
        requireBinding.webView?.webViewClient = WebPageClient()
        savedInstanceState?.let {
            // Restores the page saved in onSaveInstanceState, but only when the fragment is being
            // recreated.
            requireBinding.webView?.restoreState(savedInstanceState)
        }
        initData()
    }

    private fun initData() {
        val listOfChapters = listOf(
            Chapter(getString(R.string.introduction),3, R.drawable.intro),
            Chapter(getString(R.string.trends),4, R.drawable.trend),
            Chapter(getString(R.string.support_and_resistance),3, R.drawable.support_resistance),
            Chapter(getString(R.string.formations),5, R.drawable.formations),
            Chapter(getString(R.string.volume),5, R.drawable.volume),
            Chapter(getString(R.string.research_report),2, R.drawable.research_report)
        )
        // A click only scrolls the carousel to position i. The chapter itself is loaded by the
        // selection listener once the scroll settles on that item.
        val adapter = ChapterAdapter(listOfChapters) { chapter, i ->
            Log.i(LearnFragment::class.java.simpleName, "initData: Clicked on: ${chapter.chapterName}")
            // The cast throws if the layout manager is not a CarouselLayoutManager. initData sets
            // one below, before any click can arrive.
            val layoutManager = requireBinding.recyclerView?.layoutManager as CarouselLayoutManager
            layoutManager.smoothScrollToPosition(requireBinding.recyclerView,  // RecyclerView
                RecyclerView.State(), // Pass in an empty RecyclerView.State
                i)

        }

        // Determine layout orientation
        val orientation = when( resources.configuration.orientation ) {
            // Portrait lays the chapters out in a row and landscape in a column. Any other
            // configuration gives -1.
            Configuration.ORIENTATION_PORTRAIT -> CarouselLayoutManager.HORIZONTAL
            Configuration.ORIENTATION_LANDSCAPE -> CarouselLayoutManager.VERTICAL
            else -> -1
        }

        // Create our layout manager
        val layoutManager = CarouselLayoutManager(orientation, false)
        // The zoom listener scales each item by its distance from the carousel's center.
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())

        requireBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            this.adapter = adapter
            // initData runs again on each configuration change, so the previous listener goes first.
            clearOnScrollListeners()
            addOnScrollListener(CenterScrollListener())
        }
        // Each initData call attaches this listener to a fresh layout manager, so the listeners do
        // not pile up. A position of -1 means nothing is selected, and position 0 loads
        // chapter1.html.
        layoutManager.addOnItemSelectionListener { selectedPosition ->
            if (-1 != selectedPosition) {
               loadChapter(selectedPosition)
            }
        }
        requireBinding.fabGoToTop?.setOnClickListener { _ ->
            val animator = requireBinding.nestedScrollView.animate()
            // Each frame cuts the current scrollY by the animated fraction, so the fractions
            // compound. For example, 1000 at fraction 0.5 becomes 500, and at 0.6 the next frame
            // gives 200. At fraction 1 the scroll is forced to exactly 0.
            animator?.setUpdateListener { animation ->
                requireBinding.nestedScrollView?.scrollY =
                    (requireBinding.nestedScrollView.scrollY - requireBinding.nestedScrollView.scrollY * animation.animatedFraction).toInt()
                if (animation.animatedFraction == 0f) requireBinding.nestedScrollView?.stopNestedScroll() else if (animation.animatedFraction == 1f) requireBinding.nestedScrollView?.scrollY = 0
                if ((requireBinding.nestedScrollView?.scaleY ?: 0) == 0) animator.cancel()
            }
            // The animator only provides the 500 ms timing and easing. The scroll itself changes
            // inside the update listener.
            animator?.duration = 500
            animator?.interpolator = AccelerateDecelerateInterpolator()
            animator?.start()
        }

        // Shows the go-to-top button only after scrolling past the height of the chapter
        // dimension. If that height is 300, a scrollY of 301 shows the button and 300 hides it.
        requireBinding.nestedScrollView?.setOnScrollChangeListener { v: NestedScrollView,
                                                             _: Int, scrollY: Int, _: Int,
                                                             _: Int ->
            val chapterSize = v.context.getDimension(R.dimen.chapter_rv_size)
            with(requireBinding.fabGoToTop) {
                if (scrollY > chapterSize) this?.visibility = View.VISIBLE
                else gone(true)
            }
        }
    }

    // When any chapter is selected, load the html file in webView
    private fun loadChapter(position: Int) {
        // The bar stays visible until onPageFinished sees a URL without '#'.
        requireBinding.progressBar?.visible()
        // The position is zero-based and the files are one-based, so position 2 loads
        // chapter3.html from the configured asset folder.
        requireBinding.webView?.loadUrl(
            "file:///android_asset/${AppGlobals.getComponent().assetFolder()}/chapter${position + 1}.html")
    }

    // Extend webView client. Override functions when a new page is loaded and open
    // links to the website outside our application.
    private inner class WebPageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.i(WebPageClient::class.java.simpleName, "onPageFinished() called with: url = [$url]")
            // A URL with '#' is an in-page jump, so the scroll position and progress bar are left
            // alone. A new page starts at the top.
            if(!url.isAnchorLink()){
                requireBinding.nestedScrollView?.scrollY = 0
                requireBinding.progressBar?.gone()
            }
        }
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Log.i(WebPageClient::class.java.simpleName, "shouldOverrideUrlLoading() called with: view = [$view], request = [$request]")
            // URLs containing this host are handed to openUrl, and returning true keeps the
            // WebView from loading them itself. When activity is null the link is still swallowed.
            val isInternal = request?.url?.toString()?.contains("vendor.example") ?: false
            if (isInternal) activity?.let { context ->
                request?.let {
                    IntentUtils.openUrl(context, request.url.toString(), false)
                }
            }
            // Returning false lets the WebView load every other URL itself.
            return isInternal
        }
    }

    /**
     * Null gives false, and any '#' counts, so "chapter1.html#top" is an anchor link.
     */
    fun String?.isAnchorLink() = this?.contains("#") ?: false
}
