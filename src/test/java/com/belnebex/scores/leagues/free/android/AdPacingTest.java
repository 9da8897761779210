package com.belnebex.scores.leagues.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interstitial pacing of adsmanager, with ads that never load. */
@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {

    private Main_FragmentContainer main;
    private final adsmanager ads = adsmanager.instance();

    @Before
    public void setUp() throws Exception {
        AppRun.startData();
        main = AppRun.launch();
    }

    @Test
    public void upcomingButtonCountsAdMobCallsAndResetsOnTheThird() {
        // Set first, so the expected counts hold whatever an earlier test left on the instance.
        ads.admb_adcount = 0;
        // Each click adds one, and the third reaches 3, which attempts the AdMob ad and resets the
        // count to 0.
        int[] expected = {1, 2, 0, 1};
        for (int count : expected) {
            main.findViewById(R.id.upcomming).performClick();
            // This also checks that every click really started the upcoming screen.
            AppRun.next(main, upcommingMatch_ind_activity.class);
            assertEquals(count, ads.admb_adcount);
        }
    }

    @Test
    public void facebookCountsToFourThenFallsBackToAdMob() {
        ads.fb_adcount = 0;
        // Starting at 1 makes the fallback of the fourth call end at 3.
        ads.admb_adcount = 1;
        for (int i = 1; i <= 3; i++) {
            ads.showFacebook_intrstl();
            assertEquals(i, ads.fb_adcount);
            assertEquals(1, ads.admb_adcount);
        }
        // the fourth call finds no loaded ad: the AdMob count is set to 2 and its call makes it 3,
        // which attempts the AdMob ad and resets its count
        ads.showFacebook_intrstl();
        assertEquals(0, ads.fb_adcount);
        assertEquals(0, ads.admb_adcount);
        // The failed ad attempts leave the main screen running.
        assertTrue(!main.isFinishing());
    }
}
