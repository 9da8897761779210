/*
 * Carries everything a live-match summary screen needs in one flat object of public strings: both
 * sides with logos, scores and overs, the two current batsmen, the current bowler, umpires and
 * referee, match and series identifiers, toss and venue, and two innings slots. Nothing here
 * computes or validates, so run rates, overs and counts stay as text exactly as set and need
 * parsing before any arithmetic.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_LiveHighLights {
    public String teamBattingName;
    public String batingTeamImageUrl;
    public String batingTeamScores;
    public String batingTeamOvers;
    public String teamBowlingName;
    public String bowlingTeamImageUrl;
    public String bowlingTeamScores;
    public String bowlingTeamOvers;
    public String matchSummaryText;
    public String currentRunRate;
    public String requiredRunRate;
    public String batesManName;
    public String batesManBallsFaced;
    public String batesManRuns;
    public String batesManStrikeRate;
    public String nonStrikerName;
    public String nonStrikerBallsFaces;
    public String nonStrikerRuns;
    public String nonStrikerStrikeRate;
    public String firstUmpire;
    public String secondUmpire;
    public String thirdUmpire;
    public String referee;
    public String bowlerName;
    public String bowlerOvers;
    public String bowlerRunsAg;
    public String bowlerWickets;
    public String bowlerEconomy;
    public String bowlerStrikeRate;
    public String matchName;
    public String matchId;
    public String seriesId;
    public String matchStatus;
    public String matchType;
    /**
     * The _1 and _2 groups describe two innings side by side; there is no slot for a third or
     * later innings.
     */
    public String inningsId_1;
    public String innName_1;
    public String innOvers_1;
    public String innRuns_1;
    public String innWickets_1;
    public String innScores_1;
    public String inningsId_2;
    public String innName_2;
    public String innOvers_2;
    public String innRuns_2;
    public String innWickets_2;
    public String innScores_2;
    public String seriesName;
    /**
     * startDateTime sits beside separate local date and time fields, and nothing here keeps the
     * three in step.
     */
    public String startDateTime;
    public String localStartDate;
    public String localStartTime;
    public  String tossMessage;
    public String venueName;
    public String asterisk1;
    public String asterisk2;
}
