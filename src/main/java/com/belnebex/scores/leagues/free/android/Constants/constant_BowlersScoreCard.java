/*
 * Plain public fields for one bowler's scorecard row, with overs, economy and every count held as
 * unparsed strings.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_BowlersScoreCard {
    public String name;
    public String overs;
    public String runsConceded;
    public String wickets;
    public String maidens;
    public String wides;
    public String noBalls;
    public String economy;
}
