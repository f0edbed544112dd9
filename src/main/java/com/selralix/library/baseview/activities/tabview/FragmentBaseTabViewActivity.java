package com.selralix.library.baseview.activities.tabview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.selralix.library.baseview.adapters.TabViewFragmentPagerAdapter;
import com.selralix.library.baseview.models.TitleFragmentsModel;

import java.util.List;

// fragment activity can be extended to have a tab view with pages as fragment. its list is needed
    // to be set to the framgentpageradapter.

public abstract class FragmentBaseTabViewActivity extends BaseTabViewActivity {

    TabViewFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A new adapter and fragment list is made on each call, and the field always points to the
     * most recent one.
     */
    @Override
    public final PagerAdapter getPagerAdapter() {
        pagerAdapter = new TabViewFragmentPagerAdapter(getSupportFragmentManager(), getTitleFragments());
        return pagerAdapter;
    }

    /**
     * provide the fragment instance at a particular adapter index
     */
    public final Fragment getFragmentInstance(int position) {
        // Before getPagerAdapter has run, pagerAdapter is null.
        return pagerAdapter.getItem(position);
    }

    /**
     * abstract method to set the title fragments to the adapter
     *
     * @return
     */
    public abstract List<TitleFragmentsModel> getTitleFragments();

}
