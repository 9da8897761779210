/*
 * Feeds a RecyclerView of series cards from the series_ArrayList held by the seriesList_fragment
 * passed in, with a banner ad slot inside some cards. onCreateViewHolder inflates a card, and the
 * holder looks up its views once. onBindViewHolder fills the name, status, start and end text and
 * shield image for a position, and decides whether that card asks for a banner. Tapping a card
 * stores the series id in a static field of series_details_container and then starts that
 * activity.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.seriesList_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.series_details_container;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class series_Adapter extends RecyclerView.Adapter<series_Adapter.MyViewHolder> {
    /**
     * The adapter reads both the list and the activity from this fragment on every create and
     * bind, so the fragment must stay attached while the list is shown.
     */
    seriesList_fragment obj;
    View view;
    LayoutInflater linflator;


    public series_Adapter(seriesList_fragment obj) {
        this.obj = obj;
    }


    /**
     * Views are found once per holder here, so binding only sets values; nativeLyout is the
     * container whose visibility the banner code toggles, and mAdView is the banner that gets
     * loaded.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView series_name, startdate, enddate, status;
        ImageView seriesImage;
        ConstraintLayout mainLayout;
        LinearLayout nativeLyout;
        private AdView mAdView;

        public MyViewHolder(View itemView) {
            super(itemView);

            series_name = itemView.findViewById(R.id.name);
            startdate = itemView.findViewById(R.id.startdate);
            enddate = itemView.findViewById(R.id.enddate);
            status = itemView.findViewById(R.id.status);
            seriesImage = itemView.findViewById(R.id.image);
            mainLayout = itemView.findViewById(R.id.main);

            nativeLyout = itemView.findViewById(R.id.native_lout);
            mAdView = itemView.findViewById(R.id.adView);
        }
    }


    @Override
    public series_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        linflator = (LayoutInflater) obj.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the parent so it gets the right layout params, but not attached, since
        // RecyclerView attaches the holder's view itself.
        view = linflator.inflate(R.layout.item_series_card, parent, false);
        series_Adapter.MyViewHolder mvh = new series_Adapter.MyViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Banner loads are asked for only when binding positions 3, 7 and 10; any other position
        // hides the banner a recycled holder may still show.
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
        holder.series_name.setText(obj.series_ArrayList.get(position).name);

        holder.status.setText(obj.series_ArrayList.get(position).status);
        // Status must be non-null here because equals is called on it. "INPROGRESS" and
        // "COMPLETED" get the past-tense start wording and any other status gets the future-tense
        // one; the end text is the same in both branches.
        if (obj.series_ArrayList.get(position).status.equals("INPROGRESS") || obj.series_ArrayList.get(position).status.equals("COMPLETED")) {
            holder.startdate.setText("series started at:" + obj.series_ArrayList.get(position).startDateTime);
            holder.enddate.setText("series ending at:" + obj.series_ArrayList.get(position).endDateTime);
        } else {
            holder.startdate.setText("series starting at:" + obj.series_ArrayList.get(position).startDateTime);
            holder.enddate.setText("series ending at:" + obj.series_ArrayList.get(position).endDateTime);
        }
        // Picasso loads the shield image asynchronously into this holder's ImageView.
        Picasso.get().load(obj.series_ArrayList.get(position).shieldImageUrl).into(holder.seriesImage);
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is handed over through a static field assigned just before startActivity,
                // not as an Intent extra; the position used is the one captured when the card was
                // bound.
                series_details_container.series_id = obj.series_ArrayList.get(position).seriesId;
                obj.startActivity(new Intent(obj.getActivity(), series_details_container.class));
            }
        });

    }

    /**
     * Builds a default ad request, starts the load, then sets a listener whose only effect is to
     * make the holder's container visible once an ad arrives. Failures and the other events change
     * nothing, so the container keeps whatever visibility it already had.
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

    @Override
    public int getItemCount() {
        // The card count is the fragment list's size, matching the indexes onBindViewHolder reads.
        return obj.series_ArrayList.size();
    }
}
