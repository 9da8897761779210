package com.belnebex.scores.leagues.free.android.Constants;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class rapid_constants {
    private static RequestQueue requestQueue;

    /**
     * The RapidAPI key sent with requests; the value here has to be replaced with a real key.
     */
    public String xRapid_key = "YOUR_RAPIDAPI_KEY";

    /**
     * Address of the data service, ending in "/". The system property rapid.base.url points the
     * app at another server, such as the stand-in on this machine.
     */
    public static String baseUrl() {
        return System.getProperty("rapid.base.url", "https://dev132-cricket-live-scores-v1.p.rapidapi.com/");
    }

    /**
     * The one request queue of the app, made on the application context at the first call, so its
     * dispatcher threads start once and hold no screen.
     */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
