/*
 * Drives the app's launch flow under Robolectric: each test first calls AppRun.startData, then
 * builds the splash activity or launches the main screen through AppRun, and asserts on what it
 * shows. The splash test moves the clock in two steps, 4900 ms then 100 ms, so it checks both that
 * nothing starts before the five-second mark and that the main screen starts at it. The no-data
 * test calls AppRun.stopData before launching, then calls startData again to check that refresh
 * brings back the three tabs.
 */
package com.belnebex.scores.leagues.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash, and the main screen with its tabs or its no-data panel. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins with data available unless it stops it, as
        // the no-data test does.
        AppRun.startData();
    }

    @Test
    public void splashOpensTheMainScreenAfterFiveSecondsAndIgnoresBack() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(AppRun.findText(splash.getWindow().getDecorView(), "Cricket Scores"));
        // After setup, adsmanager.instance() must hold the splash activity as its context.
        assertSame(splash, adsmanager.instance().context);

        AppRun.idle(4900);
        // A back press 100 ms before the deadline must neither finish the splash nor start any
        // activity.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        AppRun.idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_FragmentContainer.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsItsThreeTabsOnceTheMatchesArrive() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        TabLayout tabs = main.findViewById(R.id.tablayout_id);
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("Matches", tabs.getTabAt(0).getText());
        assertEquals("Series", tabs.getTabAt(1).getText());
        assertEquals("WorldCup 2019", tabs.getTabAt(2).getText());
        assertEquals(View.GONE, main.loading.getVisibility());
        assertEquals(View.GONE, main.nodata.getVisibility());
    }

    @Test
    public void unreachableServiceShowsNoDataAndRefreshAsksAgain() throws Exception {
        AppRun.stopData();
        Main_FragmentContainer main = AppRun.launch();
        View nodata = main.nodata;
        TabLayout tabs = main.findViewById(R.id.tablayout_id);
        assertTrue(AppRun.waitFor(() -> nodata.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.loading.getVisibility());
        assertEquals(0, tabs.getTabCount());

        // asking again with the service still down starts no more of Volley's threads
        long threads = AppRun.volleyThreads();
        main.findViewById(R.id.refresh).performClick();
        assertTrue(AppRun.waitFor(() -> nodata.getVisibility() == View.VISIBLE));
        assertEquals(threads, AppRun.volleyThreads());

        AppRun.startData();
        main.findViewById(R.id.refresh).performClick();
        // These are checked straight after the click, before any waitFor, so the panels must
        // switch at once rather than when the answer comes.
        assertEquals(View.VISIBLE, main.loading.getVisibility());
        assertEquals(View.GONE, nodata.getVisibility());
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 3));
    }
}
