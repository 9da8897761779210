/*
 * One series entry: name, status, start and end times, shield image address and id, all as
 * strings.
 */
package com.belnebex.scores.leagues.free.android.Constants;

public class constant_series {
    public String name;
    public String status;
    public String startDateTime;
    public String endDateTime;
    public String shieldImageUrl;
    public String seriesId;
}
