/*
 * Builds the rows of a ball-by-ball commentary list from miniscore_scoreboard_fragment's
 * custom_over_arrayList. For each row, getView inflates a fresh layout. getReferences then stores
 * that layout's child views in the adapter's fields, and setData fills those same fields from the
 * entry at that index. Both steps must therefore run in that order on the same view. Each entry
 * decides which parts show: an over summary when it starts a new over, a first and a second text
 * line, and a dismissal block when it records a fall of wicket.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.miniscore_scoreboard_fragment;
import com.belnebex.scores.leagues.free.android.R;

public class test_cmtryAdapter extends BaseAdapter {

    Context context;
    miniscore_scoreboard_fragment obj;

    //ConstraintLayout items
    ConstraintLayout ovrsmry_cntnr;
    /**
     * Per-row scratch fields for the over summary. They are reassigned on each getView and
     * describe only the row being built.
     */
    TextView overNo, runs_over, wickets_over, extra, totalScore_battling, bowlerName, bowlerbowlingFigures;

    //ConstraintLayout items
    ConstraintLayout wicket_container;
    /**
     * Views of the dismissal block plus the ball label, also reassigned for every row.
     */
    TextView ballno, text1, text2, out_BatsmanName, outMethod, socre,wicketIndicator;

    LinearLayout text1_container, text2_container, sep;

    public test_cmtryAdapter(miniscore_scoreboard_fragment obj) {
        this.obj = obj;
        this.context = obj.getActivity();

    }


    @Override
    public int getCount() {
        // The row count equals the list size, and setData indexes the same list, so every index it
        // receives is valid.
        return obj.custom_over_arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_cmtry, null);

        // getReferences must come first, because setData writes through the fields it fills.
        // Without it, setData would write into the previous row's views.
        getReferences(view);
        setData(i);
        return view;
    }

    private void getReferences(View view) {

        overNo = view.findViewById(R.id.ovrno);
        runs_over = view.findViewById(R.id.runs_onovr);
        wickets_over = view.findViewById(R.id.textView25);
        extra = view.findViewById(R.id.extra_cncded);
        totalScore_battling = view.findViewById(R.id.scoretotal);
        bowlerName = view.findViewById(R.id.bowlername);
        bowlerbowlingFigures = view.findViewById(R.id.textView28);
        ballno = view.findViewById(R.id.ballno);
        text1 = view.findViewById(R.id.text1);
        text2 = view.findViewById(R.id.text2);
        out_BatsmanName = view.findViewById(R.id.out_batsman);
        outMethod = view.findViewById(R.id.out_method);
        socre = view.findViewById(R.id.out_btsmn_score);
        text1_container = view.findViewById(R.id.text1_lout);
        text2_container = view.findViewById(R.id.text2_lout);
        sep = view.findViewById(R.id.sep);
        wicket_container=view.findViewById(R.id.wicket_container);
        ovrsmry_cntnr=view.findViewById(R.id.oversumry_container);
        wicketIndicator=view.findViewById((R.id.wicket_indicator));
    }

    /**
     * Every optional section gets a visibility in both branches, so each row shows exactly what
     * its entry asks for. The ball label joins ovrId and ballNo, so 12 and 3 read "12.3".
     */
    private void setData(int i) {
        //check if new over or not
        if (obj.custom_over_arrayList.get(i).newOver) {
            ovrsmry_cntnr.setVisibility(View.VISIBLE);
            // Summary values get short prefixes, for example over 5 with 8 runs and 1 wicket shows
            // "over:5", "R:8", "W:1". Extras are shown with no prefix.
            overNo.setText("over:" + obj.custom_over_arrayList.get(i).overNO);
            runs_over.setText("R:" + obj.custom_over_arrayList.get(i).runsConcededinOver);
            extra.setText("" + obj.custom_over_arrayList.get(i).extrasConcededinOver);
            wickets_over.setText("W:" + obj.custom_over_arrayList.get(i).wicketsTakeninOver);
            totalScore_battling.setText("total:" + obj.custom_over_arrayList.get(i).battingTeamsScore);
            bowlerName.setText("Blr: " + obj.custom_over_arrayList.get(i).bowlersName);
            bowlerbowlingFigures.setText(obj.custom_over_arrayList.get(i).bowlersBowlingFigures);
        } else {
            ovrsmry_cntnr.setVisibility(View.GONE);
        }

        // ball no will always be visible
        ballno.setText(obj.custom_over_arrayList.get(i).ovrId + "." + obj.custom_over_arrayList.get(i).ballNo);
        // show text 1
        if (obj.custom_over_arrayList.get(i).text1 == null) {
            // text1 is hidden only when it is null. Any other value makes it visible.
            text1.setVisibility(View.GONE);
        } else {
            text1.setVisibility(View.VISIBLE);
            text1.setText(obj.custom_over_arrayList.get(i).text1);
        }

        // The second line depends on the hasText2 flag, not on a null check. It toggles the whole
        // container, not just the TextView.
        if (obj.custom_over_arrayList.get(i).hasText2) {
            text2_container.setVisibility(View.VISIBLE);
            text2.setText(obj.custom_over_arrayList.get(i).text2);
        } else {
            text2_container.setVisibility(View.GONE);
        }

        // The wicket indicator and the dismissal block are always shown or hidden together.
        if (obj.custom_over_arrayList.get(i).isFallofWicket) {

            wicketIndicator.setVisibility(View.VISIBLE);
            wicket_container.setVisibility(View.VISIBLE);
            out_BatsmanName.setText(obj.custom_over_arrayList.get(i).batsmanName_w);
            outMethod.setText(obj.custom_over_arrayList.get(i).dismissalMethod_w);
            // Builds the batsman's line, for example 45 runs, 30 balls, five 4s, two 6s and a
            // strike rate of 150.0 give "R:45 B:30 4s:5 6s:2 Sr:150.0".
            socre.setText("R:" + obj.custom_over_arrayList.get(i).batsmanRuns_w + " B:" + obj.custom_over_arrayList.get(i).ballsFaced_w + " 4s:" + obj.custom_over_arrayList.get(i).batsman4sinInnings_w + " 6s:" + obj.custom_over_arrayList.get(i).batsman6sinInnings_w + " Sr:" + obj.custom_over_arrayList.get(i).strikeRate_w);
        } else {
            wicket_container.setVisibility(View.GONE);
            wicketIndicator.setVisibility(View.GONE);
        }


    }
}
