/*
 * Builds a fixed 48-match fixture list and shows it in a RecyclerView with divider lines between
 * rows. onCreateView inflates the layout, calls settingdata to fill nine public static parallel
 * arrays, and then attaches an adapter_schedule built with this fragment. Index i across every
 * array describes match i+1, so all nine arrays must keep the same length and order. The icon
 * arrays are built from the instance logo fields, so they can only be filled once a fragment
 * exists. Each call to settingdata replaces all nine arrays with new ones.
 */
package com.belnebex.scores.leagues.free.android.worldcup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnebex.scores.leagues.free.android.R;

public class wcup_schedule_fragment extends Fragment {

    /**
     * This is set from the parent container in onCreateView and stays null until a view has been
     * created.
     */
    Context context;
    /**
     * These arrays are static, so they outlive any one fragment and can be read by class name.
     * Every instance writes the same nine slots, and the most recent settingdata call wins. All
     * nine arrays hold 48 entries.
     */
    public static String[] MatchNo, Location, Date, Time,Time2, Team1, Team1Icon, Team2, Team2Icon;
    /**
     * Root of the inflated layout, which is also the value onCreateView returns.
     */
    View view;
    /**
     * A new adapter is built with this fragment each time the view is created.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * The list is looked up again from each newly inflated layout.
     */
    private RecyclerView recyclerView;

    /**
     * These logo URL strings are what Team1Icon and Team2Icon hold. Because settingdata reads
     * these fields on every call, changing one here changes every slot that uses it the next time
     * the arrays are rebuilt.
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
     * Fallback image for slots whose team is a placeholder, which are the last three entries of
     * both icon arrays.
     */
    private String noImage = "https://www.belnebex.com.au/-/media/Logos/Teams/Team-TBD.ashx";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, because the fragment manager adds the
        // returned view to the container itself.
        view = inflater.inflate(R.layout.activity_schedule, container, false);
        // The context is taken from the container, so this line relies on onCreateView receiving a
        // parent view group.
        context = container.getContext();
        // The static arrays are filled before the adapter is created and attached, so they are
        // populated before the RecyclerView requests any rows.
        settingdata();
        recyclerView = view.findViewById(R.id.my_recycler_view);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change its
        // own dimensions, which lets it skip a full relayout when items update.
        recyclerView.setHasFixedSize(true);
        // The adapter receives the fragment itself rather than the arrays.
        mAdapter = new adapter_schedule(this);
        // A vertical LinearLayoutManager built from the activity stacks the rows from top to
        // bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // VERTICAL draws dividers between the rows of this vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // RecyclerView lays out no rows until it has both a layout manager and an adapter, and
        // both are set here.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    /**
     * Rebuilds all nine arrays from literals on every call. Each array is written in match order,
     * so adding or moving a match means editing the same index in all nine. A length mismatch
     * would leave some arrays shorter than the others.
     */
    private void settingdata() {
        // One ordinal label per match, so index 0 is "1st" and index 44 is "45th". The last three
        // entries add the knockout stage name in parentheses.
        MatchNo = new String[]{"1st",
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
                "48(Final)"
        };
        // Venue text is shown as written, in the same match order as MatchNo, and some entries
        // name the ground as well as the city.
        Location = new String[]{"London",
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
                "London"
        };
        // These are display strings, not parsed dates. Two matches on the same day appear as two
        // equal consecutive entries, and in every such pair the second match has the later start
        // in Time.
        Date = new String[]{"May 30, Thu",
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
                "Jul 14, Sun"
        };
        // Start time for each match, with only two distinct values. Each later start sits at the
        // second index of a same-date pair in Date, for example index 3 next to index 2.
        Time = new String[]{"2:30 PM",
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
                "2:30 PM"
        };
        // Second time line for each match, pairing GMT with local time. Each entry matches Time at
        // the same index, with 2:30 PM beside 09:30 AM GMT and 5:30 PM beside 12:30 PM GMT, so
        // Time is five hours after GMT throughout.
        Time2 = new String[]{"09:30 AM GMT/ 10:30 AM LOCAL",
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
                "09:30 AM GMT/ 10:30 AM LOCAL"
        };
        // First-named team for each match. The last three entries are placeholder labels rather
        // than team names.
        Team1 = new String[]{"England",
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
                "TBC"
        };
        // Second team for each match, in the same order as Team1, so index i here is the opponent
        // of Team1[i].
        Team2 = new String[]{"South Africa",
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
                "TBC"
        };
        // Logo for each Team1 entry. Each slot holds the field that matches the team named at the
        // same index in Team1, and the three placeholder teams get noImage.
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
                noImage
        };
        // Logo for each Team2 entry, matched to Team2 the same way. The comma after the last
        // element is allowed in a Java array initializer and adds no entry, so this array also has
        // 48 entries.
        Team2Icon = new String[]{southafricaLogo,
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

}
