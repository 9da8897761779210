/*
 * Full-screen activity that shows a banner ad above a tab strip with a single Standings page.
 * onCreate sets the static world-cup flag on series_standings_fragment before makeFragments
 * creates that fragment. onBackPressed clears that flag together with
 * series_details_container.ispt.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.LinearLayout;

import com.belnebex.scores.leagues.free.android.Fragments.series_standings_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.series_details_container;
import com.belnebex.scores.leagues.free.android.adapters.adapter_scoreboard;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class wc_pttable_container extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    public static String series_id;
    private AdView fbbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the platform rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.series_details_container);

        // face book ads

        String placementId=getResources().getString(R.string.fbbanner);

        // The placement id comes from string resources, and the ad view is added to
        // banner_container before loadAd starts the request.
        fbbanner=new AdView(wc_pttable_container.this,placementId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adview=findViewById(R.id.banner_container);
        adview.addView(fbbanner);

        fbbanner.loadAd();



        series_standings_fragment.isWc = true;
        makeFragments();
    }

    private void makeFragments() {

        viewPager = findViewById(R.id.viewpager_id);

        adapter_scoreboard adapter = new adapter_scoreboard(getSupportFragmentManager());

        series_standings_fragment fragment1 = new series_standings_fragment();

        adapter.addFragment(fragment1, "Standings");

        // Only one page is added, so the tab strip set up from this pager shows a single tab,
        // labelled with the title passed to addFragment.
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tablayout_id);
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public void onBackPressed() {
        // Cleared on back so later standings screens outside this activity do not keep the flag or
        // the cached table; leaving by any other path leaves them set.
        series_standings_fragment.isWc = false;
        series_details_container.ispt = false;
        // This runs after both flags are reset, so they are already cleared when the default back
        // handling closes the activity.
        wc_pttable_container.super.onBackPressed();
    }
}
