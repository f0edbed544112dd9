/*
 * Checks header paging in GalleryCollapsingToolBarActivity with three default gallery items. The
 * counter shows the current page over the total. The left arrow hides on the first page and the
 * right arrow on the last, and each arrow click moves the pager by one. onSuccess must then place
 * one view in the toolbar container and one in the nested scroll view.
 */
package com.selralix.library.baseview.activities.collapsingtoolbar;

import android.view.View;
import android.view.ViewGroup;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.Screen;
import com.selralix.library.baseview.models.GalleryDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GalleryCollapsingToolBarActivityTest {
    public static class Caller extends GalleryCollapsingToolBarActivity {
        @Override
        protected String getScreenName() {
            return null;
        }

        @Override
        protected boolean showProgress() {
            return false;
        }

        @Override
        protected View getNestedScrollView() {
            return new View(this);
        }

        @Override
        public ArrayList<GalleryDataModel> getGalleryData() {
            // Three items make the counter's total 3.
            ArrayList<GalleryDataModel> items = new ArrayList<>();
            for (int i = 0; i < 3; i++)
                items.add(new GalleryDataModel());
            return items;
        }
    }

    @Test
    public void arrowsMoveThePagesAndTheCounterFollows() {
        Caller activity = Robolectric.buildActivity(Caller.class).setup().get();
        Screen.layout(activity);
        // The counter is one-based, so item 0 shows "1/3".
        assertEquals("1/3", activity.txtNumber.getText().toString());
        assertEquals(View.GONE, activity.leftIcon.getVisibility());

        activity.rightIcon.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("2/3", activity.txtNumber.getText().toString());
        // Once off the first page, the left arrow reappears.
        assertEquals(View.VISIBLE, activity.leftIcon.getVisibility());
        activity.rightIcon.performClick();
        assertEquals("3/3", activity.txtNumber.getText().toString());
        // On item 2 of 3, the right arrow hides.
        assertEquals(View.GONE, activity.rightIcon.getVisibility());

        activity.leftIcon.performClick();
        // Two clicks back from the last page reach the first.
        activity.leftIcon.performClick();
        assertEquals("1/3", activity.txtNumber.getText().toString());
        assertEquals(View.GONE, activity.leftIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.rightIcon.getVisibility());

        activity.onSuccess();
        // After onSuccess, each container holds exactly one child.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.toolbarBaseContainer)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.nestedScrollView)).getChildCount());
    }
}
