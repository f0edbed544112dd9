/*
 * Builds a settings screen as a seven-row list on top of BaseRecyclerviewActivity.
 * getViewDataModel supplies the row layout, the row count and a binder that fills each row by its
 * position. The binder resets the shared widgets on each call, then sets the title and click
 * action for that position: opening other activities, an email chooser, the store page or a share
 * action. Row 1 mirrors the SHOW_CALL_POPUP preference through a switch, and row 6 shows the
 * installed version name. onCreate only styles the action bar and background and hides the search
 * bar.
 */
package com.seldavex.unknownwchat.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.selralix.library.baseview.activities.BaseRecyclerviewActivity;
import com.selralix.library.baseview.listeners.SetOnBindData;
import com.selralix.library.baseview.models.ViewDataModel;
import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.databinding.SettingsLayoutBinding;
import com.seldavex.unknownwchat.utils.Constants;
import com.seldavex.unknownwchat.utils.PrefsUtils;
import com.seldavex.unknownwchat.utils.Utils;

public class SettingActivity extends BaseRecyclerviewActivity {

    /**
     * No screen name is reported here, and showProgress below returns false, so the base activity
     * gets no screen name and no progress indicator from this screen.
     */
    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Up navigation is enabled, and the action bar gets the same call_logs_shape drawable the
        // signature screen uses.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The search bar is hidden, which is why onSearchTextChanged below is left empty.
        showSearchBar(false);
        setBackgroundColor("#ffffff");
        getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.call_logs_shape, null));
    }

    /**
     * Opens an email chooser addressed to the feedback address, with the installed version in the
     * subject. The version comes from this app's own PackageInfo; if the lookup throws, version
     * stays null and the subject is an empty string, while version 2.1 would give the subject "App
     * Version=2.1".
     */
    private void openEmailIntent() {
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that handle email messages rather than any share
        // target.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, version != null ? "App Version=" + version : "");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});

        // A chooser with no title is started, so the user picks the mail app from the system list.
        Intent mailer = Intent.createChooser(emailIntent, null);
        startActivity(mailer);
    }

    @Override
    protected boolean showProgress() {
        return false;
    }

    @Override
    protected void onSearchTextChanged(CharSequence charSequence) {

    }

    @Override
    protected ViewDataModel getViewDataModel() {
        // The 7 matches the seven positions, 0 to 6, that the switch below handles; any other
        // position would get only the defaults set before the switch.
        return new ViewDataModel(R.layout.settings_layout, 7, new SetOnBindData() {
            @Override
            public void onBind(ViewDataBinding genericBinder, final int viewPosition, int tabPosition) {
                final SettingsLayoutBinding settingsLayoutBinding = (SettingsLayoutBinding) genericBinder;

                // Every third row, that is positions 0, 3 and 6, gets a banner ad; every other row
                // hides the ad view.
                if (viewPosition % 3 == 0) {
                    Utils.showBannerAdd(settingsLayoutBinding.bannerAddView);
                } else
                    settingsLayoutBinding.bannerAddView.setVisibility(View.GONE);

                // Rows are reused, so the switch is hidden, the arrow shown and the subtitle empty
                // by default; only the rows that differ change them.
                settingsLayoutBinding.callPopupSwitch.setVisibility(View.GONE);
                settingsLayoutBinding.imgRightArrow.setVisibility(View.VISIBLE);
                settingsLayoutBinding.txtSubTitle.setText("");
                // Cases 0 to 5 each set a new root click listener; case 6 sets none.
                switch (viewPosition) {
                    case 0:
                        settingsLayoutBinding.txtTitle.setText(getString(R.string.signature));
                        settingsLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(SettingActivity.this, SignatureActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case 1:
                        // The popup row hides the arrow but keeps its space (INVISIBLE) and shows
                        // the switch in its place.
                        settingsLayoutBinding.imgRightArrow.setVisibility(View.INVISIBLE);
                        settingsLayoutBinding.txtTitle.setText(getString(R.string.after_call_popup));
                        settingsLayoutBinding.callPopupSwitch.setVisibility(View.VISIBLE);
                        // The switch starts from the stored SHOW_CALL_POPUP value, which is true
                        // when nothing is stored. It is set before the listener on the next line
                        // is attached, so this initial set is not written back through that
                        // listener.
                        settingsLayoutBinding.callPopupSwitch.setChecked(PrefsUtils.getBooleanSharedPreference(SettingActivity.this, Constants.SHOW_CALL_POPUP, true));
                        settingsLayoutBinding.callPopupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                PrefsUtils.setBooleanSharedPreference(SettingActivity.this, Constants.SHOW_CALL_POPUP, isChecked);
                            }
                        });

                        // Tapping anywhere on the row flips the switch, which fires the listener
                        // above and saves the new value; for example, a stored true becomes
                        // unchecked and stores false.
                        settingsLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                settingsLayoutBinding.callPopupSwitch.setChecked(!settingsLayoutBinding.callPopupSwitch.isChecked());
                            }
                        });
                        break;
                    case 2:
                        settingsLayoutBinding.txtTitle.setText(getString(R.string.more_apps));
                        settingsLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent moreAppsIntent = new Intent(SettingActivity.this, MoreAppActivity.class);
                                startActivity(moreAppsIntent);
                            }
                        });

                        break;
                    case 3:
                        settingsLayoutBinding.txtTitle.setText(getString(R.string.email_us));
                        // The email row hides the arrow, and its click goes to openEmailIntent.
                        settingsLayoutBinding.imgRightArrow.setVisibility(View.INVISIBLE);
                        settingsLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openEmailIntent();
                            }
                        });
                        break;
                    case 4:
                        settingsLayoutBinding.txtTitle.setText("Rate us");
                        settingsLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The store page is opened for this app's own package name.
                                Utils.openAppOnPlayStore(SettingActivity.this, getPackageName());
                            }
                        });
                        break;
                    case 5:
                        settingsLayoutBinding.txtTitle.setText("Share App");
                        settingsLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utils.shareApp(SettingActivity.this);
                            }
                        });
                        break;
                    case 6:
                        // Version row. If the lookup fails, the subtitle is left empty and the
                        // arrow stays visible.
                        settingsLayoutBinding.txtTitle.setText(getString(R.string.verson));
                        PackageInfo pInfo = null;
                        try {
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            String version = pInfo.versionName;
                            settingsLayoutBinding.txtSubTitle.setText(version);
                            settingsLayoutBinding.imgRightArrow.setVisibility(View.INVISIBLE);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });
    }
}
