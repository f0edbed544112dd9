/*
 * Hosts a screen built on the lib_fab_base_activity layout, with a floating action button and
 * counter badge, a progress and message area, and containers for a plain content view, an app bar
 * and a scrolling area. During onCreate it binds the layout and caches its views, then either
 * shows the progress area or calls onSuccess at once, depending on showProgress. onSuccess swaps
 * the progress area for the subclass's getView result, and onFailure shows an error text instead.
 * Because this runs inside super.onCreate, showProgress and getView run before any code a subclass
 * puts after its own super.onCreate call.
 */
package com.selralix.library.baseview.activities.floatingButton;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.activities.BaseActivity;
import com.selralix.library.baseview.databinding.LibFabBaseActivityBinding;

public abstract class FabBaseActivity extends BaseActivity implements showResult {

    protected FloatingActionButton fab;
    private RelativeLayout fab_lay_count;
    protected TextView fab_counter;
    private FrameLayout baseContainer;
    private RelativeLayout progressLayout;
    private ProgressBar progressBar;
    private TextView message;
    protected FrameLayout nestedScrollView;
    protected LinearLayout appbarLayout;
    protected FrameLayout toolbarBaseContainer;
    protected Toolbar toolbar;

    /**
     * This abstract method will open activity with progress bar in starting and
     * will hide it with success and show view in
     * onSuccess() method
     *
     * @return
     */
    protected abstract boolean showProgress();

    /**
     * This will return the view to be inflated in this fabActivity in
     * onSuccess().
     *
     * @return
     */
    protected abstract View getView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindXmlViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Finishes on the home (up) item, but reports every item as not handled by returning
        // false.
        return false;
    }

    /**
     * to bind the xml views
     */
    private void bindXmlViews() {
        // Sets the whole content view; every cached field below stays null until this has run.
        LibFabBaseActivityBinding binder = DataBindingUtil.setContentView(this,
                R.layout.lib_fab_base_activity);
        fab = binder.fab;
        fab_lay_count = binder.fabLayCount;
        fab_counter = binder.fabCounter;
        baseContainer = binder.baseContainer;
        progressLayout = binder.progressLayout;
        progressBar = binder.networkProgressBar;
        message = binder.txtMessage;
        nestedScrollView = binder.nestedScrollView;
        appbarLayout = binder.appbar;
        toolbarBaseContainer = binder.toolbarBaseContainer;
        toolbar = binder.toolbar;
        if (showProgress()) {
            showProgressbar();
        } else {
            onSuccess();
        }
    }

    /**
     * To display the progressbar
     */
    private void showProgressbar() {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        // Clears any earlier error text so that a retry shows only the spinner.
        message.setText("");
    }

    /**
     * To Hide the progressbar
     */
    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Here additinally a error message will come up if something goes wrong in fetching the data.
     *
     * @param msg to show the error message
     */
    private void hideProgressAndshowError(String msg) {
        // Keeps the progress area visible to hold the message, but hides the spinner and any
        // content shown earlier.
        progressLayout.setVisibility(View.VISIBLE);
        baseContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(msg);
    }

    @Override
    public void onSuccess() {
        hideProgress();
        View view = getView();
        // A null view leaves the content container as it was, as BaseCollapsingToolBarActivity
        // does after filling its own app bar and scroll containers; removeAllViews makes a
        // repeated call replace the old view.
        if (view != null) {
            baseContainer.setVisibility(View.VISIBLE);
            baseContainer.removeAllViews();
            baseContainer.addView(view);
        }
    }

    @Override
    public void onFailure(final String message) {
        hideProgressAndshowError(message);
    }

    protected final void setFloatingButtonImage(int id) {

        if (fab.getVisibility() != View.VISIBLE)
            fab.setVisibility(View.VISIBLE);
        fab.setImageResource(id);
    }

    protected final void setFabCounter(int counter) {
        // The badge shows only for a positive count; 0 or a negative value hides it, though its
        // text is still set, for example to "0".
        if (counter > 0) {
            if (fab_lay_count.getVisibility() == View.GONE) fab_lay_count.setVisibility(View.VISIBLE);
        } else {
            if (fab_lay_count.getVisibility() == View.VISIBLE) fab_lay_count.setVisibility(View.GONE);
        }
        fab_counter.setText(String.valueOf(counter));
    }
}
