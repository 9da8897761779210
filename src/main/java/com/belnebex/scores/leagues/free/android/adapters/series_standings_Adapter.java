/*
 * Binds each entry of the fragment's standings_series_ArrayList to one row showing name, position,
 * played, won, drawn, tied, lost, net run rate and points. The adapter keeps no copy of the data:
 * onBindViewHolder and getItemCount both read the fragment's list, so the list must be changed and
 * the adapter notified together for rows to stay in step.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.series_standings_fragment;
import com.belnebex.scores.leagues.free.android.R;

public class series_standings_Adapter extends RecyclerView.Adapter<series_standings_Adapter.MyViewHolder> {
    LayoutInflater linflator;
    View view;
    series_standings_fragment obj;

    public series_standings_Adapter(series_standings_fragment obj) {
        this.obj = obj;
    }


    /**
     * Looks up the nine TextViews once when a row is inflated, so later binds of the same recycled
     * row reuse them without searching the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView series_name,position,played,won,drawn,tied,lost,netRunRate,points;

        public MyViewHolder(View view) {
            super(view);

            series_name = view.findViewById(R.id.name);
            position = view.findViewById(R.id.position);
            played = view.findViewById(R.id.played);
            won = view.findViewById(R.id.won);
            drawn = view.findViewById(R.id.drawn);
            tied = view.findViewById(R.id.tied);
            lost = view.findViewById(R.id.lost);
            netRunRate = view.findViewById(R.id.netrr);
            points = view.findViewById(R.id.points);

        }
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater comes from the fragment's activity, so the fragment must still be attached
        // when the RecyclerView asks for a new row.
        linflator=(LayoutInflater)obj.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row gets the right layout params.
        view=linflator.inflate(R.layout.item_standings_series,parent,false);

        MyViewHolder mh = new MyViewHolder(view);
        return  mh;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.series_name.setText(obj.standings_series_ArrayList.get(position).name);
        // Appends a period to the rank, so a position of 3 shows as "3.".
        holder.position.setText(obj.standings_series_ArrayList.get(position).position+".");
        holder.played.setText(obj.standings_series_ArrayList.get(position).played);
        holder.won.setText(obj.standings_series_ArrayList.get(position).won);
        holder.drawn.setText(obj.standings_series_ArrayList.get(position).drawn);
        holder.tied.setText(obj.standings_series_ArrayList.get(position).tied);
        holder.lost.setText(obj.standings_series_ArrayList.get(position).lost);
        holder.netRunRate.setText(obj.standings_series_ArrayList.get(position).netRunRate);
        holder.points.setText(obj.standings_series_ArrayList.get(position).points);



    }


    @Override
    public int getItemCount() {

        // Returns the size of the same list that onBindViewHolder indexes, so every position it is
        // asked to bind exists in that list.
        return obj.standings_series_ArrayList.size();
    }

}
