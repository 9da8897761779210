// Stand-in for Unity Ads' UnityAds: initialize does nothing and no listener callback is fired.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    // The app only names these types in listener signatures; it never reads a value.
    public enum FinishState {
    }

    public enum UnityAdsError {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    }
}
