/*
 * Feeds a RecyclerView with ball-by-ball commentary rows from a custom_over_arrayList owned by
 * either a miniscore_scoreboard_fragment or a commentaryActivity. The adapter reads that list
 * afresh on every callback and keeps no copy of it. The type value set by the constructor picks
 * the source, 1 for the fragment and 2 for the activity, and every callback branches on it.
 * onCreateViewHolder inflates item_cmtry with an inflater taken from the matching source, and
 * MyViewHolder looks up the row's child views once. onBindViewHolder hands each position to
 * type1Method or type2Method, which use flags on the entry to show or hide the over summary, the
 * two text boxes and the wicket details.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.miniscore_scoreboard_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.commentaryActivity;

public class adapter_cmtry extends RecyclerView.Adapter<adapter_cmtry.MyViewHolder> {


    /**
     * Only one of fragment and activity is set, by whichever constructor was used; the other stays
     * null, so type must agree with that constructor or the callbacks read a null source.
     */
    miniscore_scoreboard_fragment fragment;
    commentaryActivity activity;
    // 1 = data from the fragment, 2 = data from the activity
    int type;
    /**
     * Both are reassigned on every onCreateViewHolder call; view only ever holds the most recently
     * inflated row.
     */
    LayoutInflater linflator;
    View view;

    /**
     * Pair this constructor with type 1, since the callbacks read fragment only when type is 1.
     */
    public adapter_cmtry(miniscore_scoreboard_fragment fragment, int type) {
        this.fragment = fragment;

        this.type = type;
    }

    /**
     * Pair this constructor with type 2, since the callbacks read activity only when type is 2.
     */
    public adapter_cmtry(commentaryActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // fragment.getActivity() must be non-null here, so the fragment has to be attached
        // whenever new rows are created.
        if (type == 1) {
            linflator = (LayoutInflater) fragment.getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        } else if (type == 2) {
            linflator = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are resolved against it.
        view = linflator.inflate(R.layout.item_cmtry, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A type other than 1 or 2 binds nothing, so a recycled holder would keep whatever it last
        // showed.
        if (type == 1) {
            type1Method(holder, position);
        } else if (type == 2) {
            type2Method(holder, position);
        }

    }

    /**
     * Binds one entry of the fragment's list. Each section is set visible or gone in both branches
     * because holders are recycled, so a row reused from a new-over or wicket entry would
     * otherwise keep those sections showing. The ball label joins ovrId and ballNo with a dot, so
     * ovrId 12 and ballNo 3 show 12.3.
     */
    private void type1Method(MyViewHolder holder, int position) {

        // setting  bowler statistics
        if (fragment.custom_over_arrayList.get(position).newOver) {
            // Example: overNO 5, runsConcededinOver 8 and wicketsTakeninOver 1 show over:5, R:8
            // and W:1; extras are shown with no label.
            holder.ovrsmry_cntnr.setVisibility(View.VISIBLE);
            holder.overNo.setText("over:" + fragment.custom_over_arrayList.get(position).overNO);
            holder.runs_over.setText("R:" + fragment.custom_over_arrayList.get(position).runsConcededinOver);
            holder.extra.setText("" + fragment.custom_over_arrayList.get(position).extrasConcededinOver);
            holder.wickets_over.setText("W:" + fragment.custom_over_arrayList.get(position).wicketsTakeninOver);
            holder.totalScore_battling.setText("Total:" + fragment.custom_over_arrayList.get(position).battingTeamsScore);
            holder.bowlerName.setText("Blr: " + fragment.custom_over_arrayList.get(position).bowlersName);
            holder.bowlerbowlingFigures.setText(fragment.custom_over_arrayList.get(position).bowlersBowlingFigures);
        } else {
            holder.ovrsmry_cntnr.setVisibility(View.GONE);
        }
        //setting the over id/ball id
        holder.ballno.setText(fragment.custom_over_arrayList.get(position).ovrId + "." + fragment.custom_over_arrayList.get(position).ballNo);
        //setting content the ball commentry box
        if (fragment.custom_over_arrayList.get(position).text1 == null) {
            // Only a null text1 hides the box; an empty string keeps it visible and blank.
            holder.text1.setVisibility(View.GONE);
        } else {
            holder.text1.setVisibility(View.VISIBLE);
            String text = fragment.custom_over_arrayList.get(position).text1;
            holder.text1.setText(text);
        }
        // setting the second text box
        if (fragment.custom_over_arrayList.get(position).hasText2) {
            // The second box follows the hasText2 flag rather than a null check on text2, so
            // whoever fills the list must keep flag and text in step.
            holder.text2_container.setVisibility(View.VISIBLE);
            holder.text2.setText(fragment.custom_over_arrayList.get(position).text2);
        } else {
            holder.text2_container.setVisibility(View.GONE);
        }
        // setting a fall of  wicket
        if (fragment.custom_over_arrayList.get(position).isFallofWicket) {
            // The indicator and the details box are switched together in both branches.
            holder.wicketIndicator.setVisibility(View.VISIBLE);
            holder.wicket_container.setVisibility(View.VISIBLE);
            // setting details about play getting out

            holder.out_BatsmanName.setText(fragment.custom_over_arrayList.get(position).batsmanName_w);
            holder.outMethod.setText(fragment.custom_over_arrayList.get(position).dismissalMethod_w);
            // Example: runs 45, balls 30, fours 5, sixes 2 and strike rate 150.0 give R:45 B:30
            // 4s:5 6s:2 Sr:150.0. Each value is joined as it stands, so a null field prints as
            // null.
            holder.socre.setText("R:" + fragment.custom_over_arrayList.get(position).batsmanRuns_w + " B:" + fragment.custom_over_arrayList.get(position).ballsFaced_w + " 4s:"+fragment.custom_over_arrayList.get(position).batsman4sinInnings_w+" 6s:"+fragment.custom_over_arrayList.get(position).batsman6sinInnings_w+" Sr:" +fragment.custom_over_arrayList.get(position).strikeRate_w);

        } else {
            holder.wicket_container.setVisibility(View.GONE);
            holder.wicketIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Same binding as type1Method, but it reads the activity's list and also toggles the sep
     * divider together with the over summary. The fragment path never sets sep, so there it keeps
     * whatever visibility the layout gives it.
     */
    private void type2Method(MyViewHolder holder, int position) {

        // setting  bowler statistics
        if (activity.custom_over_arrayList.get(position).newOver) {
            holder.ovrsmry_cntnr.setVisibility(View.VISIBLE);
            // sep is shown only on new-over rows and hidden on every other row, so a recycled row
            // cannot keep a divider from an earlier entry.
            holder.sep.setVisibility(View.VISIBLE);
            holder.overNo.setText("over:" + activity.custom_over_arrayList.get(position).overNO);
            holder.runs_over.setText("R:" + activity.custom_over_arrayList.get(position).runsConcededinOver);
            holder.extra.setText("" + activity.custom_over_arrayList.get(position).extrasConcededinOver);
            holder.wickets_over.setText("W:" + activity.custom_over_arrayList.get(position).wicketsTakeninOver);
            holder.totalScore_battling.setText("Total:" + activity.custom_over_arrayList.get(position).battingTeamsScore);
            holder.bowlerName.setText("Blr: " + activity.custom_over_arrayList.get(position).bowlersName);
            holder.bowlerbowlingFigures.setText(activity.custom_over_arrayList.get(position).bowlersBowlingFigures);
        } else {
            holder.ovrsmry_cntnr.setVisibility(View.GONE);
            holder.sep.setVisibility(View.GONE);
        }
        //setting the over id/ball id
        holder.ballno.setText(activity.custom_over_arrayList.get(position).ovrId + "." + activity.custom_over_arrayList.get(position).ballNo);
        //setting content the ball commentry box
        if (activity.custom_over_arrayList.get(position).text1 == null) {
            holder.text1.setVisibility(View.GONE);
        } else {
            holder.text1.setVisibility(View.VISIBLE);
            holder.text1.setText(activity.custom_over_arrayList.get(position).text1);
        }
        // setting the second text box
        if (activity.custom_over_arrayList.get(position).hasText2) {
            holder.text2_container.setVisibility(View.VISIBLE);
            holder.text2.setText(activity.custom_over_arrayList.get(position).text2);
        } else {
            holder.text2_container.setVisibility(View.GONE);
        }
        // setting a fall of  wicket
        if (activity.custom_over_arrayList.get(position).isFallofWicket) {
            holder.wicketIndicator.setVisibility(View.VISIBLE);
            holder.wicket_container.setVisibility(View.VISIBLE);
            // setting details about play getting out
            holder.out_BatsmanName.setText(activity.custom_over_arrayList.get(position).batsmanName_w);
            holder.outMethod.setText(activity.custom_over_arrayList.get(position).dismissalMethod_w);
            holder.socre.setText("R:" + activity.custom_over_arrayList.get(position).batsmanRuns_w + " B:" + activity.custom_over_arrayList.get(position).ballsFaced_w + " 4s:" + activity.custom_over_arrayList.get(position).batsman4sinInnings_w + " 6s:" + activity.custom_over_arrayList.get(position).batsman6sinInnings_w + " Sr:" + activity.custom_over_arrayList.get(position).strikeRate_w);

        } else {
            holder.wicket_container.setVisibility(View.GONE);
            holder.wicketIndicator.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // The size is read from the chosen list on each call, so list changes appear after the
        // usual notify calls without building a new adapter; any other type gives 0 rows.
        int getItemCount = 0;
        switch (type) {
            case 1:
                getItemCount = fragment.custom_over_arrayList.size();
                break;
            case 2:
                getItemCount = activity.custom_over_arrayList.size();
                break;
        }
        return getItemCount;
    }

    /**
     * Holds the row's child views, found once per inflated row, so binding never searches the view
     * tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView overNo, runs_over, wickets_over, extra, totalScore_battling, bowlerName, bowlerbowlingFigures, ballno, text1, text2, out_BatsmanName, outMethod, wicketIndicator, socre;
        LinearLayout text1_container, text2_container, sep;

        ConstraintLayout wicket_container, ovrsmry_cntnr;

        public MyViewHolder(View itemView) {
            super(itemView);
            overNo = itemView.findViewById(R.id.ovrno);
            runs_over = itemView.findViewById(R.id.runs_onovr);
            wickets_over = itemView.findViewById(R.id.textView25);
            extra = itemView.findViewById(R.id.extra_cncded);
            totalScore_battling = itemView.findViewById(R.id.scoretotal);
            bowlerName = itemView.findViewById(R.id.bowlername);
            bowlerbowlingFigures = itemView.findViewById(R.id.textView28);

            ballno = itemView.findViewById(R.id.ballno);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            out_BatsmanName = itemView.findViewById(R.id.out_batsman);
            outMethod = itemView.findViewById(R.id.out_method);
            socre = itemView.findViewById(R.id.out_btsmn_score);

            text1_container = itemView.findViewById(R.id.text1_lout);
            text2_container = itemView.findViewById(R.id.text2_lout);
            sep = itemView.findViewById(R.id.sep);
            wicket_container = itemView.findViewById(R.id.wicket_container);
            // The over summary and wicket containers are the sections the bind methods show or
            // hide per entry; their child text views are filled only while the container is
            // visible.
            ovrsmry_cntnr = itemView.findViewById(R.id.oversumry_container);

            wicketIndicator = itemView.findViewById(R.id.wicket_indicator);

        }
    }
}
