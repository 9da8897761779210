/*
 * Shows the details of one match: a header filled from the first entry of
 * all_Lists.live_high_ArrayList, and two tappable squad lists built from a JSON string that
 * ScoreBoardFragmentContainer holds in static fields. onCreateView binds the views, then calls
 * initComponent to wire the two expandable sections. Unless the match is "UPCOMING", it calls
 * CheckResponse, which polls once a second until the squad response has arrived. It then parses
 * the home squad and the away squad in that order and attaches the adapters. SetData fills the
 * header, marks the scoreboard as loaded and, 1.5 seconds later, swaps the loading view for the
 * content.
 */
package com.belnebex.scores.leagues.free.android.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.text.HtmlCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Constants.constants_squad1List;
import com.belnebex.scores.leagues.free.android.Constants.constants_squad2List;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.ScoreBoardFragmentContainer;
import com.belnebex.scores.leagues.free.android.Utils.Tools;
import com.belnebex.scores.leagues.free.android.Utils.ViewAnimation;
import com.belnebex.scores.leagues.free.android.Utils.all_Lists;
import com.belnebex.scores.leagues.free.android.adapters.squad_adapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its state is per view. The squad lists and all view references are rebuilt on every
 * onCreateView.
 */
public class matchDetails_fragment extends Fragment {

    /**
     * Root of the inflated layout. onCreateView returns it, and every findViewById call in this
     * class searches it.
     */
    View view;

    Context context;


    /**
     * Both adapters are created only in setSquads, so they stay null until the away squad has been
     * parsed.
     */
    squad_adapter adapter1;
    squad_adapter adapter2;
    /**
     * SetData fills the header fields from the live match entry. team1Name and team2Name are set
     * only by the squad parsers.
     */
    TextView srs, BatingteamName, BowlingTeamName, matchStatus, matchType, matchNumber, dateAndTime, venue,
            toss, ref, ump1, ump2, ump3, heading_umpires, heading_ref, heading_thump, heding_toss, team1Name, team2Name;
    ImageView bowlFlag, batFlag;
    //squad organs
    ListView squad1, squad2;
    /**
     * Home squad rows in JSON order. Item position N in squad1 opens the dialog for entry N of
     * this list.
     */
    public ArrayList<constants_squad1List> squad_team1_list;
    public ArrayList<constants_squad2List> squad_team2_list;
    //expandables
    private ImageButton bt_toggle_text, bt_toggle_text2;
    /**
     * Collapsible squad sections. initComponent hides them, then expands them straight away.
     */
    private View lyt_expand_text, lyt_expand_text2;
    private NestedScrollView nested_scroll_view, nested_scroll_view2;
    ScrollView mainScrollView;
    /**
     * loading stays visible until gotResponse hides it and shows mainScrollView.
     */
    ConstraintLayout loading, nodata;
    LinearLayout click1, click2;

    private AdView mAdView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.test, container, false);
        context = container.getContext();

               // New empty lists on each view creation, so a recreated view does not append a
               // second copy of the squads.
               squad_team1_list = new ArrayList<>();
        squad_team2_list = new ArrayList<>();
        mainScrollView = view.findViewById(R.id.main_scroll);
        loading = view.findViewById(R.id.loading);
        nodata = view.findViewById(R.id.nodata);
        click1 = view.findViewById(R.id.click1);
        click2 = view.findViewById(R.id.click2);

        srs = view.findViewById(R.id.srs);
        BatingteamName = view.findViewById(R.id.bat_team_name);
        BowlingTeamName = view.findViewById(R.id.bowlteam_name);
        matchStatus = view.findViewById(R.id.match_state);
        matchType = view.findViewById(R.id.matchtype);
        matchNumber = view.findViewById(R.id.match_number);
        dateAndTime = view.findViewById(R.id.match_date_time);
        venue = view.findViewById(R.id.match_venue);
        toss = view.findViewById(R.id.toss);
        ump1 = view.findViewById(R.id.ump1);
        ump2 = view.findViewById(R.id.ump2);
        ump3 = view.findViewById(R.id.ump3);
        ref = view.findViewById(R.id.ref);
        toss = view.findViewById(R.id.toss);
        heading_umpires = view.findViewById(R.id.heading_ump1);
        heading_thump = view.findViewById(R.id.heading_ump3);
        heading_ref = view.findViewById(R.id.heading_ref);
        heding_toss = view.findViewById(R.id.heading_toss);
        batFlag = view.findViewById(R.id.bat_team_flag);
        bowlFlag = view.findViewById(R.id.bowl_team_flag);

        squad1 = view.findViewById(R.id.squad_team1);
        squad2 = view.findViewById(R.id.squad_team2);



        // The tapped position indexes squad_team1_list directly, so the list order must match the
        // adapter's row order.
        squad1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                showDialog_squad1(position);
            }
        });





        squad2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                showDialog_squad2(position);
            }
        });

        team1Name = view.findViewById(R.id.team1_name);
        team2Name = view.findViewById(R.id.team2_name);
        // initComponent must run before CheckResponse. When the squad response is already there,
        // parsing and setSquads run right away, and setSquads uses the scroll views that
        // initComponent binds. team1Name and team2Name are also bound before this, because the
        // parsers write to them.
        initComponent(view);
        // Putting the constant first means a null status counts as not upcoming. For upcoming
        // matches the squads are never parsed, so both lists stay empty and no adapter is set.
        if (!"UPCOMING".equals(ScoreBoardFragmentContainer.currentMatchStatus)) {
            CheckResponse();
        }
        // SetData reads index 0 of live_high_ArrayList, so that list must hold at least one entry
        // by now.
        SetData();

        mAdView = view.findViewById(R.id.adView);
        // A default ad request with no extra targeting options.
        AdRequest adRequest = new AdRequest
                .Builder()

                .build();

        mAdView.loadAd(adRequest);
        return view;
    }

    /**
     * Builds a dialog for the home player at position. With hasinfo true it shows the image and
     * the detail fields. Otherwise it hides those fields and shows a stock picture, so a player
     * with only a name gets a dialog holding just the name.
     */
    public  void showDialog_squad1(int position) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.squad_det_dilog);

        ImageView player_image=dialog.findViewById(R.id.player_image);

        TextView playerName = dialog.findViewById(R.id.player_name);
        TextView battingStyle = dialog.findViewById(R.id.player_batstyle);
        TextView boliingStyle = dialog.findViewById(R.id.player_bowlstyle);
        TextView playerType = dialog.findViewById(R.id.player_type);
        TextView playerBio = dialog.findViewById(R.id.player_bio);
        TextView playerDidyaKnow = dialog.findViewById(R.id.player_didyouknlow);

        // position must be a valid index into squad_team1_list, or get throws
        // IndexOutOfBoundsException.
        playerName.setText(squad_team1_list.get(position).fullName);
       if (squad_team1_list.get(position).hasinfo)
       {
           boliingStyle.setVisibility(View.VISIBLE);
           battingStyle.setVisibility(View.VISIBLE);
           playerBio.setVisibility(View.VISIBLE);
           playerDidyaKnow.setVisibility(View.VISIBLE);
           playerType.setVisibility(View.VISIBLE);

           // Picasso loads the image asynchronously and sets it on player_image when it arrives,
           // which may be after the dialog is already on screen.
           Picasso.get().load(squad_team1_list.get(position).imageURL).into(player_image);
           battingStyle.setText("Bating Style:  "+squad_team1_list.get(position).battingStyle);
           boliingStyle.setText("Bowling Style:  "+squad_team1_list.get(position).bowlingStyle);
           if(playerBio!=null){

               playerBio.setText(HtmlCompat.fromHtml("Player Bio  :  " +squad_team1_list.get(position).bio,HtmlCompat.FROM_HTML_MODE_LEGACY));
           }
            else {
               playerBio.setText("");
           }
           playerDidyaKnow.setText(HtmlCompat.fromHtml("Did you know:  " +squad_team1_list.get(position).didYouKnow,HtmlCompat.FROM_HTML_MODE_LEGACY));

           playerType.setText("Player Type:  "+squad_team1_list.get(position).playerType);



       }
       else {
           // The fallback picture goes into the background, not the image source, so it shows
           // because no image is loaded in this branch.
           player_image.setBackgroundResource(R.drawable.player);
           boliingStyle.setVisibility(View.GONE);
           battingStyle.setVisibility(View.GONE);
           playerBio.setVisibility(View.GONE);
           playerDidyaKnow.setVisibility(View.GONE);
           playerType.setVisibility(View.GONE);


       }



        // Both the OK button and, since setCancelable is true, the back key close the dialog.
        Button dialogButton = dialog.findViewById(R.id.ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Same layout and logic as showDialog_squad1, but reads the suffixed fields of the away team's
     * squad_team2_list.
     */
    public void showDialog_squad2(int position)
    {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.squad_det_dilog);

        ImageView player_image=dialog.findViewById(R.id.player_image);

        TextView playerName = dialog.findViewById(R.id.player_name);
        TextView battingStyle = dialog.findViewById(R.id.player_batstyle);
        TextView boliingStyle = dialog.findViewById(R.id.player_bowlstyle);
        TextView playerType = dialog.findViewById(R.id.player_type);
        TextView playerBio = dialog.findViewById(R.id.player_bio);
        TextView playerDidyaKnow = dialog.findViewById(R.id.player_didyouknlow);

        playerName.setText(squad_team2_list.get(position).fullName2);
        if (squad_team2_list.get(position).hasinfo2)
        {
            boliingStyle.setVisibility(View.VISIBLE);
            battingStyle.setVisibility(View.VISIBLE);
            playerBio.setVisibility(View.VISIBLE);
            playerDidyaKnow.setVisibility(View.VISIBLE);
            playerType.setVisibility(View.VISIBLE);

            Picasso.get().load(squad_team2_list.get(position).imageURL2).into(player_image);
            battingStyle.setText("Bating Style:  "+squad_team2_list.get(position).battingStyle2);
            boliingStyle.setText("Bowling Style:  "+squad_team2_list.get(position).bowlingStyle2);

            if(playerBio!=null){

                // As for the home team, the label is parsed as HTML together with the bio, so
                // the bio keeps its markup.
                playerBio.setText(HtmlCompat.fromHtml("Player Bio:  "+ squad_team2_list.get(position).bio2,HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            else {
                playerBio.setText("");
            }
            playerDidyaKnow.setText(HtmlCompat.fromHtml("Did you know:  "+squad_team2_list.get(position).didYouKnow2,HtmlCompat.FROM_HTML_MODE_LEGACY));

            playerType.setText("Player Type:  "+squad_team2_list.get(position).playerType2);



        }
        else {
            player_image.setBackgroundResource(R.drawable.player);
            boliingStyle.setVisibility(View.GONE);
            battingStyle.setVisibility(View.GONE);
            playerBio.setVisibility(View.GONE);
            playerDidyaKnow.setVisibility(View.GONE);
            playerType.setVisibility(View.GONE);


        }


        Button dialogButton = dialog.findViewById(R.id.ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Each call builds new adapters, replacing any earlier ones, then reveals both squad scroll
     * views. Only makePlayer_away calls it.
     */
    public void setSquads() {

        // Each adapter gets this fragment and a team number, 1 for home and 2 for away.
        adapter1 = new squad_adapter(this, 1);
        squad1.setAdapter(adapter1);

        adapter2 = new squad_adapter(this, 2);
        squad2.setAdapter(adapter2);
        nested_scroll_view.setVisibility(View.VISIBLE);
        nested_scroll_view2.setVisibility(View.VISIBLE);
    }

    /**
     * Home is parsed before away on purpose: the away parser ends by calling setSquads, which
     * shows both lists, so the home list is already full when it appears.
     */
    private void CheckResponse() {
        if (ScoreBoardFragmentContainer.gotSquadResponse) {
            makePlayer_home(ScoreBoardFragmentContainer.response_squadList);
            makePlayer_away(ScoreBoardFragmentContainer.response_squadList);
        } else {
            checkForSquadsResponse();
        }
    }

    // polls again in a second until the squad response has arrived
    private void checkForSquadsResponse() {
        // new Handler() binds to the looper of the current thread, here the main thread, so the
        // retry and any UI updates it triggers run on the UI thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // getView() returns null once the fragment's view is destroyed. That stops the
                // chain of retries, so a closed screen does no parsing.
                if (getView() != null) {
                    CheckResponse();
                }
            }
        };
        // The polling has no limit while the view is shown, and ends once the view is destroyed;
        // a new view starts it again.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Copies the fields of the first live match entry into the header, hides officials and toss
     * for upcoming matches, and schedules the reveal of the content.
     */
    private void SetData() {
        Picasso.get().load(all_Lists.live_high_ArrayList.get(0).batingTeamImageUrl).into(batFlag);
        Picasso.get().load(all_Lists.live_high_ArrayList.get(0).bowlingTeamImageUrl).into(bowlFlag);

        srs.setText(all_Lists.live_high_ArrayList.get(0).seriesName);
        matchNumber.setText(all_Lists.live_high_ArrayList.get(0).matchName);
        BatingteamName.setText(all_Lists.live_high_ArrayList.get(0).teamBattingName);
        BowlingTeamName.setText(all_Lists.live_high_ArrayList.get(0).teamBowlingName);
        matchStatus.setText(all_Lists.live_high_ArrayList.get(0).matchSummaryText);
        matchType.setText(all_Lists.live_high_ArrayList.get(0).matchType);
        // Start time and start date are joined with one space, time first.
        dateAndTime.setText(all_Lists.live_high_ArrayList.get(0).localStartTime+" "+all_Lists.live_high_ArrayList.get(0).localStartDate);
        venue.setText(all_Lists.live_high_ArrayList.get(0).venueName);
        toss.setText(all_Lists.live_high_ArrayList.get(0).tossMessage);
        // Both on-field umpires go into ump1 as "first,second". SetData writes nothing to ump2,
        // apart from hiding it for upcoming matches.
        ump1.setText(all_Lists.live_high_ArrayList.get(0).firstUmpire + "," + all_Lists.live_high_ArrayList.get(0).secondUmpire);
        ump3.setText(all_Lists.live_high_ArrayList.get(0).thirdUmpire);
        ref.setText(all_Lists.live_high_ArrayList.get(0).referee);
        BatingteamName.setText(all_Lists.live_high_ArrayList.get(0).teamBattingName);
        BatingteamName.setText(all_Lists.live_high_ArrayList.get(0).teamBattingName);


        // For an upcoming match the toss and officials rows are hidden. heading_ref becomes
        // INVISIBLE, so it keeps its space, while the other headings become GONE and free theirs.
        if (ScoreBoardFragmentContainer.currentMatchStatus.equals("UPCOMING")) {

            toss.setVisibility(View.GONE);
            ump1.setVisibility(View.GONE);
            ump2.setVisibility(View.GONE);
            ump3.setVisibility(View.GONE);
            ref.setVisibility(View.GONE);
            heading_ref.setVisibility(View.INVISIBLE);
            heading_umpires.setVisibility(View.GONE);
            heading_thump.setVisibility(View.GONE);
            heding_toss.setVisibility(View.GONE);
        }
        // A static flag on ScoreBoardFragmentContainer. It is set here, before the 1.5-second
        // delay, not when the content becomes visible.
        ScoreBoardFragmentContainer.isScoreBoardLoaded = true;


        // The content is shown 1500 ms later whether or not the squads have loaded, so the squad
        // lists can appear after the rest of the page.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                gotResponse();
            }
        };
        handler.postDelayed(runnable, 1500);


    }

    /**
     * Parses the homeTeam part of the squad JSON into squad_team1_list and sets the home team
     * name. A null string does nothing.
     */
    public void makePlayer_home(String squad) {

        if (squad != null) {
            try {
                JSONObject json_main = new JSONObject(squad);
                // If "playersInMatch" is missing, nothing is added and the team name keeps its
                // layout text, without an exception.
                if (json_main.has("playersInMatch")) {
                    JSONObject homeTeam = json_main.getJSONObject("playersInMatch").getJSONObject("homeTeam");
                    team1Name.setText(homeTeam.getString("teamName"));

                    JSONArray players = homeTeam.getJSONArray("players");
                    for (int i = 0; i < players.length(); i++) {

                        constants_squad1List item_squad1 = new constants_squad1List();
                        JSONObject player = players.getJSONObject(i);
                        item_squad1.fullName = player.getString("fullName");
                        // The presence of "imageURL" alone decides hasinfo. Once it is present,
                        // every other key is read with getString, which throws JSONException if a
                        // key is missing. That ends the loop early, while the players already
                        // added stay in the list.
                        if (player.has("imageURL")) {
                            item_squad1.hasinfo = true;
                            item_squad1.imageURL = player.getString("imageURL");
                            item_squad1.battingStyle = player.getString("battingStyle");
                            item_squad1.bowlingStyle = player.getString("bowlingStyle");
                            item_squad1.playerType = player.getString("playerType");
                            item_squad1.dob = player.getString("dob");
                            item_squad1.testDebutDate = player.getString("testDebutDate");
                            item_squad1.odiDebutDate = player.getString("odiDebutDate");
                            item_squad1.t20DebutDate = player.getString("t20DebutDate");
                            item_squad1.bio = player.getString("bio");
                            item_squad1.didYouKnow = player.getString("didYouKnow");
                            item_squad1.height = player.getString("height");
                        }
                        else {
                            item_squad1.hasinfo=false;
                        }
                        // Appends to the list. It is fresh per view, and CheckResponse parses only
                        // once per view, so players are not duplicated.
                        squad_team1_list.add(item_squad1);
                    }
                }
            } catch (JSONException e) {
                // A parse error is only logged here. The adapters come from makePlayer_away, which
                // still runs afterwards.
                e.printStackTrace();
            }

        }



    }

    /**
     * The away-side copy of makePlayer_home. It fills squad_team2_list and team2Name from
     * "awayTeam" and then calls setSquads.
     */
    public void makePlayer_away(String squad) {
        if (squad != null) {
            try {
                JSONObject json_main = new JSONObject(squad);
                // Without "playersInMatch", setSquads is never called, so neither list gets an
                // adapter and the scroll views keep the visibility set in the layout.
                if (json_main.has("playersInMatch")) {
                    JSONObject awayTeam = json_main.getJSONObject("playersInMatch").getJSONObject("awayTeam");
                    team2Name.setText(awayTeam.getString("teamName"));

                    JSONArray players = awayTeam.getJSONArray("players");
                    for (int i = 0; i < players.length(); i++) {

                        constants_squad2List item_squad2 = new constants_squad2List();
                        JSONObject player = players.getJSONObject(i);
                        item_squad2.fullName2 = player.getString("fullName");

                        if (player.has("imageURL")) {
                            item_squad2.hasinfo2 = true;
                            item_squad2.imageURL2 = player.getString("imageURL");
                            item_squad2.battingStyle2 = player.getString("battingStyle");
                            item_squad2.bowlingStyle2 = player.getString("bowlingStyle");
                            item_squad2.playerType2 = player.getString("playerType");
                            item_squad2.dob2 = player.getString("dob");
                            item_squad2.testDebutDate2 = player.getString("testDebutDate");
                            item_squad2.odiDebutDate2 = player.getString("odiDebutDate");
                            item_squad2.t20DebutDate2 = player.getString("t20DebutDate");
                            item_squad2.bio2 = player.getString("bio");
                            item_squad2.didYouKnow2 = player.getString("didYouKnow");
                            item_squad2.height2 = player.getString("height");
                        }
                        else {
                            item_squad2.hasinfo2=false;
                        }

                        squad_team2_list.add(item_squad2);
                    }


                    // setSquads runs after the away parse, or in the catch below when it throws,
                    // so both lists show the players read so far.
                    setSquads();

                }
            } catch (JSONException e) {
                e.printStackTrace();
                setSquads();
            }

        }



    }

    /**
     * Binds the toggle buttons and sections and wires their clicks. It hides both sections and
     * then expands them, turning both arrows to 180 degrees. This keeps the arrows consistent with
     * toggleArrow: the first tap sees a non-zero rotation and collapses the section.
     */
    private void initComponent(View view) {
        bt_toggle_text = view.findViewById(R.id.bt_toggle_text);
        bt_toggle_text2 = view.findViewById(R.id.bt_toggle_text2);
        lyt_expand_text = view.findViewById(R.id.lyt_expand_text);
        lyt_expand_text.setVisibility(View.GONE);
        lyt_expand_text2 = view.findViewById(R.id.lyt_expand_text2);
        lyt_expand_text2.setVisibility(View.GONE);

        bt_toggle_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSectionText(bt_toggle_text);
            }
        });

        bt_toggle_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSectionText2(bt_toggle_text2);
            }
        });

        // Tapping the whole header row toggles like the arrow button. It passes that button, so
        // the arrow's rotation stays the only record of whether the section is open.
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

        nested_scroll_view = view.findViewById(R.id.nested_scroll_view);
        nested_scroll_view2 = view.findViewById(R.id.nested_scroll_view2);

        ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
            @Override
            public void onFinish() {
                Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
            }
        });
        bt_toggle_text.animate().setDuration(200).rotation(180);


        ViewAnimation.expand(lyt_expand_text2, new ViewAnimation.AnimListener() {
            @Override
            public void onFinish() {
                Tools.nestedScrollTo(nested_scroll_view2, lyt_expand_text2);
            }
        });
        bt_toggle_text2.animate().setDuration(200).rotation(180);
    }

    /**
     * Whether to expand or collapse comes from the arrow's rotation before the tap, through
     * toggleArrow.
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

    private void toggleSectionText2(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text2, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view2, lyt_expand_text2);

                    // 30 ms after the inner scroll is requested, the outer page scrolls fully
                    // down, so the newly opened away section is brought into view.
                    nested_scroll_view2.postDelayed(new Runnable() {
                        public void run() {
                            mainScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }, 30);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text2);
        }
    }

    /**
     * Returns true, meaning "open", only when the rotation is exactly 0. Because the rotation
     * animates over 200 ms, a tap in mid-turn reads a value such as 90, is taken as open, turns
     * the arrow back to 0 and returns false.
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


    /**
     * Runs only from SetData's delayed runnable. It hides the loading view and shows the main
     * content; squad loading has no effect on it.
     */
    private void gotResponse() {
        loading.setVisibility(View.GONE);
        mainScrollView.setVisibility(View.VISIBLE);




    }
}
