/*
 * Checks that the signature screen loads the stored signature, saves the edited text trimmed under
 * the same preference key, confirms with a toast and closes. It then checks that
 * Utils.directWhatsAppChat appends the saved signature to the message on a new line. The old value
 * is written with commit before the activity is built, so it is already stored when the screen
 * reads it.
 */
package com.seldavex.unknownwchat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

    @Test
    public void savesTrimmedSignatureThatEndsEveryChatText() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("unknownwchat_sharedprefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is present before setup runs.
        prefs.edit().putString("signature", "Old one").commit();
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.edtSignature);
        assertEquals("Old one", field.getText().toString());

        field.setText("  Sent from Ann  ");
        ArrayList<View> save = new ArrayList<>();
        // The Save button is found by its visible text.
        activity.getWindow().getDecorView().findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        // Leading and trailing spaces are dropped before the signature is stored.
        assertEquals("Sent from Ann", prefs.getString("signature", null));
        assertEquals("Signature saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        Utils.directWhatsAppChat(activity, "15551234567", "Hello");
        // The chat intent carries the message in the URI's text query parameter, with the
        // signature after a newline.
        String text = shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("text");
        assertEquals("Hello\nSent from Ann", text);
    }
}
