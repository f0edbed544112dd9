/*
 * Lets the user edit a text signature and store it under Constants.SIGNATURE. getView builds the
 * layout, keeps its binding in a field, shows a banner ad and fills the field with the saved
 * signature. The two click handlers then use that binding, either to bring up the keyboard or to
 * save the text, show an interstitial ad and close the screen.
 */
package com.seldavex.unknownwchat.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selralix.library.baseview.activities.floatingButton.FabBaseActivity;
import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.databinding.SignatureLayoutBinding;
import com.seldavex.unknownwchat.utils.Constants;
import com.seldavex.unknownwchat.utils.PrefsUtils;
import com.seldavex.unknownwchat.utils.Utils;

public class SignatureActivity extends FabBaseActivity {
    /**
     * Null until getView runs; both click handlers dereference it.
     */
    private SignatureLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.call_logs_shape, null));
        setTitle("Signature");
    }

    public void signatureClicked(View view) {
        binding.edtSignature.requestFocus();
        binding.edtSignature.setCursorVisible(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
        imm.showSoftInput(binding.edtSignature, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Leading and trailing spaces are trimmed before saving, so a blank field stores an empty
     * string, the same default that getView reads back.
     */
    public void signatureSubmitClicked(View view) {
        PrefsUtils.setStringSharedPreference(this, Constants.SIGNATURE, binding.edtSignature.getText().toString().trim());
        Toast.makeText(this, "Signature saved", Toast.LENGTH_SHORT).show();
        Utils.showIntAd(getApplicationContext());
        finish();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean showProgress() {
        return false;
    }

    @Override
    protected View getView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.signature_layout, null, false);
        Utils.showBannerAdd(binding.bannerAddView);
        binding.edtSignature.setText(PrefsUtils.getStringSharedPreference(this, Constants.SIGNATURE, ""));
        binding.edtSignature.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                binding.edtSignature.setCursorVisible(true);
                // Returning false leaves the touch to the EditText's own handling, so focus and
                // cursor placement still work; the listener only makes the cursor visible.
                return false;
            }
        });
        return binding.getRoot();
    }
}
