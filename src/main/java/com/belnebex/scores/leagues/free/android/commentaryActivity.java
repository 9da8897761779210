/*
 * Shows ball-by-ball cricket commentary for one innings at a time, parsed from the JSON text in
 * miniscore_scoreboard_fragment.commentaryResponse. makeCommentaryData stores the innings array
 * and passes an index to inn_cmtry, which hands that innings' overs to getOversData. getOversData
 * fills overs_arraylist, and custom_list_umair flattens it into custom_over_arrayList, one row per
 * ball, before attaching adapter_cmtry. The options dialog reruns inn_cmtry for the chosen
 * innings. Each path shows the loading view first, and gotResponse reveals list and header two
 * seconds later.
 */
package com.belnebex.scores.leagues.free.android;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Constants.constant_ballInd;
import com.belnebex.scores.leagues.free.android.Constants.constant_overNu;
import com.belnebex.scores.leagues.free.android.Constants.custom_constants_overs;
import com.belnebex.scores.leagues.free.android.Fragments.miniscore_scoreboard_fragment;
import com.belnebex.scores.leagues.free.android.adapters.adapter_cmtry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class commentaryActivity extends AppCompatActivity {
    /**
     * Parsed overs of the innings on screen; getOversData clears and refills it on each innings
     * change.
     */
    public ArrayList<constant_overNu> overs_arraylist;
    /**
     * Set by makeCommentaryData; null means no commentary innings were found, which showDialog
     * checks before it reads the array.
     */
    JSONArray inningsArray;
    /*Recycler view*/
    private RecyclerView recyclerView_cmtry;
    private RecyclerView.LayoutManager layoutManager;
    /*loading*/
    ConstraintLayout loading;
    ConstraintLayout top;

    adapter_cmtry cmtry_adapter;
    String response;
    Button option;
    TextView inn_no;
    /**
     * Gets one "Inning n" label per innings, for one to four innings.
     */
    private List<String> spinner_options;

    /**
     * Flattened rows, one per ball, rebuilt from overs_arraylist by custom_list_umair.
     */
    public ArrayList<custom_constants_overs> custom_over_arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_commentary);

        loading = findViewById(R.id.loding);
        top = findViewById(R.id.top_lout);
        inn_no = findViewById(R.id.inn_text);

        recyclerView_cmtry = findViewById(R.id.recycle_cmtry);
        recyclerView_cmtry.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView_cmtry.setLayoutManager(layoutManager);
        /*loading*/
        loading();


        // These lists must exist before makeCommentaryData runs, since getOversData and
        // custom_list_umair clear and fill them without null checks.
        overs_arraylist = new ArrayList<>();
        custom_over_arrayList = new ArrayList<>();

        spinner_options =  new ArrayList<>();

        option = findViewById(R.id.change_inn);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });



        // Takes the text the scoreboard fragment holds in its static field at the moment this
        // activity is created; later changes to that field are not picked up.
        response = miniscore_scoreboard_fragment.commentaryResponse;
        // Starts on the first innings. inningsArray stays null if the response has no commentary
        // innings, and then the options button opens no dialog.
        makeCommentaryData(0);
    }


    /*Show dialog when options button is clicked*/
    public void showDialog(){
        // Guards the dialog when makeCommentaryData found no innings, since the length switch
        // below reads inningsArray.
        if (inningsArray == null) {
            return;
        }
        final Dialog dialog = new Dialog(commentaryActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.inn_options);

        // Each button reloads its innings by zero-based index, sets the header to the one-based
        // number and closes the dialog.
        Button inn1 = dialog.findViewById(R.id.inn1);
        Button inn2 = dialog.findViewById(R.id.inn2);
        Button inn3 = dialog.findViewById(R.id.inn3);
        Button inn4 = dialog.findViewById(R.id.inn4);

        TextView heading = dialog.findViewById(R.id.in1_txt_heading);
        TextView inn1txt = dialog.findViewById(R.id.in2txt);
        TextView inn2txt = dialog.findViewById(R.id.in3txt);
        TextView inn3txt = dialog.findViewById(R.id.in4txt);


        inn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inn_cmtry(0);
                inn_no.setText("Inning: 1");
                dialog.dismiss();
            }
        });
        inn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inn_cmtry(1);
                inn_no.setText("Inning: 2");
                dialog.dismiss();
            }
        });
        inn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inn_cmtry(2);
                inn_no.setText("Inning: 3");
                dialog.dismiss();
            }
        });
        inn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inn_cmtry(3);
                inn_no.setText("Inning: 4");
                dialog.dismiss();
            }
        });

        // Shows only buttons for innings that exist: with 2 innings, buttons 1 and 2 are visible
        // and 3 and 4 are gone. For a length of 0 or more than 4 no case matches, and the buttons
        // keep the visibility the layout gives them.
        switch (inningsArray.length()) {
            case 1:
                inn1.setVisibility(View.VISIBLE);
                inn2.setVisibility(View.GONE);
                inn3.setVisibility(View.GONE);
                inn4.setVisibility(View.GONE);
                break;
            case 2:
                inn1.setVisibility(View.VISIBLE);
                inn2.setVisibility(View.VISIBLE);
                inn3.setVisibility(View.GONE);
                inn4.setVisibility(View.GONE);
                break;
            case 3:
                inn1.setVisibility(View.VISIBLE);
                inn2.setVisibility(View.VISIBLE);
                inn3.setVisibility(View.VISIBLE);
                inn4.setVisibility(View.GONE);
                break;
            case 4:
                inn1.setVisibility(View.VISIBLE);
                inn2.setVisibility(View.VISIBLE);
                inn3.setVisibility(View.VISIBLE);
                inn4.setVisibility(View.VISIBLE);
                break;
        }



       dialog.show();


    }



    /*Parsing Commentary */
    public void makeCommentaryData(int selectedInn){
        try {
            // Parses the whole response on each call. A missing "commentary" or "innings" key
            // leaves inningsArray as it was and schedules no reveal, so the loading view stays on
            // screen.
            JSONObject rootObj = new JSONObject(response);
            if (rootObj.has("commentary")) {
                JSONObject commetaryObj = rootObj.getJSONObject("commentary");
                if (commetaryObj.has("innings")){
                    // The switch below adds labels only for 1 to 4 innings; any other count adds
                    // none but still loads the selected innings.
                    inningsArray = commetaryObj.getJSONArray("innings");
                    /*get number of innings*/
                    switch (inningsArray.length()) {
                        case 1:
                            spinner_options.add("Inning 1");
                            break;
                        case 2:
                            spinner_options.add("Inning 1");
                            spinner_options.add("Inning 2");
                            break;
                        case 3:
                            spinner_options.add("Inning 1");
                            spinner_options.add("Inning 2");
                            spinner_options.add("Inning 3");
                            break;
                        case 4:
                            spinner_options.add("Inning 1");
                            spinner_options.add("Inning 2");
                            spinner_options.add("Inning 3");
                            spinner_options.add("Inning 4");
                            break;
                    }
                    // From onCreate this is index 0, so an empty innings array makes
                    // getJSONObject(0) throw inside inn_cmtry, where its catch handles it.
                    inn_cmtry(selectedInn);
                }
            }
        } catch (JSONException e) {
            // Only a parse failure of the response text reaches here; it reveals the list area
            // instead of leaving the loading view up.
            e.printStackTrace();
            gotResponse();
        }

    }


    /*Change Innings method*/
    private void inn_cmtry(int selectedInn){
        try {
            // Hides the list and header first; a later gotResponse call brings them back.
            loading();
            // The four cases differ only in the index they read. An index past the array's end
            // makes getJSONObject throw. An index outside 0 to 3, or an innings without "overs",
            // leaves the loading view up and the previous rows in place.
            switch (selectedInn) {
                case 0:
                    JSONObject innObj1 = inningsArray.getJSONObject(0);
                    if (innObj1.has("overs")) {
                        JSONArray overArray = innObj1.getJSONArray("overs");
                        getOversData(overArray);
                    }
                    break;

                case 1:

                    JSONObject innObj2 = inningsArray.getJSONObject(1);
                    if (innObj2.has("overs")) {
                        JSONArray overArray = innObj2.getJSONArray("overs");
                        getOversData(overArray);
                    }
                    break;
                case 2:


                    JSONObject innObj3 = inningsArray.getJSONObject(2);
                    if (innObj3.has("overs")) {
                        JSONArray overArray = innObj3.getJSONArray("overs");
                        getOversData(overArray);
                    }
                    break;
                case 3:
                    JSONObject innObj4 = inningsArray.getJSONObject(3);
                    if (innObj4.has("overs")) {
                        JSONArray overArray = innObj4.getJSONArray("overs");
                        getOversData(overArray);
                    }
                    break;
            }
        } catch (JSONException e) {
            // A malformed innings shows as an empty list under the header, to pick another.
            overs_arraylist.clear();
            custom_list_umair();
            gotResponse();
        }

    }





    /*Overs and balls arraylist*/
    private void getOversData(JSONArray ovrs) {
        try {
            // Clearing first drops the previous innings, so its overs never mix with the new one.
            overs_arraylist.clear();
            for (int i = 0; i < ovrs.length(); i++) {
                constant_overNu constant_overNu = new constant_overNu();
                JSONObject ovrObj = ovrs.getJSONObject(i);
                constant_overNu.id = ovrObj.getString("id");
                constant_overNu.overNumber = ovrObj.getString("number");
                constant_overNu.balls_arrayList = new ArrayList<>();
                constant_overNu.balls_arrayList.clear();
                /*detect new over ball index to show in recycle adapter*/
                constant_overNu.isnewOver = true;
                /*Ball data Model*/
                JSONArray balls = ovrObj.getJSONArray("balls");
                constant_overNu.balls_arrayList.clear();
                for (int j = 0; j < balls.length(); j++) {
                    constant_ballInd constant_ballInd = new constant_ballInd();
                    JSONObject ballObj = balls.getJSONObject(j);
                    constant_ballInd.ballNumber = ballObj.getString("ballNumber");
                    JSONArray comments = ballObj.getJSONArray("comments");
                    // Kept as text, e.g. "2" for a ball with two comment entries.
                    constant_ballInd.commentsLength = "" + comments.length();
                    // Only one or two comment entries are read. With one, index 0 fills the *1
                    // fields. With two, only index 1 is read, into the *2 fields. Any other count
                    // leaves the ball with just its number and comment count, and it is still
                    // added.
                    switch (comments.length()) {
                        case 1:
                            JSONObject oneballObj1 = comments.getJSONObject(0);
                            constant_ballInd.id1 = oneballObj1.getString("id");
                            constant_ballInd.ballType1 = oneballObj1.getString("ballType");
                            if (oneballObj1.has("dateTime"))
                                constant_ballInd.dateTime1 = oneballObj1.getString("dateTime");
                            else
                                constant_ballInd.dateTime1 = "";

                            if (oneballObj1.has("text"))
                                constant_ballInd.text1 = oneballObj1.getString("text");
                            else
                                constant_ballInd.text1 = "";

                            // getString turns a JSON boolean into its text, so both true and
                            // "true" count as a wicket; a missing key throws and stops this
                            // innings' parsing at this ball.
                            if (oneballObj1.getString("isFallOfWicket").equals("true"))
                                constant_ballInd.isFallofWicket = true;
                            else
                                constant_ballInd.isFallofWicket = false;

                            if (oneballObj1.has("batsmanName"))
                                constant_ballInd.batsmanName1 = oneballObj1.getString("batsmanName");
                            else
                                constant_ballInd.batsmanName1 = "";

                            constant_ballInd.bowlerName1 = oneballObj1.getString("bowlerName");
                            constant_ballInd.runs1 = oneballObj1.getString("runs");
                            constant_ballInd.battingTeamScore1 = oneballObj1.getString("battingTeamScore");
                            constant_ballInd.wickets1 = oneballObj1.getString("wickets");
                            // Wicket details are required only when the flag is set; a missing
                            // wicketSummary or field throws like any other required key.
                            if (constant_ballInd.isFallofWicket) {
                                JSONObject fallofobj = oneballObj1.getJSONObject("wicketSummary");
                                if (fallofobj.has("batsmanName"))
                                    constant_ballInd.batsmanName_w = fallofobj.getString("batsmanName");
                                else
                                    constant_ballInd.batsmanName_w = "";
                                constant_ballInd.dismissalMethod_w = fallofobj.getString("dismissalMethod");
                                constant_ballInd.batsmanRuns_w = fallofobj.getString("batsmanRuns");
                                constant_ballInd.ballsFaced_w = fallofobj.getString("ballsFaced");
                                constant_ballInd.batsman4sinInnings_w = fallofobj.getString("batsman4sinInnings");
                                constant_ballInd.batsman6sinInnings_w = fallofobj.getString("batsman6sinInnings");
                                constant_ballInd.strikeRate_w = fallofobj.getString("strikeRate");
                            }
                            break;
                        case 2:

                            JSONObject oneballObj2 = comments.getJSONObject(1);
                            constant_ballInd.id2 = oneballObj2.getString("id");
                            constant_ballInd.ballType2 = oneballObj2.getString("ballType");
                            if (oneballObj2.has("dateTime"))
                                constant_ballInd.dateTime2 = oneballObj2.getString("dateTime");
                            else
                                constant_ballInd.dateTime2 = "";

                            // hasText2 is set only in this two-comment branch, and
                            // custom_list_umair copies the second-entry fields only when it is
                            // true.
                            if (oneballObj2.has("text")) {
                                constant_ballInd.hasText2 = true;
                                constant_ballInd.text2 = oneballObj2.getString("text");
                            } else
                                constant_ballInd.hasText2 = false;

                            if (oneballObj2.getString("isFallOfWicket").equals("true"))
                                constant_ballInd.isFallofWicket = true;
                            else
                                constant_ballInd.isFallofWicket = false;

                            if (oneballObj2.has("batsmanName"))
                                constant_ballInd.batsmanName2 = oneballObj2.getString("batsmanName");
                            else
                                constant_ballInd.batsmanName2 = "";

                            constant_ballInd.bowlerName2 = oneballObj2.getString("bowlerName");
                            constant_ballInd.runs2 = oneballObj2.getString("runs");
                            constant_ballInd.battingTeamScore2 = oneballObj2.getString("battingTeamScore");
                            constant_ballInd.wickets2 = oneballObj2.getString("wickets");
                            if (constant_ballInd.isFallofWicket) {
                                JSONObject fallofObj2 = oneballObj2.getJSONObject("wicketSummary");
                                if (fallofObj2.has("batsmanName"))
                                    constant_ballInd.batsmanName_w = fallofObj2.getString("batsmanName");
                                else
                                    constant_ballInd.batsmanName_w = "";
                                constant_ballInd.dismissalMethod_w = fallofObj2.getString("dismissalMethod");
                                constant_ballInd.batsmanRuns_w = fallofObj2.getString("batsmanRuns");
                                constant_ballInd.ballsFaced_w = fallofObj2.getString("ballsFaced");
                                constant_ballInd.batsman4sinInnings_w = fallofObj2.getString("batsman4sinInnings");
                                constant_ballInd.batsman6sinInnings_w = fallofObj2.getString("batsman6sinInnings");
                                constant_ballInd.strikeRate_w = fallofObj2.getString("strikeRate");

                            }
                            break;
                    }
                    // Added after either case, so the ball list keeps the order of the JSON array.
                    constant_overNu.balls_arrayList.add(constant_ballInd);
                }
                /*over summary of balls*/
                if (ovrObj.has("overSummary")) {
                    // Without a summary, these fields are left unset, and every ball row of the
                    // over later copies them as they are.
                    constant_overNu.hasOverSummary = true;
                    JSONObject over_summary = ovrObj.getJSONObject("overSummary");
                    constant_overNu.bowlersName = over_summary.getString("bowlersName");
                    constant_overNu.bowlersBowlingFigures = over_summary.getString("bowlersBowlingFigures");
                    constant_overNu.battingTeamsScore = over_summary.getString("battingTeamsScore");
                    constant_overNu.runsConcededinOver = over_summary.getString("runsConcededinOver");
                    constant_overNu.extrasConcededinOver = over_summary.getString("extrasConcededinOver");
                    constant_overNu.wicketsTakeninOver = over_summary.getString("wicketsTakeninOver");
                } else
                    constant_overNu.hasOverSummary = false;

                overs_arraylist.add(constant_overNu);
            }
            // Reached only after every over parsed; the catch below runs the same flattening on
            // the overs read so far.
            custom_list_umair();
        } catch (JSONException e) {
            Log.v("ldljdlj", "eee  " + e);
            // The overs read before the bad one are shown.
            custom_list_umair();
            gotResponse();
        }
    }

    /*Commentary constant */
    private void custom_list_umair() {
        // Rebuilt from scratch on each call, so its rows follow overs_arraylist as it stands.
        custom_over_arrayList.clear();
        /*set over data*/
        for (int i = 0; i < overs_arraylist.size(); i++) {
            // One row per ball: an over with 6 balls adds 6 rows, each carrying that over's
            // number, id and summary.
            for (int ot = 0; ot < overs_arraylist.get(i).balls_arrayList.size(); ot++) {
                custom_constants_overs custom_constants_overs = new custom_constants_overs();
                custom_constants_overs.overNO = overs_arraylist.get(i).overNumber;
                custom_constants_overs.ovrId = overs_arraylist.get(i).id;
                /*set ball index here*/
                custom_constants_overs.ballNo = overs_arraylist.get(i).balls_arrayList.get(ot).ballNumber;
                /*set values to to custom obj*/
                custom_constants_overs.ballType1 = overs_arraylist.get(i).balls_arrayList.get(ot).ballType1;
                custom_constants_overs.text1 = overs_arraylist.get(i).balls_arrayList.get(ot).text1;
                custom_constants_overs.batsmanName1 = overs_arraylist.get(i).balls_arrayList.get(ot).batsmanName1;
                custom_constants_overs.bowlerName1 = overs_arraylist.get(i).balls_arrayList.get(ot).bowlerName1;
                custom_constants_overs.runs1 = overs_arraylist.get(i).balls_arrayList.get(ot).runs1;
                custom_constants_overs.battingTeamScore1 = overs_arraylist.get(i).balls_arrayList.get(ot).battingTeamScore1;
                custom_constants_overs.wickets1 = overs_arraylist.get(i).balls_arrayList.get(ot).wickets1;
                /*check if has second text or not*/
                if (overs_arraylist.get(i).balls_arrayList.get(ot).hasText2) {
                    // The second-entry fields are copied only in this flagged block; otherwise the
                    // row keeps its defaults.
                    custom_constants_overs.hasText2 = true;
                    custom_constants_overs.ballType2 = overs_arraylist.get(i).balls_arrayList.get(ot).ballType2;
                    custom_constants_overs.text2 = overs_arraylist.get(i).balls_arrayList.get(ot).text2;
                    custom_constants_overs.batsmanName2 = overs_arraylist.get(i).balls_arrayList.get(ot).batsmanName2;
                    custom_constants_overs.bowlerName2 = overs_arraylist.get(i).balls_arrayList.get(ot).bowlerName2;
                    custom_constants_overs.runs2 = overs_arraylist.get(i).balls_arrayList.get(ot).runs2;
                    custom_constants_overs.battingTeamScore2 = overs_arraylist.get(i).balls_arrayList.get(ot).battingTeamScore2;
                    custom_constants_overs.wickets2 = overs_arraylist.get(i).balls_arrayList.get(ot).wickets2;
                }
                /*check if has fall of wicket*/
                if (overs_arraylist.get(i).balls_arrayList.get(ot).isFallofWicket) {
                    // Wicket fields, and the flag itself, are set only for a ball flagged as a
                    // wicket.
                    custom_constants_overs.isFallofWicket = true;
                    custom_constants_overs.batsmanName_w = overs_arraylist.get(i).balls_arrayList.get(ot).batsmanName_w;
                    custom_constants_overs.dismissalMethod_w = overs_arraylist.get(i).balls_arrayList.get(ot).dismissalMethod_w;
                    custom_constants_overs.batsmanRuns_w = overs_arraylist.get(i).balls_arrayList.get(ot).batsmanRuns_w;
                    custom_constants_overs.ballsFaced_w = overs_arraylist.get(i).balls_arrayList.get(ot).ballsFaced_w;
                    custom_constants_overs.batsman4sinInnings_w = overs_arraylist.get(i).balls_arrayList.get(ot).batsman4sinInnings_w;
                    custom_constants_overs.batsman6sinInnings_w = overs_arraylist.get(i).balls_arrayList.get(ot).batsman6sinInnings_w;
                    custom_constants_overs.strikeRate_w = overs_arraylist.get(i).balls_arrayList.get(ot).strikeRate_w;
                }

                custom_constants_overs.bowlersName = overs_arraylist.get(i).bowlersName;
                custom_constants_overs.bowlersBowlingFigures = overs_arraylist.get(i).bowlersBowlingFigures;
                custom_constants_overs.battingTeamsScore = overs_arraylist.get(i).battingTeamsScore;
                custom_constants_overs.runsConcededinOver = overs_arraylist.get(i).runsConcededinOver;
                custom_constants_overs.extrasConcededinOver = overs_arraylist.get(i).extrasConcededinOver;
                custom_constants_overs.wicketsTakeninOver = overs_arraylist.get(i).wicketsTakeninOver;

                // Marks the first ball of each over: with overs of 6 and 7 balls, rows 0 and 6 get
                // newOver.
                if (ot == 0)
                    custom_constants_overs.newOver = true;


                custom_over_arrayList.add(custom_constants_overs);

                // A new adapter is built and attached after each added row, and each row also
                // posts a delayed reveal, so an innings of 120 balls posts 120 reveals. With no
                // balls at all, no reveal is posted here.
                cmtry_adapter = new adapter_cmtry(this, 2);
                recyclerView_cmtry.setAdapter(cmtry_adapter);

                /*show the list after a short delay*/
                gotResponse();
            }
        }
    }


    /**
     * Shows the loading layout and hides list and header; reveals already posted by gotResponse
     * are not cancelled and can still show the list over it.
     */
    private void loading() {
        loading.setVisibility(View.VISIBLE);
        recyclerView_cmtry.setVisibility(View.GONE);
        top.setVisibility(View.GONE);
    }

    private void gotResponse(){
        // The Handler uses the calling thread's looper, which is the main thread for every caller
        // here, and the reveal runs after a fixed 2000 ms regardless of what is still loading.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                recyclerView_cmtry.setVisibility(View.VISIBLE);
                top.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

}
