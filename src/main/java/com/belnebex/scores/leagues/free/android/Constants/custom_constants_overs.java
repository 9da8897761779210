/*
 * Combines most per-ball fields of constant_ballInd with the over-level fields of constant_overNu,
 * such as bowler, figures, over number and the over's runs, wickets and extras, in one flat
 * record. A list of these therefore holds balls directly, with no nested ball list inside each
 * over.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class custom_constants_overs {
    public String bowlersName;
    public String bowlersBowlingFigures;
    public boolean newOver;
    public String overNO;
    public String  ballNo;
    public String battingTeamsScore;
    public String text1;
    public String text2;
    public String runs1;
    public String runs2;
    public String wickets1;
    public String wickets2;

    public String ballType1;
    public String ballType2;

    public String dateTime1;
    public String ovrId;
    public boolean hasText2;
    public String dateTime2;
    public  String battingTeamScore1;
    public String battingTeamScore2;

    public String bowlerName1;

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
    public String runsConcededinOver;
    public String wicketsTakeninOver;
    public String extrasConcededinOver;
}
