package com.selralix.library.baseview.activities.collapsingtoolbar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.databinding.CollapsingviewpagerBinding;

/**
 * This class can be extended to have toolbar which showed a viewpager with it.
 * Viewpager is bound with the pageradapter on pageradapter on getToolbarView().
 * viewpager must be displayed in this layout or else it can't be used
 */
public abstract class ViewPagerCollapsingToolbarActivity extends BaseCollapsingToolBarActivity {

    private CollapsingviewpagerBinding binder;
    protected ViewPager viewPager;
    protected ImageView leftIcon;
    protected ImageView rightIcon;
    protected TextView txtNumber;


    /**
     * super.onCreate may already call getToolbarView through onSuccess, which binds the views
     * first; this call covers the case where it did not.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
    }

    /**
     * initializing the binder and xml views
     */
    private void bindViews() {
        // The null check lets bindViews run from both onCreate and getToolbarView while inflating
        // the layout only once.
        if (binder == null) {
            // Inflated without a parent; getToolbarView returns the root for the caller to attach.
            binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.collapsingviewpager, null, false);
            viewPager = binder.collapsingViewpager;
            leftIcon = binder.imgLeftArrow;
            rightIcon = binder.imgRightArrow;
            txtNumber = binder.txtImageNumber;
        }
    }

    /**
     * This can be used to get the view for Toolbar
     * In this method, viewpager is set with {@link PagerAdapter} which is obtained by getPagerAdapter() method
     *
     * @return
     */
    @Override
    protected final View getToolbarView() {
        bindViews();
        // A new adapter from getPagerAdapter is set on every call.
        viewPager.setAdapter(getPagerAdapter());
        return binder.getRoot();
    }

    /**
     * This method will be called in getToolbarView() and have to implemented in extending classes
     *
     * @return
     */
    protected abstract PagerAdapter getPagerAdapter();

}
