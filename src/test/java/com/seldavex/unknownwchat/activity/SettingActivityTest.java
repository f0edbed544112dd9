/*
 * Drives the settings screen from top to bottom. After layout, the list must hold seven rows in a
 * fixed order, and each row is clicked in turn and checked against the intent it starts or the
 * preference it writes. The popup row is checked twice: once by tapping the switch and once by
 * tapping the row, since both must toggle the same stored flag. Started intents are taken one at a
 * time from the shadow activity's queue, so the click order and the assertion order must match.
 */
package com.seldavex.unknownwchat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.seldavex.unknownwchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Reads a TextView inside a row as a plain string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sevenRowsOpenTheirTargetsAndStoreThePopupSwitch() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs work posted to the main looper during setup, before layout.
        shadowOf(getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Without measure and layout, the RecyclerView attaches no rows and the title array would
        // be empty.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView list = activity.findViewById(R.id.genericRecyclerView);
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = text(list.getChildAt(i), R.id.txtTitle);
        // The row indices 0 to 6 used below depend on this order.
        assertArrayEquals(new String[]{"Signature", "After call popup", "More apps", "Email us", "Rate us", "Share App", "Version"}, titles);
        ShadowActivity shadow = shadowOf(activity);

        list.getChildAt(0).performClick();
        assertEquals(SignatureActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        SharedPreferences prefs = activity.getSharedPreferences("unknownwchat_sharedprefs", Context.MODE_PRIVATE);
        SwitchCompat popup = list.getChildAt(1).findViewById(R.id.callPopupSwitch);
        assertEquals(View.VISIBLE, popup.getVisibility());
        // With nothing stored yet, the switch starts checked.
        assertTrue(popup.isChecked());
        popup.performClick();
        // The getter's default of true means this passes only if false was actually written by the
        // tap.
        assertFalse(prefs.getBoolean("showCallPopup", true));
        // A tap on the row, not just the switch, must flip it back; the default of false below
        // proves that true was written.
        list.getChildAt(1).performClick();
        assertTrue(popup.isChecked());
        assertTrue(prefs.getBoolean("showCallPopup", false));

        list.getChildAt(2).performClick();
        assertEquals(MoreAppActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(3).performClick();
        // Mail and share are wrapped in a chooser, so the real intent is read from EXTRA_INTENT.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject carries the version name, the same "1.0" that row 6 shows.
        assertEquals("App Version=1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        list.getChildAt(4).performClick();
        assertEquals("market://details?id=com.seldavex.unknownwchat", shadow.getNextStartedActivity().getDataString());

        list.getChildAt(5).performClick();
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the ending is checked, so any text before the market link may change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.seldavex.unknownwchat"));

        assertEquals("1.0", text(list.getChildAt(6), R.id.txtSubTitle));
    }
}
