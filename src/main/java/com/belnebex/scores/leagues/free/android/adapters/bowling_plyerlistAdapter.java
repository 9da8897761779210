/*
 * Lists the bowling figures of one innings in a ListView, one row per bowler, reading straight
 * from the four bowler lists held by the scoreCard_fragment passed in. The int given to the
 * constructor, 1 to 4, picks which of those lists both getCount and setData read, so for those
 * values the row count and the row contents come from the same list. For each row, getView
 * inflates a new layout, getReferences stores that row's TextViews in the adapter's fields, and
 * setData then writes one bowler's values through those fields. The fields therefore only point at
 * the row most recently built.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.scoreCard_fragment;
import com.belnebex.scores.leagues.free.android.R;

public class bowling_plyerlistAdapter extends BaseAdapter {


    /**
     * Taken from the fragment's getActivity() when the adapter is built and used only to obtain
     * the LayoutInflater, so the fragment is expected to be attached at construction.
     */
    Context context;
    /**
     * Shared by every row: each getView call overwrites them with the views of the row it just
     * inflated, so they are only meaningful between that call's getReferences and setData.
     */
    TextView batsman_name, batsman_over, bowler_maiden, bowler_runs, bowler_wicket, bowler_noball, bowler_wideball, bolwer_sr;
    /**
     * Kept as a field rather than a local, so for a selector outside 1 to 4 getCount returns
     * whatever it held last, which is 0 before any matching call.
     */
    int returnSize;
    scoreCard_fragment inn1_scrbd_obj;
    /**
     * Innings selector, 1 to 4, fixed for the adapter's lifetime; it picks bowlers_innN_arrayList
     * in both getCount and setData.
     */
    int batOrbowl;
    public bowling_plyerlistAdapter(scoreCard_fragment inn1_arrayList, int i) {
        batOrbowl = i;
        this.inn1_scrbd_obj = inn1_arrayList;
        context = inn1_scrbd_obj.getActivity();
    }

    @Override
    public int getCount() {

        // The count comes from the same innings list that setData indexes, so positions stay valid
        // while that list is unchanged; e.g. with selector 2 and five bowlers in
        // bowlers_inn2_arrayList the list asks for positions 0 to 4.
        switch (batOrbowl){

            case 1:
                returnSize=inn1_scrbd_obj.bowlers_inn1_arrayList.size();
                break;
            case 2:
                returnSize=inn1_scrbd_obj.bowlers_inn2_arrayList.size();
                break;
            case 3:
                returnSize=inn1_scrbd_obj.bowlers_inn3_arrayList.size();
                            break;
            case 4:
                returnSize=inn1_scrbd_obj.bowlers_inn4_arrayList.size();
                break;
        }
        return returnSize;
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed (null and 0 for every row); rows are built by position
        // directly from the fragment's lists inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, without reusing the view passed in, and with a null
        // parent so nothing is attached here; the ListView attaches the returned view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_bowling_adapter, null);
            // getReferences must run before setData, because setData writes through the fields
            // that getReferences has just pointed at this row's views.
            getReferences(view);
            setData(position);
        return view;
    }

    private void getReferences(View view) {
        batsman_name = view.findViewById(R.id.batesman_name);
        batsman_over = view.findViewById(R.id.bowler_overs);
        bowler_maiden = view.findViewById(R.id.boler_maidens);
        bowler_runs = view.findViewById(R.id.bowler_runs);
        bowler_wicket = view.findViewById(R.id.bowler_wickets);
        bowler_noball = view.findViewById(R.id.bowler_noballs);
        bowler_wideball = view.findViewById(R.id.bowler_wideballs);
        bolwer_sr = view.findViewById(R.id.bowler_sr);
    }

    /**
     * Each case reads one bowler from its innings list and copies name, overs, maidens, runs
     * conceded, wickets, no-balls, wides and economy into the row; the economy value goes into the
     * view with id bowler_sr. A selector outside 1 to 4 leaves the freshly inflated row with its
     * layout defaults.
     */
    private void setData(int position) {

        switch (batOrbowl) {
            case 1:
                batsman_name.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).name);
                batsman_over.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).overs);
                bowler_maiden.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).maidens);
                bowler_runs.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).runsConceded);

                bowler_wicket.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).wickets);
                bowler_noball.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).noBalls);
                bowler_wideball.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).wides);
                bolwer_sr.setText(inn1_scrbd_obj.bowlers_inn1_arrayList.get(position).economy);
                break;
            case 2:
                    batsman_name.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).name);
                    batsman_over.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).overs);
                    bowler_maiden.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).maidens);
                    bowler_runs.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).runsConceded);

                    bowler_wicket.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).wickets);
                    bowler_noball.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).noBalls);
                    bowler_wideball.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).wides);
                    bolwer_sr.setText(inn1_scrbd_obj.bowlers_inn2_arrayList.get(position).economy);
                break;
            case 3:
                batsman_name.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).name);
                batsman_over.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).overs);
                bowler_maiden.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).maidens);
                bowler_runs.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).runsConceded);

                bowler_wicket.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).wickets);
                bowler_noball.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).noBalls);
                bowler_wideball.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).wides);
                bolwer_sr.setText(inn1_scrbd_obj.bowlers_inn3_arrayList.get(position).economy);
                break;
            case 4:
                batsman_name.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).name);
                batsman_over.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).overs);
                bowler_maiden.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).maidens);
                bowler_runs.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).runsConceded);

                bowler_wicket.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).wickets);
                bowler_noball.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).noBalls);
                bowler_wideball.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).wides);
                bolwer_sr.setText(inn1_scrbd_obj.bowlers_inn4_arrayList.get(position).economy);
                break;

        }

    }
}
