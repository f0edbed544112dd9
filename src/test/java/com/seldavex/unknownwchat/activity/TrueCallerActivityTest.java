/*
 * Exercises the caller screen, which is opened with a number extra. It must show the contact's
 * name, or "Unknown number" when there is none. It must open MainActivity with the number, place a
 * call only once CALL_PHONE is granted, and close on cancel. HostData.contacts is called first so
 * that a lookup of 555 finds a name. Every action that leaves the screen must also finish the
 * activity.
 */
package com.seldavex.unknownwchat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.seldavex.unknownwchat.HostData;
import com.seldavex.unknownwchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrueCallerActivityTest {
    /**
     * The same application is used to build intents and to grant the permission.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity through to resumed, with the number under the "number" extra.
     */
    private Activity open(String number) {
        Intent intent = new Intent(app, TrueCallerActivity.class).putExtra("number", number);
        return Robolectric.buildActivity(TrueCallerActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCallerAndOpensChat() {
        HostData.contacts("555", "Alice");
        // A number with no contact entry gets the fixed unknown title.
        assertEquals("Unknown number", text(open("98765"), R.id.title));
        Activity activity = open("555");
        assertEquals("Alice", text(activity, R.id.title));
        assertEquals("555", text(activity, R.id.txtNumber));

        activity.findViewById(R.id.txtSendWhatsappMessage).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is handed to MainActivity under the same extra key.
        assertEquals("555", chat.getStringExtra("number"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callBackNeedsPermissionAndCancelCloses() {
        Activity activity = open("98765");
        activity.findViewById(R.id.txtCallback).performClick();
        // Without the permission, the button only shows a toast and the screen stays open.
        assertEquals("No permission", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Granting on the application shadow lets the next click place the call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.txtCallback).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel URI is built from the number extra as given.
        assertEquals("tel:98765", call.getDataString());
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the previous one is already finishing.
        Activity other = open("98765");
        other.findViewById(R.id.cancel).performClick();
        assertTrue(other.isFinishing());
    }
}
