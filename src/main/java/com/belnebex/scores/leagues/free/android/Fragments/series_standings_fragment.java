/*
 * Shows a series points table with a banner ad beneath it. The table comes either from
 * series_details_container's cached pointsTableResponse or from a request to seriesstandings.php.
 * That request uses the selected series id unless the static isWc flag substitutes a fixed id.
 * make_series_standings_data fills the table only when metaData.hasPoint reads "true" and a teams
 * array exists, then reveals the main container; any other hasPoint value shows nodata. The
 * success callback caches the body and sets ispt before parsing, and a parse failure clears ispt
 * again.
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
import com.belnebex.scores.leagues.free.android.Constants.constant_series_standings;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.adapters.series_standings_Adapter;
import com.belnebex.scores.leagues.free.android.series_details_container;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class series_standings_fragment extends Fragment {
    View view;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Filled by make_series_standings_data before series_standings_Adapter is created. It is reset
     * to empty on each onCreateView, so reparsing the cached table does not duplicate rows.
     */
    public ArrayList<constant_series_standings> standings_series_ArrayList;
    Context context;
    ConstraintLayout loding;
    private String url_series=rapid_constants.baseUrl() + "seriesstandings.php?seriesid=";
    rapid_constants rc;

    ConstraintLayout nodata,main;
    /**
     * Static, so one value is shared by every instance. It is read only when
     * request_series_teams_Data builds the URL.
     */
    public static boolean isWc;
    private boolean hasStandings;
    private AdView mAdView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list view in this layout has the id recycle_teams.
        view=inflater.inflate(R.layout.fragment_teams_standings,container,false);
        rc=new rapid_constants();
        context=container.getContext();
        standings_series_ArrayList=new ArrayList<>();
        loding=view.findViewById(R.id.loading);
        recyclerView=view.findViewById(R.id.recycle_teams);
        recyclerView.setHasFixedSize(true);

        nodata=view.findViewById(R.id.nodata);
        // main, not the RecyclerView itself, is the container the success path makes visible.
        main=view.findViewById(R.id.main);


        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // reuse the cached points table if it was already fetched
        if (series_details_container.ispt)
        {
            make_series_standings_data(series_details_container.pointsTableResponse);
        }
        else {
            request_series_teams_Data();
        }
        // The ad is requested after the data step has started, whatever its outcome. On the cached
        // path, this is after parsing has already finished.
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return view;
    }

    private void request_series_teams_Data()
    {
        // isWc forces a fixed series id instead of the selected series
        String iswc="";
        // The chosen id only shapes the URL; the response cached under ispt does not record which
        // id produced it.
        if (isWc)
        {
            iswc="2181";
        }else {
            iswc=series_details_container.series_id;
        }
        // With isWc false and a series_id of 55, the URL ends in seriesstandings.php?seriesid=55;
        // with isWc true, it ends in seriesid=2181.
        StringRequest request = new StringRequest(Request.Method.GET, url_series+iswc, new Response.Listener<String>() {
            @Override
            public void onResponse(String pointsTableResponse) {
                // The response is cached before parsing, so a no-points response is reused on
                // later views; a malformed one is dropped again by make_series_standings_data.
                series_details_container.pointsTableResponse=pointsTableResponse;
                series_details_container.ispt=true;
                make_series_standings_data(pointsTableResponse);

            }
        }, new Response.ErrorListener() {
            // Errors show the nodata view; ispt stays false.
            @Override
            public void onErrorResponse(VolleyError error) {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                headers.put("X-RapidAPI-Key", rc.xRapid_key);
                return headers;
            }
        };
        RequestQueue rq = rapid_constants.requestQueue(getActivity());
        rq.add(request);

    }
    private void make_series_standings_data(String series_standings_response)
    {
        try {
            JSONObject responseJSONOBJ=new JSONObject(series_standings_response);
            if (responseJSONOBJ.has("metaData"))
            {
                JSONObject metaDataJSONOBJ=responseJSONOBJ.getJSONObject("metaData");
                // getString returns the text form of a JSON boolean, so both true and "true" pass.
                // A missing hasPoint throws into the catch.
                String haspoint=metaDataJSONOBJ.getString("hasPoint");
                if (haspoint.equals("true"))
                {
                    // If teams is absent, or metaData is absent above, no overlay changes and the
                    // loading view stays shown.
                    if (responseJSONOBJ.has("teams"))
                    {
                        JSONArray teamJSONARR=responseJSONOBJ.getJSONArray("teams");
                        // All nine team fields are required; one missing field throws and shows
                        // nodata instead of the table.
                        for (int index=0;index<teamJSONARR.length();index++)
                        {
                            constant_series_standings constant_team_seriesOBJ=new constant_series_standings();
                            JSONObject teamJSONOBJ =teamJSONARR.getJSONObject(index);
                            // shortName fills name. Every value, including position and
                            // netRunRate, is kept as the string the server sent, with no numeric
                            // parsing.
                            constant_team_seriesOBJ.name=teamJSONOBJ.getString("shortName");
                            constant_team_seriesOBJ.position=teamJSONOBJ.getString("position");
                            constant_team_seriesOBJ.played=teamJSONOBJ.getString("played");
                            constant_team_seriesOBJ.won=teamJSONOBJ.getString("won");
                            constant_team_seriesOBJ.drawn=teamJSONOBJ.getString("drawn");
                            constant_team_seriesOBJ.tied=teamJSONOBJ.getString("tied");
                            constant_team_seriesOBJ.lost=teamJSONOBJ.getString("lost");
                            constant_team_seriesOBJ.points=teamJSONOBJ.getString("points");
                            constant_team_seriesOBJ.netRunRate=teamJSONOBJ.getString("netRunRate");

                            standings_series_ArrayList.add(constant_team_seriesOBJ);
                        }
                        // An empty teams array also reaches here, showing main with no rows.
                        main.setVisibility(View.VISIBLE);
                        loding.setVisibility(View.GONE);
                        mAdapter=new series_standings_Adapter(this);
                        recyclerView.setAdapter(mAdapter);
                    }

                }else {

                    // This branch leaves ispt set, so the same response is parsed again on later
                    // views.
                    loding.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("kdjk","eeee "+e);
            // Clearing ispt makes the next onCreateView fetch again instead of reparsing the same
            // unparsable body.
            series_details_container.ispt=false;
            loding.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Writes sBody to Notes/team players under external storage, replacing any earlier file
     * because FileWriter is opened without its append flag. An IOException is printed and no toast
     * is shown.
     */
    public void generateNoteOnSD(String sBody) {
        try {

            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, "team players");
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
