/*
 * Holds small view helpers for the library, such as hiding the soft keyboard for a given view's
 * window.
 */
package com.selralix.library.baseview.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers shared by the library's screens.
 */
public class CommonUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is not available, nothing is done.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
