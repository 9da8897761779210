/*
 * Robolectric tests of the match lists, run against the local data server that AppRun starts: the
 * main screen's Matches tab, and the live, upcoming and completed screens opened from its buttons.
 * Each test launches the app through the splash screen and waits for cards to appear. It then
 * drives a refresh, feeds a screen a reply through makeJson, or stops the service, and checks
 * which of the list, loading, no-data and no-matches views is shown. Cards are compared as lists
 * of their shown texts in layout order. Each test ends by pressing back on the main screen.
 */
package com.belnebex.scores.leagues.free.android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnebex.scores.leagues.free.android.Fragments.MainMatchList_fragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The Matches tab with its refresh paths and no-data panel, and the live, upcoming
 * and completed screens with their status filters and their "no matches" panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1280dp") // tall enough for every card of the Matches tab at once
public class ListsTest {

    /**
     * The expected texts of each card, in layout order. An upcoming card has no score or overs
     * texts because those views are not shown.
     */
    private static final List<String> INDIA_V_AUSTRALIA = asList("ICC Cricket World Cup 2019",
            "India", "287/9", "(50 overs)", "Australia", "247/5", "(42.3 overs)", "INPROGRESS", "14th Match");
    private static final List<String> ENGLAND_V_WEST_INDIES = asList("ICC Cricket World Cup 2019",
            "England", "West Indies", "UPCOMING", "19th Match");
    private static final List<String> WEST_INDIES_V_INDIA = asList("India tour of West Indies 2019",
            "West Indies", "India", "UPCOMING", "1st T20I");
    private static final List<String> ENGLAND_V_SOUTH_AFRICA = asList("ICC Cricket World Cup 2019",
            "England", "298/7", "(50 overs)", "South Africa", "231", "(44.2 overs)", "COMPLETED", "1st Match");

    /** A match list whose one match lacks the required keys. */
    private static final String UNREADABLE = "{\"matchList\":{\"matches\":[{\"id\":1}]}}";

    /**
     * Starts the data server, or restarts it on the same port, and points the base-URL property
     * back at it, so a test that stopped the server leaves none of that for the next test.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.startData();
    }

    @Test
    public void matchesTabShowsOneCardPerMatchWithOversHiddenForUpcoming() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        View tab = matchesTab(main).getView();

        // With no status filter, all four matches appear in the server's order. The tall screen
        // qualifier lets all four cards exist as RecyclerView children at once.
        assertEquals(asList(INDIA_V_AUSTRALIA, ENGLAND_V_WEST_INDIES, WEST_INDIES_V_INDIA, ENGLAND_V_SOUTH_AFRICA),
                cards(tab));
        // Child 1 is an upcoming match. Its overs views are INVISIBLE rather than GONE, so they
        // keep their space in the layout.
        View upcoming = ((RecyclerView) tab.findViewById(R.id.recycler)).getChildAt(1);
        assertEquals(View.INVISIBLE, upcoming.findViewById(R.id.homeovers_view).getVisibility());
        assertEquals(View.INVISIBLE, upcoming.findViewById(R.id.awayteamovs).getVisibility());
        main.onBackPressed();
    }

    @Test
    public void matchesTabPullWithServiceDownShowsNoDataAndItsRefreshFetchesAgain() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        View tab = matchesTab(main).getView();
        View loading = tab.findViewById(R.id.loading);
        View nodata = tab.findViewById(R.id.nodata);
        View swipe = tab.findViewById(R.id.swipeContainer);
        // Counted before the pull, so the end of the test can show that no new dispatcher threads,
        // and so no new request queue, were started.
        long threads = AppRun.volleyThreads();

        // With the server stopped, the pull's request fails. Loading shows at once and the list
        // stays hidden until the failure reaches the main looper.
        AppRun.stopData();
        pull(swipe);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, swipe.getVisibility());
        assertTrue(AppRun.waitFor(() -> nodata.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, loading.getVisibility());
        assertNotNull(AppRun.findText(tab, "No data. Check your connection."));

        // The server comes back on the same port, so the refresh button's fetch reaches it at the
        // same address.
        AppRun.startData();
        tab.findViewById(R.id.refresh_button).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, nodata.getVisibility());
        assertTrue(AppRun.waitFor(() -> cards(tab).size() == 4));
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, nodata.getVisibility());
        // both fetches went through the request queue the app already had
        assertEquals(threads, AppRun.volleyThreads());
        main.onBackPressed();
    }

    @Test
    public void matchesTabShowsNoDataForAReplyItCannotReadAndKeepsNoneOfIt() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        MainMatchList_fragment tab = matchesTab(main);
        // The flag is true after the good first reply. An unreadable reply must clear it and leave
        // no cards from the earlier reply.
        assertTrue(Main_FragmentContainer.isAllMatchResponse);

        // The reply is fed straight to the fragment, as a fetch with this body would deliver it.
        tab.makeJson(UNREADABLE);
        assertTrue(AppRun.waitFor(() -> tab.getView().findViewById(R.id.nodata).isShown()));
        assertTrue(cards(tab.getView()).isEmpty());
        assertFalse(Main_FragmentContainer.isAllMatchResponse);
        main.onBackPressed();
    }

    @Test
    public void liveScreenPanelsFollowEachReplyItParses() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        liveMatch_ind_activity live = liveScreen(main);
        View root = live.getWindow().getDecorView();

        // Three replies in turn. An unreadable one shows no-data. A list with no LIVE match shows
        // the no-matches panel. The stored full reply brings back the single live card and hides
        // both panels.
        live.makeJson(UNREADABLE);
        assertTrue(AppRun.waitFor(() -> live.nodata.isShown()));
        assertEquals(View.GONE, live.loding.getVisibility());

        live.makeJson(matchesExcept("LIVE"));
        assertEquals(View.VISIBLE, live.nolive.getVisibility());
        live.makeJson(Main_FragmentContainer.allMatchesResponse);
        assertTrue(AppRun.waitFor(() -> asList(INDIA_V_AUSTRALIA).equals(cards(root))));
        assertEquals(View.GONE, live.nolive.getVisibility());
        assertEquals(View.GONE, live.nodata.getVisibility());
        live.onBackPressed();
        main.onBackPressed();
    }

    @Test
    public void completedAndUpcomingScreensShowNoDataWithoutAMatchListTheyCanRead() throws Exception {
        // a fresh start with the service down: no match list has ever arrived
        Main_FragmentContainer.allMatchesResponse = null;
        // Clearing the stored reply and stopping the server together means neither the stored
        // reply nor a fetch can give these screens a match list.
        AppRun.stopData();
        Main_FragmentContainer main = AppRun.launch();
        // The main screen's own no-data view confirms the first fetch has failed before the status
        // screens are opened.
        assertTrue(AppRun.waitFor(() -> main.nodata.getVisibility() == View.VISIBLE));

        main.findViewById(R.id.completed).performClick();
        // Each status screen is started from the main screen, so the started intent is read from
        // main each time.
        completedMatch_ind_activity completed = AppRun.next(main, completedMatch_ind_activity.class);
        assertTrue(AppRun.waitFor(() -> completed.nodata.isShown()));
        main.findViewById(R.id.upcomming).performClick();
        upcommingMatch_ind_activity upcoming = AppRun.next(main, upcommingMatch_ind_activity.class);
        assertTrue(AppRun.waitFor(() -> upcoming.nodata.isShown()));
        assertEquals(View.GONE, upcoming.loding.getVisibility());
        main.onBackPressed();
    }

    @Test
    public void liveScreenShowsOnlyLiveMatches() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        liveMatch_ind_activity live = liveScreen(main);
        View root = live.getWindow().getDecorView();
        assertEquals(asList(INDIA_V_AUSTRALIA), cards(root));
        assertEquals(View.GONE, live.nolive.getVisibility());
        live.onBackPressed();
        main.onBackPressed();
    }

    @Test
    public void liveScreenAsksByItselfWhenNothingIsCached() throws Exception {
        // Nothing is stored at launch. Restarting the server before the live screen opens shows
        // that the live screen fetches by itself.
        AppRun.stopData();
        Main_FragmentContainer main = AppRun.launch();
        assertTrue(AppRun.waitFor(() -> main.nodata.getVisibility() == View.VISIBLE));

        AppRun.startData();
        main.findViewById(R.id.live).performClick();
        liveMatch_ind_activity live = AppRun.next(main, liveMatch_ind_activity.class);
        View root = live.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> !cards(root).isEmpty()));
        assertEquals(asList(INDIA_V_AUSTRALIA), cards(root));
        live.onBackPressed();
        main.onBackPressed();
    }

    @Test
    public void liveScreenButtonsAndBackSwitchScreens() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        matchesTab(main);
        // View.NO_ID marks the round that presses back instead of a button. Back from the live
        // screen starts the main screen again.
        int[] buttons = {R.id.all, R.id.upcomming, R.id.completed, View.NO_ID};
        List<Class<?>> screens = asList(Main_FragmentContainer.class, upcommingMatch_ind_activity.class,
                completedMatch_ind_activity.class, Main_FragmentContainer.class);

        // A new live screen is opened each round because each button, and back, finishes the live
        // screen, as isFinishing checks.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(R.id.live).performClick();
            liveMatch_ind_activity live = AppRun.next(main, liveMatch_ind_activity.class);
            if (buttons[i] == View.NO_ID) {
                live.onBackPressed();
            } else {
                live.findViewById(buttons[i]).performClick();
            }
            // The next intent is read from the live screen, since it is the live screen that
            // starts the next screen.
            assertEquals(screens.get(i).getName(),
                    shadowOf(live).getNextStartedActivity().getComponent().getClassName());
            assertTrue(live.isFinishing());
        }
        main.onBackPressed();
    }

    @Test
    public void upcomingScreenShowsOnlyUpcomingMatches() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        matchesTab(main);

        main.findViewById(R.id.upcomming).performClick();
        upcommingMatch_ind_activity upcoming = AppRun.next(main, upcommingMatch_ind_activity.class);
        View root = upcoming.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> !cards(root).isEmpty()));
        assertEquals(asList(ENGLAND_V_WEST_INDIES, WEST_INDIES_V_INDIA), cards(root));
        assertEquals(View.GONE, upcoming.nolive.getVisibility());
        upcoming.onBackPressed();
        main.onBackPressed();
    }

    @Test
    public void completedScreenShowsOnlyCompletedMatchesAndPullParsesAgain() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        matchesTab(main);

        main.findViewById(R.id.completed).performClick();
        completedMatch_ind_activity completed = AppRun.next(main, completedMatch_ind_activity.class);
        View root = completed.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> !cards(root).isEmpty()));
        assertEquals(asList(ENGLAND_V_SOUTH_AFRICA), cards(root));

        // The pull clears the cards and shows loading at once. The same completed match then
        // returns after the reply is parsed again.
        pull(completed.findViewById(R.id.swipeContainer));
        assertEquals(View.VISIBLE, completed.loding.getVisibility());
        assertTrue(cards(root).isEmpty());
        assertTrue(AppRun.waitFor(() -> !cards(root).isEmpty()));
        assertEquals(asList(ENGLAND_V_SOUTH_AFRICA), cards(root));
        assertEquals(View.GONE, completed.loding.getVisibility());

        // After an unreadable reply, the earlier card must not remain beside the no-data panel.
        completed.makeJson(UNREADABLE);
        assertTrue(AppRun.waitFor(() -> completed.nodata.isShown()));
        assertTrue(cards(root).isEmpty());
        completed.onBackPressed();
        main.onBackPressed();
    }

    @Test
    public void statusScreensShowTheNoMatchesPanelWhenTheResponseHasNoneOfTheirStatus() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        matchesTab(main);

        // Each status screen gets a reply that holds only the other two statuses, so its filter
        // leaves nothing. assertNoMatchesPanel presses back on each screen before the next one
        // opens.
        main.findViewById(R.id.live).performClick();
        liveMatch_ind_activity live = AppRun.next(main, liveMatch_ind_activity.class);
        live.makeJson(matchesExcept("LIVE"));
        assertNoMatchesPanel(live, live.nolive, live.loding);

        main.findViewById(R.id.upcomming).performClick();
        upcommingMatch_ind_activity upcoming = AppRun.next(main, upcommingMatch_ind_activity.class);
        upcoming.makeJson(matchesExcept("UPCOMING"));
        assertNoMatchesPanel(upcoming, upcoming.nolive, upcoming.loding);

        main.findViewById(R.id.completed).performClick();
        completedMatch_ind_activity completed = AppRun.next(main, completedMatch_ind_activity.class);
        completed.makeJson(matchesExcept("COMPLETED"));
        assertNoMatchesPanel(completed, completed.nolive, completed.loding);
        main.onBackPressed();
    }

    /**
     * Checks that the panel is VISIBLE, loading is GONE and the message is on screen, then presses
     * back so the screen finishes.
     */
    private static void assertNoMatchesPanel(Activity screen, View nolive, View loading) {
        assertEquals(View.VISIBLE, nolive.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertNotNull(AppRun.findText(screen.getWindow().getDecorView(), "No matches right now."));
        screen.onBackPressed();
    }

    /** A matches.php answer holding one match of each status but {@code status}. */
    private static String matchesExcept(String status) throws Exception {
        // For status LIVE this builds two matches, UPCOMING with id 8 and COMPLETED with id 9.
        // Each id is the length of its status name, so the ids are distinct.
        JSONArray matches = new JSONArray();
        for (String other : new String[] {"LIVE", "UPCOMING", "COMPLETED"}) {
            if (!other.equals(status)) {
                matches.put(new JSONObject().put("id", other.length()).put("name", other + " match")
                        .put("status", other).put("currentMatchState", other));
            }
        }
        // Wrapped as matchList.matches, the shape the main match list arrives in.
        return new JSONObject().put("matchList", new JSONObject().put("matches", matches)).toString();
    }

    /** The live screen opened from the main screen's live button, once it shows its cards. */
    private static liveMatch_ind_activity liveScreen(Main_FragmentContainer main) throws Exception {
        // Waiting for the Matches tab's cards first ensures the first match list has arrived
        // before the live screen opens.
        matchesTab(main);
        main.findViewById(R.id.live).performClick();
        liveMatch_ind_activity live = AppRun.next(main, liveMatch_ind_activity.class);
        assertTrue(AppRun.waitFor(() -> !cards(live.getWindow().getDecorView()).isEmpty()));
        return live;
    }

    /** The Matches tab of the main screen, once it shows its cards. */
    private static MainMatchList_fragment matchesTab(Main_FragmentContainer main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tablayout_id);
        // Three tabs means the pager is filled, so the fragment can be looked up. Its cards are
        // waited for separately because they appear after the data arrives.
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 3));
        MainMatchList_fragment tab = AppRun.fragment(main, MainMatchList_fragment.class);
        View view = tab.getView();
        assertTrue(AppRun.waitFor(() -> !cards(view).isEmpty()));
        return tab;
    }

    /** The shown texts of each card of the shown match list under root, top to bottom. */
    private static List<List<String>> cards(View root) {
        // Only the list's current children are read, so a hidden list, or one not yet laid out,
        // yields an empty result.
        RecyclerView list = root.findViewById(R.id.recycler);
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            cards.add(AppRun.texts(list.getChildAt(i)));
        }
        return cards;
    }

    /**
     * Pull-to-refresh. A drag gesture does start the spinner under Robolectric, but the spinner's
     * view animation, whose end calls the listener, never runs without drawn frames; so the
     * listener the screen registered is called as the gesture's end would.
     */
    private static void pull(View swipe) throws Exception {
        // Reads the private field of the support library's SwipeRefreshLayout. If that field is
        // renamed, the lookup throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
