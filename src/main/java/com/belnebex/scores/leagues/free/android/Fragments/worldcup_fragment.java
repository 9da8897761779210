/*
 * Shows the World Cup home screen: buttons that open feature activities, and a swipeable pager of
 * live matches with a row of dots below it. Each time the view is created, the shared static match
 * list is reset and filled by makeJson from Main_FragmentContainer.allMatchesResponse, and dots
 * are drawn for the adapter's count. A page change listener redraws the dots so the highlighted
 * one follows the selected page. Button taps go through onClick, which either starts an activity
 * and requests an interstitial ad, or opens the store or privacy page.
 */
package com.belnebex.scores.leagues.free.android.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Constants.constants_matchesList;
import com.belnebex.scores.leagues.free.android.Main_FragmentContainer;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.adsmanager;
import com.belnebex.scores.leagues.free.android.worldcup.GroundsActivity;
import com.belnebex.scores.leagues.free.android.worldcup.RecordsActivity;
import com.belnebex.scores.leagues.free.android.worldcup.Schedule;
import com.belnebex.scores.leagues.free.android.worldcup.adapterWorldcup;
import com.belnebex.scores.leagues.free.android.worldcup.teamsActivity;
import com.belnebex.scores.leagues.free.android.worldcup.wc_pttable_container;
import com.belnebex.scores.leagues.free.android.worldcup.winners_old;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class worldcup_fragment extends Fragment implements View.OnClickListener
{
    Button teams,schedules,stadiums,records,prev,more,privacy;
    adapterWorldcup adapterLiveMatches;
    TextView nodata;
    Button pttable;
    ViewPager score_pager;
    Context context;
    /**
     * Replaced with a new empty list on every onCreateView, so a reference kept from an earlier
     * view points to a list that this fragment no longer fills.
     */
    public static ArrayList<constants_matchesList> matchesList_ArrayList_worldcup;
    private LinearLayout layout_dots;
    View view;

    public worldcup_fragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
       view =inflater.inflate(R.layout.frag_worldcup, container, false);
        context=container.getContext();

        teams= view.findViewById(R.id.button_teams);
        schedules= view.findViewById(R.id.button_schedule);
        stadiums= view.findViewById(R.id.button_stadiums);
        records= view.findViewById(R.id.button_winners);
        prev = view.findViewById(R.id.button_perv);
        nodata=view.findViewById(R.id.nodata);
        pttable=view.findViewById(R.id.button_pttable);
        more=view.findViewById(R.id.more);
        privacy=view.findViewById(R.id.privacy);


        teams.setOnClickListener(this);
        schedules.setOnClickListener(this);
        stadiums.setOnClickListener(this);
        records.setOnClickListener(this);
        prev.setOnClickListener(this);
        pttable.setOnClickListener(this);
        more.setOnClickListener(this);
        privacy.setOnClickListener(this);


        // Live Match Things
        score_pager=view.findViewById(R.id.score_pager_view);
        layout_dots=view.findViewById(R.id.layout_dots);

        // Must run before makeJson, which only appends to this list. Recreating it also stops a
        // second view creation from adding the same matches again.
        matchesList_ArrayList_worldcup=new ArrayList<constants_matchesList>();
        adapterLiveMatches=new adapterWorldcup(worldcup_fragment.this);

        // The adapter is attached before parsing so that the notifyDataSetChanged call inside
        // makeJson reaches a pager that already uses it.
        score_pager.setAdapter(adapterLiveMatches);

        // Parsing runs synchronously, so the adapter count read two lines below already includes
        // the parsed matches, and page 0 starts highlighted.
        makeJson(Main_FragmentContainer.allMatchesResponse);
        score_pager.setCurrentItem(0);
        addBottomDots(layout_dots, adapterLiveMatches.getCount(), 0);



        score_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection rebuilds the whole dot row with only the selected position in
                // the highlight color.
                addBottomDots(layout_dots, adapterLiveMatches.getCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        return view;
    }

    /**
     * Reads matchList.matches from the response, keeps only entries whose series id is "2181",
     * appends them to the shared list, and then switches between the pager and the no-data text.
     * Example: three matches where only the second has series id "2181" leave a list of size 1, a
     * visible pager, and no-data set to GONE.
     */
    public ArrayList<constants_matchesList> makeJson(String Response)
    {
        try {
         final   constants_matchesList[] match_container = {new constants_matchesList()};

            String jsonStr = Response;

                JSONObject jobj = new JSONObject(jsonStr);

                if (jobj.has("matchList"))
                {
                    JSONObject matchList = jobj.getJSONObject("matchList");

                    if(matchList.has("matches"))
                    {
                        JSONArray matches = matchList.getJSONArray("matches");

                        // looping through All matches
                        for (int i = 0; i < matches.length(); i++)
                        {
                            // A fresh object is made on each pass, so every added entry is
                            // distinct. Reusing one object would fill the list with the same
                            // entry, overwritten by the last match.
                            match_container[0] = new constants_matchesList();

                            JSONObject c = matches.getJSONObject(i);

                            // Matches without a series object are skipped silently and are never
                            // added.
                            if(c.has("series"))
                            {
                                JSONObject series=c.getJSONObject("series");

                                match_container[0].seriesId =series.getString("id");

                                if(match_container[0].seriesId.equals("2181"))
                                {
                                    match_container[0].seriesName=series.getString("name");
                                    // getString throws JSONException when a key is absent, so a
                                    // kept match missing any of these fields ends the loop, and
                                    // the catch handles display.
                                    match_container[0].matchStatus= c.getString("status");
                                    match_container[0].current_matchState= c.getString("currentMatchState");
                                    match_container[0].match_no = c.getString("name");
                                    match_container[0].matchId = c.getString("id");

                                    // Getting HomeTeam
                                    if(c.has("homeTeam"))
                                    {
                                        JSONObject homeTeamObj = c.getJSONObject("homeTeam");
                                        match_container[0].homeTeamName = homeTeamObj.getString("name");
                                        match_container[0].home_flag_url = homeTeamObj.getString("logoUrl");
                                    }

                                    // Getting AwayTeam
                                    if(c.has("awayTeam"))
                                    {
                                        JSONObject awayTeamObj = c.getJSONObject("awayTeam");
                                        match_container[0].awayTeamName = awayTeamObj.getString("name");
                                        match_container[0].away_flag_url = awayTeamObj.getString("logoUrl");
                                    }

                                    // Getting Scores
                                    if(c.has("scores"))
                                    {
                                        JSONObject scores = c.getJSONObject("scores");
                                        match_container[0].home_score = scores.getString("homeScore");
                                        match_container[0].home_overs = scores.getString("homeOvers");
                                        match_container[0].away_score = scores.getString("awayScore");
                                        match_container[0].away_overs = scores.getString("awayOvers");
                                    }

                                    // Only matches that pass the series check reach this line, so
                                    // the list size counts kept matches, not all matches in the
                                    // response.
                                    matchesList_ArrayList_worldcup.add(match_container[0]);
                                }

                            }

                        }

                        // Visibility only changes when "matchList.matches" exists, or on a parse
                        // error (see the catch). Otherwise the views keep their layout defaults.
                        if (matchesList_ArrayList_worldcup.size() ==0)
                        {
                            nodata.setVisibility(View.VISIBLE);
                            score_pager.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            adapterLiveMatches.notifyDataSetChanged();
                            nodata.setVisibility(View.GONE);
                            score_pager.setVisibility(View.VISIBLE);
                        }




                    }
                }

        }
        catch (JSONException e) {
            // The matches read before the bad one are shown, or the no-data text if none.
            adapterLiveMatches.notifyDataSetChanged();
            nodata.setVisibility(matchesList_ArrayList_worldcup.size() == 0 ? View.VISIBLE : View.GONE);
            score_pager.setVisibility(matchesList_ArrayList_worldcup.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        }

        return null;
    }

    /**
     * Rebuilds the indicator from scratch: size dots in the backall color, then recolors the one
     * at index current green. For example, size 3 and current 1 gives three dots with the middle
     * one green.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current)
    {
        ImageView[] dots = new ImageView[size ];

        // Without clearing, each page change would add another full row of dots beside the old
        // ones.
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++)
        {
            dots[i] = new ImageView(getContext());

            // LayoutParams values are raw pixels, so each dot is 15 by 15 pixels with a 10 pixel
            // margin, and its on-screen size varies with screen density.
            LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);

            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);

            dots[i].setColorFilter(ContextCompat.getColor(getContext(), R.color.backall), PorterDuff.Mode.SRC_ATOP);

            layout_dots.addView(dots[i]);
        }

        // Guards the highlight when there are no matches. When size is above zero, current must
        // lie between 0 and size minus 1.
        if (dots.length > 0)
            dots[current].setColorFilter(ContextCompat.getColor(getContext(), R.color.green), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onClick(View v)
    {
        // Each feature button starts its activity and then asks the adsmanager singleton for an
        // interstitial. The teams button uses the Facebook interstitial, and the other feature
        // buttons use the AdMob one.
        switch (v.getId())
        {
            case R.id.button_teams:
                startActivity(new Intent(getActivity(),teamsActivity.class));
                adsmanager.instance().showFacebook_intrstl();
                break;

            case R.id.button_schedule:
                startActivity(new Intent(getActivity(),Schedule.class));
                adsmanager.instance().showAdmobInterstitalAds();
                break;

            case R.id.button_stadiums:
                startActivity(new Intent(getActivity(),GroundsActivity.class));

                adsmanager.instance().showAdmobInterstitalAds();
                break;

            case R.id.button_winners:
                startActivity(new Intent(getActivity(),RecordsActivity.class));
                adsmanager.instance().showAdmobInterstitalAds();
                break;

            case R.id.button_perv:
                startActivity(new Intent(getActivity(),winners_old.class));
                adsmanager.instance().showAdmobInterstitalAds();
                break;

                case R.id.button_pttable:
                startActivity(new Intent(getActivity(),wc_pttable_container.class));
                adsmanager.instance().showAdmobInterstitalAds();
                break;

                case R.id.more:
                rateApp();
                break;
            case R.id.privacy:
                privacyPlicy();
                break;


        }
    }

    private void rateApp()
    {
        // The market scheme asks an installed store app to open this app's own page, found through
        // the package name.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the launched page out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate document task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    /**
     * Opens a fixed document address in whatever app handles ACTION_VIEW for it, with the same
     * task flags as rateApp.
     */
    private void privacyPlicy()
    {
        Uri uri = Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

}
