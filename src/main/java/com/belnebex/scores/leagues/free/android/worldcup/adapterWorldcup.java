/*
 * Pages through the match list held in worldcup_fragment's static matchesList_ArrayList_worldcup,
 * with one inflated card per entry showing teams, scores, overs, state, match number and flags.
 * The adapter owns no data: getCount and each binding read that shared list when called, so the
 * list must be filled before the pager asks for pages. Tapping a card copies the match's
 * identifiers into static fields on ScoreBoardFragmentContainer, starts that activity and then
 * shows an interstitial ad through adsmanager.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.Fragments.worldcup_fragment;
import com.belnebex.scores.leagues.free.android.R;
import com.belnebex.scores.leagues.free.android.ScoreBoardFragmentContainer;
import com.belnebex.scores.leagues.free.android.adsmanager;
import com.squareup.picasso.Picasso;

public class adapterWorldcup extends PagerAdapter {

    LayoutInflater mLayoutInflater;

    TextView series_name, home_scores, home_overs, away_scores, away_overs, homeTeamName, awayTeamName, status, matchNO;

    ImageView flag_home, flag_away;

    ConstraintLayout mainLayout;
    worldcup_fragment obj;

    /**
     * The fragment supplies the Activity used for the inflater and the Intent, and it launches the
     * scoreboard, so it must be attached when pages are built.
     */
    public adapterWorldcup(worldcup_fragment adupdateFrag) {
        obj = adupdateFrag;
    }

    @Override
    public int getCount() {
        // Page count tracks the static list's current size; the pager picks up later changes only
        // after notifyDataSetChanged.
        return worldcup_fragment.matchesList_ArrayList_worldcup.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for each page is the inflated view itself, since instantiateItem returns
        // that view.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        mLayoutInflater = (LayoutInflater) obj.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = mLayoutInflater.inflate(R.layout.item_wcup, container, false);

        // These fields are overwritten on every call, so they end up pointing at the most recently
        // built page; each card is filled here and not touched again.
        mainLayout = itemView.findViewById(R.id.main);
        series_name = itemView.findViewById(R.id.srs_view);
        home_scores = itemView.findViewById(R.id.home_team_score_view);
        home_overs = itemView.findViewById(R.id.homeovers_view);
        away_scores = itemView.findViewById(R.id.awayteam_scores_view);
        away_overs = itemView.findViewById(R.id.awayteamovs);
        status = itemView.findViewById(R.id.sumry_match_view);
        matchNO = itemView.findViewById(R.id.no_view);
        homeTeamName = itemView.findViewById(R.id.home_team_name_view);
        awayTeamName = itemView.findViewById(R.id.away_team_name_view);
        flag_home = itemView.findViewById(R.id.flag_home);
        flag_away = itemView.findViewById(R.id.flag_away);

        status.setText(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).current_matchState);
        homeTeamName.setText(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).homeTeamName);
        awayTeamName.setText(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).awayTeamName);
        series_name.setText(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).seriesName);
        home_scores.setText(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).home_score);
        away_scores.setText(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).away_score);

        // Overs are hidden for matches that have not started yet
        if (worldcup_fragment.matchesList_ArrayList_worldcup.get(position).current_matchState.equals("UPCOMING")) {
            home_overs.setVisibility(View.INVISIBLE);
            away_overs.setVisibility(View.INVISIBLE);
        } else {
            home_overs.setVisibility(View.VISIBLE);
            away_overs.setVisibility(View.VISIBLE);
            // The overs value is wrapped as text, so a home_overs of 12.3 displays as "(12.3
            // overs)".
            home_overs.setText("(" + worldcup_fragment.matchesList_ArrayList_worldcup.get(position).home_overs + " overs)");
            away_overs.setText("(" + worldcup_fragment.matchesList_ArrayList_worldcup.get(position).away_overs + " overs)");
        }

        matchNO.setText(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).match_no);
        Picasso.get().load(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).home_flag_url).into(flag_home);
        Picasso.get().load(worldcup_fragment.matchesList_ArrayList_worldcup.get(position).away_flag_url).into(flag_away);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read from the list at tap time, not bind time, and passed through
                // static fields that are set before startActivity launches the scoreboard.
                ScoreBoardFragmentContainer.seriesId = worldcup_fragment.matchesList_ArrayList_worldcup.get(position).seriesId;
                ScoreBoardFragmentContainer.matchId = worldcup_fragment.matchesList_ArrayList_worldcup.get(position).matchId;
                ScoreBoardFragmentContainer.matchStatus = worldcup_fragment.matchesList_ArrayList_worldcup.get(position).matchStatus;
                ScoreBoardFragmentContainer.currentMatchStatus = worldcup_fragment.matchesList_ArrayList_worldcup.get(position).current_matchState;
                obj.startActivity(new Intent(obj.getActivity(), ScoreBoardFragmentContainer.class));
                adsmanager.instance().showAdmobInterstitalAds();
            }
        });
        // A PagerAdapter must add the page to the container itself; the pager does not attach the
        // returned view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this position.
        container.removeView((ConstraintLayout) object);
    }

}
