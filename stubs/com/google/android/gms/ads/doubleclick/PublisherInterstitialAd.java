// Stand-in for Google Mobile Ads' PublisherInterstitialAd (Ad Manager): ads never load and nothing is shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(PublisherAdRequest request) {
    }

    /**
     * Always false here, so nothing guarded by this check is shown; the real ad reports true once
     * loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
