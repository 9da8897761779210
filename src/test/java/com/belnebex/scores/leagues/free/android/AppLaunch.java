package com.belnebex.scores.leagues.free.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app as the launcher would, against the data stand-in,
 * prints the text of the main screen and writes a screenshot to target/app-launch.png.
 * Not part of the default test run; start it with: mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        AppRun.startData();
        Main_FragmentContainer main = AppRun.launch();
        TabLayout tabs = main.findViewById(R.id.tablayout_id);
        // waitFor's result is not checked; after about 15 s the screen is printed and drawn as it
        // stands.
        AppRun.waitFor(() -> tabs.getTabCount() > 0);
        // the Matches tab switches from its loader to its cards 2 s after its data arrives
        AppRun.waitFor(() -> {
            RecyclerView cards = main.findViewById(R.id.recycler);
            return cards != null && cards.isShown() && cards.getChildCount() > 0;
        });
        // and Picasso to bring the flags of the cards in sight
        AppRun.waitFor(() -> imagesLoaded(main.getWindow().getDecorView()));

        View root = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        print(root);
        // At xhdpi one dp is 2 px, so the 360x640 dp screen gives a bitmap of about 720x1280 px.
        // Real pixels need the native graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static boolean imagesLoaded(View view) {
        // Views out of sight count as loaded, so images on other pages or below the edge do not
        // hold up the wait.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        if (view instanceof ImageView) {
            // A shown ImageView that never gets a drawable keeps the wait going to its limit.
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesLoaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void print(View view) {
        // views of a pager's neighbour pages and below the screen's edge are not in sight
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
