/*
 * Shows a splash layout and initialises both ad SDKs, then hands this activity to the adsmanager
 * singleton. A random pick of 0 or 1 chooses a Facebook-first or AdMob-first path through
 * adsmanager's interstitial methods. After five seconds it opens Main_FragmentContainer, finishes
 * itself, and makes that path's follow-up ad calls. Back presses are ignored throughout.
 */
package com.belnebex.scores.leagues.free.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class SplashScreen extends Activity {

    private int result=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(SplashScreen.this,"ca-app-pub-0000000000000000~0000000000");

        adsmanager.instance().setContext(SplashScreen.this);

        Random random = new Random();
        // nextInt(2) yields 0 or 1. The field keeps the result so the delayed task takes the
        // matching branch.
        result = 0 + random.nextInt(2);

        switch (result){
            case 0:

                adsmanager.instance().facebookinterstitial_mainMethod();

                break;
                case 1:

                    adsmanager.instance().admob_intrstl();

                break;
        }


        // startActivity and finish run first, so the ad calls below happen after the main screen
        // has been requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               Intent intent = new Intent(SplashScreen.this,Main_FragmentContainer.class);
               startActivity(intent);
               finish();

                switch (result){
                    case 0:
                        adsmanager.instance().fb_adcount=3;

                        adsmanager.instance().showFacebook_intrstl();

                        adsmanager.instance().admob_intrstl();

                        break;
                    case 1:
                        adsmanager.instance().admb_adcount=2;

                        adsmanager.instance().showAdmobInterstitalAds();

                        adsmanager.instance().facebookinterstitial_mainMethod();

                        break;
                }

            }
        },5000);

    }

    /**
     * Left empty, so back cannot close the splash before the timer fires.
     */
    @Override
    public void onBackPressed() {

    }
}
