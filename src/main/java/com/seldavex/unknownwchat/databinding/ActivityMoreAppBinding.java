/*
 * Binds the activity_more_app layout. The constructor finds the root LinearLayout and the four
 * views with ids (banner AdView, app icon, name and description) in one pass and keeps them in
 * final fields. The layout has no variables or expressions, so setVariable accepts nothing and
 * executeBindings only clears the dirty flags. Instances come from the static inflate and bind
 * methods, and every path checks the root view's layout tag before the constructor runs.
 */
package com.seldavex.unknownwchat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldavex.unknownwchat.R;

/**
 * View binding for the More apps row layout; it has no variables and only holds the views that have ids.
 */
public class ActivityMoreAppBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids take slots 1 to 4.
     */
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerAddView, 1);
        sViewsWithIds.put(R.id.imgAppIcon, 2);
        sViewsWithIds.put(R.id.txtAppName, 3);
        sViewsWithIds.put(R.id.txtAppDescription, 4);
    }
    // views
    public final com.google.android.gms.ads.AdView bannerAddView;
    public final android.widget.ImageView imgAppIcon;
    public final android.widget.TextView txtAppDescription;
    public final android.widget.TextView txtAppName;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMoreAppBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the root slot plus the four views with ids. sIncludes is null because the layout
        // includes no other layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bannerAddView = (com.google.android.gms.ads.AdView) bindings[1];
        this.imgAppIcon = (android.widget.ImageView) bindings[2];
        this.txtAppDescription = (android.widget.TextView) bindings[4];
        this.txtAppName = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind() compared against, now that the root has been
        // recognised.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending flag set, so the first rebind pass runs and clears it.
        invalidateAll();
    }

    /**
     * The flag word is declared with all bits set. This narrows it to the single flag 0x1 and asks
     * the base class to schedule executeBindings.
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
        // Reports true from construction until executeBindings has cleared the flags, and again
        // after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // Every variable id is refused with false because the layout declares no variables, so
         // nothing is stored.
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
            // Reading and zeroing happen under the same lock as invalidateAll, so a flag set in
            // between is not lost. No view needs updating afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityMoreAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the root gets layout params from the given parent and
        // attachToRoot is honoured.
        return android.databinding.DataBindingUtil.<ActivityMoreAppBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.activity_more_app, root, attachToRoot, bindingComponent);
    }
    public static ActivityMoreAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreAppBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one,
        // and then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.activity_more_app, null, false), bindingComponent);
    }
    public static ActivityMoreAppBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreAppBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the literal side also handles a null tag. A view with no tag, or one from
        // another layout, throws, and the message shows its tag, for example "view tag isn't
        // correct on view:null".
        if (!"layout/activity_more_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreAppBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
