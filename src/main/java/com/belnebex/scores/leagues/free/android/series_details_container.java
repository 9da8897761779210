/*
 * Hosts a three-tab pager with Matches, Teams and Standings tabs for one series, with a banner ad
 * above it. The series is read from the public static series_id, which must be set before this
 * activity is created. The other public static fields hold responses and flags shared with other
 * code; this class only clears the two flags on Back.
 */
package com.belnebex.scores.leagues.free.android;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.LinearLayout;

import com.belnebex.scores.leagues.free.android.Fragments.series_matches_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.series_standings_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.series_teams_fragment;
import com.belnebex.scores.leagues.free.android.adapters.adapter_scoreboard;
import com.belnebex.scores.leagues.free.android.worldcup.wcup_schedule_fragment;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class series_details_container extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Static, so these values outlive any one instance of this screen until something reassigns
     * them.
     */
    public static String pointsTableResponse, matchScheduleResponse, series_id;
    public static boolean isMatchSch = false, ispt=false;
    private AdView fbbanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.series_details_container);

        String fbbannerId = getResources().getString(R.string.fbbanner);
        fbbanner = new AdView(this,fbbannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        // Request an ad
        fbbanner.loadAd();
        makeFragments();

    }



    private void makeFragments() {


        viewPager = findViewById(R.id.viewpager_id);

        adapter_scoreboard adapter = new adapter_scoreboard(getSupportFragmentManager());

        // series_id must be non-null here, since equals is called on it. For id "2181" the Matches
        // tab is wcup_schedule_fragment, and for every other id it is series_matches_fragment;
        // Teams and Standings are the same in both branches.
        if(series_id.equals("2181")){
            adapter.addFragment(new wcup_schedule_fragment(), "Matches");
            adapter.addFragment(new series_teams_fragment(), "Teams");
            adapter.addFragment(new series_standings_fragment(), "Standings");
            // The tabs appear in addFragment order, and setupWithViewPager is called only after
            // the adapter is set.
            viewPager.setAdapter(adapter);
            tabLayout = findViewById(R.id.tablayout_id);
            tabLayout.setupWithViewPager(viewPager);
        }else {
            adapter.addFragment(new series_matches_fragment(), "Matches");
            adapter.addFragment(new series_teams_fragment(), "Teams");
            adapter.addFragment(new series_standings_fragment(), "Standings");
            viewPager.setAdapter(adapter);
            tabLayout = findViewById(R.id.tablayout_id);
            tabLayout.setupWithViewPager(viewPager);
        }


    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so the ad view is released with the
        // activity.
        fbbanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Both flags are cleared before the default back handling finishes the activity, so a
        // later opening of this screen starts with them false.
        isMatchSch = false;
        ispt = false;
        super.onBackPressed();
    }
}
