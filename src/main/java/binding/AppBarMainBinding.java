/*
 * Wraps the app bar part of the main layout, which ActivityMainBinding passes in as its included
 * view; there is no inflate. bind checks bottomNav first and then toolbar among the root's
 * children, and casts the root to CoordinatorLayout.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for app_bar_main, the toolbar and bottom navigation around the navigation host.
 */
public final class AppBarMainBinding {
  private final CoordinatorLayout rootView;

  public final BottomNavigationView bottomNav;

  public final Toolbar toolbar;

  private AppBarMainBinding(CoordinatorLayout rootView, BottomNavigationView bottomNav, Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if the layout lacks the toolbar, the bottomNav lookup passes, id becomes
   * R.id.toolbar, and the message ends in the full resource name, in the form package:id/toolbar.
   */
  public static AppBarMainBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the include's root is not a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, bottomNav, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
