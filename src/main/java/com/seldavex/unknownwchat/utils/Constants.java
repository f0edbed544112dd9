/*
 * Holds shared values: interval counts, a server base URL, preference keys and the intent-extra
 * key for a phone number.
 */
package com.seldavex.unknownwchat.utils;

public class Constants {
    public static final int TWO_INTERVAL = 2;
    public static final int THREE_INTERVAL = 3;
    public static final int FIVE_INTERVAL = 5;
    public static final String BASE_URL = "http://live.api-host.example:8080/neuclear/";

    public static final String DEFAULT_TEXT = "default_text";
    /**
     * Extra key that carries the phone number from the popup's message button to MainActivity.
     */
    public static final String NUMBER = "number";
    public static final String APP_SHARED_PREFERENCE = "unknownwchat_sharedprefs";
    public static final String SIGNATURE = "signature";
    public static final String NEED_TO_SHOW_RATING_ALERT = "needToShowRatingAlert";
    /**
     * Read by the popup with a default of true, so the popup shows while nothing is stored.
     */
    public static final String SHOW_CALL_POPUP = "showCallPopup";
    public static final String NOTIFICATION_ID = "notificationId";

}
