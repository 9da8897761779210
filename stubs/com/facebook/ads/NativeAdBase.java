// Stand-in for Facebook Audience Network's NativeAdBase: shared part of NativeAd and NativeBannerAd; ads never load, texts are empty.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {

    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    public void loadAd() {
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }
}
