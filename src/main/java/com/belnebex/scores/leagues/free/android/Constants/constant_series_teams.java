/*
 * A team's name and image addresses; each field starts as an empty string rather than null.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_series_teams {
    public String name="";
    public String logoUrl="";
    public String backgroundImageUrl="";
}
