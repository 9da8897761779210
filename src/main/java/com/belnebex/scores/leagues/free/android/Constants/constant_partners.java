/*
 * Two batsmen of one partnership, with fields suffixed 1 and 2 holding each player's id, name,
 * runs, balls, fours and sixes as strings.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_partners {
    public String name1;
    public String name2;
    public String runs1;
    public String runs2;
    public String balls1;
    public String balls2;
    public  String fours1;
    public  String fours2;
    public String sixes1;
    public String sixes2;
    public String playerId1;
    public String playerId2;
}
