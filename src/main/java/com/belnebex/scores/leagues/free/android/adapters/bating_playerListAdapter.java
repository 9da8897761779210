/*
 * Fills an AdapterView list with the batting card for one innings of a scoreCard_fragment,
 * choosing among the fragment's four batsman lists by innNo, 1 to 4. getCount reads the chosen
 * list's size on each call. getView inflates item_bating_adapter, stores the row's text views in
 * fields with getReferences, and then setData copies one batsman's figures into them. Those fields
 * are shared and overwritten for each row, so getReferences must run just before setData for the
 * same view.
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

public class bating_playerListAdapter extends BaseAdapter {
    /**
     * Taken once from the fragment's activity at construction, so the adapter must be built while
     * the fragment is attached.
     */
    Context context;
    /**
     * returnSize only carries getCount's result; for an innNo outside 1 to 4 it keeps its last
     * value, which is 0 before any match.
     */
    int innNo, returnSize;
    scoreCard_fragment inn1_scrbd_obj;

    /**
     * These fields point at the views of whichever row was last passed to getReferences, not at
     * any one fixed row.
     */
    TextView batsman_name, batsman_runs, ball_played, fours, six, strikerate, outDiscription, fow;

    public bating_playerListAdapter(scoreCard_fragment inn1_scrbd_obj, int innNo) {
        this.innNo = innNo;
        this.inn1_scrbd_obj = inn1_scrbd_obj;
        this.context = this.inn1_scrbd_obj.getActivity();

    }

    @Override
    public int getCount() {
        // Each case measures the same list that setData indexes for that innNo, so positions stay
        // in range of the list being shown.
        switch (innNo) {
            case 1:
                returnSize = inn1_scrbd_obj.batesmen_inn1_arrayList.size();
                break;
            case 2:
                returnSize = inn1_scrbd_obj.batesmen_inn2_arrayList.size();
                break;
            case 3:
                returnSize = inn1_scrbd_obj.batesmen_inn3_arrayList.size();
                break;
            case 4:
                returnSize = inn1_scrbd_obj.batesmen_inn4_arrayList.size();
                break;
        }
        return returnSize;
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from the fragment's lists by position inside setData, so nothing
        // here returns an item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and binds it. The order matters, because setData writes
        // through the fields that getReferences has just pointed at this row.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.item_bating_adapter, null);
        // getting references
        getReferences(itemView);
        // setting data to items
        setData(position);
        return itemView;
    }

    private void getReferences(View view) {
        batsman_name = view.findViewById(R.id.batesman_name);
        batsman_runs = view.findViewById(R.id.batesman_runs);
        ball_played = view.findViewById(R.id.batesman_balls);
        fours = view.findViewById(R.id.batesman_fours);
        six = view.findViewById(R.id.batesman_sixs);
        strikerate = view.findViewById(R.id.batesman_sr);
        outDiscription = view.findViewById(R.id.outdis_view);
        fow=view.findViewById(R.id.fow);

    }

    private void setData(int position) {
        // The four cases differ only in which innings list they read; any other innNo leaves the
        // row showing its layout defaults.
        switch (innNo) {
            case 1:

                batsman_name.setText(inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).name);
                batsman_runs.setText(inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).balls);
                fours.setText(inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).fours);
                six.setText(inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).sixes);
                strikerate.setText(inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).strikeRate);
                outDiscription.setText(inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).howOut);
                // Only batsmen flagged hasfow show the fall-of-wicket line; the rest set it GONE
                // so it takes no space. Example: fowOrder 3, fallOfWicket 87 and fallOfWicketOver
                // 14.2 give FOW:3 at 87(14.2ovrs).
                if (inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).hasfow) {
                    fow.setVisibility(View.VISIBLE);
                    fow.setText("FOW:" + inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).fowOrder + " at " + inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).fallOfWicket + "(" + inn1_scrbd_obj.batesmen_inn1_arrayList.get(position).fallOfWicketOver + "ovrs)");

                } else fow.setVisibility(View.GONE);
                break;
            case 2:
                batsman_name.setText(inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).name);
                batsman_runs.setText(inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).balls);
                fours.setText(inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).fours);
                six.setText(inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).sixes);
                strikerate.setText(inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).strikeRate);
                outDiscription.setText(inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).howOut);
                // Same fall-of-wicket rule as the first innings, applied to the second innings
                // list.
                if (inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).hasfow) {
                    fow.setVisibility(View.VISIBLE);
                    fow.setText("FOW:" + inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).fowOrder + " at " + inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).fallOfWicket + "(" + inn1_scrbd_obj.batesmen_inn2_arrayList.get(position).fallOfWicketOver + "ovrs)");

                } else fow.setVisibility(View.GONE);
                break;
            case 3:
                batsman_name.setText(inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).name);
                batsman_runs.setText(inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).balls);
                fours.setText(inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).fours);
                six.setText(inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).sixes);
                strikerate.setText(inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).strikeRate);
                outDiscription.setText(inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).howOut);
                // Same fall-of-wicket rule, applied to the third innings list.
                if (inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).hasfow) {
                    fow.setVisibility(View.VISIBLE);
                    fow.setText("FOW:" + inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).fowOrder + " at " + inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).fallOfWicket + "(" + inn1_scrbd_obj.batesmen_inn3_arrayList.get(position).fallOfWicketOver + "ovrs)");

                } else fow.setVisibility(View.GONE);
                break;
            case 4:
                batsman_name.setText(inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).name);
                batsman_runs.setText(inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).balls);
                fours.setText(inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).fours);
                six.setText(inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).sixes);
                strikerate.setText(inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).strikeRate);
                outDiscription.setText(inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).howOut);

                // Same fall-of-wicket rule, applied to the fourth innings list; the text is built
                // in the same FOW:order at score(overs ovrs) shape.
                if (inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).hasfow) {
                    fow.setVisibility(View.VISIBLE);
                    fow.setText("FOW:" + inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).fowOrder + " at " + inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).fallOfWicket + "(" + inn1_scrbd_obj.batesmen_inn4_arrayList.get(position).fallOfWicketOver + "ovrs)");

                } else fow.setVisibility(View.GONE);
                break;
        }

    }

}
