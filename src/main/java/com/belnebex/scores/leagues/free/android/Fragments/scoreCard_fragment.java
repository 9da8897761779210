/*
 * Shows a match's scorecard for up to four innings inside a fragment. The data come from a
 * response cached in static fields of ScoreBoardFragmentContainer or, when none is cached, from a
 * Volley GET request that stores its body there. onCreateView builds the lists and batting
 * adapters and calls initComponent before any parsing, because the section views and expandable
 * panels that makeScoreCard_data reaches are bound there. makeScoreCard_data picks how many
 * sections to reveal from the length of the "innings" array, calls each inning_N to show and bind
 * a section, then each inningsN_method to set totals and hand the batsmen and bowlers arrays to
 * getBatsmen_innN and getBowlers_innN, which append to the public lists. A native ad is loaded
 * alongside, inflated into its own container once it arrives while the container flag allows, and
 * destroyed with the view.
 */
package com.belnebex.scores.leagues.free.android.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnebex.scores.leagues.free.android.Constants.constant_BatesMenScoreCard;
import com.belnebex.scores.leagues.free.android.Constants.constant_BowlersScoreCard;
import com.belnebex.scores.leagues.free.android.Constants.constant_innings_scores;
import com.belnebex.scores.leagues.free.android.Constants.constant_partners;
import com.belnebex.scores.leagues.free.android.Constants.rapid_constants;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.ScoreBoardFragmentContainer;
import com.belnebex.scores.leagues.free.android.Utils.Tools;
import com.belnebex.scores.leagues.free.android.Utils.ViewAnimation;
import com.belnebex.scores.leagues.free.android.adapters.bating_playerListAdapter;
import com.belnebex.scores.leagues.free.android.adapters.bowling_plyerlistAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class scoreCard_fragment extends Fragment {

    /**
     * Root of the inflated layout; every later findViewById, including those in inning_N and
     * inflateAd, searches under it, so it must be set in onCreateView before those methods run.
     */
    View view;

    /**
     * Per-innings batting rows, one list per scorecard section; they are public, and the batting
     * adapters receive this fragment rather than a list. They are created empty in onCreateView
     * and only appended to afterwards.
     */
    public ArrayList<constant_BatesMenScoreCard> batesmen_inn1_arrayList;
    public ArrayList<constant_BatesMenScoreCard> batesmen_inn2_arrayList;
    public ArrayList<constant_BatesMenScoreCard> batesmen_inn3_arrayList;
    public ArrayList<constant_BatesMenScoreCard> batesmen_inn4_arrayList;

    /**
     * Per-innings bowling rows; the row count of each list also sets the height of its bowling
     * ListView once the rows are read.
     */
    public ArrayList<constant_BowlersScoreCard> bowlers_inn1_arrayList;
    public ArrayList<constant_BowlersScoreCard> bowlers_inn2_arrayList;
    public ArrayList<constant_BowlersScoreCard> bowlers_inn3_arrayList;
    public ArrayList<constant_BowlersScoreCard> bowlers_inn4_arrayList;

    public ArrayList<constant_partners> partners_inn1_arrayList;
    public ArrayList<constant_partners> partners_inn2_arrayList;
    public ArrayList<constant_partners> partners_inn3_arrayList;
    public ArrayList<constant_partners> partners_inn4_arrayList;

    public ArrayList<constant_innings_scores> innings_scores_arrayList;

    /**
     * Batting adapters are created once in onCreateView with this fragment and their innings
     * number, then refreshed with notifyDataSetChanged after rows are appended. Bowling adapters
     * are only created and attached after all their rows are read.
     */
    bating_playerListAdapter batAdapter_in1,batAdapter_in2,batAdapter_in3,batAdapter_in4;
    bowling_plyerlistAdapter bowlAdapter_in1,bowlAdapter_in2,bowlAdapter_in3,bowlAdapter_in4;

    ListView batListview,bowlListview;
    ListView batListview_in2,bowlListview_in2,batListview_in3,bowlListview_in3,batListview_in4,bowlListview_in4;
    /**
     * One shared field that each getBatsmen_innN loop points at a fresh object per row before
     * adding it, so every list entry is a distinct object.
     */
    private constant_BatesMenScoreCard batesMen_scorecard_array;

    LinearLayout click1,click2,click3,click4;
    TextView inning1_batingTeamName,inning2_BatingTeamName,inning3_BatingTeamName,inning4_BatingTeamName;
    TextView total_inn1,total_inn2,total_inn3,total_inn4;
    TextView extra_total1,extra_bye1,extra_lgbye1,extra_wideballs1,extra_noballs1,extra_panelty1;
    TextView extra_total2,extra_bye2,extra_lgbye2,extra_wideballs2,extra_noballs2,extra_panelty2;
    TextView extra_total3,extra_bye3,extra_lgbye3,extra_wideballs3,extra_noballs3,extra_panelty3;
    TextView extra_total4,extra_bye4,extra_lgbye4,extra_wideballs4,extra_noballs4,extra_panelty4;
    TextView total_runs1,total_wickets1,total_overs1,total_runrate1;
    TextView total_runs2,total_wickets2,total_overs2,total_runrate2;
    TextView total_runs3,total_wickets3,total_overs3,total_runrate3;
    TextView total_runs4,total_wickets4,total_overs4,total_runrate4;
    TextView status_top;

    TextView batTeamName1,bowlTeamName1;
    TextView batTeamName2,bowlTeamName2;
    TextView batTeamName3,bowlTeamName3;
    TextView batTeamName4,bowlTeamName4;

    /**
     * Taken from the container in onCreateView.
     */
    Context context;

    TextView noDataText;
    ConstraintLayout loading_lout;
    ScrollView main_scrollView;

    /**
     * Created anew for each view; requestScoreCard reads its key field for the request headers.
     */
    rapid_constants rc;
    Timer t;
    TimerTask tt;


    /**
     * Length of the last parsed "innings" array; exapndBatingTeam reads it to pick which section
     * opens first.
     */
    private int innings_length;

    /**
     * The rotation of each arrow button holds whether its section is open; lyt_expand_text* are
     * the panels those arrows expand and collapse, and nested_scroll_view* hold the sections and
     * are scrolled to show an opened panel.
     */
    private ImageButton bt_toggle_text,bt_toggle_text2,bt_toggle_text3,bt_toggle_text4;
    private View lyt_expand_text,lyt_expand_text2,lyt_expand_text3,lyt_expand_text4;
    private NestedScrollView nested_scroll_view,nested_scroll_view2,nested_scroll_view3,nested_scroll_view4;

    //********************* Facebook Nativeads ********************************
    private NativeAd nativeAd;
    /**
     * Placement id, read from a string resource in loadNativeAd before the ad is created.
     */
    private String NativeAd_fb_id = "";
    /**
     * Outer ad layout; it is made visible only from onAdLoaded.
     */
    LinearLayout nativeLyout;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.innings_fragment, container, false);
        // The context is taken from container, so container must not be null when this runs.
        context = container.getContext();
        rc = new rapid_constants();
        // Fresh lists for each new view, so rows from an earlier view are not shown again; the
        // rows come back when the cached response is parsed again.
        batesmen_inn1_arrayList = new ArrayList<>();
        batesmen_inn2_arrayList = new ArrayList<>();
        batesmen_inn3_arrayList = new ArrayList<>();
        batesmen_inn4_arrayList = new ArrayList<>();

        bowlers_inn1_arrayList = new ArrayList<>();
        bowlers_inn2_arrayList = new ArrayList<>();
        bowlers_inn3_arrayList = new ArrayList<>();
        bowlers_inn4_arrayList = new ArrayList<>();

        innings_scores_arrayList = new ArrayList<>();

        main_scrollView = view.findViewById(R.id.scroll_view_main);
        noDataText = view.findViewById(R.id.noData_text);
        loading_lout = view.findViewById(R.id.loading);

        click1  = view.findViewById(R.id.click1);
        click2  = view.findViewById(R.id.click2);
        click3  = view.findViewById(R.id.click3);
        click4  = view.findViewById(R.id.click4);

        batListview = view.findViewById(R.id.bat_inning1);
        // Each batting list gets the same fixed height from a dimension resource, unlike the
        // bowling lists, which are sized by row count once their data arrive.
        batListview.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_bat_height1);
        bowlListview = view.findViewById(R.id.list_bowlings);

        batListview_in2 = view.findViewById(R.id.list2);
        batListview_in2.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_bat_height1);
        bowlListview_in2 = view.findViewById(R.id.list_bowlings2);

        batListview_in3 = view.findViewById(R.id.list3);
        batListview_in3.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_bat_height1);
        bowlListview_in3 = view.findViewById(R.id.list_bowlings3);

        batListview_in4 = view.findViewById(R.id.list4);
        batListview_in4.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_bat_height1);
        bowlListview_in4 = view.findViewById(R.id.list_bowlings4);


        // Adapters are attached before any data, so the later notifyDataSetChanged calls in
        // getBatsmen_innN have an attached adapter to refresh.
        batAdapter_in1 = new bating_playerListAdapter(scoreCard_fragment.this,1);
        batListview.setAdapter(batAdapter_in1);

        batAdapter_in2 = new bating_playerListAdapter(scoreCard_fragment.this,2);
        batListview_in2.setAdapter(batAdapter_in2);

        batAdapter_in3 = new bating_playerListAdapter(scoreCard_fragment.this,3);
        batListview_in3.setAdapter(batAdapter_in3);

        batAdapter_in4 = new bating_playerListAdapter(scoreCard_fragment.this,4);
        batListview_in4.setAdapter(batAdapter_in4);

        // Must run before makeScoreCard_data: it binds nested_scroll_view*, which inning_N makes
        // visible, and the expand panels that exapndBatingTeam opens; without it those calls would
        // hit null fields.
        initComponent();
        // A response cached by an earlier request is parsed at once with no network call;
        // otherwise requestScoreCard fetches it and caches it.
        if(ScoreBoardFragmentContainer.isScoreCard){
            makeScoreCard_data(ScoreBoardFragmentContainer.ScoreCardResponse);
        }else {
            requestScoreCard();
        }
        // Bound here, possibly after the scorecard has already been parsed, and read only once the
        // ad's onAdLoaded callback arrives.
        nativeLyout = view.findViewById(R.id.native_linear);
        loadNativeAd();
        return view;
    }

    /**
     * The native ad made for this view goes with it; the next view loads a new one.
     */
    @Override
    public void onDestroyView() {
        // loadNativeAd always runs in onCreateView, so nativeAd is set by the time the view is
        // torn down.
        nativeAd.destroy();
        super.onDestroyView();
    }

    /**
     * Builds a native ad from the placement id in resources and starts loading it. Content is
     * shown only through onAdLoaded; errors, clicks, impressions and media downloads are ignored.
     */
    private void loadNativeAd() {
        NativeAd_fb_id = getResources().getString(R.string.fbnative);
        // The ad is built with the host activity, so the fragment must be attached when
        // onCreateView calls this.
        nativeAd = new NativeAd(getActivity(), NativeAd_fb_id);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad other than the one held now, such as one started
                // for an earlier view.
                if (nativeAd == null || nativeAd != ad){
                    return;
                }
                // The container turns visible as soon as the ad loads, but inflateAd fills it only
                // while the static container flag is true.
                nativeLyout.setVisibility(View.VISIBLE);
                if(ScoreBoardFragmentContainer.isScoreBoardFragmentContainer_available) {
                    inflateAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous; loadNativeAd returns before any listener method runs.
        nativeAd.loadAd();
    }
    /**
     * Fills the ad container from the loaded ad's metadata and registers views for taps; it is
     * called from onAdLoaded once per loaded ad.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Drops any earlier registration for this ad before the views are registered again below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // Inflated with attachToRoot false and then added explicitly, so adView is the ad's own
        // root and its child views can be found through it.
        nativeAdLayout.addView(adView);
        // Add the AdChoices icon
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        // The options view is tied to the same ad and layout as the rest of the ad's views.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
        // Clears the slot first, so a repeated inflate leaves a single options icon.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        //        Setting the Text.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call to action respond to taps; the media and icon views are
        // passed separately to registerViewForInteraction below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    //********************* Analyze the Layout **************************************************************

    public void inning_1(){
        // Reveals the first section and binds its views. It must run before innings1_method, whose
        // setText calls would otherwise hit null fields and throw a NullPointerException that its
        // JSONException catch does not stop.
        nested_scroll_view.setVisibility(View.VISIBLE);
        batTeamName1 = view.findViewById(R.id.batteamname1);
        bowlTeamName1 = view.findViewById(R.id.bowlteamname1);
        total_inn1 =  view.findViewById(R.id.inni1_totoal);
        inning1_batingTeamName = view.findViewById(R.id.inn1_batname);
        extra_total1 = view.findViewById(R.id.extra_total);
        extra_bye1 = view.findViewById(R.id.extra_bye);
        extra_lgbye1 = view.findViewById(R.id.extra_lgbye);
        extra_wideballs1 = view.findViewById(R.id.extra_wideballs);
        extra_noballs1 = view.findViewById(R.id.extra_noballs);
        extra_panelty1 = view.findViewById(R.id.extra_panelty);
        total_runs1 = view.findViewById(R.id.total_runs);
        total_wickets1 = view.findViewById(R.id.total_wickets);
        total_overs1 = view.findViewById(R.id.total_overs);
        total_runrate1 = view.findViewById(R.id.total_runrate);
        // Only inning_1 binds and fills the match status line, so it is shown whenever at least
        // one innings is present.
        status_top = view.findViewById(R.id.status_match);
        // Appending an empty string turns the static status into text; a null reference would
        // appear as the word null.
        status_top.setText(ScoreBoardFragmentContainer.currentMatchStatus+"");
    }

    /**
     * Same role as inning_1 for the second section, and must run before innings2_method for the
     * same reason.
     */
    public void inning_2(){
        nested_scroll_view2.setVisibility(View.VISIBLE);
        batTeamName2 = view.findViewById(R.id.batteamname2);
        bowlTeamName2 = view.findViewById(R.id.bowlteamname2);
        inning2_BatingTeamName = view.findViewById(R.id.inn2_batname);

        total_inn2 = view.findViewById(R.id.inning2_total);
        extra_total2 = view.findViewById(R.id.extra_total2);
        extra_bye2 = view.findViewById(R.id.extra_bye2);
        extra_lgbye2 = view.findViewById(R.id.extra_lgbye2);
        extra_wideballs2 = view.findViewById(R.id.extra_wideballs2);
        extra_noballs2 = view.findViewById(R.id.extra_noballs2);
        total_runs2 = view.findViewById(R.id.total_runs2);
        total_wickets2 = view.findViewById(R.id.total_wickets2);
        total_overs2 = view.findViewById(R.id.total_overs2);
        total_runrate2 = view.findViewById(R.id.total_runrate2);
    }

    /**
     * Same role for the third section; it must precede innings3_method.
     */
    public void inning_3(){
        nested_scroll_view3.setVisibility(View.VISIBLE);
        batTeamName3 = view.findViewById(R.id.batteamname3);
        bowlTeamName3 =  view.findViewById(R.id.bowlteamname3);
        inning3_BatingTeamName = view.findViewById(R.id.inn3_batname);

        total_inn3 =   view.findViewById(R.id.inning3_total);
        extra_total3 = view.findViewById(R.id.extra_total3);
        extra_bye3 = view.findViewById(R.id.extra_bye3);
        extra_lgbye3 = view.findViewById(R.id.extra_lgbye3);
        extra_wideballs3 = view.findViewById(R.id.extra_wideballs3);
        extra_noballs3 = view.findViewById(R.id.extra_noballs3);
        extra_panelty3 = view.findViewById(R.id.extra_panelty3);
        total_runs3 = view.findViewById(R.id.total_runs3);
        total_wickets3 = view.findViewById(R.id.total_wickets3);
        total_overs3 = view.findViewById(R.id.total_overs3);
        total_runrate3 = view.findViewById(R.id.total_runrate3);
    }

    /**
     * Same role for the fourth section; it must precede innings4_method.
     */
    public void inning_4(){
        nested_scroll_view4.setVisibility(View.VISIBLE);
        batTeamName4 = view.findViewById(R.id.batteamname4);
        bowlTeamName4 = view.findViewById(R.id.bowlteamname4);
        inning4_BatingTeamName = view.findViewById(R.id.inn4_batname);

        total_inn4 = view.findViewById(R.id.inning4_total);
        extra_total4 = view.findViewById(R.id.extra_total4);
        extra_bye4 = view.findViewById(R.id.extra_bye4);
        extra_lgbye4 = view.findViewById(R.id.extra_lgbye4);
        extra_wideballs4 = view.findViewById(R.id.extra_wideballs4);
        extra_noballs4 = view.findViewById(R.id.extra_noballs4);
        extra_panelty4 = view.findViewById(R.id.extra_panelty4);
        total_runs4 = view.findViewById(R.id.total_runs4);
        total_wickets4 = view.findViewById(R.id.total_wickets4);
        total_overs4 = view.findViewById(R.id.total_overs4);
        total_runrate4 = view.findViewById(R.id.total_runrate4);
    }

    //********************************** Scorecard Request Sections *****************************************

    private void requestScoreCard(){
        // The series and match ids from the container are appended as they are; for example, ids
        // 123 and 456 give a path ending in scorecards.php?seriesid=123&matchid=456.
        String url = rapid_constants.baseUrl() + "scorecards.php?seriesid="+ScoreBoardFragmentContainer.seriesId+"&matchid="+ScoreBoardFragmentContainer.matchId;

        // On success the body is cached and then parsed; on failure only the loader is swapped for
        // the no-data text.
        StringRequest regRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                // The body is cached before parsing, so if parsing throws a JSONException,
                // makeScoreCard_data clears the flag again and the next view requests afresh.
                ScoreBoardFragmentContainer.ScoreCardResponse = response;
                ScoreBoardFragmentContainer.isScoreCard = true;
                makeScoreCard_data(response);
            }
        }, new Response.ErrorListener() {
            // A failed request shows the no-data text and leaves the cache flag false, so the
            // next onCreateView requests again.
            @Override
            public void onErrorResponse(VolleyError error) {
                gotResponse();
                noDataText.setVisibility(View.VISIBLE);
            }
        })
        {
            // Volley asks for these headers when it sends the request; the host header names the
            // API host, and the key comes from the rapid_constants instance created in
            // onCreateView.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("X-RapidAPI-Host", "dev132-cricket-live-scores-v1.p.rapidapi.com");
                params.put("X-RapidAPI-Key", rc.xRapid_key);
                return params;
            }
        };
        // The request goes into the app's one queue, reached through the current activity.
        // getActivity() must not be null when this runs.
        RequestQueue requestQueue = rapid_constants.requestQueue(getActivity());
        requestQueue.add(regRequest);
    }

    /**
     * Parses a cached or freshly fetched scorecard body and fills one section per innings. An
     * empty "innings" array (case 0) still hides the loader and shows the scroll view, with every
     * innings section left as it was. A body without "fullScorecard" or "innings" leaves the
     * loader showing, and a body that fails to parse is dropped from the cache and shows the
     * no-data text.
     */
    private void makeScoreCard_data(String response){

        // Holds two innings-score holders that are passed to every innings*_method; none of these
        // methods read or write them.
        constant_innings_scores[] cis = {new constant_innings_scores(),new constant_innings_scores()};
        try
        {
            // Missing keys are checked with has() first, so a body without them falls through with
            // no exception; only malformed JSON or a failed getJSONObject or getJSONArray reaches
            // the catch.
            JSONObject jobject = new JSONObject(response);
            if (jobject.has("fullScorecard")) {
                JSONObject fullscorecard = jobject.getJSONObject("fullScorecard");
                if (fullscorecard.has("innings")) {
                    JSONArray jArrEvent = fullscorecard.getJSONArray("innings");
                    // Stored before the container check, so exapndBatingTeam still sees the count
                    // even when the sections are not filled.
                    innings_length = jArrEvent.length();
                    // While the static container flag is false, no section is filled, yet the
                    // loader is still hidden and the expand step still runs below.
                    if(ScoreBoardFragmentContainer.isScoreBoardFragmentContainer_available) {
                        int len  = jArrEvent.length();
                        // The array length picks how many sections to reveal, and each inning_N
                        // runs before any inningsN_method so the views are bound. A length of 5 or
                        // more matches no case and leaves every section as it was, the same as 0.
                        switch (len){
                            case 1:
                                inning_1();
                                innings1_method(jArrEvent.getJSONObject(0),cis);
                                break;
                            case 2:
                                inning_1();
                                inning_2();
                                innings1_method(jArrEvent.getJSONObject(1),cis);
                                innings2_method(jArrEvent.getJSONObject(0),cis);
                                break;
                            case 3:
                                inning_1();
                                inning_2();
                                inning_3();
                                innings1_method(jArrEvent.getJSONObject(0),cis);
                                innings2_method(jArrEvent.getJSONObject(1),cis);
                                innings3_method(jArrEvent.getJSONObject(2),cis);
                                break;
                            case 4:
                                inning_1();
                                inning_2();
                                inning_3();
                                inning_4();
                                innings1_method(jArrEvent.getJSONObject(0),cis);
                                innings2_method(jArrEvent.getJSONObject(1),cis);
                                innings3_method(jArrEvent.getJSONObject(2),cis);
                                innings4_method(jArrEvent.getJSONObject(3),cis);
                                break;
                            case 0:
                                break;
                        }
                    }
                    // Runs after the sections are filled, so the scroll view appears already
                    // populated.
                    gotResponse();
                    // Opens one section's panel, chosen from innings_length, after the content is
                    // in place.
                    exapndBatingTeam();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the cache flag makes the next onCreateView request again instead of parsing
            // the same body again.
            ScoreBoardFragmentContainer.isScoreCard = false;
            gotResponse();
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills section 1's header and totals, then its batting and bowling rows. A missing key ends
     * the method at that point: views set before it keep their new text, while later views and the
     * row lists stay untouched.
     */
    private void innings1_method(JSONObject inning1, constant_innings_scores[] cis){

        try {
            JSONObject teams1 = inning1.getJSONObject("team");
            String bat_teamname1 = teams1.getString("shortName");
            inning1_batingTeamName.setText(bat_teamname1);

            // getString coerces numeric values to text, so numbers in the feed are shown as sent,
            // without formatting.
            String i1_run = inning1.getString("run");
            String i1_wickets = inning1.getString("wicket");
            String i1_over = inning1.getString("over");
            // For example, run 245, wicket 6 and over 50 give "245/6 (50 overs)".
            total_inn1.setText(i1_run+"/"+i1_wickets+" ("+i1_over+" overs)");

            // The extras views build one bracketed line across several views; extra 12, bye 1,
            // legBye 2, wide 6 and noBall 3 read 12( B:1 Lb:2 W:6 Nb:3).
            extra_total1.setText(inning1.getString("extra")+"(");
            extra_bye1.setText("B:"+inning1.getString("bye"));
            extra_lgbye1.setText("Lb:"+inning1.getString("legBye"));
            extra_wideballs1.setText("W:"+inning1.getString("wide"));
            extra_noballs1.setText("Nb:"+inning1.getString("noBall")+")");
            // The totals row splits the same score over three views, here 245/ then 6 then (50
            // ovr), with the run rate in a fourth.
            total_runs1.setText(inning1.getString("run")+"/");
            total_wickets1.setText(inning1.getString("wicket"));
            total_overs1.setText("("+inning1.getString("over")+" ovr)");
            total_runrate1.setText(inning1.getString("runRate"));

            // Batsmen are read before bowlers, so a missing "batsmen" array also skips the
            // bowlers.
            JSONArray j_batesmen1 = inning1.getJSONArray("batsmen");
            getBatsmen_inn1(j_batesmen1);

            JSONArray j_bowlers1 = inning1.getJSONArray("bowlers");
            getBowlers_inn1(j_bowlers1);

        }catch (JSONException e){

        }
    }

    /**
     * Same steps as innings1_method, writing into the section 2 views that inning_2 bound.
     */
    private void innings2_method(JSONObject inning2, constant_innings_scores[] cis){
        try{
            JSONObject teams1 = inning2.getJSONObject("team");
            String bat_teamname1 = teams1.getString("shortName");
            inning2_BatingTeamName.setText(bat_teamname1);

            String i1_run = inning2.getString("run");
            String i1_wickets = inning2.getString("wicket");
            String i1_over = inning2.getString("over");
            total_inn2.setText(i1_run+"/"+i1_wickets+" ("+i1_over+" overs)");

            extra_total2.setText(inning2.getString("extra")+"(");
            extra_bye2.setText("B:"+inning2.getString("bye"));
            extra_lgbye2.setText("Lb:"+inning2.getString("legBye"));
            extra_wideballs2.setText("W:"+inning2.getString("wide"));
            extra_noballs2.setText("Nb:"+inning2.getString("noBall")+")");
            total_runs2.setText(inning2.getString("run")+"/");
            total_wickets2.setText(inning2.getString("wicket"));
            total_overs2.setText("("+inning2.getString("over")+" ovr)");
            total_runrate2.setText(inning2.getString("runRate"));

            JSONArray j_batesmen1 = inning2.getJSONArray("batsmen");
            getBatsmen_inn2(j_batesmen1);

            JSONArray j_bowlers1 = inning2.getJSONArray("bowlers");
            getBowlers_inn2(j_bowlers1);
        }catch (JSONException e){

        }
    }

    /**
     * Same steps as innings1_method, writing into the section 3 views that inning_3 bound.
     */
    private void innings3_method(JSONObject inning3, constant_innings_scores[] cis){

        try{
            JSONObject teams1 = inning3.getJSONObject("team");
            String bat_teamname1 = teams1.getString("shortName");
            inning3_BatingTeamName.setText(bat_teamname1);

            String i1_run = inning3.getString("run");
            String i1_wickets = inning3.getString("wicket");
            String i1_over = inning3.getString("over");
            total_inn3.setText(i1_run+"/"+i1_wickets+" ("+i1_over+" overs)");

            extra_total3.setText(inning3.getString("extra")+"(");
            extra_bye3.setText("B:"+inning3.getString("bye"));
            extra_lgbye3.setText("Lb:"+inning3.getString("legBye"));
            extra_wideballs3.setText("W:"+inning3.getString("wide"));
            extra_noballs3.setText("Nb:"+inning3.getString("noBall")+")");
            total_runs3.setText(inning3.getString("run")+"/");
            total_wickets3.setText(inning3.getString("wicket"));
            total_overs3.setText("("+inning3.getString("over")+" ovr)");
            total_runrate3.setText(inning3.getString("runRate"));

            JSONArray j_batesmen1 = inning3.getJSONArray("batsmen");
            getBatsmen_inn3(j_batesmen1);

            JSONArray j_bowlers1 = inning3.getJSONArray("bowlers");
            getBowlers_inn3(j_bowlers1);

        }catch (JSONException e){

        }
    }

    /**
     * Same steps as innings1_method, writing into the section 4 views that inning_4 bound.
     */
    private void innings4_method(JSONObject inning4, constant_innings_scores[] cis){
        try{
            JSONObject teams1 = inning4.getJSONObject("team");
            String bat_teamname1 = teams1.getString("shortName");
            inning4_BatingTeamName.setText(bat_teamname1);

            String i1_run = inning4.getString("run");
            String i1_wickets = inning4.getString("wicket");
            String i1_over = inning4.getString("over");
            total_inn4.setText(i1_run+"/"+i1_wickets+" ("+i1_over+" overs)");

            extra_total4.setText(inning4.getString("extra")+"(");
            extra_bye4.setText("B:"+inning4.getString("bye"));
            extra_lgbye4.setText("Lb:"+inning4.getString("legBye"));
            extra_wideballs4.setText("W:"+inning4.getString("wide"));
            extra_noballs4.setText("Nb:"+inning4.getString("noBall")+")");
            total_runs4.setText(inning4.getString("run")+"/");
            total_wickets4.setText(inning4.getString("wicket"));
            total_overs4.setText("("+inning4.getString("over")+" ovr)");
            total_runrate4.setText(inning4.getString("runRate"));

            JSONArray j_batesmen1 = inning4.getJSONArray("batsmen");
            getBatsmen_inn4(j_batesmen1);

            JSONArray j_bowlers1 = inning4.getJSONArray("bowlers");
            getBowlers_inn4(j_bowlers1);

        }catch (JSONException e){

        }
    }

    /**
     * Turns each batsman object into a row appended to batesmen_inn1_arrayList, then tells the
     * already attached adapter to redraw. Nothing clears the list here; each new view starts with
     * an empty list from onCreateView.
     */
    private void getBatsmen_inn1(JSONArray j_batesmen){
        try {
            JSONObject temp;
            for(int i=0;i<j_batesmen.length();i++) {
                // A new object for each row; reusing one object would leave every entry pointing
                // at the last batsman read.
                batesMen_scorecard_array = new constant_BatesMenScoreCard();
                temp = j_batesmen.getJSONObject(i);

                batesMen_scorecard_array.name = temp.getString("name");
                batesMen_scorecard_array.runs = temp.getString("runs");
                batesMen_scorecard_array.balls = temp.getString("balls");
                batesMen_scorecard_array.strikeRate = temp.getString("strikeRate");
                batesMen_scorecard_array.fours = temp.getString("fours");
                batesMen_scorecard_array.sixes = temp.getString("sixes");
                batesMen_scorecard_array.howOut = temp.getString("howOut");
                batesMen_scorecard_array.fowOrder = temp.getString("fowOrder");
                // Batsmen without "fallOfWicket" get hasfow false and empty texts. When that key
                // is present, "fallOfWicketOver" must be too, or getString throws and the row is
                // not added.
                if(temp.has("fallOfWicket")){
                    batesMen_scorecard_array.hasfow = true;
                    batesMen_scorecard_array.fallOfWicket = temp.getString("fallOfWicket");
                    batesMen_scorecard_array.fallOfWicketOver = temp.getString("fallOfWicketOver");
                }else {
                    batesMen_scorecard_array.hasfow = false;
                    batesMen_scorecard_array.fallOfWicket = "";
                    batesMen_scorecard_array.fallOfWicketOver = "";
                    
                }
                
                // The row is added only after all its fields are read, so a failing row never
                // appears half filled.
                batesmen_inn1_arrayList.add(batesMen_scorecard_array);
            }
            // Only entries added before a failing one are shown; the catch refreshes the list
            // with them when getString throws partway through.
            batAdapter_in1.notifyDataSetChanged();
        }catch (JSONException e){
            Log.v("ggggggg","eee  "+e);
            batAdapter_in1.notifyDataSetChanged();
        }
    }

    /**
     * Reads every bowler into the first innings list, then sizes the ListView by the row count and
     * attaches a new adapter. On a JSONException no adapter is attached, so the bowling list shows
     * nothing, even for rows already read.
     */
    private void getBowlers_inn1(JSONArray j_bowlers){

        try {
            JSONObject temp1;
            for(int i=0;i<j_bowlers.length();i++){
                constant_BowlersScoreCard bowlers_array = new constant_BowlersScoreCard();
                temp1 = j_bowlers.getJSONObject(i);
                bowlers_array.name = temp1.getString("name");
                bowlers_array.runsConceded = temp1.getString("runsConceded");
                bowlers_array.maidens = temp1.getString("maidens");
                bowlers_array.wickets = temp1.getString("wickets");
                bowlers_array.overs = temp1.getString("overs");
                bowlers_array.wides = temp1.getString("wides");
                bowlers_array.noBalls = temp1.getString("noBalls");
                bowlers_array.economy = temp1.getString("economy");

                bowlers_inn1_arrayList.add(bowlers_array);
            }
            // The height grows with the number of rows read.
            int size = bowlers_inn1_arrayList.size();
            // The cast applies to the dimension before the multiplication; for a dimension of 40.5
            // px and 6 bowlers the height is 40 × 6 = 240 px. Zero bowlers give a height of 0.
            bowlListview.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_height1)*size;
            // The adapter is created after the list is complete, so no notifyDataSetChanged call
            // is needed.
            bowlAdapter_in1 = new bowling_plyerlistAdapter(scoreCard_fragment.this,1);
            bowlListview.setAdapter(bowlAdapter_in1);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Same steps as getBatsmen_inn1 for the second innings list and its adapter; the catch here
     * refreshes without logging.
     */
    private void getBatsmen_inn2(JSONArray j_batesmen){
        try {
            JSONObject temp;
            for(int i=0;i<j_batesmen.length();i++) {
                batesMen_scorecard_array = new constant_BatesMenScoreCard();
                temp = j_batesmen.getJSONObject(i);
                batesMen_scorecard_array.name = temp.getString("name");
                batesMen_scorecard_array.runs = temp.getString("runs");
                batesMen_scorecard_array.balls = temp.getString("balls");
                batesMen_scorecard_array.strikeRate = temp.getString("strikeRate");
                batesMen_scorecard_array.fours = temp.getString("fours");
                batesMen_scorecard_array.sixes = temp.getString("sixes");
                batesMen_scorecard_array.howOut = temp.getString("howOut");
                batesMen_scorecard_array.fowOrder = temp.getString("fowOrder");
                if(temp.has("fallOfWicket")){
                    batesMen_scorecard_array.hasfow = true;
                    batesMen_scorecard_array.fallOfWicket = temp.getString("fallOfWicket");
                    batesMen_scorecard_array.fallOfWicketOver = temp.getString("fallOfWicketOver");
                }else {
                    batesMen_scorecard_array.hasfow = false;
                    batesMen_scorecard_array.fallOfWicket = "";
                    batesMen_scorecard_array.fallOfWicketOver = "";

                }
                batesmen_inn2_arrayList.add(batesMen_scorecard_array);
            }
            batAdapter_in2.notifyDataSetChanged();
        }catch (JSONException e){
            batAdapter_in2.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as getBowlers_inn1 for the second innings, sizing bowlListview_in2 by its row
     * count.
     */
    private void getBowlers_inn2(JSONArray j_bowlers){

        try {
            JSONObject temp1;
            for(int i=0;i<j_bowlers.length();i++){
                constant_BowlersScoreCard bowlers_array = new constant_BowlersScoreCard();
                temp1 = j_bowlers.getJSONObject(i);
                bowlers_array.name = temp1.getString("name");
                bowlers_array.runsConceded = temp1.getString("runsConceded");
                bowlers_array.maidens = temp1.getString("maidens");
                bowlers_array.wickets = temp1.getString("wickets");
                bowlers_array.overs = temp1.getString("overs");
                bowlers_array.wides = temp1.getString("wides");
                bowlers_array.noBalls = temp1.getString("noBalls");
                bowlers_array.economy = temp1.getString("economy");

                bowlers_inn2_arrayList.add(bowlers_array);
            }
            int size = bowlers_inn2_arrayList.size();
            bowlListview_in2.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_height1)*size;
            bowlAdapter_in2 = new bowling_plyerlistAdapter(scoreCard_fragment.this,2);
            bowlListview_in2.setAdapter(bowlAdapter_in2);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Same steps as getBatsmen_inn1 for the third innings list and its adapter.
     */
    private void getBatsmen_inn3(JSONArray j_batesmen){
        try {
            JSONObject temp;
            for(int i=0;i<j_batesmen.length();i++) {
                batesMen_scorecard_array = new constant_BatesMenScoreCard();
                temp = j_batesmen.getJSONObject(i);

                batesMen_scorecard_array.name = temp.getString("name");
                batesMen_scorecard_array.runs = temp.getString("runs");
                batesMen_scorecard_array.balls = temp.getString("balls");
                batesMen_scorecard_array.strikeRate = temp.getString("strikeRate");
                batesMen_scorecard_array.fours = temp.getString("fours");
                batesMen_scorecard_array.sixes = temp.getString("sixes");
                batesMen_scorecard_array.howOut = temp.getString("howOut");
                batesMen_scorecard_array.fowOrder = temp.getString("fowOrder");
                if(temp.has("fallOfWicket")){
                    batesMen_scorecard_array.hasfow = true;
                    batesMen_scorecard_array.fallOfWicket = temp.getString("fallOfWicket");
                    batesMen_scorecard_array.fallOfWicketOver = temp.getString("fallOfWicketOver");
                }else {
                    batesMen_scorecard_array.hasfow = false;
                    batesMen_scorecard_array.fallOfWicket = "";
                    batesMen_scorecard_array.fallOfWicketOver = "";

                }

                batesmen_inn3_arrayList.add(batesMen_scorecard_array);
            }
            batAdapter_in3.notifyDataSetChanged();
        }catch (JSONException e){
            batAdapter_in3.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as getBowlers_inn1 for the third innings, sizing bowlListview_in3 by its row
     * count.
     */
    private void getBowlers_inn3(JSONArray j_bowlers){

        try {
            JSONObject temp1;
            for(int i=0;i<j_bowlers.length();i++){
                constant_BowlersScoreCard bowlers_array = new constant_BowlersScoreCard();
                temp1 = j_bowlers.getJSONObject(i);
                bowlers_array.name = temp1.getString("name");
                bowlers_array.runsConceded = temp1.getString("runsConceded");
                bowlers_array.maidens = temp1.getString("maidens");
                bowlers_array.wickets = temp1.getString("wickets");
                bowlers_array.overs = temp1.getString("overs");
                bowlers_array.wides = temp1.getString("wides");
                bowlers_array.noBalls = temp1.getString("noBalls");
                bowlers_array.economy = temp1.getString("economy");

                bowlers_inn3_arrayList.add(bowlers_array);
            }
            int size = bowlers_inn3_arrayList.size();
            bowlListview_in3.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_height1)*size;
            bowlAdapter_in3 = new bowling_plyerlistAdapter(scoreCard_fragment.this,3);
            bowlListview_in3.setAdapter(bowlAdapter_in3);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Same steps as getBatsmen_inn1 for the fourth innings list and its adapter.
     */
    private void getBatsmen_inn4(JSONArray j_batesmen){
        try {
            JSONObject temp;
            for(int i=0;i<j_batesmen.length();i++) {
                batesMen_scorecard_array = new constant_BatesMenScoreCard();
                temp = j_batesmen.getJSONObject(i);
                batesMen_scorecard_array.name = temp.getString("name");
                batesMen_scorecard_array.runs = temp.getString("runs");
                batesMen_scorecard_array.balls = temp.getString("balls");
                batesMen_scorecard_array.strikeRate = temp.getString("strikeRate");
                batesMen_scorecard_array.fours = temp.getString("fours");
                batesMen_scorecard_array.sixes = temp.getString("sixes");
                batesMen_scorecard_array.howOut = temp.getString("howOut");
                batesMen_scorecard_array.fowOrder = temp.getString("fowOrder");
                if(temp.has("fallOfWicket")){
                    batesMen_scorecard_array.hasfow = true;
                    batesMen_scorecard_array.fallOfWicket = temp.getString("fallOfWicket");
                    batesMen_scorecard_array.fallOfWicketOver = temp.getString("fallOfWicketOver");
                }else {
                    batesMen_scorecard_array.hasfow = false;
                    batesMen_scorecard_array.fallOfWicket = "";
                    batesMen_scorecard_array.fallOfWicketOver = "";

                }
                batesmen_inn4_arrayList.add(batesMen_scorecard_array);
            }
            batAdapter_in4.notifyDataSetChanged();
        }catch (JSONException e){
            batAdapter_in4.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as getBowlers_inn1 for the fourth innings, sizing bowlListview_in4 by its row
     * count.
     */
    private void getBowlers_inn4(JSONArray j_bowlers){

        try {
            JSONObject temp1;
            for(int i=0;i<j_bowlers.length();i++){
                constant_BowlersScoreCard bowlers_array = new constant_BowlersScoreCard();
                temp1 = j_bowlers.getJSONObject(i);
                bowlers_array.name = temp1.getString("name");
                bowlers_array.runsConceded = temp1.getString("runsConceded");
                bowlers_array.maidens = temp1.getString("maidens");
                bowlers_array.wickets = temp1.getString("wickets");
                bowlers_array.overs = temp1.getString("overs");
                bowlers_array.wides = temp1.getString("wides");
                bowlers_array.noBalls = temp1.getString("noBalls");
                bowlers_array.economy = temp1.getString("economy");

                bowlers_inn4_arrayList.add(bowlers_array);
            }
            int size = bowlers_inn4_arrayList.size();
            bowlListview_in4.getLayoutParams().height= (int) getResources().getDimension(R.dimen.list_height1)*size;
            bowlAdapter_in4 = new bowling_plyerlistAdapter(scoreCard_fragment.this,4);
            bowlListview_in4.setAdapter(bowlAdapter_in4);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Swaps the loading layout for the scorecard; it is called after a successful parse, a parse
     * failure and a request failure.
     */
    private void gotResponse(){
        loading_lout.setVisibility(View.GONE);
        main_scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the toggle arrows, expand panels and section scroll views, and starts all four panels
     * collapsed, so the first tap on an arrow still at rotation 0 expands its panel.
     */
    private void initComponent() {
        bt_toggle_text = view.findViewById(R.id.bt_toggle_text);
        bt_toggle_text2 = view.findViewById(R.id.bt_toggle_text2);
        bt_toggle_text3 = view.findViewById(R.id.bt_toggle_text3);
        bt_toggle_text4 = view.findViewById(R.id.bt_toggle_text4);
        lyt_expand_text = view.findViewById(R.id.lyt_expand_text);
        lyt_expand_text.setVisibility(View.GONE);
        lyt_expand_text2 = view.findViewById(R.id.lyt_expand_text2);
        lyt_expand_text2.setVisibility(View.GONE);
        lyt_expand_text3 = view.findViewById(R.id.lyt_expand_text3);
        lyt_expand_text3.setVisibility(View.GONE);
        lyt_expand_text4 = view.findViewById(R.id.lyt_expand_text4);
        lyt_expand_text4.setVisibility(View.GONE);
        // The arrow and the header row of each section call the same toggle, and both pass the
        // arrow, so the arrow's rotation stays the single record of whether that panel is open.
        bt_toggle_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_text);
            }
        });
        bt_toggle_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText2(bt_toggle_text2);
            }
        });
        bt_toggle_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText3(bt_toggle_text3);
            }
        });

        bt_toggle_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText4(bt_toggle_text4);
            }
        });

        click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               toggleSectionText(bt_toggle_text);
            }
        });

        click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSectionText2(bt_toggle_text2);
            }
        });

        click3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSectionText3(bt_toggle_text3);
            }
        });

        click4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSectionText4(bt_toggle_text4);
            }
        });
        // Bound here, before makeScoreCard_data runs, because inning_N makes these visible and the
        // toggles scroll them.
        nested_scroll_view = view.findViewById(R.id.nested_scroll_view);
        nested_scroll_view2 = view.findViewById(R.id.nested_scroll_view2);
        nested_scroll_view3 = view.findViewById(R.id.nested_scroll_view3);
        nested_scroll_view4 = view.findViewById(R.id.nested_scroll_view4);

    }

    /**
     * Opens one panel when scorecard data arrive: section 2 for exactly two innings, section 1 for
     * one, three or four, and none for any other count. The matching arrow is turned to 180 as
     * well.
     */
    private void exapndBatingTeam(){

        switch (innings_length){
            case 1:
                ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
                    }
                });
                // Without this rotation the arrow would stay at 0, and the first tap would try to
                // expand the already open panel instead of closing it.
                bt_toggle_text.animate().setDuration(200).rotation(180);
                break;
            case 2:
                ViewAnimation.expand(lyt_expand_text2, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view2, lyt_expand_text2);
                    }
                });
                bt_toggle_text2.animate().setDuration(200).rotation(180);
                break;
            case 3:
                ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
                    }
                });
                bt_toggle_text.animate().setDuration(200).rotation(180);
                break;
            case 4:
                ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
                    }
                });
                bt_toggle_text.animate().setDuration(200).rotation(180);
                break;
        }
    }

    /**
     * Opens or closes section 1 based on its arrow. toggleArrow flips the arrow and returns true
     * when it was at 0, which expands the panel and then scrolls the section to show it; otherwise
     * the panel collapses.
     */
    private void toggleSectionText(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text);
        }
    }

    /**
     * Same as toggleSectionText, for section 2's panel and scroll view.
     */
    private void toggleSectionText2(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text2, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view2, lyt_expand_text2);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text2);
        }
    }

    /**
     * Same as toggleSectionText, for section 3's panel and scroll view.
     */
    private void toggleSectionText3(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text3, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view3, lyt_expand_text3);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text3);
        }
    }

    /**
     * Same as toggleSectionText, for section 4's panel and scroll view.
     */
    private void toggleSectionText4(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text4, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view4, lyt_expand_text4);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text4);
        }
    }

    /**
     * Flips an arrow between 0 and 180 degrees over 200 ms and returns true when it started at
     * exactly 0, meaning its panel should open. It reads the current rotation, so a tap during a
     * running animation sees a middle angle: tapped at 0 it heads to 180 and returns true, and
     * tapped again at about 90 it heads back to 0 and returns false.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    private void refreshTimer(){
        //Declare the timer
        t = new java.util.Timer();
        //Set the schedule function and rate
            tt = new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_lout.setVisibility(View.VISIBLE);
                            main_scrollView.setVisibility(View.GONE);
                        }
                    });
                }
            };
        t.schedule(tt,
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                60000);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
