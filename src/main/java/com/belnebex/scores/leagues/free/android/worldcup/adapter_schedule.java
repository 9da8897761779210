/*
 * Binds World Cup schedule rows into a RecyclerView from static parallel arrays held on
 * wcup_schedule_fragment. onCreateViewHolder inflates schedule_design2, and MyViewHolder looks up
 * the eight child views once per holder. onBindViewHolder then copies the entry at the same
 * position from each array into those views. It also has Picasso load both team icons from their
 * URLs into the two image views.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.R;
import com.squareup.picasso.Picasso;

public class adapter_schedule extends RecyclerView.Adapter<adapter_schedule.MyViewHolder> {
    View view;
    LayoutInflater linflator;
    /**
     * Owning fragment, reached here only to get its activity for a layout inflater.
     */
    wcup_schedule_fragment obj;

    public adapter_schedule(wcup_schedule_fragment context) {

        obj = context;
    }

    @Override
    public adapter_schedule.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater comes from the application context of the fragment's activity, so
        // getActivity() must be non-null whenever a row is created.
        linflator = (LayoutInflater) obj.getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = linflator.inflate(R.layout.schedule_design2, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(adapter_schedule.MyViewHolder holder, int position) {
        // Every array is read with the same position, so each must be at least as long as MatchNo;
        // a shorter one throws ArrayIndexOutOfBoundsException for the last rows.
        holder.matchNo.setText(wcup_schedule_fragment.MatchNo[position]);
        holder.date.setText(wcup_schedule_fragment.Date[position]);
        holder.time.setText(wcup_schedule_fragment.Time[position]);
        holder.stadium.setText(wcup_schedule_fragment.Location[position]);
        holder.team1.setText(wcup_schedule_fragment.Team1[position]);
        holder.team2.setText(wcup_schedule_fragment.Team2[position]);
        Picasso.get().load(wcup_schedule_fragment.Team1Icon[position]).into(holder.team1Icon);
        Picasso.get().load(wcup_schedule_fragment.Team2Icon[position]).into(holder.team2Icon);

    }

    @Override
    public int getItemCount() {
        // MatchNo alone sets the row count: with 48 entries, positions 0 to 47 are bound, and
        // every array read in onBindViewHolder is indexed over that range.
        return wcup_schedule_fragment.MatchNo.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView matchNo;
        public TextView date;
        public TextView time;
        public TextView stadium;
        public ImageView team1Icon;
        public ImageView team2Icon;
        TextView team1;
        TextView team2;

        public MyViewHolder(View itemView) {
            super(itemView);
            matchNo = itemView.findViewById(R.id.matchNo);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.matchTime);
            stadium = itemView.findViewById(R.id.groundName);
            team1Icon = itemView.findViewById(R.id.Team1Icon);
            team2Icon = itemView.findViewById(R.id.Team2Icon);
            team1 = itemView.findViewById(R.id.Team1Name);
            team2 = itemView.findViewById(R.id.Team2Name);
        }
    }
}
