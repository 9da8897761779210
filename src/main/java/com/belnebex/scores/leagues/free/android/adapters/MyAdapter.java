/*
 * Binds match rows from one of four static match lists into cards of R.layout.item_livecard, and
 * opens a scoreboard screen when a card is tapped. The constructor fixes which list is used: it
 * stores its host and sets dataNO to a value from 1 to 4. getItemCount and onBindViewHolder then
 * switch on that number to read that host class's static matchesList_ArrayList. A tap copies the
 * match's series id, match id and two status values into static fields of
 * ScoreBoardFragmentContainer, starts that activity and then calls showFacebook_intrstl on
 * adsmanager.instance(). Rows at a few positions also request an AdMob banner into their ad slot,
 * while loadNativeAd and inflateAd build a com.facebook.ads native ad into a row's container.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.MainMatchList_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.ScoreBoardFragmentContainer;
import com.belnebex.scores.leagues.free.android.adsmanager;
import com.belnebex.scores.leagues.free.android.completedMatch_ind_activity;
import com.belnebex.scores.leagues.free.android.liveMatch_ind_activity;
import com.belnebex.scores.leagues.free.android.upcommingMatch_ind_activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no copy of the data: every count and bind reads the selected static list at
 * that moment, so changes to that list reach the screen only through the usual RecyclerView notify
 * calls made by whoever changes it.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    /**
     * Holds the row last inflated by onCreateViewHolder; each new row overwrites it, and inflateAd
     * also reads it to find the native ad containers.
     */
    View view;
    LayoutInflater linflator;
    /**
     * Cache for getItemCount's result; it would keep its previous value if dataNO matched no case,
     * which cannot happen because each constructor sets a value from 1 to 4.
     */
    int returnsize = 0;

    /**
     * Each constructor sets exactly one of obj, obj2, obj3 and obj4, the one matching dataNO, and
     * leaves the others null, so each bind branch may use only its own host.
     */
    MainMatchList_fragment obj;
    /**
     * Context for inflation and Intents: the fragment's activity for dataNO 1, otherwise the host
     * activity itself.
     */
    Context c;
    /**
     * Selects the data source: 1 for MainMatchList_fragment, 2 for liveMatch_ind_activity, 3 for
     * completedMatch_ind_activity, 4 for upcommingMatch_ind_activity.
     */
    int dataNO;

    liveMatch_ind_activity obj2;
    completedMatch_ind_activity obj3;
    upcommingMatch_ind_activity obj4;

    /**
     * Fragment host: c is taken from getActivity once, at construction time, so it is null if the
     * fragment is not attached yet and is not refreshed later.
     */
    public MyAdapter(MainMatchList_fragment obj) {
        this.obj = obj;
        c = obj.getActivity();
        dataNO = 1;
    }

    /**
     * Activity hosts pass themselves, so the host and the context are the same object.
     */
    public MyAdapter(liveMatch_ind_activity obj2) {
        this.obj2 = obj2;
        c = obj2;
        dataNO = 2;
    }

    public MyAdapter(completedMatch_ind_activity obj3) {
        this.obj3 = obj3;
        c = obj3;
        dataNO = 3;
    }

    public MyAdapter(upcommingMatch_ind_activity obj4) {
        this.obj4 = obj4;
        c = obj4;
        dataNO = 4;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Fetches the inflater from c on every call; the parent supplies layout params, and
        // attachToRoot is false because RecyclerView adds the row itself.
        linflator = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = linflator.inflate(R.layout.item_livecard, viewGroup, false);
        MyViewHolder mv = new MyViewHolder(view);
        return mv;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // All four branches bind the same fields and differ only in which static list they read
        // and which host starts the next screen, so a change to one branch usually has to be
        // copied to the other three.
        switch (dataNO) {
            case 1:
                // Rows at adapter positions 3, 7 and 10 request an AdMob banner into the row's own
                // ad slot. Every other position hides that slot, which a recycled row may still
                // show, so a list shorter than 4 never shows a banner.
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
                // Each field is read with get(position), which throws IndexOutOfBoundsException if
                // the static list shrank without the adapter being notified.
                holder.status.setText(MainMatchList_fragment.matchesList_ArrayList.get(position).current_matchState);
                holder.homeTeamName.setText(MainMatchList_fragment.matchesList_ArrayList.get(position).homeTeamName);
                holder.awayTeamName.setText(MainMatchList_fragment.matchesList_ArrayList.get(position).awayTeamName);
                holder.series_name.setText(MainMatchList_fragment.matchesList_ArrayList.get(position).seriesName);
                holder.home_scores.setText(MainMatchList_fragment.matchesList_ArrayList.get(position).home_score);
                holder.away_scores.setText(MainMatchList_fragment.matchesList_ArrayList.get(position).away_score);
                // Upcoming matches hide the overs labels with INVISIBLE rather than GONE, so the
                // card keeps their space. The else branch makes them visible again, because a
                // recycled card may still have them hidden. The comparison throws
                // NullPointerException if current_matchState is null.
                if (MainMatchList_fragment.matchesList_ArrayList.get(position).current_matchState.equals("UPCOMING")) {
                    holder.home_overs.setVisibility(View.INVISIBLE);
                    holder.away_overs.setVisibility(View.INVISIBLE);
                } else {
                    holder.home_overs.setVisibility(View.VISIBLE);
                    holder.away_overs.setVisibility(View.VISIBLE);
                    // Example: a home_overs value of "19.4" is shown as "(19.4 overs)".
                    holder.home_overs.setText("(" + MainMatchList_fragment.matchesList_ArrayList.get(position).home_overs + " overs)");
                    holder.away_overs.setText("(" + MainMatchList_fragment.matchesList_ArrayList.get(position).away_overs + " overs)");

                }
                holder.matchNO.setText(MainMatchList_fragment.matchesList_ArrayList.get(position).match_no);
                // Picasso loads both flag URLs asynchronously; calling into on a recycled
                // ImageView replaces any earlier pending request for that view.
                Picasso.get().load(MainMatchList_fragment.matchesList_ArrayList.get(position).home_flag_url).into(holder.flag_home);
                Picasso.get().load(MainMatchList_fragment.matchesList_ArrayList.get(position).away_flag_url).into(holder.flag_away);
                // The listener captures the position at bind time but reads the list when tapped,
                // so it opens whatever match is at that index at tap time.
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The match reaches the next screen only through these static fields,
                        // because the Intent carries no extras; they are set before startActivity.
                        ScoreBoardFragmentContainer.seriesId = MainMatchList_fragment.matchesList_ArrayList.get(position).seriesId;
                        ScoreBoardFragmentContainer.matchId = MainMatchList_fragment.matchesList_ArrayList.get(position).matchId;
                        ScoreBoardFragmentContainer.matchStatus = MainMatchList_fragment.matchesList_ArrayList.get(position).matchStatus;
                        ScoreBoardFragmentContainer.currentMatchStatus = MainMatchList_fragment.matchesList_ArrayList.get(position).current_matchState;
                        // Started through the fragment, with its activity as the Intent context;
                        // the interstitial call comes after the launch.
                        obj.startActivity(new Intent(obj.getActivity(), ScoreBoardFragmentContainer.class));
                        adsmanager.instance().showFacebook_intrstl();
                    }
                });
                break;
            case 2:
                // Uses the same banner positions and hiding rule as the main list branch.
                switch (position) {
                    case 3:
                        admobbanner(holder,obj2);
                        break;
                    case 7:
                        admobbanner(holder,obj2);
                        break;
                    case 10:
                        admobbanner(holder,obj2);
                        break;
                    default:
                        holder.nativeLyout.setVisibility(View.GONE);
                }
                holder.status.setText(liveMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState);
                holder.homeTeamName.setText(liveMatch_ind_activity.matchesList_ArrayList.get(position).homeTeamName);
                holder.awayTeamName.setText(liveMatch_ind_activity.matchesList_ArrayList.get(position).awayTeamName);
                holder.series_name.setText(liveMatch_ind_activity.matchesList_ArrayList.get(position).seriesName);
                holder.home_scores.setText(liveMatch_ind_activity.matchesList_ArrayList.get(position).home_score);
                holder.away_scores.setText(liveMatch_ind_activity.matchesList_ArrayList.get(position).away_score);
                if (liveMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState.equals("UPCOMING")) {
                    holder.home_overs.setVisibility(View.INVISIBLE);
                    holder.away_overs.setVisibility(View.INVISIBLE);
                } else {
                    holder.home_overs.setVisibility(View.VISIBLE);
                    holder.away_overs.setVisibility(View.VISIBLE);
                    holder.home_overs.setText("(" + liveMatch_ind_activity.matchesList_ArrayList.get(position).home_overs + " overs)");
                    holder.away_overs.setText("(" + liveMatch_ind_activity.matchesList_ArrayList.get(position).away_overs + " overs)");

                }
                holder.matchNO.setText(liveMatch_ind_activity.matchesList_ArrayList.get(position).match_no);
                Picasso.get().load(liveMatch_ind_activity.matchesList_ArrayList.get(position).home_flag_url).into(holder.flag_home);
                Picasso.get().load(liveMatch_ind_activity.matchesList_ArrayList.get(position).away_flag_url).into(holder.flag_away);
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ScoreBoardFragmentContainer.seriesId = liveMatch_ind_activity.matchesList_ArrayList.get(position).seriesId;
                        ScoreBoardFragmentContainer.matchId = liveMatch_ind_activity.matchesList_ArrayList.get(position).matchId;
                        ScoreBoardFragmentContainer.matchStatus = liveMatch_ind_activity.matchesList_ArrayList.get(position).matchStatus;
                        ScoreBoardFragmentContainer.currentMatchStatus = liveMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState;
                        // Started through the host activity, using c, which is that same activity,
                        // as the Intent context.
                        obj2.startActivity(new Intent(c, ScoreBoardFragmentContainer.class));
                        adsmanager.instance().showFacebook_intrstl();

                    }
                });
                break;
            case 3:
                switch (position) {
                    case 3:
                        admobbanner(holder,obj3);
                        break;
                    case 7:
                        admobbanner(holder,obj3);
                        break;
                    case 10:
                        admobbanner(holder,obj3);
                        break;
                    default:
                        holder.nativeLyout.setVisibility(View.GONE);
                }
                holder.status.setText(completedMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState);
                holder.homeTeamName.setText(completedMatch_ind_activity.matchesList_ArrayList.get(position).homeTeamName);
                holder.awayTeamName.setText(completedMatch_ind_activity.matchesList_ArrayList.get(position).awayTeamName);
                holder.series_name.setText(completedMatch_ind_activity.matchesList_ArrayList.get(position).seriesName);
                holder.home_scores.setText(completedMatch_ind_activity.matchesList_ArrayList.get(position).home_score);
                holder.away_scores.setText(completedMatch_ind_activity.matchesList_ArrayList.get(position).away_score);
                if (completedMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState.equals("UPCOMING")) {
                    holder.home_overs.setVisibility(View.INVISIBLE);
                    holder.away_overs.setVisibility(View.INVISIBLE);
                } else {
                    holder.home_overs.setVisibility(View.VISIBLE);
                    holder.away_overs.setVisibility(View.VISIBLE);
                    holder.home_overs.setText("(" + completedMatch_ind_activity.matchesList_ArrayList.get(position).home_overs + " overs)");
                    holder.away_overs.setText("(" + completedMatch_ind_activity.matchesList_ArrayList.get(position).away_overs + " overs)");

                }
                holder.matchNO.setText(completedMatch_ind_activity.matchesList_ArrayList.get(position).match_no);
                Picasso.get().load(completedMatch_ind_activity.matchesList_ArrayList.get(position).home_flag_url).into(holder.flag_home);
                Picasso.get().load(completedMatch_ind_activity.matchesList_ArrayList.get(position).away_flag_url).into(holder.flag_away);
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ScoreBoardFragmentContainer.seriesId = completedMatch_ind_activity.matchesList_ArrayList.get(position).seriesId;
                        ScoreBoardFragmentContainer.matchId = completedMatch_ind_activity.matchesList_ArrayList.get(position).matchId;
                        ScoreBoardFragmentContainer.matchStatus = completedMatch_ind_activity.matchesList_ArrayList.get(position).matchStatus;
                        ScoreBoardFragmentContainer.currentMatchStatus = completedMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState;
                        obj3.startActivity(new Intent(c, ScoreBoardFragmentContainer.class));
                        adsmanager.instance().showFacebook_intrstl();

                    }
                });
                break;
            case 4:
                switch (position) {
                    case 3:
                        admobbanner(holder,obj4);
                        break;
                    case 7:
                        admobbanner(holder,obj4);
                        break;
                    case 10:
                        admobbanner(holder,obj4);
                        break;
                    default:
                        holder.nativeLyout.setVisibility(View.GONE);
                }
                holder.status.setText(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState);
                holder.homeTeamName.setText(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).homeTeamName);
                holder.awayTeamName.setText(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).awayTeamName);
                holder.series_name.setText(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).seriesName);
                holder.home_scores.setText(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).home_score);
                holder.away_scores.setText(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).away_score);
                if (upcommingMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState.equals("UPCOMING")) {
                    holder.home_overs.setVisibility(View.INVISIBLE);
                    holder.away_overs.setVisibility(View.INVISIBLE);
                } else {
                    holder.home_overs.setVisibility(View.VISIBLE);
                    holder.away_overs.setVisibility(View.VISIBLE);
                    holder.home_overs.setText("(" + upcommingMatch_ind_activity.matchesList_ArrayList.get(position).home_overs + " overs)");
                    holder.away_overs.setText("(" + upcommingMatch_ind_activity.matchesList_ArrayList.get(position).away_overs + " overs)");

                }
                holder.matchNO.setText(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).match_no);
                Picasso.get().load(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).home_flag_url).into(holder.flag_home);
                Picasso.get().load(upcommingMatch_ind_activity.matchesList_ArrayList.get(position).away_flag_url).into(holder.flag_away);
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ScoreBoardFragmentContainer.seriesId = upcommingMatch_ind_activity.matchesList_ArrayList.get(position).seriesId;
                        ScoreBoardFragmentContainer.matchId = upcommingMatch_ind_activity.matchesList_ArrayList.get(position).matchId;
                        ScoreBoardFragmentContainer.matchStatus = upcommingMatch_ind_activity.matchesList_ArrayList.get(position).matchStatus;
                        ScoreBoardFragmentContainer.currentMatchStatus = upcommingMatch_ind_activity.matchesList_ArrayList.get(position).current_matchState;
                        obj4.startActivity(new Intent(c, ScoreBoardFragmentContainer.class));
                        adsmanager.instance().showFacebook_intrstl();

                    }
                });
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the static list that dataNO selects; an empty list gives 0
        // rows, so no bind calls happen.
        switch (dataNO) {
            case 1:
                returnsize = MainMatchList_fragment.matchesList_ArrayList.size();
                break;
            case 2:
                returnsize = liveMatch_ind_activity.matchesList_ArrayList.size();
                break;
            case 3:
                returnsize = completedMatch_ind_activity.matchesList_ArrayList.size();
                break;
            case 4:
                returnsize = upcommingMatch_ind_activity.matchesList_ArrayList.size();
                break;
        }

        return returnsize;
    }

    /**
     * Static, so it holds no reference to the adapter; it looks up every row view once when the
     * row is created, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView series_name;
        TextView home_scores;
        TextView home_overs;
        TextView away_scores;
        TextView away_overs;
        TextView status;
        TextView matchNO;
        TextView homeTeamName;
        TextView awayTeamName;
        LinearLayout nativeLyout;
        /**
         * Banner view inside the row's ad slot; admobbanner loads it on each bind at the chosen
         * positions.
         */
        private AdView mAdView;
        ImageView flag_home;
        ImageView flag_away;
        /**
         * Placement id and ad objects for the native ad path, set by loadNativeAd and inflateAd,
         * so each holder keeps its own native ad.
         */
        private String NativeAd_fb_id = "";
        private NativeAd nativeAd;
        private NativeAdLayout nativeAdLayout;
        private LinearLayout adView;
        ConstraintLayout mainLayout;

        public MyViewHolder(View vlu) {
            super(vlu);
            series_name = vlu.findViewById(R.id.srs_view);
            home_scores = vlu.findViewById(R.id.home_team_score_view);
            home_overs = vlu.findViewById(R.id.homeovers_view);

            away_scores = vlu.findViewById(R.id.awayteam_scores_view);
            away_overs = vlu.findViewById(R.id.awayteamovs);


            status = vlu.findViewById(R.id.sumry_match_view);
            matchNO = vlu.findViewById(R.id.no_view);

            homeTeamName = vlu.findViewById(R.id.home_team_name_view);
            awayTeamName = vlu.findViewById(R.id.away_team_name_view);

            // nativeLyout is the ad slot whose visibility onBindViewHolder and both ad listeners
            // switch.
            nativeLyout = vlu.findViewById(R.id.native_lout);
            mAdView = vlu.findViewById(R.id.adView);
            flag_home = vlu.findViewById(R.id.flag_home);
            flag_away = vlu.findViewById(R.id.flag_away);
            mainLayout = vlu.findViewById(R.id.main);

        }
    }

    /**
     * Starts a fresh AdMob request into the holder's banner each time the row is bound. The slot
     * keeps its current visibility until onAdLoaded makes it visible; a failed load leaves it
     * unchanged.
     */
    private  void admobbanner(MyViewHolder holder, Context c) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        holder.mAdView.loadAd(adRequest);
        // The listener is attached after loadAd is called; only onAdLoaded acts, and the other
        // callbacks are empty.
        holder.mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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

    /**
     * Reads the placement id from the fbnative string resource, creates a NativeAd for it, and
     * starts loading. On success the listener shows the slot and fills it through inflateAd.
     */
    private void loadNativeAd(MyViewHolder holder, Context c) {
        holder.NativeAd_fb_id = c.getResources().getString(R.string.fbnative);
        holder.nativeAd = new NativeAd(c, holder.NativeAd_fb_id);
        holder.nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for an ad that is no longer the holder's current one, for
                // example after a later loadNativeAd on the same holder replaced holder.nativeAd.
                if (holder.nativeAd == null || holder.nativeAd != ad) {
                    return;
                }
                holder.nativeLyout.setVisibility(View.VISIBLE);
                inflateAd(holder, holder.nativeAd, c);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        holder.nativeAd.loadAd();

    }

    private void inflateAd(MyViewHolder holder, NativeAd nativeAd, Context c) {
        // Releases views registered for an earlier interaction before this ad registers its own.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        holder.nativeAdLayout = view.findViewById(R.id.native_ad_container);
        // The containers are looked up in view, the row last inflated by onCreateViewHolder, while
        // the ad layout itself is inflated with c.
        LayoutInflater inflater = LayoutInflater.from(c);
        // Inflate the Ad view.
        holder.adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, holder.nativeAdLayout, false);
        // Inflated with attachToRoot false and then added explicitly, so each call adds one more
        // child to the container.
        holder.nativeAdLayout.addView(holder.adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(c, nativeAd, holder.nativeAdLayout);
        // Clearing first leaves a single options view in the choices container, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = holder.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = holder.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = holder.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = holder.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = holder.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = holder.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = holder.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when there is no call to action; its text is set
        // either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the body,
        // social context and sponsored label are left out.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                holder.adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
