package com.belnebex.scores.leagues.free.android.Constants;

public class rapid_constants {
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
}
