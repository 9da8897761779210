/*
 * Holds the same fourteen fields as constants_squad1List, each renamed with a 2 suffix, so the
 * second squad's players are a separate type from the first's.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constants_squad2List {
    public String fullName2;
    public String playerType2;
    public String dob2;
    public String height2;
    public String battingStyle2;
    public String bowlingStyle2;
    public String imageURL2;
    public String testDebutDate2;
    public String odiDebutDate2;
    public String t20DebutDate2;
    public String bio2;
    public String team2Name;
    public String didYouKnow2;
    public boolean hasinfo2;
}
