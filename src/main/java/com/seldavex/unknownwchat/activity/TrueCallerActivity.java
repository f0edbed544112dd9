/*
 * Shows a popup-style screen for a phone number passed in the Constants.NUMBER extra. The title is
 * the matching contact name from the device contacts, or an unknown-number label. Its three
 * buttons place a call to the number, hand the number to MainActivity for a WhatsApp message, or
 * close the screen; the first two also finish this activity once their target has started.
 */
package com.seldavex.unknownwchat.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.databinding.ActivityTrueCallerBinding;
import com.seldavex.unknownwchat.utils.Constants;
import com.seldavex.unknownwchat.utils.Utils;

public class TrueCallerActivity extends AppCompatActivity {

    ActivityTrueCallerBinding binding;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_true_caller);
        Utils.showBannerAdd(binding.bannerAddView);

        // The window spans the full width but is only as tall as its content, which gives the
        // popup look.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (getIntent().getExtras() == null) {
            finish();
        }
        // The number is kept in a field because the call and WhatsApp listeners read it later.
        phoneNumber = getIntent().getStringExtra(Constants.NUMBER);
        binding.txtNumber.setText(phoneNumber);

        String name = getContactName(phoneNumber);
        // getContactName returns an empty string when no contact matches, so that case also falls
        // through to the unknown-number title.
        if (name != null && name.length() > 0)
            binding.title.setText(name);
        else
            binding.title.setText(R.string.unknown_number);

        Drawable drawableLeftTitle = AppCompatResources.getDrawable(this, R.drawable.ic_whatsapp);
        binding.title.setCompoundDrawablesWithIntrinsicBounds(drawableLeftTitle, null, null, null);

        Drawable drawableTopCall = AppCompatResources.getDrawable(this, R.drawable.truecaller_call);
        binding.txtCallback.setCompoundDrawablesWithIntrinsicBounds(null, drawableTopCall, null, null);
        binding.txtCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Creating intent with action CALL
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Setting data - mobile number
                    callIntent.setData(Uri.parse("tel:" + phoneNumber));

                    // show a message if the call permission is not granted
                    if (ActivityCompat.checkSelfPermission(TrueCallerActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(TrueCallerActivity.this, "No permission", Toast.LENGTH_SHORT).show();
                        // The screen stays open in this case.
                        return;
                    } else {
                        // Initiate call request
                        startActivity(callIntent);
                        finish();
                    }
                } catch (Exception callExp) {
                    // Any exception from building or starting the call intent ends up here, where
                    // it becomes a toast.
                    Toast.makeText(TrueCallerActivity.this, "Unable to call", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Drawable drawableTopWhatsapp = AppCompatResources.getDrawable(this, R.drawable.ic_whatsapp);
        binding.txtSendWhatsappMessage.setCompoundDrawablesWithIntrinsicBounds(null, drawableTopWhatsapp, null, null);
        binding.txtSendWhatsappMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrueCallerActivity.this, MainActivity.class);
                // The number is passed on under the same Constants.NUMBER key this screen read it
                // from.
                intent.putExtra(Constants.NUMBER, phoneNumber);
                startActivity(intent);
                finish();

            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Looks the number up through ContactsContract.PhoneLookup, which matches by phone number
     * rather than exact text, and returns the display name of the first match. The number is
     * URI-encoded before it is appended to the filter URI. The result is an empty string when the
     * query gives no cursor or no rows.
     */
    public String getContactName(String phoneNumber) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

        String contactName = "";
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }

        return contactName;
    }
}
