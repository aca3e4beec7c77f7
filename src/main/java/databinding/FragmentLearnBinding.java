/*
 * Wraps the learn screen: a CoordinatorLayout holding the chapter carousel, a scroll view with the
 * chapter WebView, a progress bar and a go-to-top button. inflate builds the root against the
 * given parent and attaches it only on request. bind then finds five children in a fixed order and
 * stops at the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for fragment_learn: the chapter carousel and the chapter page below it.
 */
public final class FragmentLearnBinding {
  private final CoordinatorLayout rootView;

  /**
   * LearnTest expects this button to appear once the scroll view passes the carousel height, and
   * to bring the scroll back to 0 when clicked.
   */
  public final FloatingActionButton fabGoToTop;

  public final NestedScrollView nestedScrollView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final WebView webView;

  private FragmentLearnBinding(CoordinatorLayout rootView, FloatingActionButton fabGoToTop, NestedScrollView nestedScrollView, ProgressBar progressBar, RecyclerView recyclerView, WebView webView) {
    this.rootView = rootView;
    this.fabGoToTop = fabGoToTop;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.webView = webView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentLearnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams of the parent's type,
    // while false leaves the attaching to addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLearnBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order fabGoToTop, nestedScrollView, progressBar, recyclerView, webView.
    // If both progressBar and webView are absent, only the progressBar id is reported.
    missingId: {
      id = R.id.fabGoToTop;
      FloatingActionButton fabGoToTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabGoToTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentLearnBinding((CoordinatorLayout) rootView, fabGoToTop, nestedScrollView, progressBar, recyclerView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
