/*
 * Hosts four record tables as swipeable tabs under a banner ad. onCreate hides the title and
 * action bar, loads the banner, and builds the pager adapter with four fragments. It then links
 * the TabLayout to the pager, which takes its tabs and titles from that adapter. onDestroy
 * releases the banner before the activity is torn down.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.LinearLayout;

import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.adapters.adapter_scoreboard;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class RecordsActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AdView fbbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_records);

        fbbanner = new AdView(this,getResources().getString(R.string.fbbanner),AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();

        viewPager = findViewById(R.id.viewPager);
        // The adapter is set here, before setupWithViewPager, so the tabs can be built from its
        // pages right away.
        createViewPager(viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void createViewPager(ViewPager viewPager) {
        // Pages are handled through the activity's support FragmentManager.
        adapter_scoreboard adapter = new adapter_scoreboard(getSupportFragmentManager());
        // Tab order follows the order of addFragment calls; each string becomes that tab's title.
        adapter.addFragment(new MostRuns(), "Most Runs");
        adapter.addFragment(new topScorer(), "Top Scorer");
        adapter.addFragment(new mostSixes(),"Most Sixes");
        adapter.addFragment(new mostWickets(), "Most Wickets");

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity itself is destroyed.
        fbbanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Simply closes this screen.
        finish();
    }
}
