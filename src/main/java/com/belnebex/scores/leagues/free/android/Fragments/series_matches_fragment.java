/*
 * Lists the matches of the selected series, using the series id and a cached response held in
 * static fields of series_details_container. onCreateView prepares the RecyclerView and either
 * parses the cached schedule at once or requests matchseries.php for that id. The success callback
 * stores the body and sets isMatchSch before parsing. make_series_matches_data maps each entry of
 * matchList.matches to a constant_series_matches, filling the nested blocks only when present,
 * then attaches a series_match_Adapter built from this fragment. Any request or parse failure
 * replaces the loading overlay with the nodata view.
 */
package com.belnebex.scores.leagues.free.android.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnebex.scores.leagues.free.android.Constants.constant_series_matches;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.adapters.series_match_Adapter;
import com.belnebex.scores.leagues.free.android.series_details_container;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class series_matches_fragment extends Fragment {
    View view;

    /**
     * Filled by make_series_matches_data before the adapter is created. It is recreated empty in
     * each onCreateView, so parsing the cached schedule again does not duplicate rows.
     */
    public ArrayList<constant_series_matches> matches_series_ArrayList;
    Context context;
    ConstraintLayout loding, nodata;
    rapid_constants rc;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * The series id is appended directly after seriesid= when the request is built, with no
     * encoding.
     */
    private String url_series=rapid_constants.baseUrl() + "matchseries.php?seriesid=";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the teams-matches layout, whose list view has the id recycle_teams.
        view=inflater.inflate(R.layout.fragment_teams_matches,container,false);
        rc=new rapid_constants();
        context=container.getContext();
        matches_series_ArrayList=new ArrayList<>();
        loding=view.findViewById(R.id.loading);
        nodata=view.findViewById(R.id.nodata);
        recyclerView=view.findViewById(R.id.recycle_teams);
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // reuse the cached schedule if it was already fetched
        if (series_details_container.isMatchSch)
        {
            // The cached path parses synchronously, before the view is returned; the network path
            // fills the list later from the callback.
            make_series_matches_data(series_details_container.matchScheduleResponse);
        }
        else {
            request_series_matches_Data();
        }

        return view;
    }

    private void request_series_matches_Data()
    {
        // For a series_id of 123, the URL ends in matchseries.php?seriesid=123.
        StringRequest request = new StringRequest(Request.Method.GET, url_series+series_details_container.series_id, new Response.Listener<String>() {
            @Override
            public void onResponse(String matchScheduleResponse) {
                // Cached before parsing; make_series_matches_data drops it again if it cannot be
                // parsed.
                series_details_container.matchScheduleResponse=matchScheduleResponse;
                series_details_container.isMatchSch=true;
                make_series_matches_data(matchScheduleResponse);

            }
        }, new Response.ErrorListener() {
            // Failures show the nodata view; isMatchSch stays false.
            @Override
            public void onErrorResponse(VolleyError error) {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers are rebuilt on every call, with the key taken from the
                // rapid_constants instance made in onCreateView.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                headers.put("X-RapidAPI-Key", rc.xRapid_key);
                return headers;
            }
        };
        // Uses getActivity() to reach the app's queue, so it relies on the fragment still being
        // attached when the request is made.
        RequestQueue rq = rapid_constants.requestQueue(getActivity());
        rq.add(request);

    }
    private void make_series_matches_data(String series_match_response)
    {
        try {
            JSONObject responseJSONOBJ=new JSONObject(series_match_response);
            // Without a matchList key nothing is parsed and no overlay changes, so the loading
            // view stays shown and isMatchSch stays true.
            if (responseJSONOBJ.has("matchList"))
            {
                JSONObject matchListJSONOBJ=responseJSONOBJ.getJSONObject("matchList");
                // Unlike the optional blocks, "matches", "startDateTime" and "matchSummaryText"
                // are required; if any is missing, JSONException ends the parse for all matches
                // and the nodata view shows.
                JSONArray matchesJSONARR=matchListJSONOBJ.getJSONArray("matches");
                for (int index=0;index<matchesJSONARR.length();index++)
                {
                    constant_series_matches constant_series_matchesOBJ=new constant_series_matches();
                    JSONObject matchJSONOBJ=matchesJSONARR.getJSONObject(index);
                    // id, name and status are required too. The match's own name fills matchNO,
                    // while name is set from the nested series block.
                    constant_series_matchesOBJ.id =matchJSONOBJ.getString("id");
                    constant_series_matchesOBJ.matchNO=matchJSONOBJ.getString("name");
                    constant_series_matchesOBJ.status=matchJSONOBJ.getString("status");
                    // Each nested block is read only if its key exists; when it is absent, those
                    // fields stay unset on the object. Inside a block that is present, every named
                    // key is required and a missing one throws.
                    if (matchJSONOBJ.has("series"))
                    {
                        JSONObject seriesJSONOBJ=matchJSONOBJ.getJSONObject("series");
                        constant_series_matchesOBJ.name=seriesJSONOBJ.getString("name");
                        constant_series_matchesOBJ.shieldImageUrl=seriesJSONOBJ.getString("shieldImageUrl");
                    }
                    if (matchJSONOBJ.has("venue"))
                    {
                        JSONObject venueJSONOBJ=matchJSONOBJ.getJSONObject("venue");
                        constant_series_matchesOBJ.venue=venueJSONOBJ.getString("name");
                    }
                    if (matchJSONOBJ.has("homeTeam"))
                    {
                        JSONObject homeTeamJSONOBJ=matchJSONOBJ.getJSONObject("homeTeam");
                        constant_series_matchesOBJ.team1_name=homeTeamJSONOBJ.getString("name");
                        constant_series_matchesOBJ.team1_logo=homeTeamJSONOBJ.getString("logoUrl");

                    }
                    if (matchJSONOBJ.has("awayTeam"))
                    {
                        JSONObject awayTeamJSONOBJ=matchJSONOBJ.getJSONObject("awayTeam");
                        constant_series_matchesOBJ.team2_name=awayTeamJSONOBJ.getString("name");
                        constant_series_matchesOBJ.team2_logo=awayTeamJSONOBJ.getString("logoUrl");
                    }
                    constant_series_matchesOBJ.startTime=matchJSONOBJ.getString("startDateTime");
                    constant_series_matchesOBJ.matchsummaryText=matchJSONOBJ.getString("matchSummaryText");
                    matches_series_ArrayList.add(constant_series_matchesOBJ);
                }
                // Also reached for an empty matches array, which shows an empty list with the
                // loading overlay hidden.
                recyclerView.setVisibility(View.VISIBLE);
                loding.setVisibility(View.GONE);
                // Created only after the loop, so the adapter is built against the complete list;
                // it receives the fragment rather than the list.
                mAdapter=new series_match_Adapter(this);
                recyclerView.setAdapter(mAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("kdjk","eeee "+e);
            // Clearing the flag drops the cached schedule, so the next onCreateView fetches again
            // rather than reparsing this string.
            series_details_container.isMatchSch=false;
            loding.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Writes sBody to Notes/series_standings_cmpltd on external storage. Each call replaces the
     * earlier content, because FileWriter is opened without its append flag. A failure is only
     * printed, and the toast appears only after a successful close.
     */
    public void generateNoteOnSD(String sBody) {
        try {

            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, "series_standings_cmpltd");
            FileWriter writer = new FileWriter(gpxfile);
            writer.append(sBody);
            writer.flush();
            writer.close();
            Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
