/*
 * Shows the completed matches from a matches response that the main screen has already fetched and
 * cached in Main_FragmentContainer.allMatchesResponse; no request is made here. onCreate sets up
 * the banner ad, the list, four tab buttons and the swipe container, then calls makeJson on the
 * cached string, and a swipe re-parses that same string. makeJson keeps only entries whose status
 * is COMPLETED, stores them in the public static matchesList_ArrayList and gives the list a new
 * MyAdapter. gotResponse and gotNoResponse switch between the loading, list and no-data panels
 * after a fixed delay, and the tab buttons and Back replace this screen with a sibling screen.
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

public class completedMatch_ind_activity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Static and replaced by a new list on each makeJson call that gets past the null check. It
     * therefore holds only the result of the latest such parse, shared by every instance of this
     * activity.
     */
    public static ArrayList<constants_matchesList> matchesList_ArrayList;

    Button allMatches_button, liveMatches_button, upcommingMatches_button, completedMatches_button;

    /**
     * Status panels: loding is the loader, nodata is shown by gotNoResponse, and nolive is shown
     * when a parse succeeds but finds no completed match.
     */
    ConstraintLayout loding, nodata, nolive;
    private SwipeRefreshLayout swipeContainer;
    private AdView fbbanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_livematch);

        String fbbannerId = getResources().getString(R.string.fbbanner);
        fbbanner = new AdView(this,fbbannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        // Request an ad
        fbbanner.loadAd();

        loding = findViewById(R.id.loading);
        nodata = findViewById(R.id.nodata);
        nolive = findViewById(R.id.nolive);
        recyclerView = findViewById(R.id.recycler);
        // setHasFixedSize lets RecyclerView skip a full relayout of itself when adapter contents
        // change.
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

        // Only the Completed button gets the selected background; the other three keep their
        // layout background.
        completedMatches_button.setBackgroundResource(R.drawable.btn_sel);

        swipeContainer = findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe shows the loader and hides the list, then re-parses the cached string
                // rather than fetching. The shown data changes only if another screen has updated
                // allMatchesResponse in the meantime.
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                makeJson(Main_FragmentContainer.allMatchesResponse);
            }

        });swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // If no response is cached yet, or it is malformed, makeJson shows the no-data panel.
        makeJson(Main_FragmentContainer.allMatchesResponse);

    }

    /**
     * Returns null on every path; the parsed matches are published through matchesList_ArrayList
     * instead. Any JSONException aborts the whole parse into gotNoResponse, discarding matches
     * already collected. Such an exception comes from a body that is not JSON or a missing
     * required key, such as name inside homeTeam.
     */
    public ArrayList<constants_matchesList> makeJson(String response) {

        // No response is cached while the main screen's request has not succeeded.
        if (response == null) {
            gotNoResponse();
            return null;
        }

        try {

            // A one-element array holds the current match. Each loop pass puts a fresh object in
            // slot 0, so every added entry is a distinct instance.
            final constants_matchesList[] cl = {new constants_matchesList()};

            // The list is reset before parsing, so a parse that fails midway leaves it empty or
            // partly filled, not holding the earlier result.
            matchesList_ArrayList = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(response);


            // If matchList or matches is absent, no panel is changed here, so whatever was last
            // shown, such as the loader after a swipe, stays on screen.
            if (jsonObject.has("matchList")) {
                jsonObject = jsonObject.getJSONObject("matchList");

                if (jsonObject.has("matches")) {
                    JSONArray matches = jsonObject.getJSONArray("matches");
                    for (int i = 0; i < matches.length(); i++) {

                        cl[0] = new constants_matchesList();
                        JSONObject match = matches.getJSONObject(i);
                        // status is read before the filter, so an entry with no status key fails
                        // the whole parse even if it would have been skipped.
                        cl[0].matchStatus = match.getString("status");

                        // Example: statuses LIVE, COMPLETED, UPCOMING give a one-entry list built
                        // from the second match only.
                        if (cl[0].matchStatus.equals("COMPLETED")) {

                            // series, homeTeam, awayTeam and scores are optional, and their fields
                            // are left unset by this code when absent. currentMatchState, name and
                            // id are required.
                            if (match.has("series")) {
                                JSONObject series = match.getJSONObject("series");

                                cl[0].seriesName = series.getString("name");
                                cl[0].seriesId = series.getString("id");

                            }

                            cl[0].current_matchState = match.getString("currentMatchState");
                            cl[0].match_no = match.getString("name");
                            cl[0].matchId = match.getString("id");

                            if (match.has("homeTeam")) {
                                JSONObject homeTeam = match.getJSONObject("homeTeam");

                                cl[0].homeTeamName = homeTeam.getString("name");
                                cl[0].home_flag_url = homeTeam.getString("logoUrl");

                            }

                            if (match.has("awayTeam")) {
                                JSONObject awayTeam = match.getJSONObject("awayTeam");

                                cl[0].awayTeamName = awayTeam.getString("name");
                                cl[0].away_flag_url = awayTeam.getString("logoUrl");

                            }

                            if (match.has("scores")) {
                                JSONObject scores = match.getJSONObject("scores");

                                cl[0].home_score = scores.getString("homeScore");
                                cl[0].home_overs = scores.getString("homeOvers");
                                cl[0].away_score = scores.getString("awayScore");
                                cl[0].away_overs = scores.getString("awayOvers");

                            }

                            matchesList_ArrayList.add(cl[0]);
                        }


                    }

                    // A non-empty list gets a new adapter and the delayed reveal. An empty one
                    // hides the loader and shows nolive at once, with no 2000 ms wait.
                    if (matchesList_ArrayList.size() != 0) {
                        mAdapter = new MyAdapter(this);
                        recyclerView.setAdapter(mAdapter);

                        gotResponse();
                    }else {
                        loding.setVisibility(View.GONE);
                        nolive.setVisibility(View.VISIBLE);

                    }

                }



            }



        } catch (JSONException e) {
            gotNoResponse();
        }

        return null;
    }

    /**
     * Stops the swipe spinner at once but keeps the loader up for 2000 ms before showing the list.
     * The no-argument Handler binds to the calling thread's Looper, which is the main thread here.
     */
    private void gotResponse() {
        swipeContainer.setRefreshing(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.VISIBLE);


            }
        }, 2000);
    }

    /**
     * Same 2000 ms delay as gotResponse, but ends with the no-data panel shown and the list
     * hidden.
     */
    private void gotNoResponse() {
        swipeContainer.setRefreshing(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                swipeContainer.setVisibility(View.GONE);


            }
        }, 2000);
    }


    @Override
    public void onClick(View view) {

        // Each handled tab starts its activity and finishes this one, so switching tabs does not
        // stack screens. A click on the Completed button matches no case and does nothing.
        switch (view.getId()) {


            case R.id.all:


                startActivity(new Intent(completedMatch_ind_activity.this, Main_FragmentContainer.class));
                finish();


                break;

            case R.id.live:


                startActivity(new Intent(completedMatch_ind_activity.this, liveMatch_ind_activity.class));
                finish();


                break;


            case R.id.upcomming:


                startActivity(new Intent(completedMatch_ind_activity.this, upcommingMatch_ind_activity.class));
                finish();


                break;


        }

    }

    @Override
    public void onBackPressed() {
        // Back starts Main_FragmentContainer afresh and finishes this screen instead of using the
        // default back handling.
        startActivity(new Intent(completedMatch_ind_activity.this, Main_FragmentContainer.class));
        finish();
    }
}
