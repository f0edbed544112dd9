/*
 * Static helpers for the app's WhatsApp, sharing and ad features. showAlertBeforeOpeningWhatsapp
 * normalises a typed number through getValidPhoneNumber, which prefixes the SIM's dialling code
 * found by getSimCountryCode. It then either opens the chat directly with directWhatsAppChat or
 * asks the user first. directWhatsAppChat builds an api.whatsapp.com send link and adds the saved
 * signature to the text. The ad helpers use the Google Mobile Ads library, and banners stay hidden
 * until an ad loads.
 */
package com.seldavex.unknownwchat.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.activity.MainActivity;

public class Utils {
    /**
     * The dialog appears only when getValidPhoneNumber returns null or empty, as it does for a
     * null or empty input. Its Edit button puts the raw number back in the field and shakes the
     * country picker, while Open Whatsapp sends the raw number unchanged.
     */
    public static void showAlertBeforeOpeningWhatsapp(final MainActivity mainActivity, final String number) {
        AlertDialog.Builder builder;
        // The Material alert theme is used from Lollipop on; older versions get the builder's
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mainActivity, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mainActivity);
        }

        String validNumber = getValidPhoneNumber(mainActivity, number);
        Log.d("UTILS", String.valueOf(validNumber));
        if (!TextUtils.isEmpty(validNumber)) {
            directWhatsAppChat(mainActivity, validNumber, "");
            mainActivity.edtPhoneNumber.setText("");
        } else {
            builder.setTitle(number + "(Add country code if missing)")
                    .setMessage("Do you want edit number before opening whatsap?")
                    .setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mainActivity.edtPhoneNumber.setText(number);
                            mainActivity.appBarLayout.setExpanded(true);
                            Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                            mainActivity.ccp.startAnimation(shake);

                            Vibrator v = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            // Vibrate for 500 milliseconds
                            v.vibrate(500);
                            Toast.makeText(mainActivity, "Select Country Code", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("Open Whatsapp", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            directWhatsAppChat(mainActivity, number, "");
                            mainActivity.edtPhoneNumber.setText("");
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setView(getDialogueAdview(mainActivity))
                    .show();
        }
    }

    /**
     * Joins the country code and the number with no separator; for example, "91" and "9876543210"
     * become "919876543210".
     */
    public static void directWhatsAppChat(Context context, String countryCode, String newNumber, String text) {
        directWhatsAppChat(context, countryCode + newNumber, text);
    }

    public static void directWhatsAppChat(Context context, String newNumber, String text) {
        try {
            Uri uri;
            // A non-empty saved signature is appended to the text after a newline, so empty text
            // yields a newline followed by the signature.
            if (PrefsUtils.getStringSharedPreference(context, Constants.SIGNATURE, "").length() > 0) {
                // Number and text are encoded, so characters such as &, # or a newline in them stay
                // inside their parameter.
                uri = Uri.parse("https://api.whatsapp.com/send?phone=" + Uri.encode(newNumber) + "&text=" + Uri.encode(text + "\n" + PrefsUtils.getStringSharedPreference(context, Constants.SIGNATURE, "")));
            } else {
                uri = Uri.parse("https://api.whatsapp.com/send?phone=" + Uri.encode(newNumber) + "&text=" + Uri.encode(text));
            }

            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(uri);
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "WhatsApp not installed", Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        if (message != null && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system chooser with a plain-text message and a store link. A missing target shows
     * a toast, and every other exception is swallowed.
     */
    public static void shareApp(Context context) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Unknown WChat");
            String shareMessage = "No need to save number to send whatsapp message now. Try an awesome app on android.";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + "\nhttps://play.google.com/store/apps/details?id=com.seldavex.unknownwchat");
            context.startActivity(Intent.createChooser(sharingIntent, "Share via:"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "No App found to perform operation.", Toast.LENGTH_SHORT).show();
        } catch (Exception ignore) {
        }
    }

    /**
     * The market: scheme needs a store app to handle it; without one a toast appears, and other
     * exceptions are silently ignored.
     */
    public static void openAppOnPlayStore(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "No App found to perform operation.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }

    }

    /**
     * Sizes the ad from the screen in dp: width divided by 1.2 and height by 1.8, truncated. For
     * example, 1080x1920 px at density 3 is 360x640 dp, which gives a 300x355 ad.
     */
    public static AdView getDialogueAdview(Context context) {
        AdView adView = new AdView(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float dpWidth = displayMetrics.widthPixels / density;
        float dpHeight = displayMetrics.heightPixels / density;
        int changedWidth = (int) (dpWidth / 1.2);
        int changedHeight = (int) (dpHeight / 1.8);
        adView.setAdSize(new AdSize(changedWidth, changedHeight));
        adView.setAdUnitId(context.getString(R.string.banner_id));
        adView.setVisibility(View.GONE);
        // The view starts GONE and only showBannerAdd's listener makes it visible, so a failed
        // load leaves no empty box in the dialog.
        showBannerAdd(adView);
        return adView;
    }

    /**
     * Sets a listener that switches the view to VISIBLE once an ad loads, then starts the request;
     * the view's visibility before loading is left to the caller.
     */
    public static void showBannerAdd(final AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * The interstitial is shown as soon as it finishes loading; if loading fails, nothing is
     * shown.
     */
    public static void showIntAd(Context context) {
        final InterstitialAd intAd = new InterstitialAd(context);
        intAd.setAdUnitId(context.getString(R.string.interstitial_id));
        intAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                intAd.show();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        intAd.loadAd(adRequest);
    }

    /**
     * Strips spaces, and unless the number starts with "+", it drops leading zeros and prefixes
     * the SIM dialling code when that code is not already there. For example, "0 98765 43210" with
     * code "91" becomes "09876543210", then "9876543210", then "919876543210". An all-zero number
     * keeps one "0", a null or empty input returns null, and with no SIM match the code is "" and
     * nothing is prefixed.
     */
    public static String getValidPhoneNumber(Context context, String number) {
        String newNumber = null;
        if (!TextUtils.isEmpty(number)) {
            newNumber = number.replaceAll(" ", "");
            String currentCountryCode = getSimCountryCode(context);
            if (!newNumber.startsWith("+")) {
                newNumber = newNumber.replaceFirst("^0+(?!$)", "");
                if (!newNumber.startsWith(currentCountryCode)) {
                    newNumber = currentCountryCode + newNumber;
                }
            }
        }

        return newNumber;
    }

    /**
     * Scans R.array.CountryCodes, reading each entry as dialling code, comma, ISO, and compares
     * the ISO against the upper-cased SIM country ISO. The first match wins, and "" is returned
     * when nothing matches.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = manager.getSimCountryIso().toUpperCase();
        String[] countryCodes = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < countryCodes.length; i++) {
            String[] codeAndIso = countryCodes[i].split(",");
            if (codeAndIso[1].trim().equals(countryIso.trim())) {
                countryCode = codeAndIso[0];
                break;
            }
        }
        return countryCode;
    }
}
