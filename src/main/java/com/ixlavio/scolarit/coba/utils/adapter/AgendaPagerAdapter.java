/*
 * Holds an ordered list of AgendaFragment pages for a FragmentStatePagerAdapter. Pages are
 * appended or inserted with addFragment and served by position through getItem and getCount. clear
 * first removes each page that still has a fragment manager and then empties the list. destroyItem
 * removes a page's fragment only when its position now lies beyond the page count.
 */
package com.ixlavio.scolarit.coba.utils.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.util.ArrayList;
import java.util.List;

/**
 * Class utilitary for the Agenda pager.
 */
public class AgendaPagerAdapter extends FragmentStatePagerAdapter {
    private List<AgendaFragment> fragmentList = new ArrayList<>();

    public AgendaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public AgendaFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(AgendaFragment f) {
        fragmentList.add(f);
    }

    public void addFragment(int position, AgendaFragment f) {
        fragmentList.add(position, f);
    }

    /**
     * The removals are committed before the list is cleared because the loop reaches the pages
     * through getItem and getCount, which both read the list.
     */
    public void clear() {
        for (int i = 0; i < getCount(); i++) {
            AgendaFragment f = getItem(i);
            if (f.getFragmentManager() != null) {
                f.getFragmentManager().beginTransaction().remove(f).commit();
            }
        }

        fragmentList.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logg.d("TAG", "destroyItem=" + position);

        if (position >= getCount()) {
            FragmentTransaction trans = ((Fragment) object).getFragmentManager().beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }
    }
}
