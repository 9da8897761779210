/*
 * Shows the batting partnerships of one innings in a ListView, one row per partnership, reading
 * from the four partnership lists held by the scoreCard_fragment passed in. The constructor's int,
 * 1 to 4, chooses the list that both getCount and setData use. getView inflates a new row,
 * getReferences points the adapter's TextView fields at that row, and setData fills them. Besides
 * both batters' names, runs and balls, setData shows the partnership's combined runs and balls,
 * which it computes by parsing the two batters' string values.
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

public class partnershipAdapter extends BaseAdapter {

    /**
     * Obtained from getActivity() when the adapter is built and used only to get the
     * LayoutInflater, so construction is expected after the fragment is attached.
     */
    Context context;
    /**
     * Rebound to the newest row on each getView call; no row keeps its own references once the
     * next row is built.
     */
    TextView playerName1, runs1, balls1, fours1, sixes1, playerName2, runs2, balls2, totalRuns, totalBalls;
    /**
     * A field rather than a local: a selector outside 1 to 4 makes getCount return the last stored
     * value, which is 0 before any match.
     */
    int returnSize;
    scoreCard_fragment inn1_scrbd_obj;
    /**
     * Innings selector 1 to 4, set once; it picks partners_innN_arrayList in getCount and setData.
     */
    int batOrbowl;

    public partnershipAdapter(scoreCard_fragment inn1_arrayList, int i) {
        batOrbowl = i;
        this.inn1_scrbd_obj = inn1_arrayList;
        context = inn1_scrbd_obj.getActivity();
    }

    @Override
    public int getCount() {

        // The row count is taken from the list that setData indexes, so positions 0 to size minus
        // one stay valid while that list is unchanged.
        switch (batOrbowl) {

            case 1:
                returnSize = inn1_scrbd_obj.partners_inn1_arrayList.size();
                break;
            case 2:
                returnSize = inn1_scrbd_obj.partners_inn2_arrayList.size();
                break;
            case 3:
                returnSize = inn1_scrbd_obj.partners_inn3_arrayList.size();
                break;
            case 4:
                returnSize = inn1_scrbd_obj.partners_inn4_arrayList.size();
                break;
        }
        return returnSize;
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed; every row is resolved by position directly from the
        // fragment's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row each time, not reusing the passed view, and without a parent; the
        // ListView attaches the returned row.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_partnership_adapter, null);
        // Order matters here: setData writes through the fields this call just assigned.
        getReferences(view);
        setData(position);
        return view;
    }

    private void getReferences(View view) {
        playerName1 = view.findViewById(R.id.player_name1);
        runs1 = view.findViewById(R.id.runs1);
        balls1 = view.findViewById(R.id.balls1);
        fours1 = view.findViewById(R.id.fours1);
        sixes1 = view.findViewById(R.id.sixes1);
        playerName2 = view.findViewById(R.id.playername2);
        runs2 = view.findViewById(R.id.runs2);
        balls2 = view.findViewById(R.id.balls2);
        totalRuns = view.findViewById(R.id.total_runs);
        totalBalls = view.findViewById(R.id.total_balls);
    }

    /**
     * Each case copies the two batters' names, runs and balls, then adds the two runs strings and
     * the two balls strings as integers for the totals. For example, runs1 "23" and runs2 "17"
     * with balls1 "30" and balls2 "19" show 40 runs off 49 balls. A runs or balls value that is
     * null or not a plain integer string makes Integer.parseInt throw NumberFormatException while
     * the row is being built.
     */
    private void setData(int position) {

        switch (batOrbowl) {
            case 1:
                playerName1.setText(inn1_scrbd_obj.partners_inn1_arrayList.get(position).name1);
                runs1.setText(inn1_scrbd_obj.partners_inn1_arrayList.get(position).runs1);
                balls1.setText(inn1_scrbd_obj.partners_inn1_arrayList.get(position).balls1);
                playerName2.setText(inn1_scrbd_obj.partners_inn1_arrayList.get(position).name2);
                runs2.setText(inn1_scrbd_obj.partners_inn1_arrayList.get(position).runs2);
                balls2.setText(inn1_scrbd_obj.partners_inn1_arrayList.get(position).balls2);

                // r and m are declared in this case, but their scope is the whole switch block, so
                // the later cases reuse the names and assign them before reading.
                int r = Integer.parseInt(inn1_scrbd_obj.partners_inn1_arrayList.get(position).runs1);
                r = r + Integer.parseInt(inn1_scrbd_obj.partners_inn1_arrayList.get(position).runs2);
                int m = Integer.parseInt(inn1_scrbd_obj.partners_inn1_arrayList.get(position).balls1);
                m = m + Integer.parseInt(inn1_scrbd_obj.partners_inn1_arrayList.get(position).balls2);
                // Concatenating with an empty string turns the int into text, so setText receives
                // a CharSequence rather than an int that would be taken as a resource id.
                totalRuns.setText(r + "");
                totalBalls.setText(m + "");
                break;

            case 2:
                playerName1.setText(inn1_scrbd_obj.partners_inn2_arrayList.get(position).name1);
                runs1.setText(inn1_scrbd_obj.partners_inn2_arrayList.get(position).runs1);
                balls1.setText(inn1_scrbd_obj.partners_inn2_arrayList.get(position).balls1);
                playerName2.setText(inn1_scrbd_obj.partners_inn2_arrayList.get(position).name2);
                runs2.setText(inn1_scrbd_obj.partners_inn2_arrayList.get(position).runs2);
                balls2.setText(inn1_scrbd_obj.partners_inn2_arrayList.get(position).balls2);

                r = Integer.parseInt(inn1_scrbd_obj.partners_inn2_arrayList.get(position).runs1);
                r = r + Integer.parseInt(inn1_scrbd_obj.partners_inn2_arrayList.get(position).runs2);
                m = Integer.parseInt(inn1_scrbd_obj.partners_inn2_arrayList.get(position).balls1);
                m = m + Integer.parseInt(inn1_scrbd_obj.partners_inn2_arrayList.get(position).balls2);
                totalRuns.setText(r + "");
                totalBalls.setText(m + "");


                break;
            case 3:
                playerName1.setText(inn1_scrbd_obj.partners_inn3_arrayList.get(position).name1);
                runs1.setText(inn1_scrbd_obj.partners_inn3_arrayList.get(position).runs1);
                balls1.setText(inn1_scrbd_obj.partners_inn3_arrayList.get(position).balls1);
                playerName2.setText(inn1_scrbd_obj.partners_inn3_arrayList.get(position).name2);
                runs2.setText(inn1_scrbd_obj.partners_inn3_arrayList.get(position).runs2);
                balls2.setText(inn1_scrbd_obj.partners_inn3_arrayList.get(position).balls2);
                r = Integer.parseInt(inn1_scrbd_obj.partners_inn3_arrayList.get(position).runs1);
                r = r + Integer.parseInt(inn1_scrbd_obj.partners_inn3_arrayList.get(position).runs2);
                m = Integer.parseInt(inn1_scrbd_obj.partners_inn3_arrayList.get(position).balls1);

                m = m + Integer.parseInt(inn1_scrbd_obj.partners_inn3_arrayList.get(position).balls2);
                totalRuns.setText(r + "");
                totalBalls.setText(m + "");
                break;
            case 4:
                playerName1.setText(inn1_scrbd_obj.partners_inn4_arrayList.get(position).name1);
                runs1.setText(inn1_scrbd_obj.partners_inn4_arrayList.get(position).runs1);
                balls1.setText(inn1_scrbd_obj.partners_inn4_arrayList.get(position).balls1);
                playerName2.setText(inn1_scrbd_obj.partners_inn4_arrayList.get(position).name2);
                runs2.setText(inn1_scrbd_obj.partners_inn4_arrayList.get(position).runs2);
                balls2.setText(inn1_scrbd_obj.partners_inn4_arrayList.get(position).balls2);

                r = Integer.parseInt(inn1_scrbd_obj.partners_inn4_arrayList.get(position).runs1);
                r = r + Integer.parseInt(inn1_scrbd_obj.partners_inn4_arrayList.get(position).runs2);
                m = Integer.parseInt(inn1_scrbd_obj.partners_inn4_arrayList.get(position).balls1);
                m = m + Integer.parseInt(inn1_scrbd_obj.partners_inn4_arrayList.get(position).balls2);
                totalRuns.setText(r + "");
                totalBalls.setText(m + "");
                break;

        }

    }
}
