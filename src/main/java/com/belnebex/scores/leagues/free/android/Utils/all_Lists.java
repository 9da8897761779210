/*
 * Holds one static, app-wide list of live highlight entries, shared without an instance.
 */
package com.belnebex.scores.leagues.free.android.Utils;

import com.belnebex.scores.leagues.free.android.Constants.constant_LiveHighLights;

import java.util.ArrayList;

public class all_Lists
{
    // LiveHighlights
    public static ArrayList<constant_LiveHighLights> live_high_ArrayList;
}
