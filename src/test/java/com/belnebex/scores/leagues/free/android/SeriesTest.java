/*
 * Drives the app's series screens under Robolectric against data served through AppRun. It checks
 * the Series tab cards, the series detail screen with its three tabs, the World Cup points table,
 * and the no-data panels shown when an endpoint fails or returns data that cannot be read. Before
 * each test, setUp calls AppRun.startData, launches the main activity and waits for its three
 * tabs. The helpers select a tab and then use AppRun.waitFor until rows appear. Each screen the
 * tests open is closed with onBackPressed before the test moves on or ends.
 */
package com.belnebex.scores.leagues.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belnebex.scores.leagues.free.android.Fragments.seriesList_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.series_matches_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.series_standings_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.series_teams_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.worldcup_fragment;
import com.belnebex.scores.leagues.free.android.worldcup.wc_pttable_container;
import com.belnebex.scores.leagues.free.android.worldcup.wcup_schedule_fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The Series tab's cards, the series screen with its Matches, Teams and
 * Standings tabs, and the World Cup points table, with the standings cache reset on back.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    /**
     * These are the expected texts of the first points-table row. Both the World Cup series'
     * Standings tab and the separate points-table screen must render this same row.
     */
    private static final List<String> NZ_ROW = Arrays.asList("1.", "NZ", "3", "3", "0", "0", "0", "1.923", "6");

    /**
     * The main activity comes from setUp, but the list-failure test swaps in a fresh launch for
     * each case.
     */
    private Main_FragmentContainer main;

    @Before
    public void setUp() throws Exception {
        AppRun.startData();
        main = AppRun.launch();
        TabLayout tabs = main.findViewById(R.id.tablayout_id);
        // Later steps select tabs 1 and 2, so the test waits until all three tabs exist.
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 3));
    }

    @Test
    public void seriesTabShowsOneCardPerSeriesWithStartedOrStartingByStatusAndShield() throws Exception {
        RecyclerView cards = seriesCards();
        // Card wording follows status: the INPROGRESS card says "series started at", while the
        // UPCOMING card below says "series starting at".
        assertEquals(Arrays.asList("ICC Cricket World Cup 2019", "INPROGRESS",
                "series started at:2019-05-30T09:30:00Z", "series ending at:2019-07-14T09:30:00Z"),
                AppRun.texts(cards.getChildAt(0)));
        assertEquals(Arrays.asList("India tour of West Indies 2019", "UPCOMING",
                "series starting at:2019-08-03T14:00:00Z", "series ending at:2019-09-03T14:00:00Z"),
                AppRun.texts(cards.getChildAt(1)));
        ImageView shield = cards.getChildAt(0).findViewById(R.id.image);
        // The shield only has to be set eventually, so the test waits for it instead of checking
        // at once.
        assertTrue(AppRun.waitFor(() -> shield.getDrawable() != null));
    }

    @Test
    public void worldCupSeriesShowsTheBuiltInScheduleItsTeamsAndPointsRows() throws Exception {
        series_details_container series = openSeries(0);
        TabLayout tabs = series.findViewById(R.id.tablayout_id);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Matches", tabs.getTabAt(0).getText());
        // Matches is tab 0 and is showing when the screen opens, so no tab is selected before
        // reading it.
        RecyclerView schedule = AppRun.fragment(series, wcup_schedule_fragment.class).getView().findViewById(R.id.my_recycler_view);
        // All 48 scheduled rows must be in the adapter, even though only a few are laid out.
        assertEquals(48, schedule.getAdapter().getItemCount());
        // The test uses containsAll because the row holds more texts than these three.
        assertTrue(AppRun.texts(schedule.getChildAt(0)).containsAll(Arrays.asList("1st", "England", "South Africa")));

        RecyclerView teams = shownRows(series, series_teams_fragment.class, 1);
        assertEquals(10, teams.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Afghanistan"), AppRun.texts(teams.getChildAt(0)));

        // Tab 2 of the World Cup series must already hold the ten-row table that begins with
        // NZ_ROW.
        RecyclerView table = shownRows(series, series_standings_fragment.class, 2);
        assertEquals(10, table.getAdapter().getItemCount());
        assertEquals(NZ_ROW, AppRun.texts(table.getChildAt(0)));
        // Closing the series screen returns control to the main activity.
        series.onBackPressed();
    }

    @Test
    public void seriesWithoutPointsShowsNoStandingsAndThePointsTableShowsTheWorldCupsWithoutLeavingItBehind() throws Exception {
        series_details_container series = openSeries(1);
        TabLayout tabs = series.findViewById(R.id.tablayout_id);
        assertEquals("Matches", tabs.getTabAt(0).getText());
        // For card 1, tab 0 holds series_matches_fragment rather than the built-in World Cup
        // schedule.
        RecyclerView matches = shownRows(series, series_matches_fragment.class, 0);
        assertEquals(Arrays.asList("India tour of West Indies 2019", "1st T20I", "2019-08-03", "West Indies",
                "India", "UPCOMING", "Match starts at 03 Aug 2019, 10:00 AM local time"),
                AppRun.texts(matches.getChildAt(0)));
        RecyclerView teams = shownRows(series, series_teams_fragment.class, 1);
        assertEquals(Arrays.asList("West Indies"), AppRun.texts(teams.getChildAt(0)));
        assertEquals(Arrays.asList("India"), AppRun.texts(teams.getChildAt(1)));

        assertEquals("Standings", tabs.getTabAt(2).getText());
        // This call closes the series screen too, so the next tab selection acts on the main
        // activity.
        assertNoStandings(series);

        ((TabLayout) main.findViewById(R.id.tablayout_id)).getTabAt(2).select();
        // The points-table button lives in the World Cup fragment behind the main activity's third
        // tab.
        AppRun.fragment(main, worldcup_fragment.class).getView().findViewById(R.id.button_pttable).performClick();
        wc_pttable_container points = AppRun.next(main, wc_pttable_container.class);
        TabLayout pointsTabs = points.findViewById(R.id.tablayout_id);
        // The points-table screen reuses the tab layout with a single Standings tab at index 0.
        assertEquals(1, pointsTabs.getTabCount());
        assertEquals("Standings", pointsTabs.getTabAt(0).getText());
        RecyclerView table = shownRows(points, series_standings_fragment.class, 0);
        assertEquals(NZ_ROW, AppRun.texts(table.getChildAt(0)));
        points.onBackPressed();

        // leaving the points table leaves no cached table behind
        assertNoStandings(openSeries(1));
    }

    @Test
    public void seriesTabShowsNoSeriesWhenTheListFailsOrCannotBeReadAndKeepsNoneOfIt() throws Exception {
        // There are two failure cases. The first is an empty body, which is served with status
        // 500. The second is a status-200 list whose only series has just an id.
        String[] bodies = {"", "{\"seriesList\":{\"series\":[{\"id\":1}]}}"};
        for (String body : bodies) {
            // The activity from setUp, or from the previous case, is closed before the broken
            // endpoint is set and the app is launched again.
            main.onBackPressed();
            AppRun.breakEndpoint("/series.php", body.isEmpty() ? 500 : 200, body);
            main = AppRun.launch();
            TabLayout tabs = main.findViewById(R.id.tablayout_id);
            assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 3));
            tabs.getTabAt(1).select();
            View list = AppRun.fragment(main, seriesList_fragment.class).getView();
            // Each failure must end with the no-data panel showing.
            assertTrue(AppRun.waitFor(() -> list.findViewById(R.id.nodata).isShown()));
            assertNotNull(AppRun.findText(list, "No series found."));
            // The loading view must also be hidden afterwards.
            assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
            // After either case, the static flag must be left false, so no part of the bad list is
            // kept.
            assertFalse(Main_FragmentContainer.isSeries_response);
        }
    }

    @Test
    public void seriesMatchesTabShowsNoMatchesWhenTheScheduleFails() throws Exception {
        // The endpoint is broken before the series is opened, so the first schedule load already
        // sees the 500.
        AppRun.breakEndpoint("/matchseries.php", 500, "");
        series_details_container series = openSeries(1);
        View matches = AppRun.fragment(series, series_matches_fragment.class).getView();
        assertTrue(AppRun.waitFor(() -> matches.findViewById(R.id.nodata).isShown()));
        assertNotNull(AppRun.findText(matches, "No matches found."));
        assertEquals(View.GONE, matches.findViewById(R.id.loading).getVisibility());
        series.onBackPressed();
    }

    /** Opens the Standings tab of a series without points, sees the no-data panel, and goes back. */
    private static void assertNoStandings(series_details_container series) throws Exception {
        ((TabLayout) series.findViewById(R.id.tablayout_id)).getTabAt(2).select();
        View standings = AppRun.fragment(series, series_standings_fragment.class).getView();
        assertTrue(AppRun.waitFor(() -> standings.findViewById(R.id.nodata).isShown()));
        assertNotNull(AppRun.findText(standings, "No standings for this series."));
        // Both the main content and the loading view must be gone, leaving only the no-data panel.
        assertEquals(View.GONE, standings.findViewById(R.id.main).getVisibility());
        assertEquals(View.GONE, standings.findViewById(R.id.loading).getVisibility());
        series.onBackPressed();
    }

    /** The Series tab's cards, once the series list has arrived. */
    private RecyclerView seriesCards() throws Exception {
        ((TabLayout) main.findViewById(R.id.tablayout_id)).getTabAt(1).select();
        RecyclerView cards = AppRun.fragment(main, seriesList_fragment.class).getView().findViewById(R.id.recycle_series);
        // Exactly two cards are expected: card 0 is the World Cup series and card 1 is the India
        // tour.
        assertTrue(AppRun.waitFor(() -> cards.isShown() && cards.getChildCount() == 2));
        return cards;
    }

    private series_details_container openSeries(int card) throws Exception {
        // The click goes to the card's main view, and AppRun.next then returns the detail screen
        // that it started.
        seriesCards().getChildAt(card).findViewById(R.id.main).performClick();
        return AppRun.next(main, series_details_container.class);
    }

    /** Selects the tab and waits for the rows of its fragment to be shown. */
    private static RecyclerView shownRows(AppCompatActivity activity, Class<? extends Fragment> cls, int tab)
            throws Exception {
        ((TabLayout) activity.findViewById(R.id.tablayout_id)).getTabAt(tab).select();
        // Every tab's list, including matches and standings, uses the recycle_teams id, so one
        // helper serves all of them.
        RecyclerView rows = AppRun.fragment(activity, cls).getView().findViewById(R.id.recycle_teams);
        // The helper returns only once the list is shown and has at least one laid-out row.
        assertTrue(AppRun.waitFor(() -> rows.isShown() && rows.getChildCount() > 0));
        return rows;
    }
}
