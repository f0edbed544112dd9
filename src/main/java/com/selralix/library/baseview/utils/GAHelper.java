/*
 * Sends a screen-view hit through the tracker held by ViewLibrary, skipping quietly when there is
 * none.
 */
package com.selralix.library.baseview.utils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selralix.library.baseview.ViewLibrary;

/**
 * Sends screen views through the tracker given to ViewLibrary.init; does nothing without one.
 */
public class GAHelper {

    private static GAHelper instance;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized GAHelper getInstance() {
        if (instance == null)
            instance = new GAHelper();
        return instance;
    }

    public void sendScreenName(String screenName) {
        // The tracker is read on each call, so one set later is used.
        Tracker tracker = ViewLibrary.getTracker();
        if (tracker == null)
            return;
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
