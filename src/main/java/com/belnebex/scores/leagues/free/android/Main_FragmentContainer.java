/*
 * An activity that downloads a match list over HTTP when it starts and again whenever refresh is
 * pressed. onCreate wires the buttons, loads a banner ad and sends the first request. On success
 * the raw response text is stored in a static field, the loading view is hidden and a three-tab
 * pager is built. On any error the loading view is swapped for the no-data view. The live,
 * upcoming and completed buttons each open their own activity, and the upcoming one also asks for
 * an interstitial ad.
 */
package com.belnebex.scores.leagues.free.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.Fragments.MainMatchList_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.seriesList_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.worldcup_fragment;
import com.belnebex.scores.leagues.free.android.adapters.adapter_scoreboard;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class Main_FragmentContainer extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the raw body of the last successful response. It is assigned before the tabs are
     * built, so it is already set when they are created, and being static it is shared beyond this
     * instance.
     */
    public static String allMatchesResponse;

    /**
     * This class never sets these static flags to true; it only clears them in onBackPressed.
     */
    public static boolean isAllMatchResponse;
    public static boolean isSeries_response;
    public static String series_response;

    Button allMatches_button;
    Button liveMatches_button;
    Button upcommingMatches_button;
    Button completedMatches_button;
    ConstraintLayout loading;
    ConstraintLayout nodata;
    Button refresh;
    rapid_constants rc;

    /**
     * Built once per instance and asks for up to ten matches each of the completed, in-progress
     * and upcoming kinds.
     */
    String liveScore_rapid = rapid_constants.baseUrl() + "matches.php?" +
            "completedlimit=10&inprogresslimit=10&upcomingLimit=10";

    private AdView fbbanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because a window feature cannot be requested
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        setContentView(R.layout.main_fragment_container);

        rc = new rapid_constants();

        allMatches_button = findViewById(R.id.all);
        liveMatches_button = findViewById(R.id.live);
        upcommingMatches_button =findViewById(R.id.upcomming);
        completedMatches_button = findViewById(R.id.completed);

        allMatches_button.setOnClickListener(this);
        liveMatches_button.setOnClickListener(this);
        upcommingMatches_button.setOnClickListener(this);
        completedMatches_button.setOnClickListener(this);

        allMatches_button.setBackgroundResource(R.drawable.btn_sel);


        String fb_id = getResources().getString(R.string.fbbanner);
        // The banner is 50dp high, takes its placement id from a string resource, and starts
        // loading as soon as it is added to banner_container.
        fbbanner = new AdView(this, fb_id, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();


        loading = findViewById(R.id.loading);
        nodata = findViewById(R.id.nodata);

        refresh = findViewById(R.id.refresh);
        refresh.setOnClickListener(this);
        // The first request is sent only after loading and nodata are looked up, since both
        // callbacks change their visibility.
        request_rapid();


    }


    public void request_rapid() {
        // A GET request: success stores the body and then builds the tabs, while any Volley error
        // shows the no-data view instead.
        StringRequest request = new StringRequest(Request.Method.GET, liveScore_rapid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                allMatchesResponse = response;
                gotResponse();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                noResponse();

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                params.put("X-RapidAPI-Key", rc.xRapid_key);
                return params;
            }
        };

        // Every press of refresh adds its request to the app's one queue.
        RequestQueue queue = rapid_constants.requestQueue(this);
        queue.add(request);
    }


    /**
     * Each call creates a new adapter with the Matches, Series and WorldCup 2019 tabs in that
     * order and links the tab strip to it, so every successful response replaces the previous
     * pager contents.
     */
    private void makeFragments_all() {
        ViewPager mViewPage = findViewById(R.id.viewpager_id);
        adapter_scoreboard adapter_all = new adapter_scoreboard(getSupportFragmentManager());
        adapter_all.addFragment(new MainMatchList_fragment(), "Matches");
        adapter_all.addFragment(new seriesList_fragment(), "Series");

        adapter_all.addFragment(new worldcup_fragment(),"WorldCup 2019");

        mViewPage.setAdapter(adapter_all);
        TabLayout tb = findViewById(R.id.tablayout_id);
        tb.setupWithViewPager(mViewPage);
    }


    @Override
    public void onBackPressed() {
        // The activity's own back handling runs first, and the shared flags are cleared
        // afterwards.
        super.onBackPressed();
        isAllMatchResponse = false;
        isSeries_response = false;
    }


    @Override
    public void onClick(View v) {
        // Views are told apart by id, and an id with no case here does nothing.
        switch (v.getId()) {

            case R.id.live:

                Intent i = new Intent(Main_FragmentContainer.this, liveMatch_ind_activity.class);
                startActivity(i);

                break;

            case R.id.upcomming:

                i = new Intent(Main_FragmentContainer.this, upcommingMatch_ind_activity.class);
                startActivity(i);
                // The interstitial is requested only after the upcoming screen has been started.
                adsmanager.instance().showAdmobInterstitalAds();

                break;


            case R.id.completed:

                i = new Intent(Main_FragmentContainer.this, completedMatch_ind_activity.class);
                startActivity(i);
                break;


            case R.id.refresh:

                // Showing loading and hiding nodata first clears any earlier failure screen;
                // whichever callback fires then sets the final state.
                loading.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                request_rapid();

                break;


        }
    }


    private void gotResponse() {
        // The loading view is hidden before the pager is built over it.
        loading.setVisibility(View.GONE);
        makeFragments_all();
    }


    private void noResponse() {
        loading.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }


}
