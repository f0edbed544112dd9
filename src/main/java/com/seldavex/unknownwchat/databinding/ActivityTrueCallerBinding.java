/*
 * Binds the activity_true_caller popup layout. The constructor finds the root LinearLayout and
 * seven views with ids in one pass and keeps them in final fields. Those views are a title, a
 * cancel image, the number text, callback and send-message texts, a checkbox and a banner AdView.
 * The layout has no variables, so setVariable refuses every id and executeBindings does nothing
 * but reset the dirty flags. The static inflate and bind methods are the entry points, and they
 * check the root's layout tag before any view is mapped.
 */
package com.seldavex.unknownwchat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldavex.unknownwchat.R;

/**
 * View binding for the caller popup layout; it has no variables and only holds the views that have ids.
 */
public class ActivityTrueCallerBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Each entry gives the slot that view takes in the mapBindings result. Slot 0 is the root, so
     * the seven ids use slots 1 to 7 in the order they are put here.
     */
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.txtNumber, 3);
        sViewsWithIds.put(R.id.txtCallback, 4);
        sViewsWithIds.put(R.id.txtSendWhatsappMessage, 5);
        sViewsWithIds.put(R.id.checkboxPopup, 6);
        sViewsWithIds.put(R.id.bannerAddView, 7);
    }
    // views
    public final com.google.android.gms.ads.AdView bannerAddView;
    public final android.widget.ImageView cancel;
    public final android.widget.CheckBox checkboxPopup;
    public final android.widget.TextView title;
    public final android.widget.TextView txtCallback;
    public final android.widget.TextView txtNumber;
    public final android.widget.TextView txtSendWhatsappMessage;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTrueCallerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven views with ids. sIncludes is null because no layouts
        // are included.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bannerAddView = (com.google.android.gms.ads.AdView) bindings[7];
        // Each cast must match the view class declared in the layout. A mismatch fails here with
        // ClassCastException.
        this.cancel = (android.widget.ImageView) bindings[2];
        this.checkboxPopup = (android.widget.CheckBox) bindings[6];
        this.title = (android.widget.TextView) bindings[1];
        this.txtCallback = (android.widget.TextView) bindings[4];
        this.txtNumber = (android.widget.TextView) bindings[3];
        this.txtSendWhatsappMessage = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain layout tag checked by bind(), since the root has already been matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bindings as pending, so the first scheduled pass runs executeBindings and clears
        // them.
        invalidateAll();
    }

    /**
     * The dirty word starts with all bits set at declaration. This replaces it with the single
     * flag 0x1 and asks the base class to schedule a rebind.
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
        // True while any flag is set, that is from construction or invalidateAll until
        // executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // Refuses every variable id with false because the popup layout declares no variables.
         return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change because nothing in this layout is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps them consistent with
            // invalidateAll on other threads. No expressions remain to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityTrueCallerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrueCallerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, so its layout params apply, and
        // attaches only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityTrueCallerBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.activity_true_caller, root, attachToRoot, bindingComponent);
    }
    public static ActivityTrueCallerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrueCallerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the root's layout_ attributes are not resolved
        // against one. bind then checks the tag.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.activity_true_caller, null, false), bindingComponent);
    }
    public static ActivityTrueCallerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrueCallerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the literal equals and raises RuntimeException carrying that
        // tag, for example when the view was inflated from a different layout.
        if (!"layout/activity_true_caller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrueCallerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
