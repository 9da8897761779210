/*
 * Lists the teams of the selected series, each with a name and a logo URL. Unlike the other series
 * tabs, it keeps no cache: every onCreateView requests seriesteams.php with
 * series_details_container.series_id. The success callback parses the reply directly.
 * make_series_teams_data turns each entry of seriesTeams.teams into a constant_series_teams, then
 * attaches a series_teams_Adapter built from this fragment. Request and parse failures switch the
 * loading overlay to the nodata view.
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
import com.belnebex.scores.leagues.free.android.Constants.constant_series_teams;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.adapters.series_teams_Adapter;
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

public class series_teams_fragment extends Fragment {
    View view;

    /**
     * Filled by make_series_teams_data before the adapter is created, and made new and empty on
     * each onCreateView.
     */
    public ArrayList<constant_series_teams> teams_series_ArrayList;
    Context context;
    ConstraintLayout loding, nodata;
    rapid_constants rc;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private String url_series=rapid_constants.baseUrl() + "seriesteams.php?seriesid=";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_teams_series,container,false);
        rc=new rapid_constants();
        context=container.getContext();
        teams_series_ArrayList=new ArrayList<>();
        loding=view.findViewById(R.id.loading);
        nodata=view.findViewById(R.id.nodata);
        recyclerView=view.findViewById(R.id.recycle_teams);
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Always requested, since nothing is stored for reuse; each recreation of the view costs
        // one network call.
        request_series_teams_Data();

        return view;
    }

    private void request_series_teams_Data()
    {
        // For a series_id of 77, the URL ends in seriesteams.php?seriesid=77; the id is appended
        // without encoding.
        StringRequest request = new StringRequest(Request.Method.GET, url_series+series_details_container.series_id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The body goes straight to parsing and is not stored anywhere, so a later view
                // fetches it again.
                make_series_teams_data(response);

            }
        }, new Response.ErrorListener() {
            // Failures show the nodata view.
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
    private void make_series_teams_data(String series_teams_response)
    {
        try {
            JSONObject responseJSONOBJ=new JSONObject(series_teams_response);
            // If seriesTeams is missing, the else branch only logs. If teams is missing inside it,
            // nothing happens. In both cases the loading overlay stays shown and nodata does not
            // appear.
            if (responseJSONOBJ.has("seriesTeams"))
            {
                Log.v("kdjk","ggg");
                JSONObject seriestTmsJSONobj=responseJSONOBJ.getJSONObject("seriesTeams");
                if (seriestTmsJSONobj.has("teams"))
                {
                    JSONArray teamJSONARR=seriestTmsJSONobj.getJSONArray("teams");
                    // Each team needs both "name" and "logoUrl"; a team missing either throws,
                    // aborts the parse and shows the nodata view.
                    for (int index=0;index<teamJSONARR.length();index++)
                    {
                        constant_series_teams constant_team_seriesOBJ=new constant_series_teams();
                        JSONObject teamJSONOBJ =teamJSONARR.getJSONObject(index);
                        constant_team_seriesOBJ.name=teamJSONOBJ.getString("name");
                        constant_team_seriesOBJ.logoUrl=teamJSONOBJ.getString("logoUrl");
                        teams_series_ArrayList.add(constant_team_seriesOBJ);
                    }
                    // An empty teams array also reaches here and shows an empty list with the
                    // loading overlay hidden.
                    recyclerView.setVisibility(View.VISIBLE);
                    loding.setVisibility(View.GONE);
                    // Built after the loop so it is created against the full list; it receives the
                    // fragment rather than the list.
                    mAdapter=new series_teams_Adapter(this);
                    recyclerView.setAdapter(mAdapter);
                }

            }else {Log.v("kdjk","else");}
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("kdjk","eeee "+e);
            // There is no cache flag to reset here, because every view already requests afresh.
            loding.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Writes sBody to Notes/series_standings_cmpltd, the same path the matches fragment uses, so
     * either call replaces the other's file. A failure is only printed.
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
