/*
 * Checks MainActivity under Robolectric against a fake call log and contact list served by
 * HostData's providers. The helpers open the activity, grant or answer the three permissions,
 * drain the main looper, and read back dialogs, toasts and started intents. Chat launches must be
 * ACTION_VIEW intents to api.whatsapp.com/send, and tests read their phone and text query
 * parameters. Each test starts from an empty call log and contact list, because the provider data
 * is static and would otherwise leak between tests.
 */
package com.seldavex.unknownwchat.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.seldavex.unknownwchat.HostData;
import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.services.CBWatcherService;
import com.seldavex.unknownwchat.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters: answer compares request arrays with it, and refuse denies the second
     * entry.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs AsyncTasks inline, so log loading finishes within the looper idle that open
        // performs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Resets the static provider data, which would otherwise carry over from the previous
        // test.
        HostData.callLog();
        HostData.contacts();
    }

    private MainActivity open(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Drains posted main-thread work so loads and dialogs are in place before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MainActivity openGranted(Intent intent) {
        // Grants permissions before creation, so the activity loads logs at once rather than
        // asking.
        shadowOf(app).grantPermissions(PERMISSIONS);
        return open(intent);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Uri nextChat(MainActivity activity) {
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("api.whatsapp.com", chat.getData().getHost());
        assertEquals("/send", chat.getData().getPath());
        return chat.getData();
    }

    /**
     * RecyclerView creates rows only after measure and layout, so children are read from a fixed
     * 1080 by 1920 frame.
     */
    private static RecyclerView laidOutList(MainActivity activity) {
        RecyclerView list = activity.logsList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void launcherShowsScreenAsksPermissionsAndStartsWatcher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = open(launch);

        // The expected title keeps its leading space.
        assertEquals(" Unknown WChat", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(activity.ccp.isShown());
        assertTrue(activity.edtPhoneNumber.isShown());
        assertEquals("Enter Mobile Number", activity.edtPhoneNumber.getHint().toString());
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(CBWatcherService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Without granted permissions, the list still shows the loading text.
        assertEquals(app.getString(R.string.loading_logs), activity.listMsgTv.getText().toString());
    }

    @Test
    public void grantedLoadsCallLogNewestFirstOrShowsNoLogs() {
        // Granted with an empty call log, the list reports that no logs were found.
        assertEquals(app.getString(R.string.no_logs_found), openGranted(null).listMsgTv.getText().toString());

        // The calendar and the app's formatter both use the default time zone, so the expected
        // text of the older row holds wherever the test runs.
        long older = new GregorianCalendar(2024, Calendar.MARCH, 15, 13, 30).getTimeInMillis();
        // The second row is 60,000 ms later, so the date DESC order puts it first.
        HostData.callLog(new Object[]{"555", CallLog.Calls.INCOMING_TYPE, older, 65},
                new Object[]{"98765", CallLog.Calls.MISSED_TYPE, older + 60_000L, 45});
        HostData.contacts("555", "Alice");
        MainActivity activity = open(null);
        RecyclerView list = laidOutList(activity);
        assertEquals(View.GONE, activity.listMsgTv.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        // No contact is saved for this number, so the raw number shows as the name.
        assertEquals("98765", text(newest, R.id.txtName));
        assertEquals("Missed", text(newest, R.id.txtType));
        assertEquals("45 sec", text(newest, R.id.txtDuration));
        View oldest = list.getChildAt(1);
        assertEquals("Alice", text(oldest, R.id.txtName));
        assertEquals("Incoming", text(oldest, R.id.txtType));
        assertEquals("15 Mar 2024, 01:30 PM", text(oldest, R.id.txtDate));
        // 65 seconds is shown as 60 + 5, that is 1 min 5 sec, while 45 stays in seconds.
        assertEquals("1 min 5 sec", text(oldest, R.id.txtDuration));
    }

    /**
     * Robolectric serves a permission request as a started activity, so the answer goes back as
     * that activity's result with names and results extras.
     */
    private static void answer(MainActivity activity, String[] names, int... results) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(PERMISSIONS, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private static void refuse(MainActivity activity) {
        // Denying only READ_CONTACTS is enough to count as a refusal.
        answer(activity, PERMISSIONS, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void refusedShowsDialogRetryAsksAgainExitFinishes() {
        MainActivity interrupted = open(null);
        // An empty answer stands for an interrupted request: no dialog appears and the activity
        // stays open.
        answer(interrupted, new String[0]);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(interrupted.isFinishing());

        MainActivity activity = open(null);
        refuse(activity);
        AlertDialog dialog = latestDialog();
        assertEquals("Permission Denied", text(dialog.getWindow().getDecorView(), R.id.alertTitle));

        // Retry asks again, and the second refusal shows a new dialog.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        refuse(activity);
        assertNotSame(dialog, latestDialog());
        assertFalse(activity.isFinishing());
        // The negative button of the denial dialog finishes the activity.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatButtonOpensEncodedLinkAndClearsFieldOrToastsInvalid() {
        // The ampersand, hash and newline must come back intact from getQueryParameter, which
        // checks that the link is encoded.
        String text = "Hi & welcome #1\nBye";
        PrefsUtils.setStringSharedPreference(app, "default_text", text);
        MainActivity activity = openGranted(null);
        View chatButton = activity.findViewById(R.id.whatsapp_btn);

        // Three digits are rejected with a toast, and no chat starts.
        activity.edtPhoneNumber.setText("123");
        chatButton.performClick();
        assertEquals("Please enter valid number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.edtPhoneNumber.setText("2015550123");
        chatButton.performClick();
        Uri chat = nextChat(activity);
        // The ten entered digits come back with 1 in front, and the field is then emptied.
        assertEquals("12015550123", chat.getQueryParameter("phone"));
        assertEquals(text, chat.getQueryParameter("text"));
        assertEquals("", activity.edtPhoneNumber.getText().toString());

        PrefsUtils.setStringSharedPreference(app, "signature", "Me & Co #2");
        activity.edtPhoneNumber.setText("2015550123");
        chatButton.performClick();
        // The signature is appended to the default text after a newline.
        assertEquals(text + "\nMe & Co #2", nextChat(activity).getQueryParameter("text"));
    }

    @Test
    public void tappingRowOpensChatWithSimCountryCode() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        HostData.callLog(new Object[]{"0 98765 43210", CallLog.Calls.INCOMING_TYPE, 3L, 10},
                new Object[]{"+44 20 7946 0958", CallLog.Calls.OUTGOING_TYPE, 2L, 10},
                new Object[]{"919876543210", CallLog.Calls.MISSED_TYPE, 1L, 10});
        MainActivity activity = openGranted(null);
        RecyclerView list = laidOutList(activity);
        // With the SIM country set to in, the leading 0 and spaces go and 91 is added. A number
        // with + keeps its own code, and one already starting with 91 is left as it is. Rows
        // appear in date order 3, 2, 1.
        String[] expected = {"919876543210", "+442079460958", "919876543210"};
        for (int i = 0; i < expected.length; i++) {
            list.getChildAt(i).performClick();
            assertEquals(expected[i], nextChat(activity).getQueryParameter("phone"));
        }
    }

    @Test
    public void numberExtraOpensChatOnceLogsLoad() {
        HostData.callLog(new Object[]{"555", CallLog.Calls.INCOMING_TYPE, 1L, 10});
        // The number extra opens a chat without a tap once logs have loaded, with spaces removed
        // and the plus sign kept.
        MainActivity activity = openGranted(new Intent(app, MainActivity.class).putExtra("number", "+44 1234 567890"));
        assertEquals("+441234567890", nextChat(activity).getQueryParameter("phone"));
    }

    @Test
    public void backAsksForRatingRateExitsOnceAndExitLeaves() {
        MainActivity first = openGranted(null);
        first.onBackPressed();
        // Choosing exit on the rating dialog finishes the activity.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());

        MainActivity second = openGranted(null);
        second.onBackPressed();
        AlertDialog rate = latestDialog();
        assertEquals("Rate us", text(rate.getWindow().getDecorView(), R.id.alertTitle));
        click(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.seldavex.unknownwchat", shadowOf(second).getNextStartedActivity().getDataString());
        // Rating once stores needToShowRatingAlert as false.
        assertFalse(PrefsUtils.getBooleanSharedPreference(app, "needToShowRatingAlert", true));
        assertTrue(second.isFinishing());

        MainActivity third = openGranted(null);
        third.onBackPressed();
        // The latest dialog is still the earlier one, so no rating prompt appears and back
        // finishes directly.
        assertSame(rate, latestDialog());
        assertTrue(third.isFinishing());
    }

    @Test
    public void settingsMenuOpensSettings() {
        MainActivity activity = openGranted(null);
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
