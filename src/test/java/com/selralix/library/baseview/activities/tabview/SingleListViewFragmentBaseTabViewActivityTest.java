/*
 * Robolectric tests drive a two-tab activity subclass through its tab, list, error-message, swipe
 * and tab-title methods, and check that tabs and rows come back after saved state is marshalled
 * through a Parcel. Caller supplies the tabs, swipe feeds a drag straight to the pager, and row
 * reads the title text of a rendered row. Both tests lay the activity out before reading rows,
 * because rows are fetched as attached child views.
 */
package com.selralix.library.baseview.activities.tabview;

import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.Screen;
import com.selralix.library.baseview.models.ViewDataModel;
import com.seldavex.unknownwchat.databinding.SettingsLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SingleListViewFragmentBaseTabViewActivityTest {
    public static class Caller extends SingleListViewFragmentBaseTabViewActivity {
        @Override
        protected String getScreenName() {
            return null;
        }

        @Override
        protected boolean showProgress() {
            return false;
        }

        @Override
        public ArrayList<ViewDataModel> getViewData() {
            ArrayList<ViewDataModel> tabs = new ArrayList<>();
            for (String title : new String[]{"Calls", "Chats"}) {
                // The binder writes from + "." + position into each row's title, so the tests
                // expect row 1 of tab 0 to read "0.1" and row 1 of tab 1 to read "1.1".
                ViewDataModel tab = new ViewDataModel(R.layout.settings_layout, 2, (binding, position, from) ->
                        ((SettingsLayoutBinding) binding).txtTitle.setText(from + "." + position));
                tab.setTitle(title);
                // Tabs get their list index as position: 0 for Calls, 1 for Chats.
                tab.setTabPosition(tabs.size());
                tabs.add(tab);
            }
            return tabs;
        }
    }

    private static void swipe(Caller activity) {
        long t = SystemClock.uptimeMillis();
        // The x values fall from 300 to 20 at a fixed y of 100, over events 20 ms apart (t to
        // t+80), which makes a leftward drag toward the next page.
        float[] xs = {300, 250, 150, 50, 20};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last UP and the middle three MOVE, and all share down
            // time t, so the pager sees one gesture.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.genericViewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], 100, 0));
        }
    }

    private static String row(Caller activity, int tab, int row) {
        // getChildAt counts attached children, so the tab's list must already be laid out for row
        // to find anything.
        RecyclerView list = activity.getFragmentInstance(tab).getView().findViewById(R.id.genericRecyclerView);
        return ((TextView) list.getChildAt(row).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void tabsListsErrorsSwipeAndTitles() {
        Caller activity = Robolectric.buildActivity(Caller.class).setup().get();
        Screen.layout(activity);
        assertEquals(2, activity.genericTabLayout.getTabCount());
        assertEquals("Chats", activity.genericTabLayout.getTabAt(1).getText().toString());
        assertEquals("0.1", row(activity, 0, 1));
        assertEquals("1.1", row(activity, 1, 1));

        // The error goes to tab index 1 only; the assertions check that it hides that tab's list
        // and shows the message.
        activity.showErrorMessage("Nothing here", 1);
        View page = activity.getFragmentInstance(1).getView();
        assertEquals(View.GONE, page.findViewById(R.id.genericRecyclerView).getVisibility());
        assertEquals("Nothing here", ((TextView) page.findViewById(R.id.txtErrorMessage)).getText().toString());

        // With swiping off, the same drag must leave the pager on page 0; after it is turned back
        // on, the drag reaches page 1.
        activity.makeViewPagerSwipable(false);
        swipe(activity);
        assertEquals(0, activity.genericViewPager.getCurrentItem());
        activity.makeViewPagerSwipable(true);
        swipe(activity);
        assertEquals(1, activity.genericViewPager.getCurrentItem());

        activity.changeTabText(0, "Missed");
        assertEquals("Missed", activity.genericTabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void tabsComeBackWithTheirRowsAfterProcessDeath() {
        ActivityController<Caller> before = Robolectric.buildActivity(Caller.class).setup();
        Bundle state = new Bundle();
        // Writing the saved Bundle to a Parcel and reading it back with Caller's class loader
        // forces its contents through marshalling, as a restart after process death would.
        before.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Caller activity = Robolectric.buildActivity(Caller.class).setup(parcel.readBundle(Caller.class.getClassLoader())).get();
        Screen.layout(activity);
        RecyclerView list = activity.genericViewPager.getChildAt(0).findViewById(R.id.genericRecyclerView);
        // The restored first page must have both rows rebuilt, with the same "0.1" text as before.
        assertEquals(2, list.getChildCount());
        assertEquals("0.1", ((TextView) list.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
    }
}
