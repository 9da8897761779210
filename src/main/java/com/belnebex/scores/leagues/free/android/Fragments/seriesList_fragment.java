/*
 * Builds a scrolling list of series from a JSON response that is fetched once and then kept in
 * static fields of Main_FragmentContainer. onCreateView sets up the views, then either parses the
 * kept string at once or queues a GET request. That request's success callback stores the body,
 * sets the flag and parses it. makeSeriesData turns each entry of seriesList.series into a
 * constant_series and adds it to series_ArrayList. Only then does it attach a series_Adapter built
 * from this fragment, so the list is complete before the adapter exists. Request and parse errors
 * swap the loading overlay for the nodata view.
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
import com.belnebex.scores.leagues.free.android.Constants.constant_series;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.Main_FragmentContainer;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.adapters.series_Adapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class seriesList_fragment extends Fragment {
    View view;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Public and filled by makeSeriesData before series_Adapter is created. A new empty list is
     * made on each onCreateView, so reparsing the cached string on a recreated view does not
     * duplicate rows.
     */
    public ArrayList<constant_series> series_ArrayList;

    /**
     * nodata and loding are the two state overlays; each finished outcome hides loding and reveals
     * either the list or nodata.
     */
    ConstraintLayout nodata;
    Context context;
    ConstraintLayout loding;
    rapid_constants rc;

    /**
     * Assembled when the fragment object is created, by appending series.php to the base URL from
     * rapid_constants.
     */
    private String url_series=rapid_constants.baseUrl() + "series.php";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.series_list_fragment,container,false);
        // Takes the context from the parent container, so onCreateView expects a non-null
        // container here.
        context=container.getContext();
        rc=new rapid_constants();
        series_ArrayList=new ArrayList<>();
        loding=view.findViewById(R.id.loading);
        nodata=view.findViewById(R.id.nodata);

        recyclerView=view.findViewById(R.id.recycle_series);
        // Lets RecyclerView skip a full relayout when the adapter's contents change, since item
        // changes are declared not to change its size.
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // reuse the cached response if the series list was already fetched
        if (Main_FragmentContainer.isSeries_response)
        {
            // On the cached path, parsing runs synchronously inside onCreateView, so the list is
            // filled before the view is returned.
            makeSeriesData(Main_FragmentContainer.series_response);
        }else {
            // Otherwise the view is returned in its loading state and is filled in later by the
            // network callback.
            request_leaguesData();
        }

        return view;
    }

    /**
     * Queues a GET for series.php with a host header and a key header. The listeners run after
     * onCreateView has returned, by which time the overlay views they touch have been found.
     */
    private void request_leaguesData()
    {
        StringRequest request = new StringRequest(Request.Method.GET, url_series, new Response.Listener<String>() {
            @Override
            public void onResponse(String series_response) {
                // The raw response is cached before parsing; makeSeriesData drops it again if it
                // fails to parse.
                Main_FragmentContainer.series_response=series_response;
                Main_FragmentContainer.isSeries_response=true;
                makeSeriesData(series_response);
            }
        }, new Response.ErrorListener() {
            // A failed request shows the nodata view and caches nothing, allowing a retry next
            // time.
            @Override
            public void onErrorResponse(VolleyError error) {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers are rebuilt on each call, and the key is read from the
                // rapid_constants instance created in onCreateView.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                headers.put("X-RapidAPI-Key", rc.xRapid_key);
                return headers;
            }
        };
        // The queue is the app's one queue, shared across fragments.
        RequestQueue rq = rapid_constants.requestQueue(context);
        rq.add(request);

    }
    private void makeSeriesData(String series_response)

    {
        try {
            // A body that is not a JSON object throws here and lands in the catch block.
            JSONObject responseJSONOBJ=new JSONObject(series_response);
            // If seriesList or series is absent, nothing throws and neither the list nor nodata is
            // shown. The loading overlay stays and the cache flag stays set.
            if (responseJSONOBJ.has("seriesList"))
            {
                JSONObject seriesListJSONOBJ=responseJSONOBJ.getJSONObject("seriesList");
                if (seriesListJSONOBJ.has("series"))
                {
                    JSONArray seriesJSONARR=seriesListJSONOBJ.getJSONArray("series");
                    // Every listed field is required; one missing field throws JSONException and
                    // aborts the whole parse, leaving the list unset and showing the nodata view.
                    for (int index=0;index<seriesJSONARR.length();index++)
                    {
                        constant_series constant_seriesOBJ=new constant_series();
                        JSONObject seriesJSONOBJ=seriesJSONARR.getJSONObject(index);
                        constant_seriesOBJ.seriesId=seriesJSONOBJ.getString("id");
                        constant_seriesOBJ.name=seriesJSONOBJ.getString("name");
                        constant_seriesOBJ.shieldImageUrl=seriesJSONOBJ.getString("shieldImageUrl");
                        constant_seriesOBJ.status=seriesJSONOBJ.getString("status");
                        constant_seriesOBJ.startDateTime=seriesJSONOBJ.getString("startDateTime");
                        constant_seriesOBJ.endDateTime=seriesJSONOBJ.getString("endDateTime");

                        series_ArrayList.add(constant_seriesOBJ);
                    }
                    // An empty series array still reaches this point, giving a visible empty list
                    // with the loading overlay hidden.
                    recyclerView.setVisibility(View.VISIBLE);
                    loding.setVisibility(View.GONE);
                    // The adapter is built only after the loop, so it is created against the
                    // finished list; it receives the fragment rather than the list itself.
                    mAdapter=new series_Adapter(this);
                    recyclerView.setAdapter(mAdapter);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the flag makes the next onCreateView request again instead of reparsing the
            // same unparsable string.
            Main_FragmentContainer.isSeries_response=false;
            loding.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Writes sBody to Notes/series under external storage. FileWriter is opened without its append
     * flag, so each call replaces the earlier file, and append only adds to this new stream. An
     * IOException is printed and no toast is shown.
     */
    public void generateNoteOnSD(String sBody) {
        try {

            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, the FileWriter
                // constructor throws IOException into the catch.
                root.mkdirs();
            }
            File gpxfile = new File(root, "series");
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
