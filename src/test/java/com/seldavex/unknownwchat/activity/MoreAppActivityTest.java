/*
 * Checks that the more-apps screen loads its list from a local HTTP server that serves stub files.
 * Each row must show the app's name, its description and a loaded icon, and tapping a row must
 * open that app's market page; a refused connection must show the error text instead. The server
 * starts once for the class on a free port, and its URL goes into a system property before any
 * activity is built. The failure test stops the server and restarts it on the same port, so the
 * URL the app already read stays valid for later tests.
 */
package com.seldavex.unknownwchat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavex.unknownwchat.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import appsserver.AppsServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    /**
     * Directory of stub responses that AppsServer serves; the restart in the failure test uses the
     * same one.
     */
    private static final Path STUB_DIR = Path.of("stubs/appsserver");
    private static HttpServer server;

    // RetrofitClient reads the URL once, so one server port serves every test.
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server address
        // to build the URL.
        server = AppsServer.start(0, STUB_DIR);
        System.setProperty("unknownwchat.apps.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/neuclear/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Checks the condition up to 100 times, idling the main looper and sleeping 50 ms between
     * checks, so it gives up after about five seconds without failing. The final idle runs
     * anything posted after the last check. Callers assert afterwards, so a timeout surfaces as an
     * assertion failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A GradientDrawable here is taken as the placeholder that shows until the real icon has
     * loaded.
     */
    private static Drawable icon(View row) {
        return ((ImageView) row.findViewById(R.id.imgAppIcon)).getDrawable();
    }

    private static Activity openAndAwaitAnswer() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // The activity must show a ProgressDialog while the call runs; its closing marks that an
        // answer, success or failure, has come back.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        await(() -> !progress.isShowing());
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView attach its child views;
        // without this step, getChildCount stays at zero.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void listsServerAppsWithIconsAndOpensTheirStorePage() throws Exception {
        // Expected rows in list order: name, description and package name.
        String[][] apps = {
                {"Quick Notes", "Jot down a note in one tap.", "com.seldavex.quicknotes"},
                {"Pocket Torch", "Turns the camera flash into a torch.", "com.seldavex.pockettorch"},
                {"QR Reader", "Scans QR codes and barcodes.", "com.seldavex.qrreader"},
                {"Call Guard", "Blocks calls from numbers you pick.", "com.seldavex.callguard"}};
        Activity activity = openAndAwaitAnswer();
        RecyclerView list = activity.findViewById(R.id.genericRecyclerView);
        assertEquals(apps.length, list.getChildCount());
        // Icons arrive after the rows appear, so wait until no row still holds the placeholder.
        await(() -> IntStream.range(0, apps.length).noneMatch(i -> icon(list.getChildAt(i)) instanceof GradientDrawable));
        for (int i = 0; i < apps.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(apps[i][0], ((TextView) row.findViewById(R.id.txtAppName)).getText().toString());
            assertEquals(apps[i][1], ((TextView) row.findViewById(R.id.txtAppDescription)).getText().toString());
            assertFalse(icon(row) instanceof GradientDrawable);
            row.performClick();
            // Each click must start an activity whose data is the market details URI built from
            // that row's package.
            assertEquals("market://details?id=" + apps[i][2], shadowOf(activity).getNextStartedActivity().getDataString());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.error_message).getVisibility());
    }

    @Test
    public void failedCallShowsErrorMessage() throws Exception {
        // The port is saved so the server comes back on the address that the app has already read.
        int port = server.getAddress().getPort();
        server.stop(0);
        try {
            Activity activity = openAndAwaitAnswer();
            TextView error = activity.findViewById(R.id.error_message);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(activity.getString(R.string.lib_error_message), error.getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.fragmentContainer).getVisibility());
        } finally {
            // Restarting inside finally leaves a running server for other tests even when an
            // assertion fails.
            server = AppsServer.start(port, STUB_DIR);
        }
    }
}
