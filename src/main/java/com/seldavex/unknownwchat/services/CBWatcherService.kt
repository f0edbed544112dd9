/*
 * Watches the clipboard while the service runs and, when copied plain text looks like a phone
 * number, posts a notification that opens MainActivity with that number. onStartCommand registers
 * the listener. Each clip change then passes through onPrimaryClipChanged, parseClipboardData and
 * isValidMobile before reaching sendNotification. A counter in shared preferences persists across
 * calls, and onDestroy unregisters the listener.
 */
package com.seldavex.unknownwchat.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.telephony.PhoneNumberUtils
import android.util.Patterns

import com.seldavex.unknownwchat.R
import com.seldavex.unknownwchat.activity.MainActivity
import com.seldavex.unknownwchat.utils.Constants
import com.seldavex.unknownwchat.utils.PrefsUtils

import java.util.regex.Pattern

class CBWatcherService : Service(), ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Only the first item of a plain-text clip is examined; clips of other MIME types are ignored.
     */
    override fun onPrimaryClipChanged() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val clip = clipboard.primaryClip
            if (clip!!.description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                parseClipboardData(clip)
            }
        }
    }

    private fun parseClipboardData(clip: ClipData) {
        try {
            // Spaces are stripped first, so "98765 43210" is checked as "9876543210"; any
            // exception thrown here ends the call without a notification.
            val copiedData = clip.getItemAt(0).text.toString().replace(" ", "", true)
            if (PhoneNumberUtils.isGlobalPhoneNumber(copiedData) && Patterns.PHONE.matcher(copiedData).matches()) {
                if(isValidMobile(copiedData)){
                    sendNotification(copiedData)
                }
            }
        } catch (e: Exception) {
        }

    }

    private fun isValidMobile(phone: String): Boolean {
        // Rejects strings made only of letters, then accepts lengths 6 to 13, so "+919876543210"
        // (13 characters) passes and "12345" fails.
        return if (!Pattern.matches("[a-zA-Z]+", phone)) {
            phone.length >= 6 && phone.length <= 13
        } else {
            false
        }
    }

    private fun sendNotification(number: String) {
        val mBuilder = NotificationCompat.Builder(this)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(Constants.NUMBER,number)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The stored counter, starting from 0, gives each PendingIntent a new request code, so a
        // later number does not reuse an earlier intent's extras.
        val notificationId = PrefsUtils.getIntSharedPreference(this, Constants.NOTIFICATION_ID, 0)
        val contentIntent = PendingIntent.getActivity(this, notificationId+1, intent, 0)
        PrefsUtils.setIntSharedPreference(this, Constants.NOTIFICATION_ID, notificationId+1)
        mBuilder.setFullScreenIntent(contentIntent,true)
        mBuilder.setSmallIcon(R.drawable.ic_whatsapp_png)
        mBuilder.setContentTitle("Want to send Whatsapp message?")
        mBuilder.setContentText(number)
        mBuilder.setVibrate(longArrayOf(1000))
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        mBuilder.setSound(alarmSound)
        mBuilder.setAutoCancel(true)
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 1 makes each new number replace the previous notification.
        mNotificationManager.notify(1, mBuilder.build())
    }

    override fun onDestroy() {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).removePrimaryClipChangedListener(this)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val clipBoard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Removing before adding stops repeated starts from registering the listener twice;
        // START_STICKY lets the system restart the service, which registers the listener again.
        clipBoard.removePrimaryClipChangedListener(this)
        clipBoard.addPrimaryClipChangedListener(this)
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

}
