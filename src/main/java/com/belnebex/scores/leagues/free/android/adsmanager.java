/*
 * Keeps one shared ad helper that loads and shows full-screen ads from AdMob, Facebook Audience
 * Network and Unity Ads. setContext has to run before any loader, because each loader builds its
 * ad object from that context. The show methods throttle by counting calls, and Facebook falls
 * back to AdMob when its own ad is not loaded. Each network's close, finish or error callback
 * builds and loads a new ad, so after the first load the ads reload themselves.
 */
package com.belnebex.scores.leagues.free.android;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class adsmanager {
    /**
     * Created eagerly when the class loads, and instance() always returns it, so the counters and
     * ad objects are shared by every caller.
     */
    private static adsmanager ourInstance = new adsmanager();
    Context context;
    /*admob interstitial*/
    private String admob_intr_id = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Stays null until admob_intrstl runs; while it is null, showAdmobInterstitalAds neither
     * counts nor shows.
     */
    static PublisherInterstitialAd mInterstitialAd;
    /*fb ints*/
    private InterstitialAd facebookIntrstl;
    public int fb_adcount = 0;
    public int admb_adcount = 0;
    /**
     * Written only by the Unity listener: true once a placement reports ready, false again after
     * an ad finishes or fails.
     */
    public static boolean isUnityReady = false;

    public static adsmanager instance() {
        return ourInstance;
    }


    public void setContext(Context context) {
        this.context = context;
    }


    public void showAdmobInterstitalAds() {
        if (mInterstitialAd != null) {
            // The counter runs 1, 2, 3 and resets on the third call whether or not the ad was
            // loaded, so an unready ad loses that turn instead of showing on the next call.
            admb_adcount++;
            if (admb_adcount == 3) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                admb_adcount = 0;
            }
        }
    }

    public void showFacebook_intrstl() {
        if (facebookIntrstl != null) {
            fb_adcount++;
            if (fb_adcount == 4) {
                if (facebookIntrstl.isAdLoaded()) {
                    facebookIntrstl.show();
                } else {
                    // Presetting the counter to 2 makes the next increment reach 3, so AdMob tries
                    // at once; a fourth Facebook call with nothing loaded therefore shows a loaded
                    // AdMob ad instead.
                    admb_adcount = 2;
                    showAdmobInterstitalAds();
                }
                fb_adcount = 0;
            }
        } else {
            // The first call only creates and loads the Facebook ad, without counting.
            facebookinterstitial_mainMethod();
        }
    }

    public void facebookinterstitial_mainMethod() {
        // Each call replaces the previous ad object, and the dismiss callback relies on this to
        // load a new ad after one is closed.
        facebookIntrstl = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        facebookIntrstl.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                reload_fbIntrstl();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookIntrstl.loadAd();
    }

    private void reload_fbIntrstl() {
        facebookinterstitial_mainMethod();
    }


    /*Admob Interstitial*/
    /*
    Main Interstitial Method
     */
    public void admob_intrstl() {
        mInterstitialAd = new PublisherInterstitialAd(context);
        mInterstitialAd.setAdUnitId(admob_intr_id);
        // The request starts before the listener is attached; onAdClosed rebuilds the whole ad
        // object, so a new ad starts loading after each display.
        mInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reload_interstitial();
            }
        });
    }

    /*reload admob interstital */
    public void reload_interstitial() {
        admob_intrstl();
    }


    /*Unity Ads Method*/
    public void unityAds(){
        UnityAdsListener listener = new UnityAdsListener();
        // The cast needs the stored context to be an Activity; any other Context throws
        // ClassCastException here.
        UnityAds.initialize((Activity) context, "YOUR_UNITY_GAME_ID", listener );
    }
    /*unity Listener*/
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            isUnityReady = true;
        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            // Clearing the flag before reinitializing keeps it false until the SDK calls
            // onUnityAdsReady again.
            isUnityReady = false;
            reloadUnityAds();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            isUnityReady = false;
            reloadUnityAds();
        }
    }

    private void reloadUnityAds(){
        unityAds();
    }

}
