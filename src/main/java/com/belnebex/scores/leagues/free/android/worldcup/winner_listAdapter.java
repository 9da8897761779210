/*
 * Adapter that turns the parallel arrays held by a winners_old instance into list rows. It
 * produces one row per entry of year plus one trailing row that is inflated but not filled. The
 * same winners_old object also supplies the layout inflater through getSystemService.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.R;
import com.squareup.picasso.Picasso;

public class winner_listAdapter extends BaseAdapter {

    winners_old obj;
    /**
     * These fields are overwritten on every getView call, so they only ever point at the views of
     * the most recently bound row.
     */
    TextView winner_name, position_view, winner_scores, runnerup, runnerup_scores, results, year;
    ImageView winner_logo;

    public winner_listAdapter(winners_old obj) {

        this.obj = obj;

    }

    @Override
    public int getCount() {
        // The count is one more than the number of years, so with three years the list shows four
        // rows and only indices 0 to 2 are filled.
        return obj.year.length + 1;
    }



    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) obj.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row_view;
        row_view = layoutInflater.inflate(R.layout.item_winners, null);

        // the extra last row stays empty
        if (position+1 < obj.year.length + 1) {
            // This block is reached only when position < obj.year.length, so no array is read at
            // the extra index. Every other array read here must hold at least as many entries as
            // year.
            winner_name = row_view.findViewById(R.id.winner_name);
            position_view = row_view.findViewById(R.id.position);
            winner_scores = row_view.findViewById(R.id.winner_scores);
            runnerup = row_view.findViewById(R.id.rup);
            runnerup_scores = row_view.findViewById(R.id.rup_scores);
            results = row_view.findViewById(R.id.result);
            year = row_view.findViewById(R.id.year);
            winner_logo = row_view.findViewById(R.id.imageView);
            // Java evaluates this left to right, so position+1 is added as numbers first and then
            // joined with the colon, which makes position 0 display as "1:".
            position_view.setText(position+1 + ":");
            winner_name.setText(obj.teamname[position]);
            winner_scores.setText(obj.score[position]);
            runnerup.setText(obj.otherteam[position]);
            runnerup_scores.setText(obj.otherscore[position]);
            results.setText(obj.result[position]);
            year.setText("Year:" + obj.year[position]);
            Picasso.get().load(obj.teamlogo[position]).into(winner_logo);
        }
        return row_view;
    }


}
