/*
 * Main screen: the user picks a country code in ccp, types a number, and the button passes both,
 * with the saved default text, to Utils.directWhatsAppChat. A call-log list fills the lower part.
 * LoadLogs builds it, and it starts on API 23 and up only once checkPermissionToExecute finds all
 * three permissions granted, and right away on older versions. A denied request loops through a
 * Retry dialog. onCreate also starts CBWatcherService. If the launching intent carries a NUMBER
 * extra, a prompt appears once the logs have loaded.
 */
package com.seldavex.unknownwchat.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.adapter.LogsAdapter;
import com.seldavex.unknownwchat.services.CBWatcherService;
import com.seldavex.unknownwchat.utils.Constants;
import com.seldavex.unknownwchat.utils.LogObject;
import com.seldavex.unknownwchat.utils.LogsManager;
import com.seldavex.unknownwchat.utils.PrefsUtils;
import com.seldavex.unknownwchat.utils.Utils;
import com.rilixtech.CountryCodePicker;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Ties the permission result back to this request; only the match between request and result
     * matters, not the value itself.
     */
    private static final int Permission_Request_Code = 725;
    TextView listMsgTv;
    Button whatsappBtn;
    public AppBarLayout appBarLayout;
    public CountryCodePicker ccp;
    public AppCompatEditText edtPhoneNumber;
    public RecyclerView logsList;
    private TextView txtCallLogs;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    Handler handler = new Handler();
    /**
     * Order matters: checkPermissionToExecute reads indices 0 to 2 and the result handler compares
     * the first two names, so the array needs at least three entries in this order.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE};

    /**
     * The preference defaults to true, so the rating dialog appears on every back press until
     * "Rate & Exit" stores false. "Exit" leaves the flag set, so the dialog comes back next time.
     */
    @Override
    public void onBackPressed() {
        if (PrefsUtils.getBooleanSharedPreference(this, Constants.NEED_TO_SHOW_RATING_ALERT, true)) {
            AlertDialog.Builder builder;
            // Uses the Material alert theme from API 21 and the builder's default theme below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("Rate us")
                    .setMessage("Kindly give a minute to rate us?")
                    .setPositiveButton("Rate & Exit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.openAppOnPlayStore(MainActivity.this, MainActivity.this.getPackageName());
                            PrefsUtils.setBooleanSharedPreference(MainActivity.this, Constants.NEED_TO_SHOW_RATING_ALERT, false);
                            // Closes with finish() instead of the back handling, because the user
                            // has already been sent to the store page.
                            finish();
                        }
                    })
                    .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // MainActivity.super runs the framework's back handling directly;
                            // calling this override again would just show the dialog again.
                            MainActivity.super.onBackPressed();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setView(Utils.getDialogueAdview(this))
                    .show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
        ccp = findViewById(R.id.ccp);
        edtPhoneNumber = findViewById(R.id.phone_number_edt);
        // Registers the number field with ccp; the button's validity check goes through
        // ccp.isValid() in isValidNumber.
        ccp.registerPhoneNumberTextView(edtPhoneNumber);

        logsList = findViewById(R.id.logsList);
        listMsgTv = findViewById(R.id.listMsgTv);
        txtCallLogs = findViewById(R.id.txtCallLogs);

        // Until LoadLogs finishes, the loading text shows and the list stays hidden (see the
        // visibility calls below).
        listMsgTv.setText(R.string.loading_logs);
        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle("");
        appBarLayout = findViewById(R.id.appBarlayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // -1 means the range has not been read yet; the first callback reads
            // getTotalScrollRange() and later callbacks reuse it.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The bar is fully collapsed when the offset equals minus the range. For example,
                // with range 300 and offset -300 the sum is 0, so the " Call Logs" title shows and
                // the header text hides. isShow lets the expanded branch run once after a collapse
                // instead of on every scroll step.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitleEnabled(true);
                    collapsingToolbarLayout.setTitle(" Call Logs");
                    txtCallLogs.setVisibility(View.GONE);
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitleEnabled(false);
                    collapsingToolbarLayout.setTitle("");
                    collapsingToolbarLayout.setTitle(" Unknown WChat");
                    txtCallLogs.setVisibility(View.VISIBLE);
                    isShow = false;
                }

            }
        });

        listMsgTv.setVisibility(View.VISIBLE);
        logsList.setVisibility(View.GONE);

        whatsappBtn = findViewById(R.id.whatsapp_btn);

        whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid number gets a toast and is left in the field; a valid one is sent and
                // then the field is cleared.
                if (isValidNumber()) {
                    // The country code and the typed number go as separate arguments; the default
                    // message comes from preferences and is empty if none was saved.
                    Utils.directWhatsAppChat(MainActivity.this, ccp.getSelectedCountryCode(), edtPhoneNumber.getText().toString(), PrefsUtils.getStringSharedPreference(MainActivity.this, Constants.DEFAULT_TEXT, ""));
                    edtPhoneNumber.setText("");
                } else {
                    Utils.showToast(MainActivity.this, "Please enter valid number");
                }
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        logsList.setLayoutManager(mLayoutManager);
        logsList.setItemAnimator(new DefaultItemAnimator());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" Unknown WChat");
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set just above, so it is non-null here.
        getSupportActionBar().setIcon(R.drawable.ic_whatsapp);

        // Runtime permission requests exist only from API 23; below that the permissions are
        // granted at install, so the logs load directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionToExecute(requiredPermissions, Permission_Request_Code, null);
        } else {
            new LoadLogs().execute();

        }

        // The hint is set in a runnable posted to the main thread, so it runs after onCreate
        // returns.
        new Handler().post(new Runnable() {
            public void run() {
                edtPhoneNumber.setHint("Enter Mobile Number");
            }
        });
        // Starts the service on each creation of this screen.
        Intent intent = new Intent(this, CBWatcherService.class);
        startService(intent);
    }

    private boolean isValidNumber() {
        return ccp.isValid();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Settings first calls Utils.showIntAd, then opens SettingActivity, and returns true to
        // consume the selection.
        if (item.getItemId() == R.id.action_settings) {
            Utils.showIntAd(this);
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests all three permissions again if any single one is missing; the answer arrives in
     * onRequestPermissionsResult. If all are already granted, the logs load at once. Needs an
     * array of at least three names.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissionToExecute(@NonNull String[] permission, int code, @Nullable Runnable runnable) {

        boolean permissionDeniedforOne = (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED);
        boolean permissionDeniedforTwo = (ContextCompat.checkSelfPermission(this, permission[1]) != PackageManager.PERMISSION_GRANTED);
        boolean permissionDeniedforThree = (ContextCompat.checkSelfPermission(this, permission[2]) != PackageManager.PERMISSION_GRANTED);
        if (permissionDeniedforOne || permissionDeniedforTwo || permissionDeniedforThree) {
            requestPermissions(permission, code);
        } else {
            new LoadLogs().execute();
        }

    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks only the first two names. An interrupted request delivers empty arrays, which count
        // as cancelled: the recreated screen asks again.
        if (requestCode == Permission_Request_Code && grantResults.length > 2 && permissions[0].equals(Manifest.permission.READ_CALL_LOG) && permissions[1].equals(Manifest.permission.READ_CONTACTS)) {

            // All three must be granted to load the logs. Otherwise a dialog that cannot be
            // cancelled offers Retry, which runs the check and request again, or Exit, which
            // finishes the screen.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                new LoadLogs().execute();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("The app needs these permissions to work, Exit?")
                        .setTitle("Permission Denied")
                        .setCancelable(false)
                        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkPermissionToExecute(requiredPermissions, Permission_Request_Code, null);
                            }
                        })
                        .setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            }

        }
    }

    /**
     * Reads the logs on a background thread; onPostExecute then fills the list on the main thread.
     */
    private class LoadLogs extends AsyncTask<Void, Void, List<LogObject>> {

        @Override
        protected List<LogObject> doInBackground(Void... voids) {

            LogsManager manager = new LogsManager(MainActivity.this);

            // Asks LogsManager for every call type through ALL_CALLS.
            return manager.getLogs(LogsManager.ALL_CALLS);
        }

        @Override
        protected void onPostExecute(final List<LogObject> logObjects) {
            super.onPostExecute(logObjects);
            // A null or empty result shows the "no logs" message and keeps the list hidden.
            if(logObjects!=null && !logObjects.isEmpty()) {
                LogsAdapter logsAdapter = new LogsAdapter(MainActivity.this, logObjects);
                logsList.setAdapter(logsAdapter);
                listMsgTv.setVisibility(View.GONE);
                logsList.setVisibility(View.VISIBLE);
                Intent intent = getIntent();
                // The NUMBER extra is acted on only in this branch, that is, when logs were found
                // and the extra is non-null and non-empty.
                if(intent != null && intent.getStringExtra(Constants.NUMBER) != null && intent.getStringExtra(Constants.NUMBER).length() >0){
                 String number = intent.getStringExtra(Constants.NUMBER);
                 Utils.showAlertBeforeOpeningWhatsapp(MainActivity.this, number);
                }
            } else {
                listMsgTv.setText(R.string.no_logs_found);
                listMsgTv.setVisibility(View.VISIBLE);
                logsList.setVisibility(View.GONE);
            }


        }
    }
    
    
}
