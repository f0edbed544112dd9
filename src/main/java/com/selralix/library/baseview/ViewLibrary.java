/*
 * Keeps one process-wide analytics Tracker, which stays null until init stores a tracker for
 * getTracker to return.
 */
package com.selralix.library.baseview;

import com.google.android.gms.analytics.Tracker;

public class ViewLibrary {

    private static Tracker tracker;

    public static void init(Tracker mTracker) {
        tracker = mTracker;
    }

    public static Tracker getTracker() {
        return tracker;
    }
}
