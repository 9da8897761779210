/*
 * One row of a match list, holding both teams' names, flag addresses, scores and overs with match
 * and series ids. upcommingMatch_ind_activity fills one per upcoming match and leaves the score
 * fields null when a match has no scores object.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constants_matchesList {
    public String homeTeamName;
    public String awayTeamName;
    public String home_flag_url;
    public String away_flag_url;
    public String match_no;
    public String matchStatus;
    public String matchId;
    public String seriesName;
    public String seriesId;
    public String home_overs;
    public String home_score;
    public String away_score;
    public String away_overs;
    public String current_matchState;
}
