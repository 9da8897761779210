package com.belnebex.scores.leagues.free.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cricketdata.CricketDataServer;

/**
 * Does the phone's part of a run under Robolectric: the data stand-in with the app's base-URL
 * setting pointing at it, Picasso's provider, the main looper's time, and opening the activity
 * that another one started.
 */
public final class AppRun {

    /**
     * Both fields outlive a test. The server is kept until stopData; the port is kept for good, so
     * a restart listens where the app's requests already go.
     */
    private static CricketDataServer server;
    private static int port;

    private AppRun() {
    }

    /** Starts the data stand-in (again on the same port after {@link #stopData()}) and points the app at it. */
    public static CricketDataServer startData() throws IOException {
        if (server == null) {
            server = CricketDataServer.start(port);
            port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        }
        // Set on every call, so each setUp points the app back at CricketDataServer after an
        // earlier breakEndpoint.
        System.setProperty("rapid.base.url", server.baseUrl());
        // Picasso takes its context from this provider, so image loads need it registered.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    /**
     * Points the app at a relay that answers {@code path} with the given status and body, and hands
     * every other request on to the data stand-in, as a service with one failing endpoint would.
     */
    public static void breakEndpoint(String path, int status, String body) throws IOException {
        // Ensures the data server is running before requests are passed on to it.
        String standIn = startData().baseUrl();
        // Port 0 lets the system pick a free port.
        HttpServer relay = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        relay.createContext("/", exchange -> {
            int code = status;
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            // Only the path is compared; the query string does not take part in the match but is
            // passed on.
            if (!exchange.getRequestURI().getPath().equals(path)) {
                HttpURLConnection passOn = (HttpURLConnection) new URL(
                        standIn + exchange.getRequestURI().toString().substring(1)).openConnection();
                // Only the first value of each header is passed on.
                exchange.getRequestHeaders().forEach((name, values) -> passOn.setRequestProperty(name, values.get(0)));
                code = passOn.getResponseCode();
                // Statuses of 400 and above carry their body in the error stream.
                try (InputStream in = code < 400 ? passOn.getInputStream() : passOn.getErrorStream()) {
                    answer = in.readAllBytes();
                }
            }
            // For HttpServer, -1 means no body; 0 would mean a chunked body of any length.
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        relay.start();
        System.setProperty("rapid.base.url", "http://127.0.0.1:" + relay.getAddress().getPort() + "/");
    }

    /** How many of Volley's dispatcher threads are running, over all request queues. */
    public static long volleyThreads() {
        // Counts live threads only. A new request queue starts its own dispatchers and raises the
        // count, so tests compare it before and after.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
    }

    /** Stops the data stand-in: the app's requests then find nothing answering. */
    public static void stopData() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static void idle(long millis) {
        // Runs the main looper's tasks that fall due within the next millis of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets Volley's threads answer and the main looper run, until the condition holds (about 15 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 150 rounds of 100 ms. The sleep gives Volley's threads real time; the idle
        // advances the looper clock so delayed posts fire, e.g. a 2 s delay after about 20 rounds.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        // Callers assert this; false means the condition never held.
        return condition.getAsBoolean();
    }

    /** Opens the activity that {@code from} started, as the phone would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This takes the intent off the shadow's queue, so each started activity is opened once.
        // With none queued it is null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The first shown TextView under root whose text is exactly {@code text}, or null. */
    public static TextView findText(View root, String text) {
        // Hidden subtrees are skipped, and the text must match exactly, without trimming.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        addTexts(root, texts);
        return texts;
    }

    private static void addTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The nearest ancestor of view (or view itself) with the given id, such as a card's click target. */
    public static View ancestor(View view, int id) {
        // The id must be on view or one of its ancestors; otherwise the walk fails at the root.
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The fragment of the given class that the activity holds, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Searches only the activity's own manager, in its order; child fragments are not
        // searched.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /** Starts the app from its launcher activity and opens the main screen after the splash. */
    public static Main_FragmentContainer launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Five seconds of looper time lets the splash run what it posts before it starts the main
        // screen.
        idle(5000);
        return next(splash, Main_FragmentContainer.class);
    }
}
