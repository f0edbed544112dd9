/*
 * Checks BaseRecyclerviewActivity with a subclass that binds three settings rows, each titled by
 * its position, and records every text passed to onSearchTextChanged. A search change is reported
 * only after 500 ms pass on the main looper clock without another change. Clearing with the
 * field's right-hand icon empties it without a report, yet typing an empty text is reported.
 * showErrorMessage and hideErrorMessage switch between the error view and the content container.
 */
package com.selralix.library.baseview.activities;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.Screen;
import com.selralix.library.baseview.models.ViewDataModel;
import com.seldavex.unknownwchat.databinding.SettingsLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerviewActivityTest {
    public static class Caller extends BaseRecyclerviewActivity {
        final List<String> searches = new ArrayList<>();

        @Override
        protected String getScreenName() {
            return null;
        }

        @Override
        protected boolean showProgress() {
            return false;
        }

        @Override
        protected ViewDataModel getViewDataModel() {
            // Three rows from settings_layout; the binder writes "Row " plus the position, so row
            // 2 reads "Row 2".
            return new ViewDataModel(R.layout.settings_layout, 3, (binding, position, from) ->
                    ((SettingsLayoutBinding) binding).txtTitle.setText("Row " + position));
        }

        @Override
        protected void onSearchTextChanged(CharSequence text) {
            searches.add(text.toString());
        }
    }

    @Test
    public void rowsSearchClearAndError() {
        Caller activity = Robolectric.buildActivity(Caller.class).setup().get();
        // Lays the window out so that all three rows attach.
        Screen.layout(activity);
        RecyclerView list = activity.findViewById(R.id.genericRecyclerView);
        assertEquals(3, list.getChildCount());
        assertEquals("Row 2", ((TextView) list.getChildAt(2).findViewById(R.id.txtTitle)).getText().toString());

        EditText search = activity.findViewById(R.id.search_field);
        search.setText("a");
        // Trace: "a" is set at 0 ms and "ab" at 300 ms; by 799 ms nothing is reported, and at 800
        // ms, 500 ms after the last change, only "ab" is. "a" is never reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        search.setText("ab");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(List.of(), activity.searches);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("ab"), activity.searches);

        // x is the horizontal centre of the right compound drawable, which falls inside the clear
        // icon.
        int x = search.getWidth() - search.getPaddingRight() - search.getCompoundDrawables()[2].getIntrinsicWidth() / 2;
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, search.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", search.getText().toString());
        // The cleared field stays unreported even after a full 500 ms.
        assertEquals(List.of("ab"), activity.searches);

        search.setText("ab");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Trace: "ab" is reported again after 500 ms. The clear is followed at once by "c", which
        // is reported after 500 ms. Typing "" is then reported too, giving four entries.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, search.getHeight() / 2f, 0));
        search.setText("c");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        search.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("ab", "ab", "c", ""), activity.searches);

        View error = activity.findViewById(R.id.error_message);
        activity.showErrorMessage();
        assertEquals(View.VISIBLE, error.getVisibility());
        // Showing the error hides the content container.
        assertEquals(View.GONE, activity.findViewById(R.id.fragmentContainer).getVisibility());
        activity.hideErrorMessage();
        assertEquals(View.GONE, error.getVisibility());
    }
}
