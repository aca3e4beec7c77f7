/*
 * Launches MainActivity under Robolectric as the app's start and checks its first screen: the
 * stored language is "en", the toolbar shows the app name, and both the bottom navigation and the
 * nav controller are on the learn destination. It then waits until the first chapter's background
 * image is loaded and saves a screenshot named main.
 */
package com.torrorix.learnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: Robolectric creates LearnApp and launches the launcher activity; a screenshot goes to target/screenshots/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Before
    public void useThisTestsApp() throws Exception {
        Screens.useThisTestsApp();
    }


    @Test
    public void appStartsOnTheLearnScreen() throws Exception {
        // try-with-resources closes the scenario, and with it the activity, when the test ends.
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            // Idling lets the navigation graph set its start destination before the checks read
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            scenario.onActivity(activity -> {
                assertNotNull(AppGlobals.getComponent());
                assertEquals("en", AppGlobals.getComponent().getSelectedLanguageCode());
                Toolbar toolbar = activity.findViewById(R.id.toolbar);
                assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
                BottomNavigationView bottomNav = activity.findViewById(R.id.bottomNav);
                assertEquals(R.id.learnFragment, bottomNav.getSelectedItemId());
                assertEquals(R.id.learnFragment, Navigation.findNavController(activity, R.id.navHostFragment).getCurrentDestination().getId());
            });
            scenario.onActivity(activity -> {
                RecyclerView chapters = activity.findViewById(R.id.recyclerView);
                try {
                    // The image loads asynchronously, so the main looper is run until the first
                    // row's drawable appears before capturing.
                    assertTrue(Screens.await(() -> ((ImageView) chapters.findViewHolderForAdapterPosition(0).itemView
                            .findViewById(R.id.ivChapterBg)).getDrawable() != null));
                    Screens.capture(activity, "main");
                } catch (Exception e) {
                    // The lambda cannot throw checked exceptions, so they are rethrown as a test
                    // failure.
                    throw new AssertionError(e);
                }
            });
        }
    }
}
