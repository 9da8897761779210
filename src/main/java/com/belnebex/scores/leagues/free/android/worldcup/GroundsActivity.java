/*
 * Shows a full-screen list of eleven cricket grounds above a banner ad, with a name, a location
 * and a bundled image in each row. onCreate hides the title and action bar and loads the banner
 * into banner_container. It then fills three parallel arrays and attaches groundAdapter to the
 * ListView. The adapter reads the same index from each array, so the arrays must be filled before
 * the adapter is set and must stay in step.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class GroundsActivity extends AppCompatActivity {
    private AdView fbbanner;

    String[] groundNameArray, groundLocationArray;
    Integer[] groundIconArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws
        // when content is already present.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_grounds);

        // A 50dp-high banner whose placement ID comes from a string resource; it is added to the
        // container before loading so it has a place to render.
        fbbanner = new AdView(this,getResources().getString(R.string.fbbanner),AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();

        // Index i of groundNameArray, groundLocationArray and groundIconArray together describe
        // one ground, so an entry added or removed in one array must be matched in the other two.
        groundNameArray = new String[]{
                "Kennington Oval",
                "Trent Bridge",
                "Sophia Gardens",
                "County Ground",
                "The Rose Bowl",
                "The Cooper Associates County Ground",
                "Old Trafford",
                "Edgbaston",
                "Lord's",
                "Headingley",
                "Riverside Ground"
        };

        groundLocationArray = new String[]{
                "London, United Kingdom",
                "Nottingham, United Kingdom",
                "Cardiff, United Kingdom",
                "Bristol, United Kingdom",
                "Southampton, United Kingdom",
                "Taunton, United Kingdom",
                "Manchester, United Kingdom",
                "Birmingham, United Kingdom",
                "London, United Kingdom",
                "Leeds, United Kingdom",
                "Chester-le-Street, United Kingdom"
        };

        // Drawable resource IDs, boxed as Integer and unboxed again when passed to
        // setImageResource.
        groundIconArray = new Integer[]{
                R.drawable.the_oval_london,
                R.drawable.trent_bridge_nottingham,
                R.drawable.cardiff_wales_stadium_cardiff,
                R.drawable.bristol_country_ground_bristol,
                R.drawable.hampshire_bowl_southampton,
                R.drawable.country_ground_taunton,
                R.drawable.old_trafford_manchester,
                R.drawable.edgbasson_blimingham,
                R.drawable.lords_london,
                R.drawable.headingley_leeds,
                R.drawable.the_riverside_durham
        };

        // Set only after the arrays exist, because getCount dereferences groundNameArray as soon
        // as the list lays out.
        groundAdapter adapter = new groundAdapter();
        ListView groundListView = findViewById(R.id.groundListView);
        groundListView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Inner class, so it reads the activity's arrays and calls getSystemService on the activity
     * directly. The row count comes from groundNameArray alone, so the other two arrays need at
     * least that many entries or getView throws ArrayIndexOutOfBoundsException.
     */
    public class groundAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return groundNameArray.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the ground data.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call builds a new row from ground_style.
            View view1 = layoutInflater.inflate(R.layout.ground_style,null);

            TextView groundName = (TextView) view1.findViewById(R.id.groundName);
            TextView groundLocation = (TextView) view1.findViewById(R.id.groundLocation);
            ImageView groundImage = (ImageView) view1.findViewById(R.id.groundImage);

            groundName.setText(groundNameArray[i]);
            groundLocation.setText(groundLocationArray[i]);
            // For i = 2 the row gets the third name, the third location and the third image.
            groundImage.setImageResource(groundIconArray[i]);

            return view1;
        }
    }
}
