/*
 * Groups one over: its header fields give bowler, score and the over's runs, wickets and extras,
 * and balls_arrayList holds the constant_ballInd entries in it. The list starts null, so whoever
 * builds the object must assign it before adding balls.
 */
package com.belnebex.scores.leagues.free.android.Constants;

import java.util.ArrayList;

public class constant_overNu {
    public String battingTeamsScore;
    public String bowlersName;
    public String bowlersBowlingFigures;
    public boolean hasOverSummary;
    public String runsConcededinOver;
    public String wicketsTakeninOver;
    public String extrasConcededinOver;
    public String overNumber;
    public String id;
    public ArrayList<constant_ballInd> balls_arrayList;
    public boolean isnewOver;
}
