/*
 * One match within a series, listing both teams with their logos plus status, start time, summary
 * text, venue and match number.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_series_matches {
    public String name;
    public String status;
    public String startTime;
    public String team1_name, team1_logo;
    public String team2_name, team2_logo;
    public String matchsummaryText;
    public String shieldImageUrl;
    public String id, matchNO, venue;
}
