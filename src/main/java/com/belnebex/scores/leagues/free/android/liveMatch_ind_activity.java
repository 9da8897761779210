/*
 * Shows matches whose status is LIVE, taken from a matches response that is either reused from
 * Main_FragmentContainer or fetched here. onCreate sets up the banner ad, list, tab buttons, a
 * refresh button and the swipe container. It then parses the cached response when
 * Main_FragmentContainer.isAllMatchResponse is set, and otherwise calls requestnewList_matches. A
 * successful fetch stores its body back into Main_FragmentContainer.allMatchesResponse before
 * parsing, so other screens can reuse it. makeJson filters the matches into the public static
 * matchesList_ArrayList and installs a MyAdapter, and gotResponse and gotNoResponse switch the
 * loading, list, no-data and no-live panels after a 2000 ms delay.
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnebex.scores.leagues.free.android.Constants.constants_matchesList;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.adapters.MyAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class liveMatch_ind_activity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Rebuilt on each makeJson call; being static, it is shared by every instance of this
     * activity.
     */
    public static ArrayList<constants_matchesList> matchesList_ArrayList;

    Button allMatches_button, liveMatches_button, upcommingMatches_button, completedMatches_button;

    /**
     * Panels swapped by makeJson, gotResponse and gotNoResponse: the loader, the
     * no-usable-response panel, and the panel for a parsed response with no LIVE match.
     */
    ConstraintLayout loding, nodata, nolive;
    private SwipeRefreshLayout swipeContainer;
    private AdView fbbanner;

    Button refresh;
    rapid_constants rc;
    /**
     * Built when the instance is constructed, before onCreate, from rapid_constants.baseUrl(). It
     * asks for at most 10 completed, 10 in-progress and 10 upcoming matches.
     */
    String liveScore_rapid = rapid_constants.baseUrl() + "matches.php?completedlimit=10&inprogresslimit=10&upcomingLimit=10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_livematch);


        // rc is read only for xRapid_key when request headers are built.
        rc = new rapid_constants();

        String fbbannerId = getResources().getString(R.string.fbbanner);
        fbbanner = new AdView(this, fbbannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        // Request an ad
        fbbanner.loadAd();

        loding = findViewById(R.id.loading);
        nodata = findViewById(R.id.nodata);
        nolive = findViewById(R.id.nolive);
        refresh = findViewById(R.id.refresh_button);
        recyclerView = findViewById(R.id.recycler);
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

        liveMatches_button.setBackgroundResource(R.drawable.btn_sel);

        // The listener reads swipeContainer only when clicked, by which time onCreate has assigned
        // it below.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh button and a swipe both show the loader, hide the list and start a
                // new network request rather than re-parsing the cache.
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                requestnewList_matches();
            }
        });

        swipeContainer = findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                requestnewList_matches();
            }

        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The flag chooses between reusing the string already held by Main_FragmentContainer and
        // fetching a new one. A successful fetch also overwrites that cached string.
        if (Main_FragmentContainer.isAllMatchResponse) {
            makeJson(Main_FragmentContainer.allMatchesResponse);
        } else {
            requestnewList_matches();
        }

    }

    /**
     * Every call goes into the app's one RequestQueue. Any Volley failure, including HTTP
     * errors, goes to gotNoResponse.
     */
    private void requestnewList_matches() {

        // Volley delivers both the success and the error callback on the main thread, so they may
        // touch views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                liveScore_rapid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The body is cached before parsing, so it is kept even when makeJson then
                        // fails on it.
                        Main_FragmentContainer.allMatchesResponse = response;

                        makeJson(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        gotNoResponse();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                params.put("X-RapidAPI-Key", rc.xRapid_key);

                return params;
            }

        };

        RequestQueue requestQueue = rapid_constants.requestQueue(liveMatch_ind_activity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Expects the shape matchList, then matches as an array, and returns null on every path;
     * results go to matchesList_ArrayList. A body that is not JSON, or a missing required key,
     * throws JSONException and sends the whole call to gotNoResponse.
     */
    public ArrayList<constants_matchesList> makeJson(String response) {

        try {

            // Slot 0 gets a fresh object on each pass, so every list entry is a separate instance.
            final constants_matchesList[] cl = {new constants_matchesList()};

            matchesList_ArrayList = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(response);


            // With no matchList or matches key, no panel changes, so a loader shown by a refresh
            // stays visible.
            if (jsonObject.has("matchList")) {
                jsonObject = jsonObject.getJSONObject("matchList");

                if (jsonObject.has("matches")) {
                    JSONArray matches = jsonObject.getJSONArray("matches");
                    for (int i = 0; i < matches.length(); i++) {

                        cl[0] = new constants_matchesList();
                        JSONObject match = matches.getJSONObject(i);
                        // status is read before filtering, so any entry lacking it fails the parse
                        // even if it is not LIVE.
                        cl[0].matchStatus = match.getString("status");

                        // Example: three matches with statuses COMPLETED, LIVE, LIVE produce a
                        // two-entry list in response order.
                        if (cl[0].matchStatus.equals("LIVE")) {

                            // series, homeTeam, awayTeam and scores are optional blocks;
                            // currentMatchState, name and id must be present.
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

                    // A non-empty list gets a new MyAdapter and the delayed reveal. An empty one
                    // shows nolive at once, without the 2000 ms wait.
                    if (matchesList_ArrayList.size() != 0) {
                        mAdapter = new MyAdapter(this);
                        recyclerView.setAdapter(mAdapter);

                        gotResponse();
                    } else {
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
     * Stops the swipe spinner immediately. After 2000 ms the loader and no-data panel hide and the
     * list shows, using a Handler bound to the main thread's Looper.
     */
    private void gotResponse() {
        swipeContainer.setRefreshing(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                // A refresh may follow a parse with no live match.
                nolive.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.VISIBLE);


            }
        }, 2000);
    }

    /**
     * Error path, also for a body that cannot be parsed: after 2000 ms the nodata panel replaces
     * the loader, the list and the nolive panel.
     */
    private void gotNoResponse() {
        swipeContainer.setRefreshing(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                nolive.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);


            }
        }, 2000);
    }


    @Override
    public void onClick(View view) {

        // Tab buttons other than Live start their activity and finish this one; Live is the
        // current screen, so its case only breaks.
        switch (view.getId()) {


            case R.id.all:


                startActivity(new Intent(liveMatch_ind_activity.this, Main_FragmentContainer.class));
                finish();


                break;

            case R.id.live:


                break;

            case R.id.completed:


                startActivity(new Intent(liveMatch_ind_activity.this, completedMatch_ind_activity.class));
                finish();


                break;

            case R.id.upcomming:


                startActivity(new Intent(liveMatch_ind_activity.this, upcommingMatch_ind_activity.class));
                finish();


                break;


        }

    }

    @Override
    public void onBackPressed() {
        // Back starts Main_FragmentContainer afresh and finishes this screen instead of using the
        // default back handling.
        startActivity(new Intent(liveMatch_ind_activity.this, Main_FragmentContainer.class));
        finish();
    }
}
