package com.belnebex.scores.leagues.free.android.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnebex.scores.leagues.free.android.Constants.constants_matchesList;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.Main_FragmentContainer;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.adapters.MyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMatchList_fragment extends Fragment {
    View view;
    Context context;
    // Using the rapid api for cricket score live feed ...
    rapid_constants rc;
    // RecyclerView with Adapter
    private RecyclerView recyclerView;
    // Parsed match list, kept static so it outlives this fragment's views
    public static ArrayList<constants_matchesList> matchesList_ArrayList;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    // Rapid API (Main Model)
    String liveScore_rapid = rapid_constants.baseUrl() + "matches.php?completedlimit=10&inprogresslimit=10&upcomingLimit=10";
    // UI views
    ConstraintLayout loding;
    ConstraintLayout nodata;
    TextView text;
    Button refresh;
    // SwipeRefreshLayout
    private SwipeRefreshLayout swipeContainer;
    Timer t;
    TimerTask tt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Loading layout...
        view = inflater.inflate(R.layout.frag_main, container, false);
        // The context comes from the container, so this relies on a non-null container when the
        // fragment is attached.
        context = container.getContext();
        // Controls (Views/components) Initialization...
        rc = new rapid_constants();
        text = view.findViewById(R.id.helo);
        loding = view.findViewById(R.id.loading);
        nodata = view.findViewById(R.id.nodata);
        refresh = view.findViewById(R.id.refresh_button);
        // Initializing our RecyclerView and its layout Mananger...
        recyclerView = view.findViewById(R.id.recycler);
        // Both refresh paths below hide the list and show the loading layout until gotResponse or
        // gotNoResponse switches the views back.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // set the refresh Button Click Listener...
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading layout is shown at once; the matching hide happens in gotResponse or
                // gotNoResponse after their 2-second delay.
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                // Requesting for the match new list
                requestnewList_matches();
            }
        });
        // Lookup the swipe container view
        swipeContainer = view.findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                // Requesting for the match new list
                requestnewList_matches();
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // A cached response from an earlier fetch is parsed directly, so recreating the fragment
        // does not trigger a new network call; only a refresh fetches again.
        if(Main_FragmentContainer.isAllMatchResponse){
            makeJson(Main_FragmentContainer.allMatchesResponse);
        } else {
            // Requesting for the match new list
            requestnewList_matches();
        }
        return view;
    }

    private void requestnewList_matches() {
        // Request a string response from the provided URL.
        StringRequest rapid = new StringRequest(Request.Method.GET, liveScore_rapid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response is cached before parsing; makeJson drops it again if
                        // parsing it fails.
                        Main_FragmentContainer.allMatchesResponse = response;
                        Main_FragmentContainer.isAllMatchResponse = true;
                        makeJson(response);
                    }
                }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                gotNoResponse();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Both RapidAPI headers go with every request; the host value must match the host
                // in liveScore_rapid.
                Map<String, String> params = new HashMap<>();
                params.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                params.put("X-RapidAPI-Key", rc.xRapid_key);
                return params;
            }
        };
        // Add the request to the RequestQueue.
        RequestQueue requestQueue = rapid_constants.requestQueue(getActivity());
        requestQueue.add(rapid);
    }
    /**
     * Always returns null; the parsed list is published through the static matchesList_ArrayList,
     * which the adapter reads via this fragment.
     */
    public ArrayList<constants_matchesList> makeJson(String response) {
        // got a response..
        gotResponse();
        try {
            // Holds the current match in a one-element array; each loop pass replaces it with a
            // fresh object before it is added to the list.
            constants_matchesList[] ml = {new constants_matchesList()};
            // The list is replaced on every parse, so the adapter is also rebuilt below rather
            // than notified of a change.
            matchesList_ArrayList = new ArrayList<>();
            // json
            JSONObject object = new JSONObject(response);

            // With no "matchList" or "matches" key, no adapter is set and the list stays empty.
            if(object.has("matchList")){
                JSONObject object_matchList = object.getJSONObject("matchList");

                if(object_matchList.has("matches")){
                    JSONArray ja = object_matchList.getJSONArray("matches");

                    for(int i =0; i < ja.length(); i++){
                        // Create new constant for each new match ...
                        ml[0] = new constants_matchesList();
                        // Get the match_JsonObject...
                        JSONObject match_jsonObject = ja.getJSONObject(i);

                        // "status", "currentMatchState", "name" and "id" are read with getString,
                        // which throws when a key is missing; that throw ends the whole loop, so
                        // the adapter is never set and the no-data view shows instead.
                        ml[0].matchStatus = match_jsonObject.getString("status");

                        // series_JsonObject...
                        if(match_jsonObject.has("series")) {
                            // Only the optional blocks check has() first; when "series",
                            // "homeTeam", "awayTeam" or "scores" is absent, those fields keep the
                            // defaults of a new constants_matchesList.
                            JSONObject series_jsonObject = match_jsonObject.getJSONObject("series");
                            ml[0].seriesName = series_jsonObject.getString("name");
                            ml[0].seriesId = series_jsonObject.getString("id");
                        }
                        ml[0].current_matchState = match_jsonObject.getString("currentMatchState");
                        ml[0].match_no = match_jsonObject.getString("name");
                        ml[0].matchId = match_jsonObject.getString("id");

                        // Home Team or local team...
                        if(match_jsonObject.has("homeTeam")){
                            // Home Team Json object to get the team details...
                            JSONObject homeTeam = match_jsonObject.getJSONObject("homeTeam");
                            // filling details to the constant object of match list...
                            ml[0].homeTeamName = homeTeam.getString("name");
                            // Inside each optional block every key is still required; a missing
                            // "logoUrl" or score key aborts parsing just like a missing top-level
                            // key.
                            ml[0].home_flag_url = homeTeam.getString("logoUrl");
                        }

                        // Away Team or visiting team...
                        if(match_jsonObject.has("awayTeam")){
                            // awayTeam json object to get the team details...
                            JSONObject awayTeam = match_jsonObject.getJSONObject("awayTeam");
                            ml[0].awayTeamName =  awayTeam.getString("name");
                            ml[0].away_flag_url = awayTeam.getString("logoUrl");
                        }

                        // Score Object to get the details of scores and the overs
                        if(match_jsonObject.has("scores")){
                            // Score Json Object to get the score of both the teams...
                            JSONObject scores = match_jsonObject.getJSONObject("scores");
                            // filling up the details in to the constant_matchesList object....
                            ml[0].home_score = scores.getString("homeScore");
                            // Scores and overs are kept as strings exactly as received, with no
                            // number parsing.
                            ml[0].home_overs = scores.getString("homeOvers");
                            ml[0].away_score =  scores.getString("awayScore");
                            ml[0].away_overs = scores.getString("awayOvers");
                        }

                        // Adding new constant to my constants ArrayList...
                        matchesList_ArrayList.add(ml[0]);
                    }

                    // Setting the adapter
                    mAdapter = new MyAdapter(this);
                    // calling the adapter to make the layout into recyclerview...
                    recyclerView.setAdapter(mAdapter);
                }
            }
        }catch (JSONException e){
            // A reply that cannot be parsed is not kept, and shows the no-data view.
            Main_FragmentContainer.isAllMatchResponse = false;
            gotNoResponse();
        }
        return null;
    }

    /**
     * The spinner stops at once but the views switch only 2000 ms later, so the loading layout
     * stays for at least 2 seconds after any reply.
     */
    private void gotResponse() {
        // Stop the refresh animation, then switch the views after 2 seconds
        swipeContainer.setRefreshing(false);

        // The posted Runnable touches the fragment's views, so it assumes they still exist when it
        // runs 2 seconds later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    /**
     * Called from the Volley error listener and when the reply cannot be parsed.
     */
    private void gotNoResponse() {
        // Stop the refresh animation, then switch the views after 2 seconds
        swipeContainer.setRefreshing(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                swipeContainer.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
