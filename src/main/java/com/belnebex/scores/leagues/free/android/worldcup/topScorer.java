/*
 * Shows a fixed list of ten batting records in a ListView, with each row pairing a name, a runs
 * string and a team logo loaded by URL. onCreateView inflates the layout, fills three parallel
 * arrays through settingData, and then attaches ImageAdapter, which reads those arrays by row
 * position. Only settingData assigns the arrays, so it has to run before the adapter is attached.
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
import com.squareup.picasso.Picasso;

public class topScorer extends Fragment {
    /**
     * These three arrays are parallel, so index i in each one describes the same row. ImageAdapter
     * takes its row count from this array, which means the other two must be at least as long.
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.activity_top_scorer, container, false);
        // This has to run before setAdapter below, because attaching the adapter calls getCount,
        // which reads playerNameMost.length and would throw on a null array.
        settingData();



        ListView listView= view.findViewById(R.id.topScorerListView);
        listView.setAdapter(new ImageAdapter());

        return view;
    }
    private void settingData(){
        playerNameMost=new String[]{"Martin Guptill","Chris Gayle","Gary Kirsten","Sourav Ganguly","Viv Richard","David Warner","Kapil Dev","Varinder Sehwag","Craig Wishart","Glenn Turner"};
        // Runs are kept as text so that a trailing asterisk is shown exactly as written.
        playerRunsMost=new String[]{"237*","215","188*","183","181","178","175*","175","172*","171*"};
        // Each row's logo is one of the URL fields above, and the same field can appear at several
        // indices when a team repeats.
        playerImageMost=new String[]{newZealandLogo,westindiesLogo,southafricaLogo,indiaLogo,westindiesLogo,australiaLogo,indiaLogo,indiaLogo,newZealandLogo,newZealandLogo};
    }
    public class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            // The inflater comes from the hosting activity, so rows can only be built while the
            // fragment is attached.
            LayoutInflater layoutInflater=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowview;
            // Every call inflates a new row from records_style, so each requested position gets
            // its own view.
            rowview=layoutInflater.inflate(R.layout.records_style,null);
            TextView playerName=rowview.findViewById(R.id.playerName);
            TextView playerMade=rowview.findViewById(R.id.made);
            ImageView playerImage=rowview.findViewById(R.id.playerTeam);
            playerName.setText(playerNameMost[position]);
            playerMade.setText(playerRunsMost[position]);
            // Picasso fetches the logo in the background and sets it on the ImageView when it
            // arrives.
            Picasso.get().load(playerImageMost[position]).into(playerImage);

            return rowview;
        }

    }
}
