/*
 * Tests the WorldCup 2019 tab under Robolectric. setUp launches the main screen with data running,
 * waits for its three tabs, selects the third, and waits until worldcup_fragment has a view, which
 * each test then reads as tab. Pager tests find a match card by its name text and pass that view
 * to AppRun.ancestor with R.id.main. List tests build one row through the adapter and collect its
 * TextView texts in depth-first order. Button tests click one of the tab's buttons, take the
 * activity it started with AppRun.next, then check counts and the first and last rows.
 */
package com.belnebex.scores.leagues.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.worldcup_fragment;
import com.belnebex.scores.leagues.free.android.worldcup.GroundsActivity;
import com.belnebex.scores.leagues.free.android.worldcup.RecordsActivity;
import com.belnebex.scores.leagues.free.android.worldcup.Schedule;
import com.belnebex.scores.leagues.free.android.worldcup.playersActivity;
import com.belnebex.scores.leagues.free.android.worldcup.teamsActivity;
import com.belnebex.scores.leagues.free.android.worldcup.winners_old;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The WorldCup 2019 tab, its pager of matches and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class WorldCupTest {

    /**
     * Launched anew in setUp for every test; tab index 2 of its tab layout is the World Cup tab.
     */
    private Main_FragmentContainer main;
    /**
     * Root view of the World Cup fragment, taken only once the fragment has a view; button and
     * pager lookups start here.
     */
    private View tab;

    @Before
    public void setUp() throws Exception {
        AppRun.startData();
        main = AppRun.launch();
        TabLayout tabs = main.findViewById(R.id.tablayout_id);
        // Selecting index 2 needs all three tabs to exist, so this wait must come before the
        // select.
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 3));
        tabs.getTabAt(2).select();
        // The fragment is looked up again on each poll, because right after select it may not be
        // attached yet or may have no view.
        assertTrue(AppRun.waitFor(() -> worldCup() != null && worldCup().getView() != null));
        tab = worldCup().getView();
    }

    /**
     * A fresh lookup on every call, never cached, so the no-data test calls makeJson on the
     * fragment that is attached now.
     */
    private worldcup_fragment worldCup() {
        return AppRun.fragment(main, worldcup_fragment.class);
    }

    /** Texts of the rows of a list, as its adapter builds them. */
    private static List<String> row(ListView list, int i) {
        // getView with a null convertView builds a new row for position i, so the texts come from
        // the adapter's own binding and not from what the list has drawn on screen.
        return texts(list.getAdapter().getView(i, null, list));
    }

    /**
     * Depth-first: a TextView adds its own text and the descent stops there, a ViewGroup adds its
     * children's texts in child order, and any other view, such as an ImageView, adds nothing. For
     * example, a row holding TextView "1:" and a layout with one name TextView gives ["1:", name].
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The pager's card of the named match, once the pager has drawn it. */
    private View card(String matchName) throws InterruptedException {
        // Polls because the pager's pages may not be built yet; the assert fails the test if the
        // name never appears.
        View pager = tab.findViewById(R.id.score_pager_view);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(pager, matchName) != null));
        return AppRun.ancestor(AppRun.findText(pager, matchName), R.id.main);
    }

    /**
     * Builds the filter a dot is expected to carry: the colour resolved from the resource, with
     * SRC_ATOP, compared with assertEquals against each dot's getColorFilter().
     */
    private PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(main, color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void pagerShowsOnlyTheWorldCupMatchesAndItsDotsFollowThePage() throws Exception {
        ViewPager pager = tab.findViewById(R.id.score_pager_view);
        ViewGroup dots = tab.findViewById(R.id.layout_dots);
        assertEquals(View.GONE, tab.findViewById(R.id.nodata).getVisibility());
        // Three pages, although the data also holds the 1st T20I of another series, which is
        // asserted absent below.
        assertEquals(3, pager.getAdapter().getCount());
        View live = card("14th Match");
        // An in-progress card gives, in view order: series, match name, home team, score, overs,
        // away team, score, overs, then the status.
        assertEquals(Arrays.asList("ICC Cricket World Cup 2019", "14th Match", "India", "287/9", "(50 overs)",
                "Australia", "247/5", "(42.3 overs)", "INPROGRESS"), AppRun.texts(live));
        View upcoming = card("19th Match");
        // An upcoming match's overs views are INVISIBLE, not GONE, so they keep their space in the
        // card.
        assertEquals(View.INVISIBLE, upcoming.findViewById(R.id.homeovers_view).getVisibility());
        assertEquals(View.INVISIBLE, upcoming.findViewById(R.id.awayteamovs).getVisibility());

        // One dot per page, with the current page green and the rest backall, so page 0 gives
        // green, backall, backall.
        assertEquals(3, dots.getChildCount());
        assertEquals(tint(R.color.green), ((ImageView) dots.getChildAt(0)).getColorFilter());
        assertEquals(tint(R.color.backall), ((ImageView) dots.getChildAt(1)).getColorFilter());
        assertEquals(tint(R.color.backall), ((ImageView) dots.getChildAt(2)).getColorFilter());
        // Moving to page 1 must move the green to the second dot while the count stays at three.
        pager.setCurrentItem(1);
        assertNotNull(card("1st Match"));
        assertNull(AppRun.findText(pager, "1st T20I"));
        assertEquals(3, dots.getChildCount());
        assertEquals(tint(R.color.backall), ((ImageView) dots.getChildAt(0)).getColorFilter());
        assertEquals(tint(R.color.green), ((ImageView) dots.getChildAt(1)).getColorFilter());
        assertEquals(tint(R.color.backall), ((ImageView) dots.getChildAt(2)).getColorFilter());
    }

    @Test
    public void tappingAPagerCardOpensThatMatch() throws Exception {
        // The click goes on the card's root view, not on one of its texts.
        card("19th Match").performClick();
        ScoreBoardFragmentContainer board = AppRun.next(main, ScoreBoardFragmentContainer.class);
        TabLayout tabs = board.findViewById(R.id.tablayout_id);
        View root = board.getWindow().getDecorView();
        // The tab and name checks run only after the venue text has appeared on the board.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(root, "Hampshire Bowl, Southampton") != null));
        // This match is the upcoming one, and its board has a single Match Details tab.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Match Details", tabs.getTabAt(0).getText());
        assertNotNull(AppRun.findText(root, "19th Match"));
        board.onBackPressed();
        assertTrue(board.isFinishing());
    }

    @Test
    public void noWorldCupMatchInTheResponseShowsTheNoDataText() {
        // The stand-in always has World Cup matches: the tab's own parse is handed a response
        // with only another series' match, on a freshly emptied list as when the tab is drawn.
        worldcup_fragment.matchesList_ArrayList_worldcup = new ArrayList<>();
        worldCup().makeJson("{\"matchList\":{\"matches\":[{\"id\":44071,\"name\":\"1st T20I\","
                + "\"status\":\"UPCOMING\",\"currentMatchState\":\"UPCOMING\","
                + "\"series\":{\"id\":2210,\"name\":\"India tour of West Indies 2019\"}}]}}");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.nodata).getVisibility());
        // The pager is hidden with INVISIBLE, not GONE, while the no-data text shows.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.score_pager_view).getVisibility());
        assertNotNull(AppRun.findText(tab, "No World Cup matches right now"));
    }

    @Test
    public void teamsListsTenTeamsAndATeamOpensItsNumberedSquad() {
        tab.findViewById(R.id.button_teams).performClick();
        teamsActivity teams = AppRun.next(main, teamsActivity.class);
        ListView list = teams.findViewById(R.id.teamsListView);
        // Ten teams in a fixed order, with ENGLAND at position 0 and WEST INDIES at position 9.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(Arrays.asList("ENGLAND"), row(list, 0));
        assertEquals(Arrays.asList("WEST INDIES"), row(list, 9));

        // performItemClick with position 2 and id 2 on a freshly built row; the team list's item
        // listener must open playersActivity for the third team.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        playersActivity players = AppRun.next(teams, playersActivity.class);
        ListView squad = players.findViewById(R.id.playerList);
        assertEquals(20, squad.getAdapter().getCount());
        // Rows are numbered from 1 with a colon, so position 19 shows "20:".
        assertEquals(Arrays.asList("1:", "Shikhar Dhawan"), row(squad, 0));
        assertEquals(Arrays.asList("20:", "Yujvendra Chahal"), row(squad, 19));
    }

    @Test
    public void scheduleListsThe48Fixtures() {
        tab.findViewById(R.id.button_schedule).performClick();
        Schedule schedule = AppRun.next(main, Schedule.class);
        RecyclerView list = schedule.findViewById(R.id.my_recycler_view);
        // The count comes from the adapter, but rows exist only as laid-out view holders, and
        // findViewHolderForAdapterPosition gives null for others; that is why the test idles
        // before reading position 0 and again after scrolling to 47.
        assertEquals(48, list.getAdapter().getItemCount());
        AppRun.idle(100);
        assertEquals(Arrays.asList("Match ", "1st", "May 30, Thu", "2:30 PM", "England", "vs", "South Africa", "Venue: ", "London"),
                texts(list.findViewHolderForAdapterPosition(0).itemView));
        list.scrollToPosition(47);
        AppRun.idle(100);
        // The last fixture is numbered "48(Final)" and both of its teams are TBC.
        assertEquals(Arrays.asList("Match ", "48(Final)", "Jul 14, Sun", "2:30 PM", "TBC", "vs", "TBC", "Venue: ", "London"),
                texts(list.findViewHolderForAdapterPosition(47).itemView));
    }

    @Test
    public void groundsListElevenVenuesWithCityAndPicture() {
        tab.findViewById(R.id.button_stadiums).performClick();
        GroundsActivity grounds = AppRun.next(main, GroundsActivity.class);
        ListView list = grounds.findViewById(R.id.groundListView);
        assertEquals(11, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(Arrays.asList("Kennington Oval", "London, United Kingdom"), texts(first));
        // The picture is checked by the drawable resource id that Robolectric's shadow records the
        // drawable was created from.
        assertEquals(R.drawable.the_oval_london,
                shadowOf(((ImageView) first.findViewById(R.id.groundImage)).getDrawable()).getCreatedFromResId());
        View last = list.getAdapter().getView(10, null, list);
        assertEquals(Arrays.asList("Riverside Ground", "Chester-le-Street, United Kingdom"), texts(last));
        assertEquals(R.drawable.the_riverside_durham,
                shadowOf(((ImageView) last.findViewById(R.id.groundImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recordsShowFourTabsOfTopTenLists() {
        tab.findViewById(R.id.button_winners).performClick();
        RecordsActivity records = AppRun.next(main, RecordsActivity.class);
        TabLayout tabs = records.findViewById(R.id.tabLayout);
        // Parallel arrays indexed by tab: title, list view id, and the two texts of that list's
        // first row.
        String[] titles = {"Most Runs", "Top Scorer", "Most Sixes", "Most Wickets"};
        int[] lists = {R.id.mostRunsListView, R.id.topScorerListView, R.id.mostSixesListView, R.id.mostWicketsListView};
        String[][] leaders = {{"Sachin Tendulkar", "2278"}, {"Martin Guptill", "237*"}, {"AB de Villiers", "36"},
            {"Glenn McGrath", "71"}};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            // Each list is looked up only after its tab is selected and the looper has idled for
            // 100 ms.
            AppRun.idle(100);
            ListView list = records.findViewById(lists[i]);
            assertEquals(10, list.getAdapter().getCount());
            assertEquals(Arrays.asList(leaders[i]), row(list, 0));
        }
    }

    @Test
    public void previousWinnersListTheFinalsFrom2015BackTo1975() {
        tab.findViewById(R.id.button_perv).performClick();
        winners_old winners = AppRun.next(main, winners_old.class);
        ListView list = winners.findViewById(R.id.list_winners);
        // Rows run newest first and are numbered from 1, so row 0 is 2015 and row 10, shown as
        // "11:", is 1975; scores use an en dash.
        assertEquals(Arrays.asList("1:", "Year:2015", "Winner: ", "Australia", "186–3", "Runner-up: ", "New Zealand",
                "183", "Australia won by 7 wickets"), row(list, 0));
        assertEquals(Arrays.asList("11:", "Year:1975", "Winner: ", "West Indies", "291–8", "Runner-up: ", "Australia",
                "274", "West Indies won by 17 runs"), row(list, 10));
    }

    @Test
    public void moreAppsAndPrivacyOpenThePlayStorePageAndThePrivacyDocument() {
        // No store app is registered here, but Robolectric records started activities without
        // resolving them by default, so the click yields the market view intent.
        tab.findViewById(R.id.more).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());

        tab.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The document address is compared as a string through getDataString.
        assertEquals("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing",
                privacy.getDataString());
    }

    @Test
    public void moreAppsFallsBackToTheWebPageWithoutAStoreApp() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only a browser is registered for the web address, and checkActivities(true) makes
        // starting an unresolvable intent throw, so the market intent cannot start and the click
        // must fall back to the web address.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(main.getApplication()).checkActivities(true);

        tab.findViewById(R.id.more).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(web, opened.getData());
        // After the web intent, no further started activity is queued.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
