/*
 * Turns the system call log into a list of LogObject. It makes one entry per row, reading the
 * number, type, date and duration columns, with the newest call first.
 */
package com.seldavex.unknownwchat.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device call log, newest first.
 */
public class LogsManager {

    /**
     * Passed to getLogs for every call type, the only kind of log the app reads.
     */
    public static final int ALL_CALLS = 814;

    private Context context;

    public LogsManager(Context context) {
        this.context = context;
    }

    public List<LogObject> getLogs(int callType) {
        List<LogObject> logs = new ArrayList<>();
        String[] projection = new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION};
        // A null selection returns every row, and DATE DESC puts the latest call at index 0. The
        // provider needs the call-log read permission for this query.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null, CallLog.Calls.DATE + " DESC");
        // A null cursor yields an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each entry gets this manager's context so it can later run its own contact
                // lookup.
                LogObject log = new LogObject(context);
                log.setNumber(cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
                log.setType(cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)));
                log.setDate(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)));
                log.setDuration(cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION)));
                logs.add(log);
            }
            cursor.close();
        }
        return logs;
    }
}
