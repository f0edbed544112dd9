package com.selralix.library.baseview.activities.tabview;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.activities.floatingButton.FabBaseActivity;
import com.selralix.library.baseview.databinding.TabViewLayoutBinding;
import com.selralix.library.baseview.utils.NoSwipeViewPager;

/**
 * this class can be extended by any activity which want to show a tab view layout with it.
 * Tablayout is viewpager in which pager adapter can be set with getPagerAdapter()
 */

public abstract class BaseTabViewActivity extends FabBaseActivity  {

    protected NoSwipeViewPager genericViewPager;
    protected TabLayout genericTabLayout;

    /**
     * abstract method to set the viewpager adapter
     *
     * @return
     */
    protected abstract PagerAdapter getPagerAdapter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar exists only if a subclass or the theme sets one; FabBaseActivity sets
        // none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    /**
     * Runs inside super.onCreate, so the tab fields are null until onSuccess has run.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected View getView() {
        TabViewLayoutBinding binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_view_layout, null, false);
        genericTabLayout = binder.libtabLayout;
        genericViewPager = binder.viewPager;
        genericViewPager.setAdapter(getPagerAdapter());
        genericTabLayout.setupWithViewPager(genericViewPager);
        // This second listener keeps the tab indicator following the page while swiping.
        genericViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(genericTabLayout));
        // Scrollable is the default; subclasses can call setTabMode after the view is built.
        setTabMode(TabLayout.MODE_SCROLLABLE);
        return binder.getRoot();
    }

    /**
     * To set the tabmode as {@link TabLayout} Modes
     *
     * @param tabMode
     */
    protected final void setTabMode(int tabMode) {
        // Any value other than FIXED falls back to SCROLLABLE through the switch.
        genericTabLayout.setTabMode(tabMode);
        switch (tabMode) {
            case TabLayout.MODE_SCROLLABLE:
                genericTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case TabLayout.MODE_FIXED:
                genericTabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;
            default:
                genericTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
        }
    }

    protected final void changeTabText(int position, CharSequence text) {
        // Throws if there is no tab at the position, since getTabAt then returns null.
        genericTabLayout.getTabAt(position).setText(text);
    }

    /**
     * This is used to off the swipe feature of this tabview pages.
     *
     * @param enable
     */
    protected void makeViewPagerSwipable(boolean enable) {
        genericViewPager.enabled = enable;
    }

    /**
     * A fresh adapter rebuilds every page from the current data.
     */
    protected final void refresh() {
        genericViewPager.setAdapter(getPagerAdapter());

    }

}
