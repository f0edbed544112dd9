/*
 * Watches the phone's call state and, when a call ends with a non-empty number, draws a floating
 * popup over other apps that offers to call back or message that number. TrueCallerService drives
 * it through the static startListening and stopListening, which share one lazily created instance.
 * onCallStateChanged posts to showTrueCallerPopUp, which builds the view, fills in the name from
 * getContactName and adds the view to the WindowManager after a short delay. cancelPopUp removes
 * the view and stops the service, and the service's onDestroy then unregisters the listener. The
 * current popup view and its number are kept in fields, so a new call replaces the old popup.
 */
package com.seldavex.unknownwchat.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.content.res.AppCompatResources;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.activity.MainActivity;
import com.seldavex.unknownwchat.databinding.ActivityTrueCallerBinding;
import com.seldavex.unknownwchat.services.TrueCallerService;

public class TrueCallerPhoneListener extends PhoneStateListener {


    private final TelephonyManager telephonyManager;
    /**
     * Single shared instance. The first startListening creates it, and later starts reuse it.
     */
    private static TrueCallerPhoneListener trueCallerListener;
    /**
     * Popup currently handed to the WindowManager, or null; showTrueCallerPopUp and cancelPopUp
     * both clear it after removing the view.
     */
    private View overLayView;
    /**
     * Number shown in the popup; the click handlers read this field when clicked, so they use
     * whichever number was shown last.
     */
    private String phoneNumber;

    /**
     * Replaced on every startListening call with the context passed there; instance methods depend
     * on it, so startListening must run before any popup.
     */
    private Context context;

    /**
     * Only the TelephonyManager is fetched here; the context field is filled in by startListening.
     */
    private TrueCallerPhoneListener(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static void startListening(Context context) {
        if (trueCallerListener == null) {
            trueCallerListener = new TrueCallerPhoneListener(context);
        }
        trueCallerListener.context = context;
        // Any earlier registration is cleared before subscribing again to call-state changes, so
        // repeated starts re-register the same instance.
        trueCallerListener.telephonyManager.listen(trueCallerListener, PhoneStateListener.LISTEN_NONE);
        trueCallerListener.telephonyManager.listen(trueCallerListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Only unsubscribes; the instance, its context and any popup on screen are kept for the next
     * start.
     */
    public static void stopListening() {
        if (trueCallerListener != null) {
            trueCallerListener.telephonyManager.listen(trueCallerListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // The popup appears when a call ends and the line goes idle; empty or null numbers are
        // skipped.
        if (state == TelephonyManager.CALL_STATE_IDLE && incomingNumber != null && incomingNumber.length() > 0) {
            // Posting, even with no delay, moves the popup work to a later turn of the current
            // thread's message queue instead of running it inside the telephony callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTrueCallerPopUp(incomingNumber);
                }
            }, 0);


        }
    }


    public void showTrueCallerPopUp(String incomingNumber) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window is a TYPE_TOAST overlay. FLAG_NOT_FOCUSABLE leaves key focus with the app
        // behind, and FLAG_NOT_TOUCH_MODAL lets touches outside the popup reach the windows
        // underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT
        );
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // TRANSLUCENT replaces the TRANSPARENT format passed to the constructor.
        params.format = PixelFormat.TRANSLUCENT;

        params.gravity = Gravity.CENTER;

        ActivityTrueCallerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_true_caller, null, false);
        // The checkbox shows the saved choice (true when nothing is stored), and each toggle
        // writes it back at once; it only affects later popups for saved contacts.
        binding.checkboxPopup.setChecked(PrefsUtils.getBooleanSharedPreference(context, Constants.SHOW_CALL_POPUP, true));
        binding.checkboxPopup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsUtils.setBooleanSharedPreference(context, Constants.SHOW_CALL_POPUP, isChecked);
            }
        });

        // Removes an earlier popup before building the new one; an IllegalArgumentException means
        // that view was not attached, and the field is cleared either way.
        if (overLayView != null) {
            try {

                wm.removeView(overLayView);
            } catch (IllegalArgumentException ex) {

            } finally {
                overLayView = null;
            }
        }

        overLayView = binding.getRoot();
        //for banner add
        Utils.showBannerAdd(binding.bannerAddView);
        phoneNumber = incomingNumber;
        binding.txtNumber.setText(phoneNumber);
        // Unsaved numbers take the else branch and get the popup whatever the preference says.
        String name = getContactName(phoneNumber);
        if (name != null && name.length() > 0) {
            binding.title.setText(name);
            // known contact: no popup when the user turned it off
            if (!PrefsUtils.getBooleanSharedPreference(context, Constants.SHOW_CALL_POPUP, true)) {
                // Stopping the service makes its onDestroy unregister the listener until the next
                // start.
                context.stopService(new Intent(context, TrueCallerService.class));
                return;
            }
        } else {
            binding.title.setText(R.string.unknown_number);
        }
        Drawable drawableLeftTitle = AppCompatResources.getDrawable(context, R.drawable.ic_whatsapp);
        binding.title.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTitle, null, null, null);

        //call
        Drawable drawableTopCall = AppCompatResources.getDrawable(context, R.drawable.truecaller_call);
        binding.txtCallback.setCompoundDrawablesWithIntrinsicBounds(null, drawableTopCall, null, null);
        binding.txtCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Starting an activity from a non-activity context such as the service needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                    // The permission is checked at click time; without CALL_PHONE a toast appears
                    // and the popup stays open.
                    if (ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(context,"No permission",Toast.LENGTH_SHORT).show();
                    } else {
                        context.startActivity(callIntent);
                        cancelPopUp();
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        });


        //message
        Drawable drawableTopWhatsapp = AppCompatResources.getDrawable(context, R.drawable.ic_whatsapp);
        binding.txtSendWhatsappMessage.setCompoundDrawablesWithIntrinsicBounds(null, drawableTopWhatsapp, null, null);

        binding.txtSendWhatsappMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the number to MainActivity under Constants.NUMBER, then closes the popup
                // and stops the service.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(Constants.NUMBER, phoneNumber);
                context.startActivity(intent);
                cancelPopUp();
            }
        });


        Drawable cancelDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_cancel_cross);
        binding.cancel.setImageDrawable(cancelDrawable);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPopUp();
            }
        });

        // The view is added 100 ms later, and the null check skips the add if cancelPopUp cleared
        // the field in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (overLayView != null) {

                    try {
                        wm.addView(overLayView, params);
                    } catch (IllegalStateException ex) {
                        // An IllegalStateException from addView is handled by removing the view
                        // and adding it again with the same params.
                        wm.removeView(overLayView);
                        wm.addView(overLayView, params);
                    }
                }
            }
        }, 100);


    }

    /**
     * Removes the popup and stops the service. The service's onDestroy then unregisters the
     * listener, so no further popup appears until something starts the service again.
     */
    public void cancelPopUp() {
        if (overLayView != null) {
            try {

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.removeView(overLayView);
            } catch (IllegalArgumentException ex) {

            } finally {
                overLayView = null;
            }
        }
        context.stopService(new Intent(context, TrueCallerService.class));
    }


    /**
     * Looks the number up through the contacts PhoneLookup filter URI and reads the display name
     * of the first matching row; it returns "" when the cursor is null or has no rows.
     */
    public String getContactName(final String phoneNumber) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

        String contactName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        }

        return contactName;
    }

}
