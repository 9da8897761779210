/*
 * Builds a fixed tournament schedule as a set of parallel string arrays and shows it as a
 * scrolling list under a banner ad. onCreate removes the title bar and sets the layout. It then
 * fills the arrays through settingdata, attaches and loads the ad, and wires a RecyclerView to
 * BookAdapter. The adapter is an inner class that reads the activity's arrays directly by row
 * position. So every array must be filled before the adapter is attached, and entry i of each
 * array must describe the same match. Team logos are fetched from remote image URLs by Picasso as
 * rows are bound.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.scores.leagues.free.android.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

@SuppressWarnings("ALL")
public class Schedule extends AppCompatActivity
{
    /**
     * Image URLs for each team's logo. They are instance-field initializers, so they are already
     * set when the activity is constructed, before onCreate calls settingdata and copies them into
     * the icon arrays.
     */
    private String englandLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/England.ashx";
    private String australiaLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Australia.ashx";
    private String bangladeshLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Bangladesh.ashx";
    private String indiaLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/India.ashx";
    private String newZealandLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/New%20Zealand.ashx";
    private String pakistanLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Pakistan.ashx";
    private String southafricaLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/South-Africa.ashx";
    private String sirilankalogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Sri%20Lanka.ashx";
    private String afganistanLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/Afghanistan.ashx";
    private String westindiesLogo = "https://www.belnebex.com.au/-/media/Logos/Teams/International/West%20Indies.ashx";
    /**
     * Used as the icon for both sides of the last three matches, whose teams appear only as TBC
     * placeholders.
     */
    private String noImage = "https://www.belnebex.com.au/-/media/Logos/Teams/Team-TBD.ashx";
    private RecyclerView recyclerView;
    /**
     * Created in onCreate; it keeps no data of its own and reads the activity's arrays on every
     * bind.
     */
    private BookAdapter mAdapter;
    /**
     * Parallel arrays indexed by match position. They stay null until settingdata runs. Each must
     * have at least MatchNo.length entries, because the row count comes from MatchNo alone.
     */
    String []MatchNo,Date,Time,Time2,Location,Team1,Team2;
    /**
     * Image URLs matched to Team1 and Team2 by index; an entry out of step would show one team's
     * name beside another team's logo.
     */
    String[] Team1Icon,Team2Icon;
    /**
     * Kept as a field so the ad view lives beyond onCreate; it is built from the fbbanner string
     * resource, which supplies the placement ID.
     */
    private AdView fbbanner;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first; the support action bar is then hidden too, so no title area remains.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_schedule);
        // Must run before setAdapter below: getItemCount reads MatchNo.length, which would throw
        // NullPointerException while the arrays are still null.
        settingdata();
        String fbBanner = getResources().getString(R.string.fbbanner);
        // BANNER_HEIGHT_50 gives the ad view a fixed 50 dp banner height.
        fbbanner = new AdView(this, fbBanner, AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The ad view is placed in the layout's container before loadAd requests an ad, so a
        // returned ad already has a place on screen.
        bannerContainer.addView(fbbanner);
        fbbanner.loadAd();
        recyclerView = findViewById(R.id.my_recycler_view);
        // Rows never change after setup (nothing here notifies the adapter of changes), so
        // RecyclerView can skip re-measuring itself for item changes.
        recyclerView.setHasFixedSize(true);
        mAdapter = new BookAdapter();
        // The default orientation is vertical, giving one match per row from top to bottom.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // VERTICAL matches this vertical LinearLayoutManager, so a line separates the rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }
    private void settingdata() {
        // Ordinal labels shown as each row's heading, 48 entries, the last three naming the
        // knockout stages. Their count sets the number of rows, so adding a match means appending
        // to every array at the same index. For example, position 45 yields "46th(1st Semi-Final)"
        // with Team1 "TBC 1", Team2 "TBC 4" and noImage for both icons.
        MatchNo = new String[]{
                "1st",
                "2nd",
                "3rd",
                "4th",
                "5th",
                "6th",
                "7th",
                "8th",
                "9th",
                "10th",
                "11th",
                "12th",
                "13th",
                "14th",
                "15th",
                "16th",
                "17th",
                "18th",
                "19th",
                "20th",
                "21st",
                "22nd",
                "23rd",
                "24th",
                "25th",
                "26th",
                "27th",
                "28th",
                "29th",
                "30th",
                "31st",
                "32nd",
                "33rd",
                "34th",
                "35th",
                "36th",
                "37th",
                "38th",
                "39th",
                "40th",
                "41st",
                "42nd",
                "43rd",
                "44th",
                "45th",
                "46th(1st Semi-Final)",
                "47(2nd Semi-Final)",
                "48(Final)",
        };
        // Venue text placed in each row's ground field exactly as written. Entries mix city-only
        // names with ground-plus-city names, and both forms show unchanged.
        Location = new String[]{
                "London",
                "Nottingham",
                "Cardiff",
                "Bristol",
                "London",
                "Nottingham",
                "Cardiff",
                "Southampton",
                "London",
                "Nottingham",
                "Bristol",
                "Cardiff",
                "Taunton",
                "London",
                "Southampton",
                "Bristol",
                "Taunton",
                "Nottingham",
                "Southampton",
                "London",
                "Cardiff",
                "Manchester",
                "Taunton",
                "Manchester",
                "Birmingham",
                "Nottingham",
                "Leeds",
                "Southampton",
                "Manchester",
                "London",
                "Southampton",
                "London",
                "Birmingham",
                "Manchester",
                "Chester-le-Street",
                "Headingley, Leeds",
                "Lord's, London",
                "Edgbaston, Birmingham",
                "Chester-le-Street",
                "Birmingham",
                "Chester-le-Street",
                "Leeds",
                "London",
                "Leeds",
                "Manchester",
                "Manchester",
                "Birmingham",
                "London",
        };
        // Display-only date labels; nothing parses them, so ordering and format are whatever the
        // strings say.
        Date = new String[]{
                "May 30, Thu",
                "May 31, Fri",
                "Jun 01, Sat",
                "Jun 01, Sat",
                "Jun 02, Sun",
                "Jun 03, Mon",
                "Jun 04, Tue",
                "Jun 05, Wed",
                "Jun 05, Wed",
                "Jun 06, Thu",
                "Jun 07, Fri",
                "Jun 08, Sat",
                "Jun 08, Sat",
                "Jun 09, Sun",
                "Jun 10, Mon",
                "Jun 11, Tue",
                "Jun 12, Wed",
                "Jun 13, Thu",
                "Jun 14, Fri",
                "Jun 15, Sat",
                "Jun 15, Sat",
                "Jun 16, Sun",
                "Jun 17, Mon",
                "Jun 18, Tue",
                "Jun 19, Wed",
                "Jun 20, Thu",
                "Jun 21, Fri",
                "Jun 22, Sat",
                "Jun 22, Sat",
                "Jun 23, Sun",
                "Jun 24, Mon",
                "Jun 25, Tue",
                "Jun 26, Wed",
                "Jun 27, Thu",
                "Jun 28, Fri",
                "Jun 29, Sat",
                "Jun 29, Sat",
                "Jun 30, Sun",
                "Jul 01, Mon",
                "Jul 02, Tue",
                "Jul 03, Wed",
                "Jul 04, Thu",
                "Jul 05, Fri",
                "Jul 06, Sat",
                "Jul 06, Sat",
                "Jul 09, Tue",
                "Jul 11, Thu",
                "Jul 14, Sun",
        };
        // Start times shown as plain text with no time-zone conversion. In this data a 5:30 PM
        // entry marks the second match of a two-match day: index 3 is 5:30 PM and its Date entry
        // equals that of index 2.
        Time = new String[]{
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "5:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "5:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "5:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "5:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "5:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "5:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
                "5:30 PM",
                "2:30 PM",
                "2:30 PM",
                "2:30 PM",
        };
        // Each entry pairs a GMT time with a local time one hour later, for example 09:30 AM GMT
        // with 10:30 AM LOCAL. In this data, rows that are 2:30 PM in Time use the 09:30 AM form
        // and 5:30 PM rows use the 12:30 PM form.
        Time2 = new String[]{
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "12:30 PM GMT/ 01:30 PM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "12:30 PM GMT/ 01:30 PM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "12:30 PM GMT/ 01:30 PM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "12:30 PM GMT/ 01:30 PM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "12:30 PM GMT/ 01:30 PM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "12:30 PM GMT/ 01:30 PM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "12:30 PM GMT/ 01:30 PM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
                "09:30 AM GMT/ 10:30 AM LOCAL",
        };
        // First-named side of each match in row order; the last three entries hold TBC placeholder
        // labels instead of team names.
        Team1 = new String[]{
                "England",
                "West Indies",
                "New Zealand",
                "Afghanistan",
                "South Africa",
                "England",
                "Afghanistan",
                "South Africa",
                "Bangladesh",
                "Australia",
                "Pakistan",
                "England",
                "Afghanistan",
                "India",
                "South Africa",
                "Bangladesh",
                "Australia",
                "India",
                "England",
                "Sri Lanka",
                "South Africa",
                "India",
                "West Indies",
                "England",
                "New Zealand",
                "Australia",
                "England",
                "India",
                "West Indies",
                "Pakistan",
                "Bangladesh",
                "England",
                "New Zealand",
                "West Indies",
                "Sri Lanka",
                "Pakistan",
                "New Zealand",
                "England",
                "Sri Lanka",
                "Bangladesh",
                "England",
                "Afghanistan",
                "Pakistan",
                "Sri Lanka",
                "Australia",
                "TBC 1",
                "TBC 2",
                "TBC",
        };
        // Second-named side of each match, aligned index for index with Team1.
        Team2 = new String[]{
                "South Africa",
                "Pakistan",
                "Sri Lanka",
                "Australia",
                "Bangladesh",
                "Pakistan",
                "Sri Lanka",
                "India",
                "New Zealand",
                "West Indies",
                "Sri Lanka",
                "Bangladesh",
                "New Zealand",
                "Australia",
                "West Indies",
                "Sri Lanka",
                "Pakistan",
                "New Zealand",
                "West Indies",
                "Australia",
                "Afghanistan",
                "Pakistan",
                "Bangladesh",
                "Afghanistan",
                "South Africa",
                "Bangladesh",
                "Sri Lanka",
                "Afghanistan",
                "New Zealand",
                "South Africa",
                "Afghanistan",
                "Australia",
                "Pakistan",
                "India",
                "South Africa",
                "Afghanistan",
                "Australia",
                "India",
                "West Indies",
                "India",
                "New Zealand",
                "West Indies",
                "Bangladesh",
                "India",
                "South Africa",
                "TBC 4",
                "TBC 3",
                "TBC",
        };
        // Built from the logo fields rather than literals, so changing one logo URL updates every
        // match that uses it; entries must follow Team1 name for name.
        Team1Icon = new String[]{
                englandLogo,
                westindiesLogo,
                newZealandLogo,
                afganistanLogo,
                southafricaLogo,
                englandLogo,
                afganistanLogo,
                southafricaLogo,
                bangladeshLogo,
                australiaLogo,
                pakistanLogo,
                englandLogo,
                afganistanLogo,
                indiaLogo,
                southafricaLogo,
                bangladeshLogo,
                australiaLogo,
                indiaLogo,
                englandLogo,
                sirilankalogo,
                southafricaLogo,
                indiaLogo,
                westindiesLogo,
                englandLogo,
                newZealandLogo,
                australiaLogo,
                englandLogo,
                indiaLogo,
                westindiesLogo,
                pakistanLogo,
                bangladeshLogo,
                englandLogo,
                newZealandLogo,
                westindiesLogo,
                sirilankalogo,
                pakistanLogo,
                newZealandLogo,
                englandLogo,
                sirilankalogo,
                bangladeshLogo,
                englandLogo,
                afganistanLogo,
                pakistanLogo,
                sirilankalogo,
                australiaLogo,
                noImage,
                noImage,
                noImage,
        };
        // Mirrors Team2 entry for entry; all three placeholder matches use noImage.
        Team2Icon = new String[]{
                southafricaLogo,
                pakistanLogo,
                sirilankalogo,
                australiaLogo,
                bangladeshLogo,
                pakistanLogo,
                sirilankalogo,
                indiaLogo,
                newZealandLogo,
                westindiesLogo,
                sirilankalogo,
                bangladeshLogo,
                newZealandLogo,
                australiaLogo,
                westindiesLogo,
                sirilankalogo,
                pakistanLogo,
                newZealandLogo,
                westindiesLogo,
                australiaLogo,
                afganistanLogo,
                pakistanLogo,
                bangladeshLogo,
                afganistanLogo,
                southafricaLogo,
                bangladeshLogo,
                sirilankalogo,
                afganistanLogo,
                newZealandLogo,
                southafricaLogo,
                afganistanLogo,
                australiaLogo,
                pakistanLogo,
                indiaLogo,
                southafricaLogo,
                afganistanLogo,
                australiaLogo,
                indiaLogo,
                westindiesLogo,
                indiaLogo,
                newZealandLogo,
                westindiesLogo,
                bangladeshLogo,
                indiaLogo,
                southafricaLogo,
                noImage,
                noImage,
                noImage,
        };
    }

    /**
     * A non-static inner class, so it reads the enclosing activity's arrays instead of receiving a
     * data list, and it depends on settingdata having run.
     */
    public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder>
    {
        /**
         * Holds a row's views, looked up once when the row is inflated, so rebinding a recycled
         * row skips repeated findViewById calls.
         */
        public class BookViewHolder extends RecyclerView.ViewHolder
        {

            public TextView matchNo,date,time,stadium;
            TextView team1,team2;
            public ImageView team2Icon,team1Icon;


            public BookViewHolder(View view)
            {
                super(view);
                matchNo = view.findViewById(R.id.matchNo);
                date = view.findViewById(R.id.date);
                time = view.findViewById(R.id.matchTime);
                stadium = view.findViewById(R.id.groundName);
                team1Icon = view.findViewById(R.id.Team1Icon);
                team2Icon = view.findViewById(R.id.Team2Icon);
                team1 = view.findViewById(R.id.Team1Name);
                team2 = view.findViewById(R.id.Team2Name);
            }
        }
        @Override
        public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // lets the row's layout parameters be resolved against it.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.schedule_design2, parent, false);

            return new BookViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BookViewHolder holder, int position) {

            // One position indexes every array, so row 0 shows "1st", "London", England and South
            // Africa together.
            holder.matchNo.setText(MatchNo[position]);
            holder.date.setText(Date[position]);
            holder.time.setText(Time[position]);
            holder.stadium.setText(Location[position]);
            holder.team1.setText(Team1[position]);
            holder.team2.setText(Team2[position]);

            // Picasso loads asynchronously and replaces any earlier request for the same
            // ImageView, so a slow image meant for a recycled row does not land in its new use.
            Picasso.get().load(Team1Icon[position]).into(holder.team1Icon);
            Picasso.get().load(Team2Icon[position]).into(holder.team2Icon);

        }
        @Override
        public int getItemCount() {
            // Row count follows MatchNo only; any other array shorter than it would throw
            // ArrayIndexOutOfBoundsException in onBindViewHolder.
            return MatchNo.length;
        }
    }
}
