/*
 * Binds the today's signals screen layout: inflate creates the view tree and hands its root to
 * bind. bind finds five required views, passes the two included sub-layouts to their own bindings,
 * and stores everything with the CoordinatorLayout root. Callers then reach the views through the
 * public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrorix.learn_technical_analysis.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTodaysSignalsBinding {
  private final CoordinatorLayout rootView;

  public final LayoutErrorBinding layoutError;

  public final RecyclerView rvSignals;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvMarketDate;

  public final DisclaimerBinding vDisclaimer;

  private FragmentTodaysSignalsBinding(CoordinatorLayout rootView,
      LayoutErrorBinding layoutError, RecyclerView rvSignals,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvMarketDate,
      DisclaimerBinding vDisclaimer) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.rvSignals = rvSignals;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMarketDate = tvMarketDate;
    this.vDisclaimer = vDisclaimer;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the returned View is the layout's own root rather than
   * parent, which is what bind needs; attaching is then done by hand. With attachToParent true,
   * parent must be non-null or addView throws.
   */
  public static FragmentTodaysSignalsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_todays_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTodaysSignalsBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first absent view breaks out to the code after the
    // block, which reports it; views after it are never searched.
    missingId: {
      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The included error layout is found as a plain View and passed to LayoutErrorBinding.bind
      // at once, before the remaining top-level lookups run.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.rvSignals;
      RecyclerView rvSignals = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSignals == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMarketDate;
      TextView tvMarketDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDate == null) {
        break missingId;
      }

      id = R.id.vDisclaimer;
      View vDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (vDisclaimer == null) {
        break missingId;
      }
      DisclaimerBinding binding_vDisclaimer = DisclaimerBinding.bind(vDisclaimer);

      // Reached only when all five lookups succeed; the root must be a CoordinatorLayout or this
      // cast fails.
      return new FragmentTodaysSignalsBinding((CoordinatorLayout) rootView, binding_layoutError,
          rvSignals, swipeRefreshLayout, tvMarketDate, binding_vDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
