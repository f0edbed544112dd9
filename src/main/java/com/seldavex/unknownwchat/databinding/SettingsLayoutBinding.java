/*
 * Binds the settings_layout row. The constructor finds the root LinearLayout and five views with
 * ids in one pass and keeps them in final fields. Those views are a banner AdView, a title, a
 * subtitle, a SwitchCompat and a right-arrow image. With no variables in the layout, setVariable
 * accepts nothing and executeBindings only resets the dirty state. Callers obtain instances
 * through the static inflate and bind methods, which check the root view's layout tag first.
 */
package com.seldavex.unknownwchat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldavex.unknownwchat.R;

/**
 * View binding for the settings row layout; it has no variables and only holds the views that have ids.
 */
public class SettingsLayoutBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Gives each id its slot in the mapBindings array. Slot 0 is the root, so the five ids take 1
     * to 5.
     */
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerAddView, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtSubTitle, 3);
        sViewsWithIds.put(R.id.callPopupSwitch, 4);
        sViewsWithIds.put(R.id.imgRightArrow, 5);
    }
    // views
    public final com.google.android.gms.ads.AdView bannerAddView;
    public final android.support.v7.widget.SwitchCompat callPopupSwitch;
    public final android.widget.ImageView imgRightArrow;
    public final android.widget.TextView txtSubTitle;
    public final android.widget.TextView txtTitle;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five views with ids. sIncludes is null because the layout
        // includes none.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bannerAddView = (com.google.android.gms.ads.AdView) bindings[1];
        // The cast fixes the switch to the support SwitchCompat class. The layout must declare
        // that same class, or this throws ClassCastException.
        this.callPopupSwitch = (android.support.v7.widget.SwitchCompat) bindings[4];
        this.imgRightArrow = (android.widget.ImageView) bindings[5];
        this.txtSubTitle = (android.widget.TextView) bindings[3];
        this.txtTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain layout tag once bind() has used it to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a pending flag, so a first binding pass runs and clears it.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of the flag word with the single flag 0x1 and asks the
     * base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has zeroed the flags, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // Declines every variable id because the settings layout defines no variables.
         return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the instance lock that invalidateAll also takes.
            // Nothing is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SettingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil gives the root layout params from parent and attaches
        // it only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<SettingsLayoutBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.settings_layout, root, attachToRoot, bindingComponent);
    }
    public static SettingsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so its root layout_ attributes are not resolved
        // against one, and it is routed through bind for the tag check.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.settings_layout, null, false), bindingComponent);
    }
    public static SettingsLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than the settings_layout marker, including null, makes bind throw instead
        // of mapping views from the wrong layout.
        if (!"layout/settings_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
