/*
 * Checks the overlay that appears after a call ends. A phone-state broadcast must start
 * TrueCallerService, whose phone listener adds a window with the caller's name, or "Unknown
 * number", and the number when the call state turns idle. Turning the checkbox off stops the
 * overlay for saved contacts and stops the service, but unknown numbers still get it. The
 * callback, chat and cancel buttons each remove the overlay. Before each test, a static listener
 * field is cleared so that the broadcast starts the service afresh.
 */
package com.seldavex.unknownwchat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavex.unknownwchat.HostData;
import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.activity.MainActivity;
import com.seldavex.unknownwchat.services.TrueCallerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AfterCallPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TrueCallerService service;

    @Before
    public void startServiceByBroadcast() {
        // With the static listener left over from an earlier test, the broadcast might not start
        // the service again.
        ReflectionHelpers.setStaticField(TrueCallerPhoneListener.class, "trueCallerListener", null);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Broadcast receivers run on the main looper, which must be idled before the started
        // service shows up.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TrueCallerService.class.getName(), started.getComponent().getClassName());
        // The running service is kept because the helpers below use its telephony and window
        // managers.
        service = Robolectric.buildService(TrueCallerService.class, started).create().startCommand(0, 1).get();
    }

    /**
     * Fires an idle call state with the number on the registered listener, then advances the clock
     * 200 ms so delayed work runs before the overlays are read.
     */
    private List<View> callEnds(String number) {
        TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).getListener().onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return overlays();
    }

    /**
     * Views added through the service's window manager, i.e. the overlays currently on screen.
     */
    private List<View> overlays() {
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) shadowOf(windows)).getViews();
    }

    private static String text(View overlay, int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes one entry from the stopped-service queue and checks that it names
     * TrueCallerService.
     */
    private boolean serviceStopped() {
        Intent stopped = shadowOf(app).getNextStoppedService();
        return stopped != null && TrueCallerService.class.getName().equals(stopped.getComponent().getClassName());
    }

    @Test
    public void overlayAfterCallShowsCallerUnlessSavedAndTurnedOff() {
        HostData.contacts("555", "Alice");
        List<View> shown = callEnds("98765");
        assertEquals(1, shown.size());
        assertEquals("Unknown number", text(shown.get(0), R.id.title));
        assertEquals("98765", text(shown.get(0), R.id.txtNumber));

        // The list still holds one view, so a second ended call does not stack a second overlay.
        shown = callEnds("555");
        assertEquals(1, shown.size());
        assertEquals("Alice", text(shown.get(0), R.id.title));

        shown.get(0).findViewById(R.id.checkboxPopup).performClick();
        // The checkbox stores SHOW_CALL_POPUP as false.
        assertFalse(PrefsUtils.getBooleanSharedPreference(app, Constants.SHOW_CALL_POPUP, true));
        assertTrue(callEnds("555").isEmpty());
        assertTrue(serviceStopped());
        // With the flag off, an unknown number still gets the overlay.
        assertEquals(1, callEnds("98765").size());
    }

    @Test
    public void overlayButtonsCallChatAndClose() {
        View overlay = callEnds("98765").get(0);
        overlay.findViewById(R.id.txtCallback).performClick();
        // Without the permission, the click only shows a toast and the overlay stays.
        assertEquals("No permission", ShadowToast.getTextOfLatestToast());
        assertEquals(1, overlays().size());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        overlay.findViewById(R.id.txtCallback).performClick();
        // The call is started from the application, so its intent is read from the application
        // shadow.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:98765", call.getDataString());
        assertTrue(overlays().isEmpty());
        assertTrue(serviceStopped());

        // Opening the chat removes the overlay; stopping the service is not checked on this path.
        callEnds("98765").get(0).findViewById(R.id.txtSendWhatsappMessage).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("98765", chat.getStringExtra("number"));
        assertTrue(overlays().isEmpty());

        // Cancel removes the overlay and stops the service.
        callEnds("98765").get(0).findViewById(R.id.cancel).performClick();
        assertTrue(overlays().isEmpty());
        assertTrue(serviceStopped());
    }
}
