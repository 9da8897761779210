package com.belnebex.scores.leagues.free.android.Utils;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

/**
 * Small view helpers of the collapsible sections.
 */
public class Tools {

    /**
     * Scrolls the NestedScrollView, once it has laid out, so that the given view is in sight.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        // Posted so getBottom() is read after the pending layout pass, not as 0 from a view that
        // has never been laid out.
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(0, targetView.getBottom());
            }
        });
    }
}
