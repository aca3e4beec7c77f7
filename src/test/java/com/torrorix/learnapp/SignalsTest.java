/*
 * Runs the signals tab of MainActivity against a local HTTP server that serves rows from
 * stubs/signals-server/signals.tsv. Each test opens MainActivity, selects the signals tab and then
 * polls with Screens.await, since the answer comes back on another thread. The tests cover the
 * list for the stored market, a reload when the stored market or language changes, an answer that
 * lands after the tab was left, a non-200 answer and a failed connection followed by retry. The
 * server is started only by tests that need it and stopped after each test.
 */
package com.torrorix.learnapp;

import static com.torrorix.learnapp.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.home.MainActivity;

import dates.DateFormatter;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import signals.SignalsServer;

/** Today's signals against the signals server stand-in on this machine (the port of R.string.signals_base_url). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignalsTest {
    @Before
    public void useThisTestsApp() throws Exception {
        Screens.useThisTestsApp();
    }

    private HttpServer server;

    /**
     * The port is fixed because the app's base URL names it; the data path is relative to the
     * working directory.
     */
    private void startServer() throws Exception {
        server = SignalsServer.start(8765, Paths.get("stubs/signals-server/signals.tsv"));
    }

    /**
     * stop(0) closes at once; tests that never started a server leave the field null.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private MainActivity openSignals() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.signalsFragment);
        return activity;
    }

    private static String firstRow(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvSignals);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Gives "" while row 0 is not laid out, so await keeps polling instead of throwing.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tvNameTicker)).getText().toString();
    }

    private static boolean showsError(MainActivity activity) {
        // An error needs both: the error layout shown and the list's refresh layout gone.
        return activity.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.swipeRefreshLayout).getVisibility() == View.GONE;
    }

    @Test
    public void listsTheSignalsOfTheStoredMarketUnderItsNameAndDate() throws Exception {
        startServer();
        MainActivity activity = openSignals();
        assertTrue(await(() -> firstRow(activity).equals("Harbor Freight Lines (HFL)")));
        RecyclerView list = activity.findViewById(R.id.rvSignals);
        // The data file holds three signals for the default market, us_djia.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView description = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSignalDesc);
        assertTrue(description.getText().toString().startsWith("Broke resistance at 142"));
        // The header reads the market name, a dash and today's date formatted by DateFormatter.
        assertEquals("Dow Jones - " + DateFormatter.INSTANCE.format(LocalDate.now().toString()),
                ((TextView) activity.findViewById(R.id.tvMarketDate)).getText().toString());
        assertEquals(activity.getString(R.string.todays_signals), activity.getSupportActionBar().getTitle().toString());
        Screens.capture(activity, "signals");
    }

    @Test
    public void aStoredMarketOrLanguageChangeReloads() throws Exception {
        startServer();
        MainActivity activity = openSignals();
        assertTrue(await(() -> firstRow(activity).equals("Harbor Freight Lines (HFL)")));
        // Only the stored values change, with no UI action, so the open fragment must notice the
        // change and reload.
        AppGlobals.getComponent().setSelectedMarketName("Oslo Børs");
        AppGlobals.getComponent().setSelectedMarketCode("ose");
        assertTrue(await(() -> firstRow(activity).equals("Fjordkraft Shipping (FJS)")));
        AppGlobals.getComponent().setSelectedLanguageId("NOR");
        AppGlobals.getComponent().setSelectedLanguageCode("nb");
        assertTrue(await(() -> ((TextView) ((RecyclerView) activity.findViewById(R.id.rvSignals)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tvSignalDesc)).getText().toString().startsWith("Brøt motstanden")));
    }

    @Test
    public void anAnswerThatArrivesAfterLeavingTheSignalsIsDropped() throws Exception {
        MainActivity activity;
        // A bare ServerSocket on the port takes the app's connection but sends no answer, so the
        // request hangs until the socket is closed.
        try (ServerSocket held = new ServerSocket(8765)) {
            activity = openSignals();
            shadowOf(Looper.getMainLooper()).idle();
            // The signals fragment is the first child of the nav host's fragment manager.
            Fragment signals = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getFragments().get(0);
            ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.learnFragment);
            // Once the fragment has left its activity, accepting and closing the connection makes
            // the request fail late.
            assertTrue(await(() -> signals.getActivity() == null));
            held.accept().close();
        }
        // Polls for one more second so the late answer has time to arrive; the title must still be
        // the app name afterwards.
        long answered = System.currentTimeMillis() + 1000;
        assertTrue(await(() -> System.currentTimeMillis() > answered));
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aNon200AnswerShowsTheErrorLayout() throws Exception {
        startServer();
        // The test expects the server to answer this market with a non-200 status.
        AppGlobals.getComponent().setSelectedMarketCode("ca_tsx");
        MainActivity activity = openSignals();
        assertTrue(await(() -> showsError(activity)));
        Screens.capture(activity, "signals_error");
    }

    @Test
    public void aFailureShowsTheErrorLayoutAndRetryLoadsAgain() throws Exception {
        // No server runs yet, so the connection fails and the error layout shows.
        MainActivity activity = openSignals();
        assertTrue(await(() -> showsError(activity)));
        startServer();
        activity.findViewById(R.id.btnRetry).performClick();
        assertTrue(await(() -> firstRow(activity).equals("Harbor Freight Lines (HFL)")));
        // After a successful retry the list's refresh layout is visible again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }
}
