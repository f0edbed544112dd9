/*
 * Detects taps on a TextView's compound drawables and reports the side hit to a subclass. onTouch
 * filters by action, then hit-tests each side chosen in the constructor, in left, top, right,
 * bottom order, calling onDrawableClicked for every match; returning false always leaves the touch
 * to the view.
 */
package com.selralix.library.baseview.common;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public abstract class DrawableTouchListener implements View.OnTouchListener {
    public static final int DRAWABLE_LEFT = 0;
    public static final int DRAWABLE_TOP = 1;
    public static final int DRAWABLE_RIGHT = 2;
    public static final int DRAWABLE_BOTTOM = 3;
    private List<Integer> drawablePositions;
    private TextView textView;

    /**
     * Hit tests read drawables and sizes from this textView but coordinates from the touched view,
     * so they line up only when the listener is set on this same view.
     */
    protected DrawableTouchListener(TextView textView, Integer[] drawable) {
        this.textView = textView;
        drawablePositions = Arrays.asList(drawable);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // EditText reacts on ACTION_UP, other TextViews on ACTION_DOWN; a view that is no TextView
        // passes both filters and is tested on every action.
        if (v instanceof EditText && event.getAction() != MotionEvent.ACTION_UP) {
            //Not interested and not concerned.
            return false;
        }
        if (!(v instanceof EditText) && v instanceof TextView && event.getAction() != MotionEvent.ACTION_DOWN) {
            //In any other scenario except ACTION_DOWN not interested and not concerned.
            return false;
        }
        //Don't run a check for OnTouch if it doesn't contain the drawable position searched.
        if (drawablePositions.contains(DRAWABLE_LEFT)) {
            Drawable drawable = textView.getCompoundDrawables()[DRAWABLE_LEFT];
            // A watched side with no drawable is skipped, and the sides after it are still tested.
            int drawableArea = textView.getPaddingLeft();
            // Bounds are exclusive: with paddingLeft 16 and a 24px drawable, x must lie strictly
            // between 16 and 40.
            if (drawable != null && event.getX() > drawableArea && event.getX() < (drawableArea + drawable.getIntrinsicWidth())) {
                onDrawableClicked(DRAWABLE_LEFT);
            }
        }
        if (drawablePositions.contains(DRAWABLE_TOP)) {
            Drawable drawable = textView.getCompoundDrawables()[DRAWABLE_TOP];
            int drawableArea = textView.getPaddingTop();
            if (drawable != null && event.getY() > drawableArea && event.getY() < (drawableArea + drawable.getIntrinsicHeight())) {
                onDrawableClicked(DRAWABLE_TOP);
            }
        }
        if (drawablePositions.contains(DRAWABLE_RIGHT)) {
            Drawable drawable = textView.getCompoundDrawables()[DRAWABLE_RIGHT];
            // Measured from the right edge: width 200 and paddingRight 16 give 184, so a 24px
            // drawable spans x from 160 to 184.
            int drawableArea = textView.getWidth() - textView.getPaddingRight();
            if (drawable != null && event.getX() > (drawableArea - drawable.getIntrinsicWidth()) && event.getX() < (drawableArea)) {
                onDrawableClicked(DRAWABLE_RIGHT);
            }
        }
        if (drawablePositions.contains(DRAWABLE_BOTTOM)) {
            Drawable drawable = textView.getCompoundDrawables()[DRAWABLE_BOTTOM];
            int drawableArea = textView.getHeight() - textView.getPaddingBottom();
            if (drawable != null && event.getY() > (drawableArea - drawable.getIntrinsicHeight()) && event.getY() < (drawableArea)) {
                onDrawableClicked(DRAWABLE_BOTTOM);
            }
        }

        return false;
    }

    protected abstract void onDrawableClicked(int position);
}
