/*
 * Plain public fields for one batsman's scorecard row; every figure is held as a String, so
 * callers parse numbers themselves.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_BatesMenScoreCard {
    public String name;
    public String howOut;
    public String runs;
    public String balls;
    public String fours;
    public String sixes;
    public String strikeRate;
    public  String fowOrder;
    public String fallOfWicket;
    public String fallOfWicketOver;
    public boolean hasfow;
}
