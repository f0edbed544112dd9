/*
 * Stand-in for the CountryCodePicker widget, which no package registry here serves. A small
 * working replacement with only what the app calls: it shows the selected country and its
 * calling code, opens a list of countries on tap, and judges the registered number field with
 * libphonenumber for the selected country. The first selection is the SIM's country, else the
 * locale's.
 */
package com.rilixtech;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {

    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private String region;
    private TextView numberView;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = manager == null ? "" : manager.getSimCountryIso().toUpperCase(Locale.ROOT);
        setRegion(util.getSupportedRegions().contains(sim) ? sim : Locale.getDefault().getCountry());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountries();
            }
        });
    }

    private void setRegion(String region) {
        this.region = region;
        setText(region + " +" + getSelectedCountryCode());
    }

    private void showCountries() {
        final List<String> regions = new ArrayList<>(util.getSupportedRegions());
        Collections.sort(regions);
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new Locale("", regions.get(i)).getDisplayCountry() + " +" + util.getCountryCodeForRegion(regions.get(i));
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setRegion(regions.get(which));
            }
        }).show();
    }

    public void registerPhoneNumberTextView(TextView textView) {
        numberView = textView;
    }

    /** Calling code of the selected country, digits only, e.g. "91". */
    public String getSelectedCountryCode() {
        return String.valueOf(util.getCountryCodeForRegion(region));
    }

    /** Whether the registered field holds a valid number for the selected country. */
    public boolean isValid() {
        if (numberView == null) {
            return false;
        }
        try {
            return util.isValidNumber(util.parse(numberView.getText().toString(), region));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
