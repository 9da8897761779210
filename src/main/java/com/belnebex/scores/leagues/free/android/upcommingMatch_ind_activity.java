/*
 * Shows only the upcoming matches out of the match list the main screen has already fetched,
 * without making a request of its own. onCreate sets up the banner ad, list and filter buttons,
 * then parses Main_FragmentContainer.allMatchesResponse through makeJson; pull-to-refresh parses
 * that same cached string again. makeJson fills the static matchesList_ArrayList before building a
 * MyAdapter, and gotResponse or gotNoResponse swap the loading, no-data and list panels after a
 * two-second delay. The other filter buttons and Back open their screen and finish this one.
 */
package com.belnebex.scores.leagues.free.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnebex.scores.leagues.free.android.Constants.constants_matchesList;
import com.belnebex.scores.leagues.free.android.adapters.MyAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class upcommingMatch_ind_activity extends AppCompatActivity implements  View.OnClickListener {
    private AdView fbbanner;
    Button allMatches_button, liveMatches_button, upcommingMatches_button, completedMatches_button;
    /**
     * Static, so it is shared across instances and outlives this activity; makeJson replaces it
     * with a new list on every parse.
     */
    public static ArrayList<constants_matchesList> matchesList_ArrayList;
    private SwipeRefreshLayout swipeContainer;
    private RecyclerView recyclerView;

    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Panels toggled around the list: loding while parsing, nodata when parsing fails or no
     * response exists, nolive when no upcoming match is found.
     */
    ConstraintLayout loding, nodata, nolive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_livematch);
        String fbid = getResources().getString(R.string.fbbanner);
        // The ad unit id comes from the fbbanner string resource.
        fbbanner = new AdView(this, fbid, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();
        loding = findViewById(R.id.loading);
        nodata = findViewById(R.id.nodata);
        nolive = findViewById(R.id.nolive);

        recyclerView = findViewById(R.id.recycler);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        allMatches_button = findViewById(R.id.all);
        liveMatches_button = findViewById(R.id.live);
        upcommingMatches_button = findViewById(R.id.upcomming);
        completedMatches_button = findViewById(R.id.completed);

        allMatches_button.setOnClickListener(this);
        liveMatches_button.setOnClickListener(this);
        upcommingMatches_button.setOnClickListener(this);
        completedMatches_button.setOnClickListener(this);

        // Highlights this screen's own filter button.
        upcommingMatches_button.setBackgroundResource(R.drawable.btn_sel);
        swipeContainer = findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reparses the same cached string, so it can show nothing newer than
                // what the main screen last fetched.
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                makeJson(Main_FragmentContainer.allMatchesResponse);
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        makeJson(Main_FragmentContainer.allMatchesResponse);
    }
    /**
     * Parses the cached match-list JSON, keeps only entries whose status is exactly "UPCOMING",
     * and binds them to the list. It always returns null, so callers use it only for its side
     * effects. For example, statuses LIVE, UPCOMING, UPCOMING give a list of two and show the list
     * panel; all LIVE gives an empty list and the nolive panel.
     */
    public ArrayList<constants_matchesList> makeJson(String response){
        // No response is cached while the main screen's request has not succeeded.
        if (response == null) {
            gotNoResponse();
            return null;
        }
        try {
            constants_matchesList matchesList=new constants_matchesList();
            // A new list on every call, so a refresh replaces earlier rows instead of appending
            // duplicates.
            matchesList_ArrayList=new ArrayList();
            JSONObject responseObject=new JSONObject(response);
            if (responseObject.has("matchList")){
                JSONObject jsonObject=responseObject.getJSONObject("matchList");
                if (jsonObject.has("matches")){
                    JSONArray jsonArray=jsonObject.getJSONArray("matches");
                    for(int i=0;i<jsonArray.length();i++) {
                        // Each pass makes a fresh instance, so rows never share one object.
                        matchesList = new constants_matchesList();
                        JSONObject matchObject=jsonArray.getJSONObject(i);

                        // getString throws JSONException when "status" is absent, which aborts the
                        // whole parse and shows nodata even if earlier matches were valid.
                        matchesList.matchStatus=matchObject.getString("status");
                        // The comparison is case-sensitive; any other status skips the entry
                        // entirely.
                        if (matchesList.matchStatus.equals("UPCOMING")) {
                            // Nested objects are optional: a missing series, team or scores object
                            // leaves those fields null, but a present object lacking any of its
                            // keys throws and aborts the parse.
                            if (matchObject.has("series")) {
                                JSONObject childObject = matchObject.getJSONObject("series");
                                matchesList.seriesName = (childObject.getString("name"));
                                matchesList.seriesId = (childObject.getString("id"));
                            }
                            // These three top-level keys are required for an upcoming match; a
                            // missing one throws.
                            matchesList.current_matchState = matchObject.getString("currentMatchState");
                            matchesList.match_no = matchObject.getString("name");
                            matchesList.matchId = (matchObject.getString("id"));
                            if (matchObject.has("homeTeam")) {
                                JSONObject childObject = matchObject.getJSONObject("homeTeam");
                                matchesList.homeTeamName = (childObject.getString("name"));
                                matchesList.home_flag_url = (childObject.getString("logoUrl"));
                            }
                            if (matchObject.has("awayTeam")) {
                                JSONObject childObject = matchObject.getJSONObject("awayTeam");
                                matchesList.awayTeamName = (childObject.getString("name"));
                                matchesList.away_flag_url = (childObject.getString("logoUrl"));
                            }
                            if (matchObject.has("scores")) {
                                JSONObject childObject = matchObject.getJSONObject("scores");
                                matchesList.home_score = childObject.getString("homeScore");
                                matchesList.home_overs = childObject.getString("homeOvers");
                                matchesList.away_score = childObject.getString("awayScore");
                                matchesList.away_overs = childObject.getString("awayOvers");
                            }
                            matchesList_ArrayList.add(matchesList);
                        }
                    }
                    // Zero upcoming matches shows the nolive panel. If the "matchList" or
                    // "matches" key is missing, neither branch runs and the loading panel stays
                    // visible; if parsing throws, the nodata panel shows.
                    if (matchesList_ArrayList.size()!=0){
                        // Built only after matchesList_ArrayList is complete; the adapter is given
                        // the activity alone, not the list.
                        mAdapter = new MyAdapter(this);
                        recyclerView.setAdapter(mAdapter);
                        gotResponse();
                    }
                    else
                    {
                        // Unlike gotResponse, this path switches panels at once, with no delay,
                        // and leaves the swipe container hidden.
                        loding.setVisibility(View.GONE);
                        nolive.setVisibility(View.VISIBLE);
                    }

                }
            }
        } catch (JSONException e) {
            // Any missing required key or wrong type lands here; the list may then hold some rows,
            // but no adapter is set.
            gotNoResponse();
        }


        return null;
    }
    /**
     * Stops the refresh spinner now, then after 2000 ms shows the list and hides loading and
     * nodata. new Handler() binds to the calling thread's looper, so this must run on the main
     * thread, as it does from onCreate and onRefresh.
     */
    private void gotResponse()
    {
        swipeContainer.setRefreshing(false);
        new Handler().postDelayed( new Runnable() {
            public void run() {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }
    /**
     * Failure counterpart of gotResponse: after the same 2000 ms delay it shows nodata and hides
     * the list. The posted Runnable holds the activity and still runs if the screen finishes
     * within those two seconds.
     */
    private void gotNoResponse()
    {
        swipeContainer.setRefreshing(false);
        new Handler().postDelayed( new Runnable() {
            public void run() {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                swipeContainer.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onClick(View view) {
        // Each other filter button opens its own screen and finishes this one, so the filter
        // screens replace each other rather than stacking; the upcoming button has no case here
        // and does nothing.
        switch (view.getId()) {

            case R.id.all:
                startActivity(new Intent(this, Main_FragmentContainer.class));
                finish();
                break;

            case R.id.live:
                startActivity(new Intent(this, liveMatch_ind_activity.class));
                finish();
                break;

            case R.id.completed:
                startActivity(new Intent(this, completedMatch_ind_activity.class));
                finish();
                break;
        }
    }
    /**
     * Back opens the main screen and finishes this one rather than popping the stack, the same as
     * the all-matches button.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this,Main_FragmentContainer.class));
        finish();
    }
}
