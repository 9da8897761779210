/*
 * Robolectric tests of a single match. The app is launched, a card is tapped in a list screen, and
 * the ScoreBoardFragmentContainer that the tap starts is built from its intent and kept in the
 * match field. Tests then wait for the match's tabs and fragments and compare shown texts with the
 * data server's match. Rows of list and recycler adapters are compared one by one, and some tests
 * feed a fragment a reply directly. breakEndpoint replaces one endpoint's answer to drive the
 * error paths. After each test the match is backed out of and taken through pause, stop and
 * destroy.
 */
package com.belnebex.scores.leagues.free.android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.matchDetails_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.miniscore_scoreboard_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.scoreCard_fragment;
import com.belnebex.scores.leagues.free.android.Utils.all_Lists;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A match opened from the Matches tab, its details, mini score, commentary and scorecard. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /**
     * Set by open. A test that tears the match down itself clears it, and leaveTheMatch reads it
     * after each test.
     */
    private ActivityController<ScoreBoardFragmentContainer> match;

    @Before
    public void setUp() throws Exception {
        AppRun.startData();
    }

    /** Leaves the match as a user would (back) and lets the system pause it, which stops its 60 s timer. */
    @After
    public void leaveTheMatch() {
        // Null when a test never opened a match or has already destroyed it.
        if (match != null) {
            match.get().onBackPressed();
            match.pause().stop().destroy();
        }
    }

    /** Launches the app and waits for the Matches tab's cards. */
    private static Main_FragmentContainer mainScreen() throws Exception {
        Main_FragmentContainer main = AppRun.launch();
        // The card text appears only once the Matches tab has its cards, so the list is loaded
        // when this returns.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "14th Match") != null));
        return main;
    }

    /** Taps the card of the named match in a list screen and opens the match screen it starts. */
    private ScoreBoardFragmentContainer open(Activity list, String matchName) throws Exception {
        View root = list.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(root, matchName) != null));
        // The tap goes to the card's ancestor with id main, found upward from the name text.
        AppRun.ancestor(AppRun.findText(root, matchName), R.id.main).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ScoreBoardFragmentContainer.class.getName(), intent.getComponent().getClassName());
        // Robolectric records the started intent but does not run the activity, so the activity is
        // built from the intent here. setup takes it through create, start and resume.
        match = Robolectric.buildActivity(ScoreBoardFragmentContainer.class, intent).setup();
        return match.get();
    }

    private ScoreBoardFragmentContainer open(String matchName) throws Exception {
        return open(mainScreen(), matchName);
    }

    /**
     * Waits until exactly count tabs exist, which shows that the details reply has been handled.
     */
    private static TabLayout tabs(ScoreBoardFragmentContainer sb, int count) throws Exception {
        TabLayout tabs = sb.findViewById(R.id.tablayout_id);
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == count));
        return tabs;
    }

    /** Texts (blanks squeezed) of the visible TextViews under a view that need not be attached (an adapter's row). */
    private static List<String> rowTexts(View view) {
        List<String> out = new ArrayList<>();
        // Unlike AppRun.texts, this checks each view's own visibility rather than isShown, so it
        // also works on rows that never got a parent. Runs of whitespace and no-break spaces
        // collapse to one space.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString().replaceAll("[\\s\u00a0]+", " ").trim());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(rowTexts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    private static List<String> row(ListView list, int i) {
        // Asks the adapter for a fresh row with no view to reuse, so any index can be read,
        // whatever is on screen.
        return rowTexts(list.getAdapter().getView(i, null, list));
    }

    private static List<String> row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder directly, without layout, so items outside the screen can be
        // read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return rowTexts(holder.itemView);
    }

    private static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void liveMatchGetsItsThreeTabsTwoSecondsAfterTheDetailsAndIgnoresBackTillThen() throws Exception {
        Main_FragmentContainer main = mainScreen();
        // Kept so the test can see when the details reply replaces this static list. That moment
        // starts the two-second wait for the tabs.
        Object before = all_Lists.live_high_ArrayList;
        ScoreBoardFragmentContainer sb = open(main, "14th Match");
        TabLayout tabs = sb.findViewById(R.id.tablayout_id);
        assertEquals(View.VISIBLE, sb.loading.getVisibility());

        assertTrue(AppRun.waitFor(() -> all_Lists.live_high_ArrayList != before));
        // 1800 ms after the details arrive there are still no tabs, and back is ignored. Another
        // 200 ms, 2000 in all, brings the three tabs.
        AppRun.idle(1800);
        assertEquals(0, tabs.getTabCount());
        sb.onBackPressed();
        assertFalse(sb.isFinishing());
        AppRun.idle(200);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Match Details", tabs.getTabAt(0).getText());
        assertEquals("Mini Score", tabs.getTabAt(1).getText());
        assertEquals("Score Board", tabs.getTabAt(2).getText());
        // For this live match, Mini Score at position 1 is selected first.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(View.GONE, sb.loading.getVisibility());
        // The squad reply is awaited before the final back, so no fetch is still pending when the
        // screen finishes.
        assertTrue(AppRun.waitFor(() -> ScoreBoardFragmentContainer.gotSquadResponse));

        sb.onBackPressed();
        assertTrue(sb.isFinishing());
    }

    @Test
    public void matchThatCannotBeLoadedShowsNoDataAndBackLeavesIt() throws Exception {
        // Two failures in turn: an empty body with status 500, then a 200 reply whose matchDetail
        // is empty.
        String[] bodies = {"", "{\"matchDetail\":{}}"};
        for (String body : bodies) {
            // Each round sends the failing answer for matchdetail.php, while every other path
            // still reaches the data server.
            AppRun.breakEndpoint("/matchdetail.php", body.isEmpty() ? 500 : 200, body);
            ScoreBoardFragmentContainer sb = open("14th Match");
            assertTrue(AppRun.waitFor(() -> sb.nodata.isShown()));
            assertNotNull(AppRun.findText(sb.nodata, "No data. Check your connection."));
            assertEquals(View.GONE, sb.loading.getVisibility());
            assertEquals(0, ((TabLayout) sb.findViewById(R.id.tablayout_id)).getTabCount());
            sb.onBackPressed();
            assertTrue(sb.isFinishing());
            // The match is torn down here and the field cleared, so neither the next round nor
            // leaveTheMatch touches it again.
            match.pause().stop().destroy();
            match = null;
        }
    }

    @Test
    public void upcomingMatchGetsOnlyTheDetailsTabWithoutTossOfficialsOrSquads() throws Exception {
        ScoreBoardFragmentContainer sb = open("19th Match");
        // This upcoming match gets only one tab.
        TabLayout tabs = tabs(sb, 1);
        assertEquals("Match Details", tabs.getTabAt(0).getText());
        View details = AppRun.fragment(sb, matchDetails_fragment.class).getView();
        assertTrue(AppRun.waitFor(() -> visible(details, R.id.main_scroll)));
        List<String> texts = rowTexts(details);
        assertEquals(asList("ICC Cricket World Cup 2019", "19th Match", "England", "vs", "West Indies"), texts.subList(0, 5));
        assertTrue(texts.containsAll(asList("ODI", "10:30 AM 14 Jun 2019", "Hampshire Bowl, Southampton")));
        // The toss, umpire and referee rows and their headings are all hidden for this upcoming
        // match.
        for (int id : new int[] {R.id.heading_toss, R.id.toss, R.id.heading_ump1, R.id.ump1, R.id.heading_ump3,
                R.id.ump3, R.id.heading_ref, R.id.ref}) {
            assertFalse(visible(details, id));
        }
        // No squad reply arrives, so the home squad list never gets an adapter.
        assertFalse(ScoreBoardFragmentContainer.gotSquadResponse);
        assertNull(((ListView) details.findViewById(R.id.squad_team1)).getAdapter());
    }

    @Test
    public void matchDetailsShowTheMatchAndBothSquadsWhichCollapseAndExpand() throws Exception {
        ScoreBoardFragmentContainer sb = open("14th Match");
        tabs(sb, 3).getTabAt(0).select();
        View details = AppRun.fragment(sb, matchDetails_fragment.class).getView();
        // The details, the away squad's adapter and both flag images are all awaited, so the texts
        // and images are complete before they are read.
        assertTrue(AppRun.waitFor(() -> visible(details, R.id.main_scroll)
                && ((ListView) details.findViewById(R.id.squad_team2)).getAdapter() != null
                && ((ImageView) details.findViewById(R.id.bat_team_flag)).getDrawable() != null
                && ((ImageView) details.findViewById(R.id.bowl_team_flag)).getDrawable() != null));
        List<String> texts = rowTexts(details);
        assertEquals(asList("ICC Cricket World Cup 2019", "14th Match", "Australia", "vs", "India",
                "Australia need 41 runs from 45 balls", "Match type:", "ODI", "Time and date:", "10:30 AM 09 Jun 2019",
                "Venue:", "The Oval, London", "Toss:", "India won the toss and elected to bat",
                "Umpires:", "Nigel Crowe,Suresh Perera", "Third umpire:", "Bruce Oxley", "Referee:", "David Lyle",
                "India", "Arjun Mehta"), texts.subList(0, 22));
        // The home squad takes indexes 21 to 31, eleven players after its heading at 20, so the
        // away heading is at 32.
        assertEquals(asList("Australia", "Jack Hale"), texts.subList(32, 34));
        assertEquals(11, ((ListView) details.findViewById(R.id.squad_team1)).getAdapter().getCount());

        // The first section starts open with its arrow at 180 degrees. Each section toggles from
        // its header (click1, click2) or from its arrow, and the test uses both.
        View section = details.findViewById(R.id.lyt_expand_text), arrow = details.findViewById(R.id.bt_toggle_text);
        View section2 = details.findViewById(R.id.lyt_expand_text2), arrow2 = details.findViewById(R.id.bt_toggle_text2);
        assertEquals(View.VISIBLE, section.getVisibility());
        assertEquals(180f, arrow.getRotation(), 0f);
        details.findViewById(R.id.click1).performClick();
        arrow2.performClick();
        // 500 ms of looper time lets the section animations run to their end.
        AppRun.idle(500);
        assertEquals(View.GONE, section.getVisibility());
        assertEquals(0f, arrow.getRotation(), 0f);
        assertEquals(View.GONE, section2.getVisibility());
        arrow.performClick();
        details.findViewById(R.id.click2).performClick();
        AppRun.idle(500);
        assertEquals(View.VISIBLE, section.getVisibility());
        assertEquals(180f, arrow.getRotation(), 0f);
        assertEquals(View.VISIBLE, section2.getVisibility());
    }

    @Test
    public void awaySquadListsAllTwelveAndTappingAPlayerShowsHisProfileOrThePlaceholder() throws Exception {
        ScoreBoardFragmentContainer sb = open("14th Match");
        tabs(sb, 3).getTabAt(0).select();
        View details = AppRun.fragment(sb, matchDetails_fragment.class).getView();
        ListView home = details.findViewById(R.id.squad_team1), away = details.findViewById(R.id.squad_team2);
        assertTrue(AppRun.waitFor(() -> away.getAdapter() != null));

        // The away squad has twelve players against eleven at home, so its last row is index 11.
        assertEquals(12, away.getAdapter().getCount());
        View vance = away.getAdapter().getView(11, null, away), hale = away.getAdapter().getView(0, null, away);
        assertEquals(asList("Harry Vance"), rowTexts(vance));
        ImageView vancePhoto = vance.findViewById(R.id.image_player), halePhoto = hale.findViewById(R.id.image_player);
        // The last away player's photo loads, while the first away player has no photo and keeps
        // the placeholder drawable as background.
        assertTrue(AppRun.waitFor(() -> vancePhoto.getDrawable() != null));
        assertNull(halePhoto.getDrawable());
        assertEquals(R.drawable.player, shadowOf(halePhoto.getBackground()).getCreatedFromResId());

        // Tapping a row opens a profile dialog, read back through ShadowDialog as the latest
        // dialog.
        home.performItemClick(home.getAdapter().getView(0, null, home), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView photo = dialog.findViewById(R.id.player_image);
        assertEquals(asList("Arjun Mehta", "Player Type: Batsman", "Bating Style: Right-hand bat",
                "Bowling Style: Right-arm offbreak",
                "Player Bio : An attacking opening batsman who likes to take on the new ball.",
                "Did you know: He scored a century on his first-class debut.", "OK"),
                rowTexts(dialog.getWindow().getDecorView()));
        assertTrue(AppRun.waitFor(() -> photo.getDrawable() != null));
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());

        away.performItemClick(vance, 11, 11);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(asList("Harry Vance", "Player Type: Bowler", "Bating Style: Left-hand bat",
                "Bowling Style: Left-arm fast-medium",
                "Player Bio: A tall left-arm seamer who swings the new ball back into the right-handers.",
                "Did you know: He played junior basketball for his state before choosing cricket.", "OK"),
                rowTexts(dialog.getWindow().getDecorView()));
        dialog.dismiss();

        away.performItemClick(hale, 0, 0);
        dialog = ShadowDialog.getLatestDialog();
        // A player without profile details gets only a name, the OK button and the placeholder
        // image.
        assertEquals(asList("Jack Hale", "OK"), rowTexts(dialog.getWindow().getDecorView()));
        ImageView placeholder = dialog.findViewById(R.id.player_image);
        assertEquals(R.drawable.player, shadowOf(placeholder.getBackground()).getCreatedFromResId());
        dialog.dismiss();
    }

    @Test
    public void miniScoreShowsBattingSideBatsmenBowlerRatesAndTheLatestOver() throws Exception {
        ScoreBoardFragmentContainer sb = open("14th Match");
        tabs(sb, 3);
        View mini = AppRun.fragment(sb, miniscore_scoreboard_fragment.class).getView();
        ListView over = mini.findViewById(R.id.listview);
        assertTrue(AppRun.waitFor(() -> visible(mini, R.id.button1122)));
        List<String> texts = rowTexts(mini);
        // CRR 5.81 is 247 runs over 42.3 overs, which is 42.5 overs in decimal. Req. RR 5.47 is 41
        // runs from 45 balls, or 7.5 overs. Economy 4.82 is 41 runs over 8.3 overs, which is 8.5
        // in decimal.
        assertEquals(asList("Australia", "247/5", "(42.3 overs)", "CRR:", "5.81", "Req. RR:", "5.47",
                "Australia need 41 runs from 45 balls", "Batsman", "R", "B", "SR",
                "Ryan Costello", "*", "4", "1", "400.00", "Nathan Pryce", "37", "26", "142.31",
                "Bowler", "O", "R", "W", "Econ", "Harsh Tiwari", "8.3", "41", "2", "4.82", "Latest over"),
                texts.subList(0, texts.indexOf("Latest over") + 1));
        // The latest over shows as three rows, newest ball first. Row 0 also carries the over's
        // summary, and the wicket ball in row 1 adds the dismissed batsman's line.
        assertEquals(3, over.getAdapter().getCount());
        assertEquals(asList("over:43", "R:6", "W:1", "Extras:", "1", "total:247/5", "Blr: Harsh Tiwari", "8.3-0-41-2",
                "42.3", "Tiwari to Costello, FOUR, first ball he faces is driven through extra cover"), row(over, 0));
        assertEquals(asList("42.2", "W", "Tiwari to Doherty, OUT, top edge on the pull and Nair takes it behind the stumps",
                "Sam Doherty", "c Nair b Tiwari", "R:40 B:44 4s:3 6s:1 Sr:90.91"), row(over, 1));
        assertEquals(asList("42.1", "Tiwari to Pryce, 1 run, worked off the pads to square leg"), row(over, 2));

        // the refresh on resume, as every 60 s, goes through the request queue the app already has
        assertTrue(AppRun.waitFor(() -> !visible(mini, R.id.refresh_progress1)));
        // The first refresh's spinner is gone before the threads are counted, so pause and resume
        // start the refresh that the test then observes.
        long threads = AppRun.volleyThreads();
        match.pause().resume();
        assertTrue(AppRun.waitFor(() -> visible(mini, R.id.refresh_progress1)));
        assertEquals(threads, AppRun.volleyThreads());
    }

    @Test
    public void homeSideBattingAndAFacingNonStrikerShowInTheMiniScore() throws Exception {
        ScoreBoardFragmentContainer sb = open("14th Match");
        tabs(sb, 3);
        miniscore_scoreboard_fragment mini = AppRun.fragment(sb, miniscore_scoreboard_fragment.class);
        assertTrue(AppRun.waitFor(() -> visible(mini.getView(), R.id.button1122)));
        // Single quotes in these templates become double quotes at the end, so the JSON needs no
        // escaping.
        String team = "{'name':'%s','logoUrl':'x','isBatting':%s}";
        String batter = "{'name':'%s','runs':%d,'ballsFaced':9,'strikeRate':'1','isFacing':%s}";
        // Here the home side bats, so its score leads the mini score. The second batter is facing,
        // so the star follows that name, not the first.
        mini.onLiveHigh_got(("{'matchDetail':{'teamBatting':{},'tossMessage':'t','matchSummary':{'id':1,"
                + "'currentMatchState':'INPROGRESS','matchSummaryText':'s','startDateTime':'d','localStartDate':'d',"
                + "'localStartTime':'t','homeTeam':" + String.format(team, "India", true)
                + ",'awayTeam':" + String.format(team, "Australia", false)
                + ",'scores':{'homeScore':'120/2','homeOvers':'20','awayScore':'','awayOvers':''}},"
                + "'currentBatters':[" + String.format(batter, "Arjun Mehta", 61, false) + ","
                + String.format(batter, "Vikram Rao", 38, true) + "],'bowler':{'name':'Josh Keane','bowlerOver':'4',"
                + "'economy':'5','runsAgainst':20,'wickets':1,'strikeRate':'24'},'innings':[],'umpires':{}},"
                + "'meta':{'currentRunRate':'6.00','requiredRunRate':'0','matchName':'m','matchType':'ODI',"
                + "'venueName':'v','series':{'id':1,'name':'s'}}}").replace('\'', '"'));
        List<String> texts = rowTexts(mini.getView());
        assertEquals(asList("India", "120/2", "(20 overs)"), texts.subList(0, 3));
        assertEquals(asList("Arjun Mehta", "61", "9", "1", "Vikram Rao", "*", "38"),
                texts.subList(texts.indexOf("Arjun Mehta"), texts.indexOf("Arjun Mehta") + 7));

        // a reply it cannot read keeps these scores, also for the next view of the tab
        mini.onLiveHigh_got("{\"matchDetail\":{}}");
        // Repainting from the kept data after the unreadable reply gives the same texts as before.
        mini.setText_miniScores();
        assertEquals(texts, rowTexts(mini.getView()));
    }

    @Test
    public void completedMatchHidesTheRequiredRunRate() throws Exception {
        Main_FragmentContainer main = mainScreen();
        main.findViewById(R.id.completed).performClick();
        ScoreBoardFragmentContainer sb = open(AppRun.next(main, completedMatch_ind_activity.class), "1st Match");
        tabs(sb, 3);
        View mini = AppRun.fragment(sb, miniscore_scoreboard_fragment.class).getView();
        // A completed match shows its result in place of the target line, and both required-rate
        // views are hidden.
        assertEquals(asList("South Africa", "231", "(44.2 overs)", "CRR:", "5.21", "England won by 67 runs"),
                rowTexts(mini).subList(0, 6));
        assertFalse(visible(mini, R.id.bat_req_rr));
        assertFalse(visible(mini, R.id.textView12));
    }

    /** Opens the 14th Match, then its full commentary from the Mini Score tab, and waits for it to show. */
    private commentaryActivity commentary() throws Exception {
        ScoreBoardFragmentContainer sb = open("14th Match");
        tabs(sb, 3);
        View mini = AppRun.fragment(sb, miniscore_scoreboard_fragment.class).getView();
        assertTrue(AppRun.waitFor(() -> visible(mini, R.id.button1122)));
        mini.findViewById(R.id.button1122).performClick();
        commentaryActivity commentary = AppRun.next(sb, commentaryActivity.class);
        // top_lout becomes visible once the commentary has been laid out.
        assertTrue(AppRun.waitFor(() -> visible(commentary.getWindow().getDecorView(), R.id.top_lout)));
        return commentary;
    }

    @Test
    public void fullCommentaryShowsTheFirstInningsAndTheChooserSwitchesInnings() throws Exception {
        commentaryActivity commentary = commentary();
        View root = commentary.getWindow().getDecorView();
        RecyclerView overs = commentary.findViewById(R.id.recycle_cmtry);
        assertEquals("Inning: 1", ((TextView) commentary.findViewById(R.id.inn_text)).getText().toString());
        // The nine items are balls, newest first, with each over's summary on its first ball. Over
        // 43 had three balls, rows 0 to 2, so row 3 starts over 42.
        assertEquals(9, overs.getAdapter().getItemCount());
        assertEquals("over:43", row(overs, 0).get(0));
        assertEquals(asList("over:42", "R:8", "W:0", "Extras:", "0", "Total:241/4", "Blr: Deepak Chauhan", "9-0-48-1", "41.6",
                "Chauhan to Doherty, 2 runs, pushed into the gap at long-on"), row(overs, 3));

        commentary.findViewById(R.id.change_inn).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser shows only as many innings buttons as the match has, which is two here.
        assertTrue(visible(chooser.getWindow().getDecorView(), R.id.inn1));
        assertTrue(visible(chooser.getWindow().getDecorView(), R.id.inn2));
        assertFalse(visible(chooser.getWindow().getDecorView(), R.id.inn3));
        assertFalse(visible(chooser.getWindow().getDecorView(), R.id.inn4));
        chooser.findViewById(R.id.inn2).performClick();
        assertFalse(chooser.isShowing());
        assertTrue(AppRun.waitFor(() -> visible(root, R.id.top_lout)));
        assertEquals("Inning: 2", ((TextView) commentary.findViewById(R.id.inn_text)).getText().toString());
        // The second innings has six items, starting with over 50.
        assertEquals(6, overs.getAdapter().getItemCount());
        assertEquals(asList("over:50", "R:9", "W:1"), row(overs, 0).subList(0, 3));
    }

    @Test
    public void fullCommentaryShowsTheOversBeforeOneItCannotRead() throws Exception {
        // One over with a single ball, then a second over with no number and no balls. The screen
        // keeps what it read before the second over.
        String ball = "{'ballNumber':1,'comments':[{'id':1,'ballType':'Normal','text':'Keane to Mehta, no run',"
                + "'isFallOfWicket':false,'bowlerName':'Josh Keane','runs':0,'battingTeamScore':0,'wickets':0}]}";
        AppRun.breakEndpoint("/comments.php", 200, ("{'commentary':{'innings':[{'overs':[{'id':1,'number':1,"
                + "'balls':[" + ball + "]},{'id':2,'balls':[]}]}]}}").replace('\'', '"'));
        RecyclerView overs = commentary().findViewById(R.id.recycle_cmtry);
        // Only the first over's ball is kept, giving one item.
        assertEquals(1, overs.getAdapter().getItemCount());
        assertTrue(row(overs, 0).contains("Keane to Mehta, no run"));
    }

    @Test
    public void scorecardShowsEveryInningsAndItsSectionsToggle() throws Exception {
        ScoreBoardFragmentContainer sb = open("14th Match");
        tabs(sb, 3).getTabAt(2).select();
        View card = AppRun.fragment(sb, scoreCard_fragment.class).getView();
        assertTrue(AppRun.waitFor(() -> visible(card, R.id.scroll_view_main)));
        View first = card.findViewById(R.id.lyt_expand_text), second = card.findViewById(R.id.lyt_expand_text2);
        // In the scorecard the first section starts closed and the second starts open, the reverse
        // of the details tab.
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        card.findViewById(R.id.click1).performClick();
        card.findViewById(R.id.bt_toggle_text2).performClick();
        AppRun.idle(500);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());

        List<String> texts = rowTexts(card);
        assertEquals(asList("Match status:", "INPROGRESS", "IND", "287/9 (50 overs)"), texts.subList(0, 4));
        // Extras of 17 is 1 + 4 + 10 + 2. RR 5.74 is 287 runs over 50 overs.
        assertEquals(asList("Extras", "17(", "B:1", "Lb:4", "W:10", "Nb:2)", "Total", "287/", "9", "(50 ovr)", "RR:", "5.74"),
                texts.subList(texts.indexOf("Extras"), texts.indexOf("Extras") + 12));
        assertEquals(asList("AUS", "247/5 (42.3 overs)"), texts.subList(texts.indexOf("AUS"), texts.indexOf("AUS") + 2));
        ListView bat = card.findViewById(R.id.bat_inning1), bowl = card.findViewById(R.id.list_bowlings);
        assertEquals(11, bat.getAdapter().getCount());
        // A batting row reads name, dismissal, fall of wicket, runs, balls, fours, sixes and
        // strike rate. For example, 72 off 85 balls gives 84.71. The not-out row has no
        // fall-of-wicket text, and 2 off 3 gives 66.67.
        assertEquals(asList("Arjun Mehta", "c Doherty b Keane", "FOW:3 at 151(29.1ovrs)", "72", "85", "8", "1", "84.71"), row(bat, 0));
        assertEquals(asList("Harsh Tiwari", "not out", "2", "3", "0", "0", "66.67"), row(bat, 9));
        assertEquals(6, bowl.getAdapter().getCount());
        // An economy of 5.80 is 58 runs from 10 overs.
        assertEquals(asList("Josh Keane", "10", "0", "58", "3", "1", "2", "5.80"), row(bowl, 0));
        // list2 and list_bowlings2 hold the second innings: seven batters for 247/5 (five out and
        // two in), and five bowlers.
        assertEquals(7, ((ListView) card.findViewById(R.id.list2)).getAdapter().getCount());
        assertEquals(5, ((ListView) card.findViewById(R.id.list_bowlings2)).getAdapter().getCount());
    }
}
