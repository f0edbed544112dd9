/*
 * Holds one call-log entry: number, call type, timestamp and duration in seconds. LogsManager
 * fills it through the setters. getContactName looks up the number in the contacts provider on
 * every call, using the context given at construction. getCoolDuration turns the stored seconds
 * into display text.
 */
package com.seldavex.unknownwchat.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * One call-log entry as LogsManager reads it; the context is kept for the contact lookup.
 */
public class LogObject implements CallLogObject {

    private String number;
    private int type;
    private long date;
    private int duration;
    private Context context;

    public LogObject(Context context) {
        this.context = context;
    }

    @Override
    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String getNumber() {
        return number;
    }

    /**
     * Returns the first matching display name, or an empty string when no contact matches.
     */
    @Override
    public String getContactName() {
        // Uri.encode keeps characters such as '+' or '#' inside one path segment of the lookup
        // URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));

        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

        String contactName = "";
        // A null cursor, or one with no rows, leaves the empty string as the result.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            // Only the first row is read when several contacts share the number.
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        }

        return contactName;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    /**
     * Duration in seconds for display, for example "1 min 5 sec" or "45 sec".
     */
    @Override
    public String getCoolDuration() {
        // For example, 125 seconds gives minutes 2 and seconds 5, so "2 min 5 sec". 60 gives "1
        // min 0 sec", and 45 or 0 give "45 sec" or "0 sec".
        int minutes = duration / 60;
        int seconds = duration % 60;
        if (minutes > 0) {
            return minutes + " min " + seconds + " sec";
        }
        return seconds + " sec";
    }
}
