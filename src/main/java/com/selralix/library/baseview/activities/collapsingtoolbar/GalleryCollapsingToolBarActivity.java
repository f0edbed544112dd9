/*
 * Turns the collapsing toolbar's view pager into a gallery of GalleryDataModel items, with left
 * and right arrows and a position counter such as "3/5". getPagerAdapter builds the adapter from
 * getGalleryData, and the parent class attaches it when it builds the toolbar view. A page
 * listener updates the arrows and the counter as the user moves between pages.
 * makeViewPagerAsGalleryPager sets the starting state and the arrow clicks whenever the adapter is
 * set or replaced.
 */
package com.selralix.library.baseview.activities.collapsingtoolbar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selralix.library.baseview.adapters.ViewPagerAdapter;
import com.selralix.library.baseview.models.GalleryDataModel;

import java.util.ArrayList;

/**
 * This class can be extended to have toolbar which showed a viewpager with it.
 * Viewpager is implemented with only left right arrow and onClick navigate feature.
 */
public abstract class GalleryCollapsingToolBarActivity extends ViewPagerCollapsingToolbarActivity {

    /**
     * Re-runs the gallery setup on every setAdapter, which covers an adapter attached after
     * onCreate, for example when content is shown later through onSuccess.
     */
    ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            makeViewPagerAsGalleryPager();
        }
    };
    /**
     * Holds the list last returned by getGalleryData; each getPagerAdapter call replaces it.
     */
    private ArrayList<GalleryDataModel> dataModel;
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //nothing to do
        }

        @Override
        public void onPageSelected(int position) {
            // Arrows hide at the ends: with 5 pages, position 0 hides the left arrow and position
            // 4 hides the right one.
            if (position == 0) {
                leftIcon.setVisibility(View.GONE);
            } else {
                leftIcon.setVisibility(View.VISIBLE);
            }

            if (position == viewPager.getAdapter().getCount() - 1) {
                rightIcon.setVisibility(View.GONE);
            } else {
                rightIcon.setVisibility(View.VISIBLE);
            }
            // Positions are zero-based, so position 2 of 5 pages shows "3/5".
            int number = position + 1;
            txtNumber.setText(number + "/" + viewPager.getAdapter().getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //nothing to do
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager.addOnPageChangeListener(listener);
        viewPager.addOnAdapterChangeListener(adapterChangeListener);
        // Called directly because the adapter may already be set during super.onCreate, before the
        // two listeners above were registered.
        makeViewPagerAsGalleryPager();
    }

    private void makeViewPagerAsGalleryPager() {
        PagerAdapter adapter = viewPager.getAdapter();

        // The right arrow shows only when there is more than one page; the left arrow's visibility
        // is not changed here.
        if (adapter != null && adapter.getCount() > 1) {
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
        txtNumber.setVisibility(View.VISIBLE);
        if (adapter != null) {
            txtNumber.setText((viewPager.getCurrentItem() + 1) + "/" + viewPager.getAdapter().getCount());
        }

        // setOnClickListener replaces the previous listener, so repeated setups do not stack
        // handlers; each click moves one page back or forward.
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
    }

    /**
     * In getToolbarView(), viewpager is bound with this pager adapter
     *
     * @return
     */
    @Override
    protected final PagerAdapter getPagerAdapter() {
        dataModel = getGalleryData();
        return new ViewPagerAdapter(this, false, dataModel);
    }

    /**
     * This abstract method should return a ArrayList of {@link GalleryDataModel} class.
     * This list can be passed to Viewpager Adapter for display purpose
     *
     * @return
     */
    public abstract ArrayList<GalleryDataModel> getGalleryData();
}
