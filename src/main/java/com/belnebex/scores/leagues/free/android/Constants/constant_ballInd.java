/*
 * Describes one ball of commentary with up to two entries, suffixed 1 and 2, each having its own
 * text, runs, wickets, ball type, id, time, score, bowler and batsman. hasText2 is the flag for
 * the second entry, and isFallofWicket pairs with the fields ending in _w.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_ballInd {
    public String text1;
    public String text2;
    public String runs1;
    public String runs2;
    public String wickets1;
    public String wickets2;
    public  boolean hasText2;
    public String ballType1;
    public String ballType2;
    public String commentsLength;
    public String id1;
    public String id2;
    public String ballNumber;
    public String dateTime1;
    public String dateTime2;
    public  String battingTeamScore1;
    public String battingTeamScore2;
    public  String bowlerName1;
    public String bowlerName2;
    public String batsmanName1;
    public String batsmanName2;
    public String batsmanName_w;
    public  String batsmanRuns_w;
    public String ballsFaced_w;
    public String batsman4sinInnings_w;
    public String batsman6sinInnings_w;
    public String strikeRate_w;
    public  String dismissalMethod_w;
    public boolean isFallofWicket;
}
