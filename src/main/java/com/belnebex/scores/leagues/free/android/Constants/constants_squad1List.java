/*
 * One player's profile for the first squad: name, role, birth date, height, batting and bowling
 * styles, image, debut dates, bio, didYouKnow text and the hasinfo flag.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constants_squad1List {
    public String fullName;
    public String playerType;
    public String dob;
    public String height;
    public String battingStyle;
    public String bowlingStyle;
    public String imageURL;
    public String testDebutDate;
    public String odiDebutDate;
    public String t20DebutDate;
    public String bio;
    public String team1Name;
    public String didYouKnow;
    public boolean hasinfo;
}
