/*
 * One team's row in a series points table: position, points, played, won, lost, tied, drawn and
 * net run rate.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_series_standings {
    public String name;
    public String position;
    public String points;
    public String played;
    public String won;
    public String lost;
    public String tied;
    public String drawn;
    public String netRunRate;
    public String seriesId;
}
