/*
 * Serves view-pager pages from a list of title-and-fragment models: the page count is the list
 * size, and a position's fragment and tab title both come from the model at that index.
 */
package com.selralix.library.baseview.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selralix.library.baseview.models.TitleFragmentsModel;

import java.util.List;

public final class TabViewFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<TitleFragmentsModel> titleFragmentsCollection;

    @Override
    public CharSequence getPageTitle(int position) {
        return titleFragmentsCollection.get(position).getTitle();
    }

    public TabViewFragmentPagerAdapter(FragmentManager fm, List<TitleFragmentsModel> data) {
        super(fm);
        // The list is stored as given; a null list makes each method throw.
        this.titleFragmentsCollection = data;
    }

    @Override
    public Fragment getItem(int position) {
        return titleFragmentsCollection.get(position).getFragment();

    }

    @Override
    public int getCount() {
        return titleFragmentsCollection.size();
    }
}
