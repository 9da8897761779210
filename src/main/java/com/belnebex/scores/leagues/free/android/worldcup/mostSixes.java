/*
 * Shows a fixed top-ten list of World Cup six-hitters in a ListView inside a fragment.
 * onCreateView inflates the layout, fills three parallel arrays through settingData, then attaches
 * ImageAdapter. The adapter builds each row from the entries at the same index: a player name, a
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

public class mostSixes extends Fragment {


    /**
     * Parallel arrays: index i of playerNameMost, playerRunsMost and playerImageMost describe the
     * same row, so all three must keep the same length and order.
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
        View view = inflater.inflate(R.layout.activity_most_sixes, container, false);
        // settingData must run before the adapter is attached, because getCount reads
        // playerNameMost and a null array would throw NullPointerException.
        settingData();

        ListView mostSixes = view.findViewById(R.id.mostSixesListView);
        mostSixes.setAdapter(new ImageAdapter());


        return view;
    }

    private void settingData() {
        playerNameMost = new String[]{"AB de Villiers", "Ricky Ponting", "Chris Gayle", "Herschelle Gibbs", "Sanath Jayasuriya", "Sachin Tendulkar", "Saurav Ganguly", "Brendon McCullum", "Matthew Hayden", "Viv Richards"};
        playerRunsMost = new String[]{"36", "31", "29", "28", "27", "27", "25", "24", "23", "22"};
        // Logo URLs are shared per team, so players from one side point at the same string; for
        // example, indexes 5 and 6 both use indiaLogo.
        playerImageMost = new String[]{southafricaLogo, australiaLogo, westindiesLogo, southafricaLogo, sirilankalogo, indiaLogo, indiaLogo, newZealandLogo, australiaLogo, westindiesLogo};
    }

    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count comes from the names array alone; with ten names the list asks getView for
            // positions 0 to 9, and the other two arrays are indexed over that range.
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
            // position. getActivity() must be non-null, so rows can only be built while the
            // fragment is attached.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemview = inflater.inflate(R.layout.records_style, null);
            TextView name = itemview.findViewById(R.id.playerName);
            TextView no = itemview.findViewById(R.id.made);
            ImageView playerIV = itemview.findViewById(R.id.playerTeam);
            name.setText(playerNameMost[position]);
            no.setText(playerRunsMost[position]);
            // Picasso loads the logo asynchronously into the row's image view, so the text appears
            // before the image.
            Picasso.get().load(playerImageMost[position]).into(playerIV);
            return itemview;
        }
    }
}
