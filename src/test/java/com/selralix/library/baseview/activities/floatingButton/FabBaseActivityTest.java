/*
 * Checks the states of FabBaseActivity with a subclass that asks for progress and supplies a
 * TextView as content. The progress layout shows first with an empty container. onSuccess hides it
 * and adds the view. onFailure shows it again with the message but without the spinner, and hides
 * the content. Setting an image shows the floating button, and the count badge shows for a
 * positive count and hides at zero.
 */
package com.selralix.library.baseview.activities.floatingButton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selralix.library.baseview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FabBaseActivityTest {
    public static class Caller extends FabBaseActivity {
        @Override
        protected String getScreenName() {
            return null;
        }

        @Override
        protected boolean showProgress() {
            return true;
        }

        @Override
        protected View getView() {
            return new TextView(this);
        }
    }

    @Test
    public void progressContentErrorAndBadge() {
        Caller activity = Robolectric.buildActivity(Caller.class).setup().get();
        View progress = activity.findViewById(R.id.progressLayout);
        FrameLayout content = activity.findViewById(R.id.baseContainer);
        TextView message = activity.findViewById(R.id.txtMessage);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Content is added only when onSuccess is called.
        assertEquals(0, content.getChildCount());

        activity.onSuccess();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(1, content.getChildCount());

        activity.onFailure("No network");
        // The same progress layout serves as the error panel, with the message in txtMessage.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.networkProgressBar).getVisibility());
        assertEquals("No network", message.getText().toString());

        // Setting an image makes the floating button visible.
        activity.setFloatingButtonImage(R.drawable.ic_search);
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
        View badge = activity.findViewById(R.id.fab_lay_count);
        activity.setFabCounter(3);
        // A count of 3 shows the badge with "3" as its text.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", activity.fab_counter.getText().toString());
        activity.setFabCounter(0);
        // A count of zero hides the badge.
        assertEquals(View.GONE, badge.getVisibility());
    }
}
