package com.seldavex.unknownwchat;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's call log and contacts, which are host data: served to the app as Android serves
 * them, through content providers for CallLog.Calls and ContactsContract.PhoneLookup.
 */
public final class HostData {
    private HostData() {
    }

    /** Installs a call log of rows {number, type, date, duration}; queries get them newest first when asked "date DESC". */
    public static void callLog(final Object[]... rows) {
        Robolectric.setupContentProvider(Provider.class, CallLog.AUTHORITY);
        Provider.calls = rows;
    }

    /** Installs contacts; a PhoneLookup for a number answers the name saved under it. */
    public static void contacts(String... numbersAndNames) {
        Robolectric.setupContentProvider(Provider.class, ContactsContract.AUTHORITY);
        Provider.contacts.clear();
        for (int i = 0; i < numbersAndNames.length; i += 2) {
            Provider.contacts.put(numbersAndNames[i], numbersAndNames[i + 1]);
        }
    }

    public static class Provider extends ContentProvider {
        static Object[][] calls = new Object[0][];
        static final Map<String, String> contacts = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
                List<Object[]> rows = new ArrayList<>(java.util.Arrays.asList(calls));
                if ((CallLog.Calls.DATE + " DESC").equals(sortOrder)) {
                    rows.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
                }
                for (Object[] row : rows) {
                    cursor.addRow(row);
                }
            } else if (contacts.containsKey(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{contacts.get(uri.getLastPathSegment())});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
