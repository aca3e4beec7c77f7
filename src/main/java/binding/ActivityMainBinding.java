/*
 * Wraps the main screen's drawer layout. bind treats the root as the drawer, finds the included
 * app bar and binds it through AppBarMainBinding, then finds the navigation view. The app bar
 * binding exposes the toolbar and the bottom navigation, so callers reach those through appBar. A
 * missing child ends in a NullPointerException that names its id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for activity_main: the drawer holding the app bar include and the navigation view.
 */
public final class ActivityMainBinding {
  private final DrawerLayout rootView;

  public final AppBarMainBinding appBar;

  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBar, DrawerLayout drawerLayout, NavigationView navView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      // The include is found as a plain View, because its typed children come from the nested
      // binding.
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // This throws its own NullPointerException for a missing bottomNav or toolbar, before
      // navView is ever looked up.
      AppBarMainBinding appBar = AppBarMainBinding.bind(appBarView);

      id = R.id.navView;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, appBar, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
