/*
 * Starts TrueCallerService on every broadcast it receives, whatever the intent carries, so the
 * service can register the call-state listener.
 */
package com.seldavex.unknownwchat.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldavex.unknownwchat.services.TrueCallerService;

public class UnknownCallReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, TrueCallerService.class));
    }
}
