/*
 * Binds the fragment's teams_series_ArrayList to rows that each show a name and a logo that
 * Picasso loads, plus a container for an AdMob banner. Only adapter positions 3, 7 and 10 request
 * a banner. Every other position hides the container. A banner row's container is shown only after
 * the AdView reports a load, through the listener that admobbanner sets. Like the standings
 * adapter, it reads the fragment's list on every bind and count.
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

import com.belnebex.scores.leagues.free.android.Fragments.series_teams_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class series_teams_Adapter extends RecyclerView.Adapter<series_teams_Adapter.MyViewHolder>
{
    LayoutInflater linflator;
    View view;
    series_teams_fragment obj;

    public series_teams_Adapter(series_teams_fragment obj)
    {
        this.obj = obj;
    }


    /**
     * Holds the row's name, logo, banner container and AdView, found once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView series_name;
        ImageView logourl,backlogourl;
        LinearLayout  nativeLyout;
        private AdView mAdView;

        public MyViewHolder(View view) {
            super(view);

            series_name = view.findViewById(R.id.name);
            logourl = view.findViewById(R.id.logo);
            nativeLyout=view.findViewById(R.id.native_lout);
            mAdView = view.findViewById(R.id.adView);

        }
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        linflator=(LayoutInflater)obj.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view=linflator.inflate(R.layout.item_teams_series,parent,false);

        MyViewHolder mh = new MyViewHolder(view);
        return  mh;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Positions are zero-based, so banners go in the fourth, eighth and eleventh rows. Those
        // rows still get their team name and logo bound below.
        switch (position) {
            case 3:
                admobbanner(holder,obj.getActivity());
                break;

            case 7:
                admobbanner(holder,obj.getActivity());
                break;

            case 10:
                admobbanner(holder,obj.getActivity());
                break;

            default:
                holder.nativeLyout.setVisibility(View.GONE);
        }

        holder.series_name.setText(obj.teams_series_ArrayList.get(position).name);
        // Picasso loads the logo asynchronously and puts it into the ImageView when it arrives.
        Picasso.get().load(obj.teams_series_ArrayList.get(position).logoUrl).into(holder.logourl);

    }

    @Override
    public int getItemCount() {

        return obj.teams_series_ArrayList.size();
    }


    /**
     * Builds a default AdRequest, starts loading it into the row's AdView, and attaches a
     * listener. Only onAdLoaded does anything: it sets the container to VISIBLE. If loading fails,
     * the container keeps whatever visibility it already had.
     */
    private void admobbanner(final series_teams_Adapter.MyViewHolder holder, Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        holder.mAdView.loadAd(adRequest);
        holder.mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                holder.nativeLyout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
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
        });


    }


}
