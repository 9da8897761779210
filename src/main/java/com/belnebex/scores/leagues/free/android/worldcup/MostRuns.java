/*
 * Fragment showing a ten-row batting table in which each row holds a player name, a run total and
 * a team logo fetched over the network. onCreateView inflates the layout, fills three parallel
 * arrays through settingData, then sets ImageAdapter on the ListView. The adapter takes entry i
 * from each array for row i. The logo URL fields are set by their initialisers when the fragment
 * is constructed, so they already hold values when settingData copies them into playerImageMost.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.R;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

public class MostRuns extends Fragment {
    private AdView fbbanner;

    String[] playerNameMost, playerRunsMost, playerImageMost;

    /**
     * Team logo URLs with spaces percent-encoded; several players share one constant through
     * playerImageMost.
     */
    private String englandLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/England.ashx";
    private String australiaLogo= "https://www.belnebex.com.au/-/media/Logos/Teams/International/Australia.ashx";
    private String bangladeshLogo  = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Bangladesh.ashx";
    private String indiaLogo   = "https://www.belnebex.com.au/-/media/Logos/Teams/International/India.ashx";
    private String newZealandLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/New%20Zealand.ashx";
    private String pakistanLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Pakistan.ashx";
    private String southafricaLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/South-Africa.ashx";
    private String sirilankalogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Sri%20Lanka.ashx";
    private String afganistanLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Afghanistan.ashx";
    private String westindiesLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/West%20Indies.ashx";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_most_runs, container, false);

        // Must run before the adapter is attached, since getCount reads playerNameMost.
        settingData();

        ListView recordsList = view.findViewById(R.id.mostRunsListView);
        ImageAdapter adapter = new ImageAdapter();
        recordsList.setAdapter(adapter);
        return view;
    }

    private void settingData() {


        playerNameMost = new String[]{
                "Sachin Tendulkar",
                "Ricky Ponting",
                "Kumar Sangakkara",
                "Brian Lara",
                "AB de Villiers",
                "Sanath Jayasuriya",
                "Jacques Kallis",
                "Tillakaratne Dilshan",
                "Mahela Jayawardene",
                "Adam Gilchrist"
        };

        // Run totals are kept as strings so they go straight to setText; an int passed to
        // TextView.setText is treated as a string resource ID instead.
        playerRunsMost = new String[]{
                "2278",
                "1743",
                "1532",
                "1225",
                "1207",
                "1165",
                "1148",
                "1112",
                "1100",
                "1085"
        };

        // Entry i is the logo for player i; indexes 2, 5, 7 and 8 all point to the same constant.
        playerImageMost = new String[]{
                indiaLogo,
                australiaLogo,
                sirilankalogo,
                westindiesLogo,
                southafricaLogo,
                sirilankalogo,
                southafricaLogo,
                sirilankalogo,
                sirilankalogo,
                australiaLogo
        };

    }

    /**
     * Row count comes from playerNameMost only, so playerRunsMost and playerImageMost must have at
     * least as many entries.
     */
    public class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return playerNameMost.length;
        }

        @Override
        public Object getItem(int i) {
            // Rows carry no item object or stable ID; getView reads the arrays by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The inflater comes from the host activity, so rows can only be built while the
            // fragment is attached.
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view1 = layoutInflater.inflate(R.layout.records_style,null);

            TextView playerNameTV = (TextView) view1.findViewById(R.id.playerName);
            TextView runsTV = (TextView) view1.findViewById(R.id.made);
            ImageView teamImage = (ImageView) view1.findViewById(R.id.playerTeam);

            playerNameTV.setText(playerNameMost[i]);
            runsTV.setText(playerRunsMost[i]);

            // Picasso fetches the URL off the main thread and sets the bitmap into teamImage once
            // it arrives, so the row appears before its logo does.
            Picasso.get().load(playerImageMost[i]).into(teamImage);

            return view1;
        }
    }
}
