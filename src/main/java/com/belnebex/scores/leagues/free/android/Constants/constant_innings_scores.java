/*
 * One innings' totals for a team, with runs, wickets, overs, each kind of extra and both run rates
 * stored as strings.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_innings_scores {
    public String teamName;
    public String runRate;
    public String requiredRunRate;
    public String run;
    public String wide;
    public String wicket;
    public String over;
    public String legBye;
    public String bye;
    public String extra;
    public String noBall;
}
