/*
 * Shows a live mini-scoreboard for one cricket match, plus the latest over of its commentary, and
 * refreshes both once a minute while the fragment is resumed. onCreateView binds the views, draws
 * the first entry of the shared all_Lists.live_high_ArrayList and asks for commentary. From
 * onResume a Timer fires requestdata_live_hlight and request_commentaryData on the UI thread.
 * Match detail JSON becomes one constant_LiveHighLights that replaces the shared list and is
 * redrawn. Commentary JSON becomes constant_overNu and constant_ballInd objects, which are
 * flattened into custom_constants_overs rows for the list adapter. The series, match and status
 * values are statics on ScoreBoardFragmentContainer.
 */
package com.belnebex.scores.leagues.free.android.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnebex.scores.leagues.free.android.Constants.constant_LiveHighLights;
import com.belnebex.scores.leagues.free.android.Constants.constant_ballInd;
import com.belnebex.scores.leagues.free.android.Constants.constant_overNu;
import com.belnebex.scores.leagues.free.android.Constants.custom_constants_overs;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.ScoreBoardFragmentContainer;
import com.belnebex.scores.leagues.free.android.Utils.all_Lists;
import com.belnebex.scores.leagues.free.android.adapters.adapter_cmtry;
import com.belnebex.scores.leagues.free.android.adapters.test_cmtryAdapter;
import com.belnebex.scores.leagues.free.android.adsmanager;
import com.belnebex.scores.leagues.free.android.commentaryActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class miniscore_scoreboard_fragment extends Fragment{
    View view;
    rapid_constants rc;
    /**
     * Flat rows, one per ball, that custom_list_umair rebuilds from overs_arraylist; each row
     * repeats its over's number, id and summary so a single list can show them.
     */
    public ArrayList<custom_constants_overs> custom_over_arrayList;
    /**
     * Parsed overs from the commentary feed. getOversData appends one entry per successful parse
     * and nothing in this class clears it, so it grows by one over on each refresh tick while the
     * fragment lives.
     */
    public ArrayList<constant_overNu> overs_arraylist;
    /**
     * List adapter built with this fragment; custom_list_umair calls notifyDataSetChanged on it
     * after rebuilding rows, so it must be set on listView before the first commentary response
     * arrives.
     */
    test_cmtryAdapter adapter_test;
    ListView listView;
    ConstraintLayout loading_lout,
            loading_cmtry;
    Context context;
    /**
     * Refresh spinner, shown for two seconds on each timer tick.
     */
    ProgressBar p1;
    private RecyclerView.LayoutManager layoutManager;
    private ScoreBoardFragmentContainer obj;
    /**
     * Bound by the four *_method helpers and filled by setText_miniScores; the helpers must run
     * first or every setText there hits a null field.
     */
    TextView bolerOvers,
            bowlerEconomy,
            bowlerName,
            bowlerruns,
            bowlerWickets,
            matchStatus,
            batesman_1_name,
            strikerRuns,
            strikerBalls,
            strikerss,
            striker6s,
            nonStrikerName,
            nonStrikerruns,
            nonstrikerBalls,
            nonStrikerss,
            batTeamName,
            batTeamScore,
            batTeamOvers,
            batTeamWickets,
            batTeam_currentRR,
            batTeam_reqRR,
            batTeamTarget,
            partnership,
            reqHeading,
            asterisk1,
            asterisk2;

    ScrollView sview;
    Button full_comentary;
    adapter_cmtry cmtry_adapter;
    private AdView mAdView;
    /**
     * Created afresh in each onResume by refreshTimer and cancelled in onPause; a cancelled Timer
     * can't schedule again, which is why a new pair is built each time.
     */
    Timer t;
    TimerTask tt;
    private RecyclerView recyclerView_cmtry;

    public miniscore_scoreboard_fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.miniscore_scoreboard,container,false);
        // Kept for starting the full commentary screen from the button listener.
        context = container.getContext();
        rc=new rapid_constants();
        obj= new ScoreBoardFragmentContainer();
        overs_arraylist = new ArrayList<>();
        custom_over_arrayList = new ArrayList<>();
        listView = view.findViewById(R.id.listview);
        loading_lout = view.findViewById(R.id.loading);
        sview = view.findViewById(R.id.scroll_mini);
        sview.fullScroll(ScrollView.FOCUS_UP);
        loading_cmtry = view.findViewById(R.id.loading_cmtry);

        // These lookups bind the fields that setText_miniScores reads below, so they must stay
        // ahead of that call.
        miniScoreMethod();
        striker_method();
        nonStriker_method();
        Bowler_method();

        // set up the recycler view
        recyclerView_cmtry = view.findViewById(R.id.recycle_cmtry);
        // setHasFixedSize tells the recycler its size doesn't depend on adapter contents, and
        // nested scrolling is off so scroll gestures go to the enclosing ScrollView.
        recyclerView_cmtry.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_cmtry.setLayoutManager(layoutManager);
        recyclerView_cmtry.setNestedScrollingEnabled(false);

        p1 = view.findViewById(R.id.refresh_progress1);

        // Attached before request_commentaryData so the response callback's notifyDataSetChanged
        // has a list to refresh.
        adapter_test = new test_cmtryAdapter(this);
        listView.setAdapter(adapter_test);

        // Draws the scores already held in all_Lists.live_high_ArrayList at once, so the card
        // isn't blank until the first timer tick's response.
        setText_miniScores();
        // This request is in addition to the one the timer fires at delay 0 in onResume, so on
        // first display two commentary requests go out.
        request_commentaryData();

        full_comentary = view.findViewById(R.id.button1122);
        full_comentary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens commentaryActivity, then sets the ad counter before asking adsmanager to
                // show an interstitial, so that call sees the new count.
                context.startActivity(new Intent(context,commentaryActivity.class));
                adsmanager.instance().admb_adcount = 2;
                adsmanager.instance().showAdmobInterstitalAds();
            }
        });


        // Loads a banner ad into the layout's AdView with a default request.
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        return view;
    }

    /**
     * Binds the batting-team summary views, including the required-rate value and its heading that
     * setText_miniScores hides or shows together.
     */
    private void miniScoreMethod()
    {
        batTeamName = view.findViewById(R.id.bat_team_name);
        batTeamScore = view.findViewById(R.id.bat_team_scores);
        batTeamOvers = view.findViewById(R.id.bat_team_ovs);
        matchStatus = view.findViewById(R.id.match_status_view);
        partnership = view.findViewById(R.id.partnership_view);
        batTeam_currentRR = view.findViewById(R.id.bat_c_rr);
        batTeam_reqRR = view.findViewById(R.id.bat_req_rr);
        reqHeading = view.findViewById(R.id.textView12);
        batTeamWickets = view.findViewById(R.id.bat_team_wickets);
    }

    /**
     * Binds the first batter's row; onLiveHigh_got puts the first entry of currentBatters here
     * whether or not that batter is facing, and asterisk1 marks whether they are.
     */
    private void striker_method()
    {
        batesman_1_name = view.findViewById(R.id.sticker_name);
        strikerRuns= view.findViewById(R.id.sticker_rn);
        strikerBalls = view.findViewById(R.id.sticker_b);
        strikerss = view.findViewById(R.id.sticker_4s);
        striker6s = view.findViewById(R.id.sticker_6s);
        asterisk1 = view.findViewById(R.id.asterist1);
    }

    /**
     * Binds the second batter's row, marked by asterisk2 when that batter is facing.
     */
    private void nonStriker_method()
    {
        nonStrikerName = view.findViewById(R.id.nonsticker_name);
        nonStrikerruns = view.findViewById(R.id.nonsticker_tr);
        nonstrikerBalls = view.findViewById(R.id.nonsticker_b);
        nonStrikerss = view.findViewById(R.id.nonsticker_4s);
        asterisk2 = view.findViewById(R.id.asterisk2);
    }

    /**
     * Binds the current bowler's five views, filled from the fields onLiveHigh_got reads out of
     * the feed's bowler object.
     */
    private void Bowler_method()
    {
        bowlerName = view.findViewById(R.id.bowler_name);
        bolerOvers = view.findViewById(R.id.bowler_over);
        bowlerEconomy= view.findViewById(R.id.bowler_eco);
        bowlerruns = view.findViewById(R.id.bowler_run);
        bowlerWickets = view.findViewById(R.id.bowler_wicket);
    }

    /**
     * Copies element 0 of the shared all_Lists.live_high_ArrayList into the views, so the list
     * must hold at least one entry and the views must be bound; an empty list throws
     * IndexOutOfBoundsException. Fields the parser left null show as empty text.
     */
    public void setText_miniScores()
    {
        matchStatus.setText(all_Lists.live_high_ArrayList.get(0).matchSummaryText);
        batTeamName.setText(all_Lists.live_high_ArrayList.get(0).teamBattingName);
        batTeamScore.setText(all_Lists.live_high_ArrayList.get(0).batingTeamScores);
        // Overs are wrapped for display, e.g. "12.3" becomes "(12.3 overs)"; a null value becomes
        // "(null overs)" through string concatenation.
        batTeamOvers.setText("("+all_Lists.live_high_ArrayList.get(0).batingTeamOvers+" overs)");
        strikerRuns.setText(all_Lists.live_high_ArrayList.get(0).batesManRuns);
        strikerBalls.setText(all_Lists.live_high_ArrayList.get(0).batesManBallsFaced);
        // The view bound from the sticker_4s id receives the batter's strike rate here, not a
        // boundary count; the same holds for the second batter's row below.
        strikerss.setText(all_Lists.live_high_ArrayList.get(0).batesManStrikeRate);
        batesman_1_name.setText(all_Lists.live_high_ArrayList.get(0).batesManName);
        asterisk1.setText(all_Lists.live_high_ArrayList.get(0).asterisk1);

        nonStrikerruns.setText(all_Lists.live_high_ArrayList.get(0).nonStrikerRuns);
        nonstrikerBalls.setText(all_Lists.live_high_ArrayList.get(0).nonStrikerBallsFaces);
        nonStrikerss.setText(all_Lists.live_high_ArrayList.get(0).nonStrikerStrikeRate);
        nonStrikerName.setText(all_Lists.live_high_ArrayList.get(0).nonStrikerName);
        asterisk2.setText(all_Lists.live_high_ArrayList.get(0).asterisk2);

        bowlerName.setText(all_Lists.live_high_ArrayList.get(0).bowlerName);
        bolerOvers.setText(all_Lists.live_high_ArrayList.get(0).bowlerOvers);
        bowlerEconomy.setText(all_Lists.live_high_ArrayList.get(0).bowlerEconomy);
        bowlerruns.setText(all_Lists.live_high_ArrayList.get(0).bowlerRunsAg);
        bowlerWickets.setText(all_Lists.live_high_ArrayList.get(0).bowlerWickets);

        batTeam_currentRR.setText(all_Lists.live_high_ArrayList.get(0).currentRunRate);

       // currentMatchStatus must be non-null, since equals is called on it. Only the exact text
       // "COMPLETED" hides the required rate and its heading. Any other status, including
       // lowercase "completed", shows them with requiredRunRate, which onLiveHigh_got leaves null
       // when meta has no requiredRunRate.
       if(ScoreBoardFragmentContainer.currentMatchStatus.equals("COMPLETED"))
        {
            batTeam_reqRR.setVisibility(View.GONE);
            reqHeading.setVisibility(View.GONE);

        }else {

           // Both views are set back to VISIBLE because the status can change between refreshes
           // after an earlier call hid them.
           batTeam_reqRR.setVisibility(View.VISIBLE);
           reqHeading.setVisibility(View.VISIBLE);
           batTeam_reqRR.setText(all_Lists.live_high_ArrayList.get(0).requiredRunRate);
       }
    }


    /**
     * Requests the match detail for the static seriesId and matchId and hands the body to
     * onLiveHigh_got. It is called once per timer tick, on the UI thread.
     */
    public void requestdata_live_hlight()
    {
        // For example, seriesId 10 and matchId 7 give baseUrl() followed by
        // "matchdetail.php?seriesid=10&matchid=7".
        String url = rapid_constants.baseUrl() + "matchdetail.php?seriesid=" + ScoreBoardFragmentContainer.seriesId + "&matchid=" + ScoreBoardFragmentContainer.matchId;
        Log.v("scoretag", "" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onLiveHigh_got(response);
            }
        }, new Response.ErrorListener() {
            // Failures are dropped without logging, so the card keeps its last scores until a
            // later tick succeeds.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request carries the RapidAPI host header and the key from rapid_constants;
                // request_commentaryData sends the same pair.
                Map<String, String> params = new HashMap<String, String>();
                params.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                params.put("X-RapidAPI-Key", rc.xRapid_key);

                return params;
            }

        };
        // Every call, that is, every minute while the timer runs, goes into the app's one queue.
        rapid_constants.requestQueue(this.getActivity()).add(stringRequest);

    }

    /**
     * Replaces all_Lists.live_high_ArrayList with a fresh list before parsing. If parsing throws,
     * the earlier list is put back and setText_miniScores is not reached, so the previous scores
     * stay on screen.
     */
    public void onLiveHigh_got(String response)
    {
        // Only this one object is filled and added, so after a successful parse the list holds
        // exactly one entry.
        constant_LiveHighLights object_live_high = new constant_LiveHighLights();
        ArrayList<constant_LiveHighLights> previous = all_Lists.live_high_ArrayList;
        all_Lists.live_high_ArrayList= new ArrayList<constant_LiveHighLights>();
        all_Lists.live_high_ArrayList.clear();
        try {
            // A body that isn't a JSON object throws here, and the catch restores the previous
            // list.
            JSONObject j1 = new JSONObject(response);
            // Without matchDetail this block is skipped, and the object is still added and drawn
            // with only the meta fields, if any, filled.
            if (j1.has("matchDetail")) {
                JSONObject j = j1.getJSONObject("matchDetail");
                // throws when the batting team is missing
                j.getJSONObject("teamBatting");
                // matchSummary is optional. Once it is present, its homeTeam, awayTeam, scores and
                // the strings read below, plus tossMessage on matchDetail, are all required, and a
                // missing one throws and rolls the list back.
                if(j.has("matchSummary"))
                {
                    JSONObject matchSummary = j.getJSONObject("matchSummary");
                    JSONObject homeTeam = matchSummary.getJSONObject("homeTeam");
                    JSONObject awayTeam = matchSummary.getJSONObject("awayTeam");
                    JSONObject scores = matchSummary.getJSONObject("scores");
                    object_live_high.matchId = matchSummary.getString("id");
                    object_live_high.matchStatus = matchSummary.getString("currentMatchState");
                    object_live_high.matchSummaryText = matchSummary.getString("matchSummaryText");
                    object_live_high.startDateTime = matchSummary.getString("startDateTime");
                    object_live_high.localStartDate = matchSummary.getString("localStartDate");
                    object_live_high.localStartTime = matchSummary.getString("localStartTime");
                    object_live_high.tossMessage = j.getString("tossMessage");

                    // isBatting is read as a string, so a JSON boolean true compares equal to
                    // "true". When the home team bats, its name, score, overs and logo fill the
                    // batting fields and the away team's fill the bowling fields. Otherwise,
                    // including when neither team is marked, the two swap.
                    if(homeTeam.getString("isBatting").equals("true"))
                    {
                        object_live_high.teamBattingName=homeTeam.getString("name");
                        object_live_high.batingTeamScores = scores.getString("homeScore");
                        object_live_high.batingTeamOvers=scores.getString("homeOvers");
                        object_live_high.batingTeamImageUrl=homeTeam.getString("logoUrl");

                        object_live_high.teamBowlingName=awayTeam.getString("name");
                        object_live_high.bowlingTeamScores = scores.getString("awayScore");
                        object_live_high.bowlingTeamOvers=scores.getString("awayOvers");
                        object_live_high.bowlingTeamImageUrl=awayTeam.getString("logoUrl");

                    }
                    else
                    {
                        object_live_high.teamBattingName=awayTeam.getString("name");
                        object_live_high.batingTeamScores = scores.getString("awayScore");
                        object_live_high.batingTeamOvers=scores.getString("awayOvers");
                        object_live_high.batingTeamImageUrl=awayTeam.getString("logoUrl");

                        object_live_high.teamBowlingName=homeTeam.getString("name");
                        object_live_high.bowlingTeamScores = scores.getString("homeScore");
                        object_live_high.bowlingTeamOvers=scores.getString("homeOvers");
                        object_live_high.bowlingTeamImageUrl=homeTeam.getString("logoUrl");

                    }


                }
                // currentBatters is required. Example: [{name A, isFacing false}, {name B,
                // isFacing true}] puts A in the first row with asterisk1 "" and B in the second
                // with asterisk2 "*". Entries past index 1 are ignored, and with a single entry
                // the second-row fields stay null.
                JSONArray ar1 = j.getJSONArray("currentBatters");
                for (int i = 0; i < ar1.length(); i++)
                {
                    JSONObject batsmanObj = ar1.getJSONObject(i);
                    if(i==0)
                    {
                        object_live_high.batesManRuns = batsmanObj.getString("runs");
                        object_live_high.batesManBallsFaced = batsmanObj.getString("ballsFaced");
                        object_live_high.batesManStrikeRate = batsmanObj.getString("strikeRate");
                        if(batsmanObj.getString("isFacing").equals("true"))
                        {
                            object_live_high.batesManName = batsmanObj.getString("name");
                            object_live_high.asterisk1 = "*";
                        }else
                        {
                            object_live_high.batesManName = batsmanObj.getString("name");
                            object_live_high.asterisk1 = "";
                        }

                    }else if(i==1)
                    {
                        object_live_high.nonStrikerRuns = batsmanObj.getString("runs");
                        object_live_high.nonStrikerBallsFaces = batsmanObj.getString("ballsFaced");
                        object_live_high.nonStrikerStrikeRate = batsmanObj.getString("strikeRate");
                        if(batsmanObj.getString("isFacing").equals("true")) {
                            object_live_high.nonStrikerName = batsmanObj.getString("name");
                            object_live_high.asterisk2 = "*";
                        }else
                        {
                            object_live_high.nonStrikerName = batsmanObj.getString("name");
                            object_live_high.asterisk2 = "";
                        }
                    }


                }
                // The bowler object and all six of its fields are required; a missing one fails
                // the whole parse.
                JSONObject bowlerObj = j.getJSONObject("bowler");
                object_live_high.bowlerName = bowlerObj.getString("name");
                object_live_high.bowlerOvers = bowlerObj.getString("bowlerOver");
                object_live_high.bowlerEconomy = bowlerObj.getString("economy");
                object_live_high.bowlerRunsAg = bowlerObj.getString("runsAgainst");
                object_live_high.bowlerWickets = bowlerObj.getString("wickets");
                object_live_high.bowlerStrikeRate = bowlerObj.getString("strikeRate");

                // innings is required. Positions 1 and 2 are copied into the _1 and _2 fields,
                // while position 0 and any from 3 on are fetched but not stored.
                JSONArray jAr_innings = j.getJSONArray("innings");
                for (int i = 0; i <jAr_innings.length() ; i++)
                {
                    JSONObject jO_in=jAr_innings.getJSONObject(i);

                    if(i==1)
                    {
                        object_live_high.inningsId_1 = jO_in.getString("id");
                        object_live_high.innName_1 = jO_in.getString("shortName");
                        object_live_high.innWickets_1 = jO_in.getString("wickets");
                        object_live_high.innRuns_1 = jO_in.getString("runs");
                        object_live_high.innScores_1 = jO_in.getString("score");
                        object_live_high.innOvers_1 = jO_in.getString("overs");

                    }if(i==2)
                    {
                        object_live_high.inningsId_2 = jO_in.getString("id");
                        object_live_high.innName_2 = jO_in.getString("shortName");
                        object_live_high.innWickets_2 = jO_in.getString("wickets");
                        object_live_high.innRuns_2 = jO_in.getString("runs");
                        object_live_high.innScores_2 = jO_in.getString("score");
                        object_live_high.innOvers_2 = jO_in.getString("overs");

                    }

                }

                // umpires must exist, but each official inside it is optional and left null when
                // absent; an official present without a name still throws.
                JSONObject umpires = j.getJSONObject("umpires");

                if (umpires.has("firstUmpire")) {
                    JSONObject FU = umpires.getJSONObject("firstUmpire");
                    object_live_high.firstUmpire = FU.getString("name");
                }

                if (umpires.has("secondUmpire")) {
                    JSONObject SU = umpires.getJSONObject("secondUmpire");
                    object_live_high.secondUmpire = SU.getString("name");
                }if (umpires.has("thirdUmpire")) {
                    JSONObject TU = umpires.getJSONObject("thirdUmpire");
                    object_live_high.thirdUmpire = TU.getString("name");
                }
                if (umpires.has("referee")) {
                    JSONObject umpire_Referee = umpires.getJSONObject("referee");
                    object_live_high.referee = umpire_Referee.getString("name");
                }

            }
            // meta is read whether or not matchDetail was. Once meta exists, currentRunRate,
            // matchName, matchType, venueName and series with its id and name are required; only
            // requiredRunRate is optional.
            if (j1.has("meta"))
            {
                JSONObject metaObj = j1.getJSONObject("meta");
                 object_live_high.currentRunRate = metaObj.getString("currentRunRate");
                if(metaObj.has("requiredRunRate"))
                {
                    object_live_high.requiredRunRate = metaObj.getString("requiredRunRate");
                }
                object_live_high.matchName = metaObj.getString("matchName");
                object_live_high.matchType = metaObj.getString("matchType");
                object_live_high.venueName = metaObj.getString("venueName");

                JSONObject seriesObj=metaObj.getJSONObject("series");
                object_live_high.seriesId=seriesObj.getString("id");
                object_live_high.seriesName=seriesObj.getString("name");

            }

            // Adding and drawing happen only after every read above succeeded, so
            // setText_miniScores never draws a half-parsed object.
            all_Lists.live_high_ArrayList.add(object_live_high);
            setText_miniScores();

        }catch (JSONException e)
        {
            // A JSONException puts the earlier list reference back in the shared field.
            all_Lists.live_high_ArrayList = previous;
        }

    }



    /**
     * Requests the commentary for the same series and match as the detail request; it is called
     * from onCreateView and from each timer tick.
     */
    private void request_commentaryData()
    {
        String url_ = rapid_constants.baseUrl() + "comments.php?seriesid="
                + ScoreBoardFragmentContainer.seriesId + "&matchid=" + ScoreBoardFragmentContainer.matchId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET,url_, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing runs before the raw body is stored in the static commentaryResponse, so
                // the field is set even when the body holds no usable commentary.
                makeCommentaryData(response);
                commentaryResponse=response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged under the scoretag tag; the list keeps whatever rows it
                // had.
                Log.v("scoretag","error   "+ error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                params.put("X-RapidAPI-Key",rc.xRapid_key );

                return params;
            }

        };

        // The app's one RequestQueue, made at its first use.
        RequestQueue queue = rapid_constants.requestQueue(this.getContext());
        queue.add(stringRequest);
    }

    /**
     * Parses the body and passes only the first innings entry, index 0, to inn_0_cmtry. Missing
     * commentary or innings keys do nothing, and an empty innings array throws at
     * getJSONObject(0), which is printed.
     */
    private void makeCommentaryData(String res)
    {
        JSONObject jO;
        try {
            jO = new JSONObject(res);

            if (jO.has("commentary")) {
                JSONObject commentary = jO.getJSONObject("commentary");
                if (commentary.has("innings"))
                {
                    JSONArray jIO = commentary.getJSONArray("innings");

                    JSONObject innings = jIO.getJSONObject(0);
                    inn_0_cmtry(innings);

                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the innings' overs array to getOversData when it is present; without overs nothing
     * changes. A non-array overs value throws and is swallowed here.
     */
    private void inn_0_cmtry(JSONObject jO)
    {
        try {
            JSONArray overs=null;
            if(jO.has("overs"))
            {
                overs = jO.getJSONArray("overs");
                getOversData(overs);

            }
        }catch (JSONException e)
        {

        }


    }


    /**
     * Reads one over, index 0 of the array, into a constant_overNu with one constant_ballInd per
     * ball, appends it to overs_arraylist and then rebuilds the flat rows. An empty array throws
     * at index 0 and is logged, so no over is added and custom_list_umair isn't reached.
     */
    private void getOversData(JSONArray jar)
    {
        try
        {
            for (int i = 0; i < 1; i++) {

                JSONObject over_in = jar.getJSONObject(i);
                constant_overNu co = new constant_overNu();

                co.id=over_in.getString("id");
                co.overNumber = over_in.getString("number");
                co.balls_arrayList= new ArrayList<>();
                co.isnewOver = true;
                JSONArray balls = over_in.getJSONArray("balls");

                for (int i1=0; i1<balls.length();i1++)
                {
                    constant_ballInd b = new constant_ballInd();

                    JSONObject ball = balls.getJSONObject(i1);

                    b.ballNumber = ball.getString("ballNumber");
                    JSONArray coments = ball.getJSONArray("comments");

                    // Stored as text, e.g. three comments give "3".
                    b.commentsLength = coments.length()+"";
                    // The comment count picks which suffix is filled. With one comment, the _1
                    // fields come from comments[0]. With two, only comments[1] is read into the _2
                    // fields and comments[0] is not read. With zero, or three or more, the ball
                    // keeps just its number and count.
                    switch (coments.length()) {
                        case 1: {
                            JSONObject comment=coments.getJSONObject(0);

                            b.id1=comment.getString("id");
                            b.ballType1=comment.getString("ballType");
                            // dateTime, text and batsmanName fall back to "" when absent.
                            // bowlerName, runs, battingTeamScore, wickets and isFallOfWicket are
                            // required, and a missing one aborts the whole over.
                            if(comment.has("dateTime"))
                            {
                                b.dateTime1=comment.getString("dateTime");
                            }else
                            {
                                b.dateTime1="";
                            }
                            if(comment.has("text"))
                            {
                                b.text1=comment.getString("text");
                            }else
                            {
                                b.text1="";
                            }
                            // Compared as text, so a JSON true and the string "true" both mark a
                            // wicket; once a wicket is marked, wicketSummary and all its fields
                            // except batsmanName are required.
                            if(comment.getString("isFallOfWicket").equals("true"))
                            {
                                b.isFallofWicket=true;
                            }else
                            {
                                b.isFallofWicket=false;
                            }
                            if(comment.has("batsmanName"))
                            {
                                b.batsmanName1=comment.getString("batsmanName");
                            }else
                            {
                                b.batsmanName1="";
                            }

                            b.bowlerName1=comment.getString("bowlerName");
                            b.runs1 = comment.getString("runs");
                            b.battingTeamScore1=comment.getString("battingTeamScore");
                            b.wickets1 = comment.getString("wickets");

                            if(b.isFallofWicket)
                            {
                                JSONObject wicketSummary = comment.getJSONObject("wicketSummary");
                                if(wicketSummary.has("batsmanName"))
                                {
                                    b.batsmanName_w = wicketSummary.getString("batsmanName");
                                }else
                                {
                                    b.batsmanName_w = "";
                                }

                                b.dismissalMethod_w = wicketSummary.getString("dismissalMethod");
                                b.batsmanRuns_w = wicketSummary.getString("batsmanRuns");
                                b.ballsFaced_w = wicketSummary.getString("ballsFaced");
                                b.batsman4sinInnings_w = wicketSummary.getString("batsman4sinInnings");
                                b.batsman6sinInnings_w = wicketSummary.getString("batsman6sinInnings");
                                b.strikeRate_w = wicketSummary.getString("strikeRate");
                            }

                            break;
                        }
                        case 2: {

                            JSONObject comment2=coments.getJSONObject(1);

                            b.id2=comment2.getString("id");
                            b.ballType2=comment2.getString("ballType");

                            if(comment2.has("dateTime"))
                            {
                                b.dateTime2=comment2.getString("dateTime");

                            }else
                            {
                                b.dateTime2="";
                            }


                            // Unlike the one-comment case, a missing text writes no empty string
                            // here; hasText2 records whether text was present, and
                            // custom_list_umair copies the _2 fields only when it is true.
                            if(comment2.has("text"))
                            {
                                b.hasText2=true;
                                b.text2=comment2.getString("text");
                            }else
                            {
                                b.hasText2=false;
                            }
                            if(comment2.getString("isFallOfWicket").equals("true"))
                            {
                                b.isFallofWicket=true;
                            }else
                            {
                                b.isFallofWicket=false;
                            }
                            if(comment2.has("batsmanName"))
                            {
                                b.batsmanName2=comment2.getString("batsmanName");
                            }else
                            {
                                b.batsmanName2="";
                            }

                            b.bowlerName2=comment2.getString("bowlerName");
                            b.runs2 = comment2.getString("runs");
                            b.battingTeamScore2=comment2.getString("battingTeamScore");
                            b.wickets2 = comment2.getString("wickets");
                            if(b.isFallofWicket)
                            {
                                JSONObject wicketSummary = comment2.getJSONObject("wicketSummary");
                                if(wicketSummary.has("batsmanName"))
                                {
                                    b.batsmanName_w = wicketSummary.getString("batsmanName");
                                }else
                                {
                                    b.batsmanName_w = "";
                                }

                                b.dismissalMethod_w = wicketSummary.getString("dismissalMethod");
                                b.batsmanRuns_w = wicketSummary.getString("batsmanRuns");
                                b.ballsFaced_w = wicketSummary.getString("ballsFaced");
                                b.batsman4sinInnings_w = wicketSummary.getString("batsman4sinInnings");
                                b.batsman6sinInnings_w = wicketSummary.getString("batsman6sinInnings");
                                b.strikeRate_w = wicketSummary.getString("strikeRate");
                            }
                            break;}


                        default:
                            break;
                    }
                    // Every ball is appended, even one whose comment count matched no case.
                    co.balls_arrayList.add(b);

                }

                // The over summary is optional and hasOverSummary records whether it came; without
                // it the summary fields stay null, yet they are still copied onto each row.
                if (over_in.has("overSummary")) {
                    co.hasOverSummary = true;
                    JSONObject overSummary = over_in.getJSONObject("overSummary");
                    co.bowlersName =overSummary.getString("bowlersName");
                    co.bowlersBowlingFigures =overSummary.getString("bowlersBowlingFigures");
                    co.battingTeamsScore =overSummary.getString("battingTeamsScore");
                    co.runsConcededinOver =overSummary.getString("runsConcededinOver");
                    co.extrasConcededinOver =overSummary.getString("extrasConcededinOver");
                    co.wicketsTakeninOver =overSummary.getString("wicketsTakeninOver");

                }else
                {
                    co.hasOverSummary = false;
                }


                // The over is added only after all its balls parsed, so a failure leaves
                // overs_arraylist as it was.
                overs_arraylist.add(co);
            }

            custom_list_umair();
        }catch (JSONException e)
        {
            Log.v("ldljdlj","eee  "+ e);
        }

    }


    /**
     * Rebuilds custom_over_arrayList from overs_arraylist. The list is cleared at the start of
     * each outer pass, so after the loop it holds only the rows of the last over in
     * overs_arraylist, the one appended most recently. For example, an over of six balls gives six
     * rows, the first with newOver true.
     */
    private void custom_list_umair()
    {
        for (int i=0; i<overs_arraylist.size(); i++) {
            custom_over_arrayList.clear();
            for (int i1=0;i1<overs_arraylist.get(i).balls_arrayList.size();i1++)
            {
                custom_constants_overs cat= new custom_constants_overs();
                cat.overNO=overs_arraylist.get(i).overNumber;
                cat.ovrId=overs_arraylist.get(i).id;
                // Every row repeats its over's number and id, so each row carries its over with
                // it.
                cat.ballNo=overs_arraylist.get(i).balls_arrayList.get(i1).ballNumber;

                    cat.ballType1=overs_arraylist.get(i).balls_arrayList.get(i1).ballType1;
                    cat.text1=overs_arraylist.get(i).balls_arrayList.get(i1).text1;
                    cat.batsmanName1=overs_arraylist.get(i).balls_arrayList.get(i1).batsmanName1;
                    cat.bowlerName1=overs_arraylist.get(i).balls_arrayList.get(i1).bowlerName1;
                    cat.runs1=overs_arraylist.get(i).balls_arrayList.get(i1).runs1;
                    cat.battingTeamScore1=overs_arraylist.get(i).balls_arrayList.get(i1).battingTeamScore1;
                    cat.wickets1=overs_arraylist.get(i).balls_arrayList.get(i1).wickets1;
                    // Second-comment fields are copied only when that comment had text, so a
                    // two-comment ball without text gets only the _1 fields, which getOversData
                    // doesn't fill for such a ball.
                    if(overs_arraylist.get(i).balls_arrayList.get(i1).hasText2)
                    {
                        cat.hasText2 = true;
                        cat.ballType2=overs_arraylist.get(i).balls_arrayList.get(i1).ballType2;
                        cat.text2=overs_arraylist.get(i).balls_arrayList.get(i1).text2;
                        cat.batsmanName2=overs_arraylist.get(i).balls_arrayList.get(i1).batsmanName2;
                        cat.bowlerName2=overs_arraylist.get(i).balls_arrayList.get(i1).bowlerName2;
                        cat.runs2=overs_arraylist.get(i).balls_arrayList.get(i1).runs2;
                        cat.battingTeamScore2=overs_arraylist.get(i).balls_arrayList.get(i1).battingTeamScore2;
                        cat.wickets2=overs_arraylist.get(i).balls_arrayList.get(i1).wickets2;
                    }
                if(overs_arraylist.get(i).balls_arrayList.get(i1).isFallofWicket)
                {
                    cat.isFallofWicket = true;
                    cat.batsmanName_w=overs_arraylist.get(i).balls_arrayList.get(i1).batsmanName_w;
                    cat.dismissalMethod_w=overs_arraylist.get(i).balls_arrayList.get(i1).dismissalMethod_w;
                    cat.batsmanRuns_w=overs_arraylist.get(i).balls_arrayList.get(i1).batsmanRuns_w;
                    cat.ballsFaced_w=overs_arraylist.get(i).balls_arrayList.get(i1).ballsFaced_w;
                    cat.batsman4sinInnings_w=overs_arraylist.get(i).balls_arrayList.get(i1).batsman4sinInnings_w;
                    cat.batsman6sinInnings_w=overs_arraylist.get(i).balls_arrayList.get(i1).batsman6sinInnings_w;
                    cat.strikeRate_w=overs_arraylist.get(i).balls_arrayList.get(i1).strikeRate_w;

                }
                // The over summary is written onto every ball row of that over.
                cat.bowlersName=overs_arraylist.get(i).bowlersName;
                cat.bowlersBowlingFigures=overs_arraylist.get(i).bowlersBowlingFigures;
                cat.battingTeamsScore=overs_arraylist.get(i).battingTeamsScore;
                cat.runsConcededinOver=overs_arraylist.get(i).runsConcededinOver;
                cat.extrasConcededinOver=overs_arraylist.get(i).extrasConcededinOver;
                cat.wicketsTakeninOver=overs_arraylist.get(i).wicketsTakeninOver;
                // Marks the row where an over begins.
                if(i1==0){cat.newOver=true;}
                    custom_over_arrayList.add(cat);
            }
            // The adapter is refreshed and the loader scheduled to hide only while
            // ScoreBoardFragmentContainer reports itself available. This runs once per outer pass,
            // so several overs mean several notifications.
            if(ScoreBoardFragmentContainer.isScoreBoardFragmentContainer_available)
            {
                adapter_test.notifyDataSetChanged();
                gotResponse();
            }

        }
    }

    /**
     * After a one-second delay, hides the commentary loader and shows the list and the
     * full-commentary button. The Handler binds to the calling thread's looper, which here is the
     * main thread because Volley delivers responses there.
     */
    private void gotResponse()
    {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {

                loading_cmtry.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                full_comentary.setVisibility(View.VISIBLE);

            }
        }, 1000);
    }



    /**
     * Schedules a task at delay 0 and then every 60000 ms, one minute. Timer runs it on its own
     * background thread, so the task moves both requests and the spinner onto the UI thread, where
     * views may be touched.
     */
    private void refreshTimer()
    {
        t = new Timer();
        tt= new TimerTask() {
            @Override
            public void run() {

                Log.v("tasktimer", "1");

                // getActivity() must be non-null here; views and Volley callbacks belong to the
                // main thread, so the work is posted there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestdata_live_hlight();
                        request_commentaryData();
                        show_RefreshProgress();
                    }
                });
            }
        };

        // For example, resumed at time 0, ticks fall at 0 s, 60 s and 120 s, and so on until
        // onPause.
        t.schedule(tt,0,60000);
    }

    /**
     * Shows the spinner and hides it 2000 ms later on a fixed clock, not when the responses
     * arrive, so it can disappear before or after the data does.
     */
    private void show_RefreshProgress()
    {
        p1.setVisibility(View.VISIBLE);
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {

                hide_RefreshProgress();

            }
        }, 2000);

    }

    private void hide_RefreshProgress()
    {
        p1.setVisibility(View.GONE);
    }


    /**
     * Cancels the task and its Timer, ending the minute refresh. These fields are set by
     * refreshTimer in onResume, which the fragment lifecycle runs before any onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        tt.cancel();
        t.cancel();
    }

    /**
     * Restarts the refresh each time the fragment comes back, with an immediate first tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshTimer();
    }

    // ==========================Test  commentary========================================
    public static String commentaryResponse;
    /**
     * Writes sBody to a file named cmntry11 in a Notes folder at the root of external storage,
     * creating the folder if needed. FileWriter replaces any earlier contents, and a failed write
     * surfaces as an IOException, which is printed.
     */
    public void generateNoteOnSD(String sBody) {
        try
        {
            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, "cmntry11");
            FileWriter writer = new FileWriter(gpxfile);
            writer.append(sBody);
            writer.flush();
            writer.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

}
