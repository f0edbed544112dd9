/*
 * Checks that the clipboard service started by MainActivity posts one notification when a copied
 * text is a phone number, offering to open a chat with it. It also checks that the service stops
 * reacting once destroyed. The service is built from the intent MainActivity started. Three texts
 * are then copied, and only the last one posts; its spaces are gone both in the notification text
 * and in the intent it opens. A stored notificationId counter shows how many notifications have
 * been posted.
 */
package com.seldavex.unknownwchat.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.seldavex.unknownwchat.activity.MainActivity;
import com.seldavex.unknownwchat.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClipboardWatcherTest {
    @Test
    public void copiedNumberPostsChatNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        // Even after two start commands, a single copied number must still give a single
        // notification.
        ServiceController<CBWatcherService> service = Robolectric.buildService(CBWatcherService.class, started).create().startCommand(0, 1).startCommand(0, 2);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);

        for (String text : new String[]{"hello", "12345", "+91 98765 43210"}) {
            clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
            // Clipboard change listeners run on the main looper, so the looper is idled after each
            // copy.
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Want to send Whatsapp message?", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("+919876543210", shadowOf(posted.get(0)).getContentText());
        // The full-screen intent wraps the MainActivity launch, and its saved intent carries the
        // cleaned number.
        Intent open = shadowOf(posted.get(0).fullScreenIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("+919876543210", open.getStringExtra("number"));
        // The counter reads 1 after exactly one post.
        assertEquals(1, PrefsUtils.getIntSharedPreference(app, "notificationId", 0));

        // After destroy, a further copied number must not post, so the counter stays at 1.
        service.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "98765 43210"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PrefsUtils.getIntSharedPreference(app, "notificationId", 0));
    }
}
