package com.ixlavio.scolarit.coba.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments, each with its tab title and the screen name tracked when its page is shown.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The three lists run in parallel, in the order the pages were added.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<String> mFragmentTrackTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Returns the stored instance, so the fragment added at a position is the one shown there.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * The title is also the page's tracked screen name.
     */
    public void addFragment(Fragment fragment, String title) {
        addFragment(fragment, title, title);
    }

    public void addFragment(Fragment fragment, String title, String trackTitle) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        mFragmentTrackTitleList.add(trackTitle);
    }

    /**
     * Removes every page; the caller adds the new ones and then calls notifyDataSetChanged.
     */
    public void reset() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
        mFragmentTrackTitleList.clear();
    }

    /**
     * No page is kept across notifyDataSetChanged, so pages rebuilt after reset are shown anew.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public String getTrackTitle(int position) {
        return mFragmentTrackTitleList.get(position);
    }
}
