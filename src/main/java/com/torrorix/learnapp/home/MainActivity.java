/*
 * Runs the main screen, where a drawer NavigationView, the toolbar and a bottom navigation bar are
 * all tied to one NavController from the navHostFragment container. onCreate logs, reports a
 * screen view and calls setupNavigation. setupNavigation sets the content view and wires the
 * views, which the later findNavController calls need. onResume adds a destination listener that
 * retitles the action bar, and onPause removes it. Drawer item taps close the drawer and run
 * handleMenuItem after a delay. A successful language change finishes through finishToMain.
 */
package com.torrorix.learnapp.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActivityKt;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.BottomNavigationViewKt;
import androidx.navigation.ui.NavControllerKt;
import androidx.navigation.ui.NavigationViewKt;

import binding.ActivityMainBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.AppGlobals;
import com.torrorix.learnapp.BaseActivity;
import com.torrorix.learnapp.settings.AboutActivity;
import com.torrorix.learnapp.settings.LanguageActivity;

import helpers.IntentUtils;
import helpers.Logger;
import helpers.ScreenNameProvider;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import launcher.ActivityLauncher;

import app.util.AnalyticsTracker;

public final class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ScreenNameProvider {

    public static final Companion Companion = new Companion();

    /**
     * The same request code starts LanguageActivity and is matched in onActivityResult; a result
     * from any other request is ignored there.
     */
    private static final int RESULT_LANGUAGE = 2001;

    /**
     * The binding is inflated on first access. setupNavigation touches it first when setting the
     * content view, so every later getBinding call returns the views actually on screen.
     */
    private final Lazy<ActivityMainBinding> bindingLazy = LazyKt.lazy(new Function0<ActivityMainBinding>() {
        @Override
        public ActivityMainBinding invoke() {
            return ActivityMainBinding.inflate(getLayoutInflater());
        }
    });

    private final Lazy<List<? extends Fragment>> fragmentsLazy = LazyKt.lazy(FragmentListProvider.INSTANCE);

    private final Lazy<Boolean> isPortraitLazy = LazyKt.lazy(new Function0<Boolean>() {

        @Override
        public Boolean invoke() {
            Resources resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            Configuration config = resources.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(config, "resources.configuration");
            return config.orientation == Configuration.ORIENTATION_PORTRAIT;
        }
    });

    /**
     * learnFragment and signalsFragment are top-level destinations, so on them the up button is
     * replaced by the drawer toggle. The drawer is the openable layout that navigateUp opens. This
     * is lazy because it reads the binding's drawerLayout.
     */
    private final Lazy<AppBarConfiguration> appBarConfigLazy = LazyKt.lazy(new Function0<AppBarConfiguration>() {
        @Override
        public AppBarConfiguration invoke() {
            return new AppBarConfiguration.Builder(R.id.learnFragment, R.id.signalsFragment).setOpenableLayout(getBinding().drawerLayout).build();
        }
    });

    /**
     * The listener is kept in a field so that onResume and onPause add and remove the very same
     * instance; a new lambda each time could not be removed.
     */
    private final NavController.OnDestinationChangedListener destinationListener = (controller, destination, arguments) -> updateTitle(MainActivity.this, controller, destination, arguments);

    private final ActivityMainBinding getBinding() {
        return bindingLazy.getValue();
    }

    private final AppBarConfiguration getAppBarConfig() {
        return appBarConfigLazy.getValue();
    }

    /**
     * The learnFragment destination gets the app_name title and every other destination gets
     * todays_signals. When there is no support action bar, nothing changes.
     */
    private static final void updateTitle(MainActivity this$0, NavController controller, NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        ActionBar supportActionBar = this$0.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(this$0.getString(destination.getId() == R.id.learnFragment ? R.string.app_name : R.string.todays_signals));
        }
    }

    /**
     * The order matters. The content view must be set before findNavController can locate
     * navHostFragment, and the toolbar must be the support action bar before
     * setupActionBarWithNavController uses it.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private final void setupNavigation() {
        setContentView(getBinding().getRoot());
        setSupportActionBar(getBinding().appBar.toolbar);
        NavController navController = Navigation.findNavController(this, R.id.navHostFragment);
        View headerView = getBinding().navView.getHeaderView(0);
        AppBarConfiguration appBarConfig = getAppBarConfig();
        Intrinsics.checkNotNullExpressionValue(appBarConfig, "appBarConfig");
        ActivityKt.setupActionBarWithNavController(this, navController, appBarConfig);
        NavigationView navigationView = getBinding().navView;
        if (navigationView != null) {
            NavigationViewKt.setupWithNavController(navigationView, navController);
        }
        BottomNavigationView bottomNavigationView = getBinding().appBar.bottomNav;
        if (bottomNavigationView != null) {
            BottomNavigationViewKt.setupWithNavController(bottomNavigationView, navController);
        }
        // This listener is set after setupWithNavController, which installs its own item listener
        // on the NavigationView. Setting it last replaces that one, so drawer taps reach
        // onNavigationItemSelected instead of navigating directly.
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }
        if (navigationView != null) {
            // Attaching is posted to the navigation view, so it runs after the current main-thread
            // work. The header view was captured earlier from index 0.
            navigationView.post(() -> attachButtonListener(headerView, MainActivity.this));
        }
    }

    /**
     * If the header has no btnGetTorrorix button, no listener is attached.
     */
    private static final void attachButtonListener(View headerView, MainActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MaterialButton btnGetApp = (MaterialButton) headerView.findViewById(R.id.btnGetTorrorix);
        if (btnGetApp != null) {
            btnGetApp.setOnClickListener(v -> openStoreListing(this$0, v));
        }
    }

    /**
     * The analytics event is logged before the store URL is opened, so the click is recorded even
     * if no app can handle the URL.
     */
    private static final void openStoreListing(MainActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker.Companion.create(this$0).logAppNavTeaserClick();
        IntentUtils.openUrl$default(this$0, "market://details?id=com.example.companionapp", false, 2, null);
    }

    /**
     * Dispatches on the item id; ids not matched here do nothing. Only the language screen is
     * started for a result.
     */
    private static final void handleMenuItem(MenuItem $item, MainActivity this$0) {
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch($item.getItemId()) {
            case R.id.aboutActivity:
                ActivityLauncher.startActivity(this$0, AboutActivity.class, new Pair[0]);
                break;
            case R.id.languageActivity:
                ActivityLauncher.startActivityForResult(this$0, LanguageActivity.class, RESULT_LANGUAGE, new Pair[0]);
                break;
            case R.id.marketsActivity:
                ActivityLauncher.startActivity(this$0, MarketsActivity.class, new Pair[0]);
                break;
            case R.id.nav_action_share:
                String shareText = this$0.getString(R.string.share_content);
                Intrinsics.checkNotNullExpressionValue(shareText, "getString(R.string.share_content)");
                String appName = this$0.getString(R.string.app_name_full);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name_full)");
                IntentUtils.shareText(this$0, shareText, appName);
                break;
            case R.id.nav_action_rate:
                // The rating link is built from this app's own package name, so it follows
                // whichever package is installed.
                IntentUtils.openUrl$default(this$0, "market://details?id=" + this$0.getPackageName(), false, 2, null);
                break;
            case R.id.nav_action_feedback:
                // The feedback body is assembled in order. It is body part one, then OS release,
                // device brand and model, the fixed app version fields, the default locale's
                // country and the selected language code. Body part two comes last, and each field
                // is followed by a newline and a run of tabs.
                String str = (this$0.getString(R.string.support_email_body_1) + "\n") + "\n\t\t\t\t\t\t\t\t\t\t";
                String body = ((((((((str + "OS version: " + Build.VERSION.RELEASE) + "\n\t\t\t\t\t\t\t\t\t\t") + "Platform: " + Build.BRAND + ", " + Build.MODEL) + "\n\t\t\t\t\t\t\t\t\t\t") + "App version name: 1.0.5" + "\n\t\t\t\t\t\t\t\t\t\t") + "App version code: 1050" + "\n\t\t\t\t\t\t\t\t\t\t") + "Country: " + Locale.getDefault().getCountry() + "\n\t\t\t\t\t\t\t\t\t\t") + "Language : " + AppGlobals.getComponent().getSelectedLanguageCode() + "\n\n\t\t\t\t\t\t\t\t\t\t") + this$0.getString(R.string.support_email_body_2) + "\n\n\n\n\n\n\t\t\t\t\t\t\t\t\t\t";
                String subject = this$0.getString(R.string.support_email_subject);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.support_email_subject)");
                IntentUtils.sendEmail(this$0, "info@support.example", subject, body);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // The drawer close is requested first, and the item is handled 300 ms later on the main
        // looper. Returning true marks the item as selected in the NavigationView.
        new Handler(Looper.getMainLooper()).postDelayed(() -> handleMenuItem(item, MainActivity.this), 300L);
        return true;
    }

    @Override
    public String getScreenName() {
        return ScreenNameProvider.DefaultImpls.getScreenName(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the language screen triggers finishToMain. A cancelled language
        // choice leaves this activity as it is.
        if (requestCode == RESULT_LANGUAGE && resultCode == RESULT_OK) {
            finishToMain();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        boolean isDrawerOpen = false;
        // An open start drawer consumes the back press by closing; the default back handling runs
        // only when the drawer is already shut.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            isDrawerOpen = true;
        }
        if (isDrawerOpen) {
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug$default(this, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]", null, 2, null);
        AnalyticsTracker.logScreenView$default(AnalyticsTracker.Companion.create(this), this, null, null, 6, null);
        // setupNavigation has to run in onCreate, because onResume looks up the NavController,
        // which needs the content view to be in place.
        setupNavigation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Navigation.findNavController(this, R.id.navHostFragment).removeOnDestinationChangedListener(this.destinationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adding the listener also reports the current destination to it, so the title is
        // refreshed on every resume, including after navigation that happened while paused.
        Navigation.findNavController(this, R.id.navHostFragment).addOnDestinationChangedListener(this.destinationListener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.navHostFragment);
        AppBarConfiguration appBarConfig = getAppBarConfig();
        Intrinsics.checkNotNullExpressionValue(appBarConfig, "appBarConfig");
        // With this configuration, navigateUp opens the drawer on a top-level destination and
        // otherwise moves up one destination.
        return NavControllerKt.navigateUp(navController, appBarConfig);
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
