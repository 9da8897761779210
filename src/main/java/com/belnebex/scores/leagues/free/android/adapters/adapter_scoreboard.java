/*
 * Feeds a pager with fragments and tab titles kept in two lists. addFragment appends to both lists
 * together, so index i of one matches index i of the other. getItem, getCount and getPageTitle
 * read the lists by position.
 */
package com.belnebex.scores.leagues.free.android.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the tab screens: the fragments and their titles in the order they are added.
 */
public class adapter_scoreboard extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public adapter_scoreboard(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone. Every addFragment grows both lists, so
        // each position has a title.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
