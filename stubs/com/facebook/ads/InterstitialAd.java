// Stand-in for Facebook Audience Network's InterstitialAd: ads never load and nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    /**
     * Always false here, so nothing guarded by this check is shown; the real ad reports true once
     * loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
