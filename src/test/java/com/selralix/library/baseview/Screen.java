package com.selralix.library.baseview;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/** Runs posted work and lays the window out at screen size, as a device's frame would. */
public class Screen {
    public static void layout(Activity activity) {
        for (int pass = 0; pass < 2; pass++) {
            shadowOf(Looper.getMainLooper()).idle();
            DisplayMetrics size = activity.getResources().getDisplayMetrics();
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, size.widthPixels, size.heightPixels);
        }
    }
}
