/*
 * Keeps the call-state listener registered for as long as the service runs. Each start command
 * registers it through TrueCallerPhoneListener, and destroying the service unregisters it.
 */
package com.seldavex.unknownwchat.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.seldavex.unknownwchat.utils.TrueCallerPhoneListener;

public class TrueCallerService extends Service {
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("tag", "came");
        // The next start command registers the listener again.
        TrueCallerPhoneListener.stopListening();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TrueCallerPhoneListener.startListening(this);
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and re-registers the listener.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
