package com.selralix.library.baseview.activities.collapsingtoolbar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.activities.floatingButton.FabBaseActivity;

/**
 * It can be extended by activities which want to display some layout on Toolbar with
 * a nested scroll view at the bottom of toolbar.
 * There are two abstract methods to be implemented which gives both the views and appbar.
 * Parent layout is same as other common layouts in SelralixLibrary
 */

public abstract class BaseCollapsingToolBarActivity extends FabBaseActivity {

    /**
     * This method can be used to inflate the view into toolbar.
     *
     * @return
     */
    protected abstract View getToolbarView();

    /**
     * This method can be used to inflate the scrollable view.
     *
     * @return
     */
    protected abstract View getNestedScrollView();

    @Override
    protected View getView() {
        // Runs from FabBaseActivity.onSuccess, after the content view is bound, so these fields
        // are already set; the toolbar and scroll areas are filled here instead of the base
        // container.
        appbarLayout.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.VISIBLE);
        // Old content is removed so a repeated onSuccess does not add a view twice or stack them.
        toolbarBaseContainer.removeAllViews();
        nestedScrollView.removeAllViews();
        toolbarBaseContainer.addView(getToolbarView());
        nestedScrollView.addView(getNestedScrollView());
        // Returning null makes onSuccess leave the base container empty and hidden from nothing,
        // since content goes into the app bar and scroll view.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate inflates the layout, or the built-in
        // action bar would clash with the layout's own toolbar.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        // Toolbar is bound during super.onCreate, so it is non-null here.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so menu selections never reach later handlers.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
