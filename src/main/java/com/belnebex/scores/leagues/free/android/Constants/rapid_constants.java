package com.belnebex.scores.leagues.free.android.Constants;

public class rapid_constants {
    /**
     * The RapidAPI key sent with requests; the value here has to be replaced with a real key.
     */
    public String xRapid_key = "YOUR_RAPIDAPI_KEY";
}
