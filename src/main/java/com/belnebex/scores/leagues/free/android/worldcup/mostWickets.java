/*
 * Shows a fixed top-ten list of World Cup wicket-takers in a ListView inside a fragment.
 * onCreateView inflates the layout, fills three parallel arrays through settingData, then attaches
 * ImageAdapter. The adapter draws each row from the entries at one index: a player name, a wicket
 * count, and a team logo URL that Picasso loads. All list data is hard-coded, so only the logo
 * images are fetched.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.R;
import com.squareup.picasso.Picasso;

public class mostWickets extends Fragment {

    /**
     * Parallel arrays: index i of playerNameMost, playerRunsMost and playerImageMost belong to one
     * row, so all three must keep the same length and order.
     */
    String[] playerNameMost;
    String[] playerRunsMost;
    String[] playerImageMost;
    private String englandLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/England.ashx";
    private String australiaLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Australia.ashx";
    private String bangladeshLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Bangladesh.ashx";
    private String indiaLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/India.ashx";
    private String newZealandLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/New%20Zealand.ashx";
    private String pakistanLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Pakistan.ashx";
    private String southafricaLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/South-Africa.ashx";
    private String sirilankalogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Sri%20Lanka.ashx";
    private String afganistanLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Afghanistan.ashx";
    private String westindiesLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/West%20Indies.ashx";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_most_wickets, container, false);
        // The arrays must be filled before setAdapter, since getCount reads playerNameMost and a
        // null array would throw NullPointerException.
        settingData();

        ListView mostWickets = view.findViewById(R.id.mostWicketsListView);
        mostWickets.setAdapter(new ImageAdapter());

        return view;
    }

    private void settingData() {
        playerNameMost = new String[]{"Glenn McGrath", "Muttiah Muralitharan", "Wasim Akram", "Chaminda Vaas", "Zaheer Khan", "Javagal Srinath", "Lasith Malinga", "Allan Donald", "Jacob Oram", "Daniel Vettori"};
        playerRunsMost = new String[]{"71", "68", "55", "49", "44", "44", "43", "38", "36", "36"};
        // Logo URLs repeat per team; for example, indexes 1, 3 and 6 all use sirilankalogo, so
        // those rows show the same image.
        playerImageMost = new String[]{australiaLogo, sirilankalogo, pakistanLogo, sirilankalogo, indiaLogo, indiaLogo, sirilankalogo, southafricaLogo, newZealandLogo, newZealandLogo};
    }

    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Only the names array sets the count; ten names give positions 0 to 9, which getView
            // uses on all three arrays.
            return playerNameMost.length;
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
            // Each call inflates a new records_style row with no parent and fills it from index
            // position. getActivity() must be non-null here, so rows are only built while the
            // fragment is attached.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemview = inflater.inflate(R.layout.records_style, null);
            TextView name = itemview.findViewById(R.id.playerName);
            TextView no = itemview.findViewById(R.id.made);
            ImageView playerIV = itemview.findViewById(R.id.playerTeam);
            name.setText(playerNameMost[position]);
            no.setText(playerRunsMost[position]);
            // Picasso fetches the logo asynchronously, so the image may appear after the row's
            // text.
            Picasso.get().load(playerImageMost[position]).into(playerIV);
            return itemview;
        }
    }

}
