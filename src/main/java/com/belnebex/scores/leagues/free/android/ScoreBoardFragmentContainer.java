/*
 * Shows one cricket match as a tabbed screen, driven by the static matchStatus, matchId and
 * seriesId, which must be set before the activity starts. onCreate sends a match-detail request,
 * and for any status other than UPCOMING it also sends a squad request. The detail response goes
 * to one of two parsers, which fill all_Lists.live_high_ArrayList; two seconds later makeFragments
 * builds one tab for an upcoming match or three tabs otherwise. The squad response is only stored
 * as raw text in static fields. Static flags gate the back button and are reset when the user
 * leaves, and a native banner ad loads alongside the match data.
 */
package com.belnebex.scores.leagues.free.android;

import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnebex.scores.leagues.free.android.Constants.constant_LiveHighLights;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.Fragments.matchDetails_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.miniscore_scoreboard_fragment;
import com.belnebex.scores.leagues.free.android.Fragments.scoreCard_fragment;
import com.belnebex.scores.leagues.free.android.Utils.all_Lists;
import com.belnebex.scores.leagues.free.android.adapters.adapter_scoreboard;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreBoardFragmentContainer extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    rapid_constants rc;
    /**
     * onCreate and makeFragments call matchStatus.equals, so a null status fails at once. Both
     * request URLs embed seriesId and matchId as they stand.
     */
    public static String matchId, seriesId, matchStatus, currentMatchStatus;
    ConstraintLayout loading, nodata;
    public static String ScoreCardResponse;
    /**
     * Static, so the value outlives this activity; onBackPressed resets it to false when the user
     * leaves.
     */
    public static boolean gotScoreCardResponse;
    /**
     * Raw squad JSON text. gotSquadResponse marks that it arrived; a failed squad request leaves
     * both untouched.
     */
    public static String response_squadList;
    /**
     * isScoreBoardFragmentContainer_available is true while this screen is open and false once
     * back is accepted. isScoreBoardLoaded decides whether back is accepted at all.
     */
    public static boolean gotSquadResponse, isScoreBoardFragmentContainer_available, isScoreBoardLoaded, isScoreCard;

    /**
     * The ad is kept in a field so the load listener can check which ad arrived and onDestroy can
     * release it.
     */
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android requires the window feature to be requested before setContentView. The AppCompat
        // action bar is hidden separately.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_score_board_fragment_container);

        // rc supplies the key read in both requests' getHeaders, so it must exist before either
        // request is queued.
        rc = new rapid_constants();
        isScoreBoardFragmentContainer_available = true;

        loading = findViewById(R.id.loading);
        nodata = findViewById(R.id.nodata);

        // Example: with matchStatus "UPCOMING" only the detail request goes out; "LIVE" or any
        // other value sends both. The tabs wait on the detail request alone.
        if (!matchStatus.equals("UPCOMING")){

            requestdata_live_hlight();
            requestdata_Squad();

        }else {
             requestdata_live_hlight();
        }

        // Instantiate a NativeBannerAd object.

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fbnativebanner));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets.
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load.
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Returns early on any callback for an ad other than the one held in the field, so
                // only the current ad is inflated.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Runs only after a parsed match-detail response. It hides the loading view and builds the
     * tabs; if the request or parse fails, noResponse runs instead.
     */
    private void makeFragments(){

        loading.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager_id);
        adapter_scoreboard adopter = new adapter_scoreboard(getSupportFragmentManager());

        // Upcoming gives a single Match Details tab. Otherwise there are three tabs in adapter
        // order: Match Details at index 0, Mini Score at 1, Score Board at 2.
        if (matchStatus.equals("UPCOMING")){

            adopter.addFragment(new matchDetails_fragment(),"Match Details");
            viewPager.setAdapter(adopter);
            tabLayout = findViewById(R.id.tablayout_id);
            tabLayout.setupWithViewPager(viewPager);

            tabLayout = findViewById(R.id.tablayout_id);
        }else {

            adopter.addFragment(new matchDetails_fragment(),"Match Details");
            adopter.addFragment(new miniscore_scoreboard_fragment(),"Mini Score");
            adopter.addFragment(new scoreCard_fragment(),"Score Board");

            viewPager.setAdapter(adopter);
            tabLayout = findViewById(R.id.tablayout_id);
            tabLayout.setupWithViewPager(viewPager);

            // Opens on Mini Score. Index 1 depends on the add order above, so reordering those
            // calls changes the first tab shown.
            tabLayout.getTabAt(1).select();
        }

    }

    // Network Methods are below
    // **************************************************************************************

    // Match detail request
    public void requestdata_live_hlight(){

        // Example: seriesId "10" and matchId "20" give baseUrl() followed by
        // matchdetail.php?seriesid=10&matchid=20. The ids are appended as plain text.
        String url = rapid_constants.baseUrl() + "matchdetail.php?seriesid="+seriesId+"&matchid="+matchId;
      Log.v("scoreboard",""+url);
        StringRequest sr = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                       // matchStatus is read when the response arrives, not when the request was
                       // sent. This choice picks the parser, and the parser in turn decides the
                       // tab count in makeFragments.
                       if (matchStatus.equals("UPCOMING")){
                           onLiveHigh_upcomming(response);
                       }else {
                           onLiveHigh_got(response);
                       }



                    }
                }, new Response.ErrorListener() {
            // A failed request shows the nodata view; the tabs are never built.
            @Override
            public void onErrorResponse(VolleyError error) {
                noResponse();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls this when it builds the request. The host header names the service,
                // and the key comes from rc.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                headers.put("X-RapidAPI-Key", rc.xRapid_key);

                return headers;
            }
        };
        // The request goes into the app's one shared queue.
        rapid_constants.requestQueue(this).add(sr);
    }
    /**
     * Parses a live or finished match into the single entry of all_Lists.live_high_ArrayList. The
     * list is replaced with a new, empty one before parsing begins. Any JSONException leaves the
     * list empty and the tabs unbuilt, and shows the nodata view.
     */
    public void onLiveHigh_got(String s){

       // One object collects every field. Fields under optional keys that the response lacks keep
       // their defaults.
       constant_LiveHighLights object_live_high = new constant_LiveHighLights();
        all_Lists.live_high_ArrayList = new ArrayList<constant_LiveHighLights>();

        try {

            JSONObject object = new JSONObject(s);

            // Without matchDetail only meta is parsed, but the one-entry list is still built and
            // the tabs still follow.
            if (object.has("matchDetail")){

                JSONObject match_detail_obj = object.getJSONObject("matchDetail");
                // throws if "teamBatting" is missing
                match_detail_obj.getJSONObject("teamBatting");

                // matchSummary is optional, but if it is present then homeTeam, awayTeam and
                // scores must all exist, or the whole parse fails.
                if (match_detail_obj.has("matchSummary")){

                    JSONObject match_sumary_obj = match_detail_obj.getJSONObject("matchSummary");
                    JSONObject home_team_obj = match_sumary_obj.getJSONObject("homeTeam");
                    JSONObject away_team_obj = match_sumary_obj.getJSONObject("awayTeam");
                    JSONObject scores_obj

                            = match_sumary_obj.getJSONObject("scores");

                    // from matchSummary obj (if) parsing strings and calling objects.
                        object_live_high.matchId = match_sumary_obj.getString("id");
                        object_live_high.matchStatus = match_sumary_obj.getString("currentMatchState");
                        object_live_high.matchSummaryText = match_sumary_obj.getString("matchSummaryText");
                        object_live_high.startDateTime = match_sumary_obj.getString("startDateTime");
                        object_live_high.localStartDate = match_sumary_obj.getString("localStartDate");
                        object_live_high.localStartTime = match_sumary_obj.getString("localStartTime");
                        object_live_high.tossMessage    = match_detail_obj.getString("tossMessage");

                        // isBatting is compared as text, so the home team counts as batting only
                        // when the value reads exactly "true". Example: home "false", homeScore
                        // "120/3", awayScore "180/7" puts "180/7" and the away name into the
                        // batting fields and "120/3" into the bowling fields.
                        if (home_team_obj.getString("isBatting").equals("true")){

                            object_live_high.teamBattingName = home_team_obj.getString("name");
                            object_live_high.batingTeamScores = scores_obj.getString("homeScore");
                            object_live_high.batingTeamOvers = scores_obj.getString("homeOvers");
                            object_live_high.batingTeamImageUrl = home_team_obj.getString("logoUrl");

                            object_live_high.teamBowlingName = away_team_obj.getString("name");
                            object_live_high.bowlingTeamScores = scores_obj.getString("awayScore");
                            object_live_high.bowlingTeamOvers = scores_obj.getString("awayOvers");
                            object_live_high.bowlingTeamImageUrl = away_team_obj.getString("logoUrl");

                        }else {

                            object_live_high.teamBattingName = away_team_obj.getString("name");
                            object_live_high.batingTeamScores = scores_obj.getString("awayScore");
                            object_live_high.batingTeamOvers = scores_obj.getString("awayOvers");
                            object_live_high.batingTeamImageUrl = away_team_obj.getString("logoUrl");

                            object_live_high.teamBowlingName = home_team_obj.getString("name");
                            object_live_high.bowlingTeamScores = scores_obj.getString("homeScore");
                            object_live_high.bowlingTeamOvers = scores_obj.getString("homeOvers");
                            object_live_high.bowlingTeamImageUrl = home_team_obj.getString("logoUrl");
                        }
                }

                // currentBatters is required, and only its first two entries are read. Slot 0
                // fills the batesMan fields and slot 1 the nonStriker fields, whatever their
                // order; with fewer than two entries the missing slot keeps its defaults.
                JSONArray cuurnet_batters_array = match_detail_obj.getJSONArray("currentBatters");

                    for (int j = 0; j<cuurnet_batters_array.length();j++) {

                        JSONObject currentbatter_obj = cuurnet_batters_array.getJSONObject(j);

                        if (j == 0){

                            object_live_high.batesManRuns = currentbatter_obj.getString("runs");
                            object_live_high.batesManBallsFaced = currentbatter_obj.getString("ballsFaced");
                            object_live_high.batesManStrikeRate = currentbatter_obj.getString("strikeRate");
                           // The name is stored in both branches; only the asterisk differs. It
                           // marks whichever of the two batters has isFacing equal to "true".
                           if (currentbatter_obj.getString("isFacing").equals("true")){
                               object_live_high.batesManName = currentbatter_obj.getString("name");
                               object_live_high.asterisk1 = "*";
                           }else {
                               object_live_high.batesManName = currentbatter_obj.getString("name");
                               object_live_high.asterisk1 = "";
                           }
                        }
                        else if (j == 1){

                            object_live_high.nonStrikerRuns = currentbatter_obj.getString("runs");
                            object_live_high.nonStrikerBallsFaces = currentbatter_obj.getString("ballsFaced");
                            object_live_high.nonStrikerStrikeRate = currentbatter_obj.getString("strikeRate");
                            if (currentbatter_obj.getString("isFacing").equals("true")){
                                object_live_high.nonStrikerName = currentbatter_obj.getString("name");
                                object_live_high.asterisk2 = "*";
                            }else {
                                object_live_high.nonStrikerName = currentbatter_obj.getString("name");
                                object_live_high.asterisk2 = "";
                            }
                        }
                    }
                    // bowler is required, along with all six of the keys read from it.
                    JSONObject bowler_object = match_detail_obj.getJSONObject("bowler");

                     object_live_high.bowlerName = bowler_object.getString("name");
                     object_live_high.bowlerOvers = bowler_object.getString("bowlerOver");
                     object_live_high.bowlerEconomy = bowler_object.getString("economy");
                     object_live_high.bowlerRunsAg = bowler_object.getString("runsAgainst");
                     object_live_high.bowlerWickets = bowler_object.getString("wickets");
                     object_live_high.bowlerStrikeRate = bowler_object.getString("strikeRate");

                // Fields ending in _1 come from array index 1 and fields ending in _2 from index
                // 2; no other index is read. innings itself is required.
                JSONArray innings = match_detail_obj.getJSONArray("innings");
                    for (int j = 0; j<innings.length(); j++){

                        JSONObject innings_obj = innings.getJSONObject(j);

                        if (j == 1){

                            object_live_high.inningsId_1 = innings_obj.getString("id");
                            object_live_high.innName_1 = innings_obj.getString("shortName");
                            object_live_high.innWickets_1 = innings_obj.getString("wickets");
                            object_live_high.innRuns_1 = innings_obj.getString("runs");
                            object_live_high.innScores_1 = innings_obj.getString("score");
                            object_live_high.innOvers_1 = innings_obj.getString("overs");

                        }if ( j == 2){

                            object_live_high.inningsId_2 = innings_obj.getString("id");
                            object_live_high.innName_2 = innings_obj.getString("shortName");
                            object_live_high.innWickets_2 = innings_obj.getString("wickets");
                            object_live_high.innRuns_2 = innings_obj.getString("runs");
                            object_live_high.innScores_2 = innings_obj.getString("score");
                            object_live_high.innOvers_2 = innings_obj.getString("overs");
                        }
                    }
                // Umpires objects

                JSONObject umpire_objects = match_detail_obj.getJSONObject("umpires");
                    // umpires must exist, but each of its four entries is optional. An absent
                    // entry leaves its field unset.
                    if (umpire_objects.has("firstUmpire")){

                        JSONObject first_umpire_obj = umpire_objects.getJSONObject("firstUmpire");
                        object_live_high.firstUmpire = first_umpire_obj.getString("name");
                    }
                    if (umpire_objects.has("secondUmpire")){

                        JSONObject second_umpire_obj = umpire_objects.getJSONObject("secondUmpire");
                        object_live_high.secondUmpire = second_umpire_obj.getString("name");
                    }
                    if (umpire_objects.has("thirdUmpire")){

                        JSONObject third_umpire_obj = umpire_objects.getJSONObject("thirdUmpire");
                        object_live_high.thirdUmpire = third_umpire_obj.getString("name");
                    }
                    if (umpire_objects.has("referee")){

                        JSONObject referee_obj = umpire_objects.getJSONObject("referee");
                        object_live_high.referee = referee_obj.getString("name");
                    }
            }
            // meta is optional. Inside it, currentRunRate, matchName, matchType, venueName and
            // series are required, and requiredRunRate is read only if present.
            if (object.has("meta")){
                JSONObject metaobj = object.getJSONObject("meta");

                    object_live_high.currentRunRate = metaobj.getString("currentRunRate");
                    if (metaobj.has("requiredRunRate")){
                        object_live_high.requiredRunRate = metaobj.getString("requiredRunRate");
                    }
                    object_live_high.matchName = metaobj.getString("matchName");
                    object_live_high.matchType = metaobj.getString("matchType");
                    object_live_high.venueName = metaobj.getString("venueName");

                    JSONObject  series_obj = metaobj.getJSONObject("series");

                    object_live_high.seriesId = series_obj.getString("id");
                    object_live_high.seriesName = series_obj.getString("name");
            }

            // The object is added even when both matchDetail and meta were absent, so the list
            // then holds one object with only default fields.
            all_Lists.live_high_ArrayList.add(object_live_high);

            // The Handler binds to the looper of the thread that delivers the response, which is
            // the main thread for Volley's default delivery. makeFragments therefore touches views
            // on that thread, two seconds after parsing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    makeFragments();
                }
            },2000);


        }catch (JSONException e){
            // Missing keys land here as well as malformed text, because getString, getJSONObject
            // and getJSONArray throw when a key is absent.
            noResponse();
        }
    }
    /**
     * Parses an upcoming match into the single entry of all_Lists.live_high_ArrayList, after first
     * replacing that list with a new empty one. It reads only summary, team, umpire and meta
     * fields, with no scores, batters, bowler or innings. The home team always fills the batting
     * fields and the away team the bowling fields, with no isBatting check. A JSONException,
     * including one from a missing required key, logs the error and shows the nodata view.
     */
    public void onLiveHigh_upcomming(String s){

       constant_LiveHighLights object_live_high = new constant_LiveHighLights();
        all_Lists.live_high_ArrayList = new ArrayList<constant_LiveHighLights>();

        try {

            JSONObject object = new JSONObject(s);

            if (object.has("matchDetail")){

                JSONObject match_detail_obj = object.getJSONObject("matchDetail");
                // throws if "teamBatting" is missing
                match_detail_obj.getJSONObject("teamBatting");

                // If matchSummary is present, its homeTeam and awayTeam must exist; scores is not
                // read here.
                if (match_detail_obj.has("matchSummary")){

                    JSONObject match_sumary_obj = match_detail_obj.getJSONObject("matchSummary");
                    JSONObject home_team_obj = match_sumary_obj.getJSONObject("homeTeam");
                    JSONObject away_team_obj = match_sumary_obj.getJSONObject("awayTeam");

                // from match summary obj (if) parsing strings and calling objects.
                        object_live_high.matchId = match_sumary_obj.getString("id");
                        object_live_high.matchStatus = match_sumary_obj.getString("currentMatchState");
                        object_live_high.startDateTime = match_sumary_obj.getString("startDateTime");
                        object_live_high.localStartDate = match_sumary_obj.getString("localStartDate");
                        object_live_high.localStartTime = match_sumary_obj.getString("localStartTime");

                            object_live_high.teamBattingName = home_team_obj.getString("name");
                            object_live_high.batingTeamImageUrl = home_team_obj.getString("logoUrl");
                            object_live_high.teamBowlingName = away_team_obj.getString("name");
                            object_live_high.bowlingTeamImageUrl = away_team_obj.getString("logoUrl");
                }
                // Umpires objects
                JSONObject umpire_objects = match_detail_obj.getJSONObject("umpires");
                    if (umpire_objects.has("firstUmpire")){

                        JSONObject first_umpire_obj = umpire_objects.getJSONObject("firstUmpire");
                        object_live_high.firstUmpire = first_umpire_obj.getString("name");
                    }
                    if (umpire_objects.has("secondUmpire")){

                        JSONObject second_umpire_obj = umpire_objects.getJSONObject("secondUmpire");
                        object_live_high.secondUmpire = second_umpire_obj.getString("name");
                    }
                    if (umpire_objects.has("thirdUmpire")){

                        JSONObject third_umpire_obj = umpire_objects.getJSONObject("thirdUmpire");
                        object_live_high.thirdUmpire = third_umpire_obj.getString("name");
                    }
                    if (umpire_objects.has("referee")){

                        JSONObject referee_obj = umpire_objects.getJSONObject("referee");
                        object_live_high.referee = referee_obj.getString("name");
                    }
            }
                // meta carries no run rates here. matchName, matchType, venueName and series are
                // still required whenever meta is present.
                if (object.has("meta")){
                    JSONObject metaobj = object.getJSONObject("meta");

                    object_live_high.matchName = metaobj.getString("matchName");
                    object_live_high.matchType = metaobj.getString("matchType");
                    object_live_high.venueName = metaobj.getString("venueName");

                    JSONObject  series_obj = metaobj.getJSONObject("series");
                    object_live_high.seriesId = series_obj.getString("id");
                    object_live_high.seriesName = series_obj.getString("name");
                }

            // Added even if matchDetail and meta were both absent, just as in the live parser.
            all_Lists.live_high_ArrayList.add(object_live_high);

            // Uses the same two-second delay as the live path before the single tab is built.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    makeFragments();

                }
            },2000);


        }catch (JSONException e){

            // Only this parser logs the exception before falling back to the nodata view.
            Log.v("errorer",""+e);
            noResponse();
        }
    }

    // Squad List Request
    public void requestdata_Squad(){

        // Uses the same ids as the detail request but targets playersbymatch.php. It is sent only
        // when matchStatus is not UPCOMING.
        String url = rapid_constants.baseUrl() + "playersbymatch.php?seriesid="+seriesId+"&matchid="+matchId;

        StringRequest sr = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respons_squadList) {

                        // The text is stored unparsed. Nothing here waits for it, so it may arrive
                        // before or after the tabs are built.
                        gotSquadResponse = true;
                        response_squadList = respons_squadList;

                    }
                }, new Response.ErrorListener() {
            // Failure is silent: gotSquadResponse stays false and response_squadList keeps
            // whatever it held before.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                headers.put("X-RapidAPI-Key", rc.xRapid_key);

                return headers;
            }
        };
        // Shares the queue with the detail request; the two are independent and may complete in
        // either order.
        rapid_constants.requestQueue(this).add(sr);
    }


    /**
     * The match detail request or its parse failed: the nodata view replaces the loader, and back
     * is accepted, since no tabs are coming.
     */
    private void noResponse() {
        loading.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
        isScoreBoardLoaded = true;
    }

    @Override
    protected void onDestroy() {
        // nativeBannerAd is assigned in onCreate before any other work can fail, so it is set by
        // the time the activity is destroyed.
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until isScoreBoardLoaded is true, so the user cannot leave this screen
        // before the details tab has drawn or the match failed to load.
        if (isScoreBoardLoaded){
            // Cleared before super.onBackPressed, so the flag already reads false while the
            // activity finishes.
            isScoreBoardFragmentContainer_available = false;

            super.onBackPressed();

            // making false values..
            gotSquadResponse = false;
            // These static flags outlive this instance, so they are reset for the next match. The
            // stored response strings are left as they are, only marked as not received.
            gotScoreCardResponse = false;
            isScoreBoardLoaded = false;
            isScoreCard = false;
        }
    }

    /**
     * Inflates native_banner_layout into the ad container and fills it with the ad's
     * call-to-action, advertiser name, social context and sponsored label. It then registers the
     * title and call-to-action button for clicks, with the icon view passed separately.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);

        // attachToRoot is false, so the view is added explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // The options container is cleared first so that exactly one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only these two views respond to clicks; the whole adView and the icon are handed to
        // registration separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}
