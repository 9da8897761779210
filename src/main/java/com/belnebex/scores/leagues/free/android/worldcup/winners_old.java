/*
 * Shows a list of past tournament finals in a full-screen activity with a banner ad below it. The
 * finals are held in seven public parallel arrays of eleven entries each, newest first, so index i
 * of every array describes the same final. onCreate hides the title and action bar, attaches a
 * winner_listAdapter built with this activity to the list view, then creates, attaches and loads
 * the ad.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belnebex.scores.leagues.free.android.R;

public class winners_old extends AppCompatActivity {
    /**
     * Created in onCreate; it receives this activity and backs winner_list.
     */
    winner_listAdapter adaper;
    ListView winner_list;
    /**
     * The logo fields must stay declared above teamlogo, because instance initializers run in
     * textual order and any field declared later would still be null when the array is filled.
     */
    private String englandLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/England.ashx";
    private String australiaLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/Australia.ashx";
    private String bangladeshLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/Bangladesh.ashx";
    private String indiaLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/India.ashx";
    private String newZealandLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/New%20Zealand.ashx";
    private String pakistanLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/Pakistan.ashx";
    private String southafricaLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/South-Africa.ashx";
    private String sirilankalogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/Sri%20Lanka.ashx";
    private String afganistanLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/Afghanistan.ashx";
    private String westindiesLogo="https://www.belnebex.com.au/-/media/Logos/Teams/International/West%20Indies.ashx";
    private String noImage= "https://www.belnebex.com.au/-/media/Logos/Teams/Team-TBD.ashx";
    private com.facebook.ads.AdView fbbanner;

    /**
     * Keep every array below in the same order and length; for example index 0 reads 2015,
     * Australia 186–3 against New Zealand 183, Australia won by 7 wickets.
     */
    public String [] year = new String[] {"2015","2011","2007","2003","1999","1996","1992","1987","1983","1979","1975"};
    public String [] teamname = new String[] {"Australia","India","Australia","Australia","Australia","Sri Lanka","Pakistan",
            "Australia","India","West Indies","West Indies"};
    public String [] teamlogo = new String[] {australiaLogo,indiaLogo,australiaLogo,australiaLogo,
            australiaLogo,sirilankalogo,pakistanLogo,australiaLogo,indiaLogo,westindiesLogo,westindiesLogo};
    public String [] score = new String[] {"186–3","277–4","281–4","359–2",
            "133–2","245–3","249–6","253–5","183","286–9","291–8"};
    public String [] otherteam = new String[] {"New Zealand","Sri Lanka","Sri Lanka","India","Pakistan","Australia",
            "England","England","West Indies","England","Australia"};
    public String [] otherscore = new String[] {"183","274–6","215–8","234",
            "132","241","227","246–8","140","194","274"};

    public String[] result=new String[]{"Australia won by 7 wickets", "India won by 6 wickets", "Australia won by 53 runs",
            "Australia won by 125 runs",
            "Australia won by 8 wickets", "Sri Lanka won by 7 wickets", "Pakistan won by 22 runs", "	Australia won by 7 runs", "India won by 43 runs",
            "West Indies won by 92 runs", "West Indies won by 17 runs"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_winners_old);
        winner_list=findViewById(R.id.list_winners);
        adaper=new winner_listAdapter(this);
        winner_list.setAdapter(adaper);

        // The ad unit ID comes from string resources, and the banner is 50 dp tall.
        String fbbannerId =  getResources().getString(R.string.fbbanner);
        fbbanner = new com.facebook.ads.AdView(this, fbbannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainerfb = findViewById(R.id.banner_container);
        // The banner is added to the container before loadAd so the ad has a place in the layout
        // when it arrives.
        adContainerfb.addView(fbbanner);
        fbbanner.loadAd();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
