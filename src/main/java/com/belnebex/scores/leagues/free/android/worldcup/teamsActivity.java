/*
 * Lists the ten teams with their logos and opens a squad screen for the tapped one. onCreate hides
 * the title bar, loads a banner ad, fills two parallel arrays of team names and logo URLs, and
 * attaches teamAdapter to draw them. A tap passes the name to playersActivity as the teamName
 * extra. It also leaves the matching logo URL in the static currnetTeamLogo, which playersActivity
 * reads for its rows.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

public class teamsActivity extends AppCompatActivity {
    /**
     * Parallel with teamIconArray: index i holds the name and logo URL of one team, so reordering
     * one array requires reordering the other the same way.
     */
    String []teamNameArray;
    String []teamIconArray;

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


    /**
     * Static so playersActivity can read it without an intent extra. It holds the logo of the last
     * tapped team and, being static, outlives any single activity instance within the process.
     */
    public static String currnetTeamLogo;
    private AdView fbbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must precede setContentView, because window features cannot change
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_teams);

        // fb banner ad
        String bannerID= getResources().getString(R.string.fbbanner);
        // The banner is built from the fbbanner string resource with a fixed 50-dp height,
        // attached to banner_container, and only then loaded.
        fbbanner=new AdView(this,bannerID, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer=findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();

        // These strings are the keys that playersActivity.settingData compares with equals, so
        // spelling, spacing and case must match it exactly.
        teamNameArray = new String[]{"ENGLAND", "SOUTH AFRICA", "INDIA", "AUSTRALIA", "NEW ZEALAND", "PAKISTAN", "BANGLADESH", "SRILANKA", "AFGHANISTAN", "WEST INDIES"};
        teamIconArray = new String[]{englandLogo,southafricaLogo,indiaLogo,australiaLogo, newZealandLogo, pakistanLogo, bangladeshLogo, sirilankalogo, afganistanLogo, westindiesLogo};

        teamAdapter adapter = new teamAdapter();
        ListView teamsListView = findViewById(R.id.teamsListView);
        teamsListView.setAdapter(adapter);


        teamsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent intent = new Intent(teamsActivity.this,playersActivity.class);
                intent.putExtra("teamName",teamNameArray[position]);
                // Assigned before startActivity, so the value is in place when the squad screen
                // builds its rows; for example, tapping position 2 sends "INDIA" and stores
                // indiaLogo.
                currnetTeamLogo = teamIconArray[position];
                startActivity(intent);

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public class teamAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The names array sets the row count; with ten teams, positions 0 to 9 index both
            // arrays.
            return teamNameArray.length;
        }

        @Override
        public Object getItem(int position) {
            // Position serves as both item and ID, so row 3 yields Integer 3 here and 3L from
            // getItemId.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Each call inflates a new teams_list_style row with no parent, then fills its name
            // and logo from the same index of the two arrays.
            View itemView = inflater.inflate(R.layout.teams_list_style, null);
            TextView teamName = itemView.findViewById(R.id.teamName);
            ImageView teamLogo = itemView.findViewById(R.id.teamIcon);
            teamName.setText(teamNameArray[position]);
            Picasso.get().load(teamIconArray[position]).into(teamLogo);
            return itemView;
        }

    }
}
