/*
 * Drives the settings screens and the drawer of MainActivity under Robolectric, reading the
 * results back from AppPreferences and from the intents each action starts. A market or language
 * row is picked by clicking its view holder; the pick must be stored and must close the screen.
 * Drawer items are fired through the menu, after which the shadow activity reports the intent they
 * started. The language flow is followed end to end: MainActivity starts LanguageActivity for a
 * result, the result is fed back, and MainActivity restarts in the new locale. Markets, language
 * and about screens are also captured as screenshots.
 */
package com.torrorix.learnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.home.MainActivity;
import com.torrorix.learnapp.home.MarketsActivity;
import com.torrorix.learnapp.settings.AboutActivity;
import com.torrorix.learnapp.settings.LanguageActivity;

import app.util.AppPreferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Markets, Language, About, the drawer's actions and the analytics they send. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    private AppPreferences preferences;

    @Before
    public void useThisTestsApp() throws Exception {
        Screens.useThisTestsApp();
        preferences = AppGlobals.getComponent();
    }

    /**
     * performIdentifierAction runs the item's handler as a tap would; idling 400 ms lets the
     * drawer close and posted work run. getNextStartedActivity consumes the intent, so each call
     * returns the next one started.
     */
    private static Intent tapDrawerItem(MainActivity activity, int itemId) {
        NavigationView navView = activity.findViewById(R.id.navView);
        navView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The row at position must be laid out, otherwise findViewHolderForAdapterPosition gives null
     * and this throws.
     */
    private static boolean marked(RecyclerView list, int position, int markId) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(markId).getVisibility() == View.VISIBLE;
    }

    @Test
    public void marketsListsTheUsersCountryFirstAndStoresThePickedMarket() throws Exception {
        MarketsActivity activity = Robolectric.buildActivity(MarketsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMarketName);
        // On a fresh install the user's country is us, so Dow Jones is first and, as the stored
        // market, marked.
        assertEquals("Dow Jones", first.getText().toString());
        assertTrue(marked(list, 0, R.id.ivSelected));
        Screens.capture(activity, "markets");

        // Row 6 is Oslo Børs; picking it stores its code and name and also changes the stored user
        // country to "no".
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("ose", preferences.getSelectedMarketCode());
        assertEquals("Oslo Børs", preferences.getSelectedMarketName());
        assertEquals("no", preferences.getUserCountryCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedLanguageIsStoredAndMainActivityRestartsInIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navView = main.findViewById(R.id.navView);
        navView.getMenu().performIdentifierAction(R.id.languageActivity, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The language screen is started for a result, so the plain started-activity queue would
        // not hold it; its request code is kept for receiveResult below.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LanguageActivity.class.getName(), className(request.intent));

        // Building LanguageActivity from the captured intent gives it whatever extras MainActivity
        // sent.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, request.intent).setup().get();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // Five languages are listed; row 0, English, is marked as the stored one.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(marked(list, 0, R.id.ivSelect));
        Screens.capture(language, "language");
        // Row 2 is Norwegian Bokmål, stored as code "nb" with id "NOR".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("nb", preferences.getSelectedLanguageCode());
        assertEquals("NOR", preferences.getSelectedLanguageId());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        assertTrue(language.isFinishing());

        // Feeding RESULT_OK back makes MainActivity finish and start a fresh copy of itself.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), className(restart));
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restarted activity's configuration carries the stored language as its first locale.
        assertEquals("nb", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aLanguageCanBePickedWhenTheStoredOneIsNotListed() throws Exception {
        // "de" is not in the list, so no row is marked; a pick must still work.
        preferences.setSelectedLanguageCode("de");
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("se", preferences.getSelectedLanguageCode());
        assertTrue(language.isFinishing());
    }

    @Test
    public void aboutShowsTheTextUnderATransparentToolbarThatCloses() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // The about text must include this company name.
        assertTrue(((TextView) activity.findViewById(R.id.aboutText)).getText().toString().contains("Acme Analytics"));
        Screens.capture(activity, "about");
        // The toolbar's up arrow calls onSupportNavigateUp, which must finish the screen.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerActionsOpenTheirScreensAndIntentsAndAnalyticsHearsOfThem() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening MainActivity must log its screen to analytics.
        assertTrue(LearnTest.logged("setCurrentScreen: MainActivity"));
        assertEquals(AboutActivity.class.getName(), className(tapDrawerItem(activity, R.id.aboutActivity)));
        assertEquals(MarketsActivity.class.getName(), className(tapDrawerItem(activity, R.id.marketsActivity)));

        // Share is wrapped in a chooser; the text to share sits in the inner intent under
        // EXTRA_INTENT.
        Intent chooser = tapDrawerItem(activity, R.id.nav_action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_content), share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate opens the store page of the app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), tapDrawerItem(activity, R.id.nav_action_rate).getDataString());

        // Feedback is a mailto intent whose body names the stored language, "en" here.
        Intent email = tapDrawerItem(activity, R.id.nav_action_feedback);
        assertEquals("mailto:info@support.example", email.getDataString());
        assertEquals(activity.getString(R.string.support_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Language : en"));

        NavigationView navView = activity.findViewById(R.id.navView);
        // The drawer header's button opens the companion app's store page and logs a teaser click.
        navView.getHeaderView(0).findViewById(R.id.btnGetTorrorix).performClick();
        assertEquals("market://details?id=com.example.companionapp", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(LearnTest.logged("torrorix_app_nav_teaser_click"));
    }
}
