/*
 * Shows the squad list for one team picked on the teams screen. onCreate hides the title bar,
 * loads a banner ad into banner_container and reads the teamName extra. settingData then picks the
 * hard-coded name array matching that string. ImageAdapter numbers each name from 1 and shows
 * beside it the logo URL that teamsActivity stored in its static currnetTeamLogo before starting
 * this activity, so every row of one squad shows the same logo.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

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

public class playersActivity extends AppCompatActivity {
    /**
     * Starts as an empty array, so when the extra matches no team in settingData the list shows
     * zero rows instead of failing.
     */
    String[] PlayerName = new String[0];
    String comingData;
    private AdView fbbanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, since window features are fixed
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getSupportActionBar() returns null when the theme has no action bar, so this line needs
        // a theme that supplies one.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_players);

        // fb banner ad
        String bannerID= getResources().getString(R.string.fbbanner);
        // The banner uses the ad unit ID from the fbbanner string resource and a fixed 50-dp
        // height; it is added to its container before loadAd is called.
        fbbanner=new AdView(this,bannerID, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer=findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();


        // The teamName extra must be present: settingData calls equals on comingData, so a missing
        // extra leaves it null and throws NullPointerException.
        comingData = getIntent().getStringExtra("teamName");
        // PlayerName must be chosen before the adapter is attached, so getCount sees the squad
        // rather than the empty initial array.
        settingData();

        ListView gridlayout = findViewById(R.id.playerList);
        playersActivity.ImageAdapter adapter = new playersActivity.ImageAdapter();
        gridlayout.setAdapter(adapter);

        gridlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
    }

    public void settingData() {
        // Matching is exact and case-sensitive against the names teamsActivity sends, for example
        // "SRILANKA" with no space. A string outside this chain keeps PlayerName at its empty
        // initial value.
        if (comingData.equals("ENGLAND")) {
            PlayerName = new String[]{"Alex Hales", "Jason Roy", "Joe Root", "Eoin Morgan", "Ben Stokes", "Jos Buttler", "Moeen Ali", "Chris Woakes", "Adil Rashid", "Tom Curran", "Liam Plunkett", "Jonny Bairstow", "Sam Billings", "David Willey", "Mark Wood"};
        } else if (comingData.equals("SOUTH AFRICA")) {
            PlayerName = new String[]{"Hashim Amla", "Quinton De kock", "Faf Du Plessis", "A B DeVilliers", "J.P Duminy", "David Miller", "David Wiese", "Kagiso Rabada", "Vernon Philander", "Dale Steyn", "Imran Tahir", "Tabrez Shamsi", "Andile Phelukwayo", "Chris Morris"};
        } else if (comingData.equals("INDIA")) {
            // Squad sizes differ per team, from 11 names for AUSTRALIA to 20 for INDIA, and the
            // list length follows whichever array was assigned.
            PlayerName = new String[]{"Shikhar Dhawan", "KL Rahul", "Virat Kohli", "Rohit Sharma", "MS Dhoni", "Manish Pandey", "Ajinkya Rahane", "Kedhar jadhav", "R Ashwin", "Ravindra Jadeja", "Mohammad Shami", "Bhuvneshwar Kumar", "Jasprit Bumrah", "Umesh Yadav", "Hardik Pandya", "Suresh Raina", "Amit Mishra", "Shreyas lyer", "Kuldeep Yadav", "Yujvendra Chahal"};
        } else if (comingData.equals("AUSTRALIA")) {
            PlayerName = new String[]{"David Warner", "Aaron Finch", "Usman Khawaja", "Steven Smith", "Mitchel Marsh", "Glain Maxwell", "Pat Cummins", "James Faulkner", "Adam Zampa", "Josh Hazel Wood", "Mitchel Starc"};
        } else if (comingData.equals("NEW ZEALAND")) {
            PlayerName = new String[]{"Kane Williamson", "Martin Guptill", "Colin Munro", "Colin De Grandhomme", "Matt Henry", "Tom Latham", "Ross Taylor", "Tim Southee", "Mitchell Santner", "Ish Sodhi", "Trent Boult", "Henry Nicholls", "Lockie Ferguson", "Todd Astle", "Tim Seifert"};
        } else if (comingData.equals("PAKISTAN")) {
            PlayerName = new String[]{"Imam Ul Haq", "Fakhar Zaman", "Baber Azam", "Mohammad Hafeez", "Shoaib Malik", "Sarfraz Ahmad", "Imad Wasim", "Shadab Khan", "Hassan Ali", "Mohammad Amir", "Junaid Khan", "Faheem Ashraf", "Haris Sohail", "Asif Ali", "Ahmad Shahzad", "Shaheen Shah Afridi"};
        } else if (comingData.equals("BANGLADESH")) {
            PlayerName = new String[]{"Tamim Iqbal", "Soumya Sarkar", "Litton Das", "Shakib Al Hasan", "Mushfiqur Rahim", "Mahmudullah", "Shabir Rahman", "Mashrafe Mortaza", "Mehdi Hassan", "Rubel Hossain", "Mustafizur Rahman", "Anamul Haque", "Nasir Hossain", "Nazmul Islam", "Taskin Ahmmad"};
        } else if (comingData.equals("SRILANKA")) {
            PlayerName = new String[]{"Upul Tharanga", "Niroshen Dickwella", "Kusal Mendis", "Dinesh Chandimal", "Angelo Mathews", "Kusal Perera", "Akila Dhananjaya", "Wanidu Hasaranga", "Suranga Lakmal", "Shaminda Eranga", "Nuwan Pradeep", "Lahiru Thirimanne", "Seekuge Prasanna", "Dushmantha Chameera"};
        } else if (comingData.equals("AFGHANISTAN")) {
            PlayerName = new String[]{"Mohammad Shahzad", "Javed Ahmedi", "Rahmat Shah", "Asghar Stanikzai", "Mohammad Nabi", "Najibullah Zadran", "Gulbadin Naib", "Rashid Khan", "Dawlat Zadran", "Mujeeb Ur Rahman", "Shapoor Zadran", "Shafiqullah", "Zahir Khan", "Azmatullah", "Hamid Hassan"};
        } else if (comingData.equals("WEST INDIES")) {
            PlayerName = new String[]{"Chris Gayle", "Evin Lewis", "Marlon Samuels", "Shai Hope", "Jason Mohammad", "Andre Russell", "DJ Bravo", "Jason Holder", "Sunil Narine", "Alzarri Joseph", "Ashley Nurse", "Keemo Paul", "Carlos Brathwaite", "Rovman Powell", "Darren Bravo"};

        }

    }

    @Override
    public void onBackPressed() {
        // Back closes this screen by finishing the activity.
        finish();
    }

    public class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads PlayerName on each call, so the count matches whichever array settingData
            // assigned.
            return PlayerName.length;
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
            // Each call inflates a new player_grid_style row with no parent, using the activity's
            // own inflater service.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View itemview = inflater.inflate(R.layout.player_grid_style, null);
            TextView name = itemview.findViewById(R.id.playerName);
            ImageView playerIV = itemview.findViewById(R.id.playerTeam);
            TextView playerSerialNo = itemview.findViewById(R.id.serialNo);
            name.setText(PlayerName[position]);
            // The serial number is one-based with a trailing colon: position 0 shows "1:", and
            // position 14 shows "15:".
            playerSerialNo.setText(String.valueOf(position + 1) + ":");
            // The static field is read at bind time, so every row shows the logo of the team most
            // recently tapped in teamsActivity.
            Picasso.get().load(teamsActivity.currnetTeamLogo).into(playerIV);
            return itemview;
        }
    }

}
