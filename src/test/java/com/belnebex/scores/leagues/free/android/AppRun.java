package com.belnebex.scores.leagues.free.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cricketdata.CricketDataServer;

/**
 * Does the phone's part of a run under Robolectric: the data stand-in with the app's base-URL
 * setting pointing at it, Picasso's provider, the main looper's time, and opening the activity
 * that another one started.
 */
public final class AppRun {

    private static CricketDataServer server;

    private AppRun() {
    }

    public static CricketDataServer startData() throws IOException {
        if (server == null) {
            server = CricketDataServer.start(0);
        }
        System.setProperty("rapid.base.url", server.baseUrl());
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets Volley's threads answer and the main looper run, until the condition holds (about 15 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        return condition.getAsBoolean();
    }

    /** Opens the activity that {@code from} started, as the phone would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the app from its launcher activity and opens the main screen after the splash. */
    public static Main_FragmentContainer launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(5000);
        return next(splash, Main_FragmentContainer.class);
    }
}
