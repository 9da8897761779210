/*
 * Feeds a RecyclerView of match cards for a series from the matches_series_ArrayList held by the
 * series_matches_fragment passed in. Each holder finds its views once. onBindViewHolder writes the
 * series name, both teams' names and logos, match number, status, date and summary for a position,
 * and for some positions asks for a banner ad shown inside the card. Cards here have no click
 * handling.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.series_matches_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

public class series_match_Adapter extends RecyclerView.Adapter<series_match_Adapter.MyViewHolder> {
    /**
     * The list and the activity are read from this fragment on every create and bind, so it must
     * remain attached while the list is on screen.
     */
    series_matches_fragment obj;
    View view;
    LayoutInflater linflator;


    public series_match_Adapter(series_matches_fragment obj) {
        this.obj = obj;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView series_name, team1Name, team2Name, matchNO, matchStatus, date, matchsummary;
        ImageView team1Logo, team2Logo;
        LinearLayout nativeLyout;
        private AdView mAdView;

        public MyViewHolder(View itemView) {
            super(itemView);
            series_name = itemView.findViewById(R.id.series_name);
            team1Logo = itemView.findViewById(R.id.team1_logo);
            team2Logo = itemView.findViewById(R.id.team2_logo);
            team1Name = itemView.findViewById(R.id.team1name);
            team2Name = itemView.findViewById(R.id.team2name);
            matchNO = itemView.findViewById(R.id.match_no);
            matchStatus = itemView.findViewById(R.id.status);
            date = itemView.findViewById(R.id.date);
            matchsummary = itemView.findViewById(R.id.matchsumry);
            nativeLyout = itemView.findViewById(R.id.native_lout);
            mAdView = itemView.findViewById(R.id.adView);
        }
    }


    @Override
    public series_match_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card against the parent to get its layout params, without attaching it;
        // RecyclerView adds the view itself.
        linflator = (LayoutInflater) obj.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = linflator.inflate(R.layout.item_match_series, parent, false);
        series_match_Adapter.MyViewHolder mvh = new series_match_Adapter.MyViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Banners are requested only when binding positions 3, 7 and 10; other positions hide the
        // banner a recycled holder may still show.
        switch (position) {
            case 3:
                admobbanner(holder, obj.getActivity());
                break;
            case 7:
                admobbanner(holder, obj.getActivity());
                break;
            case 10:
                admobbanner(holder, obj.getActivity());
                break;
            default:
                holder.nativeLyout.setVisibility(View.GONE);
        }

        holder.series_name.setText(obj.matches_series_ArrayList.get(position).name);
        holder.team1Name.setText(obj.matches_series_ArrayList.get(position).team1_name);
        holder.team2Name.setText(obj.matches_series_ArrayList.get(position).team2_name);
        holder.matchNO.setText(obj.matches_series_ArrayList.get(position).matchNO);
        holder.matchStatus.setText(obj.matches_series_ArrayList.get(position).status);

        // Only the text before the first "T" is shown, so a timestamp whose date and time parts
        // are separated by "T" shows just the date. StringUtils.substringBefore returns the whole
        // string when there is no "T", and null for a null startTime.
        holder.date.setText(StringUtils.substringBefore(obj.matches_series_ArrayList.get(position).startTime, "T"));

        // Both team logos load asynchronously through Picasso into this holder's ImageViews.
        Picasso.get().load(obj.matches_series_ArrayList.get(position).team1_logo).into(holder.team1Logo);
        Picasso.get().load(obj.matches_series_ArrayList.get(position).team2_logo).into(holder.team2Logo);
        holder.matchsummary.setText(obj.matches_series_ArrayList.get(position).matchsummaryText);


    }

    @Override
    public int getItemCount() {
        // The item count comes from the same list that onBindViewHolder indexes.
        return obj.matches_series_ArrayList.size();
    }

    /**
     * Requests a default banner, then attaches a listener that only makes nativeLyout visible when
     * an ad loads. A failed load leaves the container as it was, which for a recycled holder may
     * still be hidden or shown from an earlier bind.
     */
    private void admobbanner(MyViewHolder holder, Context context) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        holder.mAdView.loadAd(adRequest);
        holder.mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                holder.nativeLyout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

}
