/*
 * Binds the collapsingviewpager layout. The constructor finds the root RelativeLayout and four
 * views with ids in one pass and keeps them in final fields. Those views are a ViewPager, left and
 * right arrow images and an image-number text. The layout has no variables, so setVariable accepts
 * nothing and executeBindings only resets the dirty flags. Instances are made through the static
 * inflate and bind methods, which check the root's layout tag first.
 */
package com.selralix.library.baseview.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selralix.library.baseview.R;

/**
 * View binding for the collapsing view pager layout; it has no variables and only holds the views
 * that have ids.
 */
public class CollapsingviewpagerBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each id to its slot in the mapBindings array. Slot 0 is the root, so the ids take 1 to
     * 4.
     */
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsingViewpager, 1);
        sViewsWithIds.put(R.id.imgLeftArrow, 2);
        sViewsWithIds.put(R.id.imgRightArrow, 3);
        sViewsWithIds.put(R.id.txtImageNumber, 4);
    }
    // views
    public final android.support.v4.view.ViewPager collapsingViewpager;
    public final android.widget.ImageView imgLeftArrow;
    public final android.widget.ImageView imgRightArrow;
    public final android.widget.TextView txtImageNumber;
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CollapsingviewpagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the pager, the two arrows and the counter text. sIncludes is null
        // because no layouts are included.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The cast fixes the pager to the support ViewPager class. The layout must declare that
        // same class, or this throws ClassCastException.
        this.collapsingViewpager = (android.support.v4.view.ViewPager) bindings[1];
        this.imgLeftArrow = (android.widget.ImageView) bindings[2];
        this.imgRightArrow = (android.widget.ImageView) bindings[3];
        this.txtImageNumber = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain layout tag once bind() has used it to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending flag, so the first binding pass runs and clears it.
        invalidateAll();
    }

    /**
     * Swaps the all-ones starting value of the flag word for the single flag 0x1 and asks the base
     * class to schedule executeBindings.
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
        // Reports pending bindings from construction or invalidateAll until executeBindings has
        // zeroed the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // Every variable id is refused because this layout declares none.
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
            // Reading and clearing under the lock that invalidateAll also takes keeps the flags
            // consistent. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static CollapsingviewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CollapsingviewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the root gets layout params from parent and is attached
        // only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<CollapsingviewpagerBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.collapsingviewpager, root, attachToRoot, bindingComponent);
    }
    public static CollapsingviewpagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CollapsingviewpagerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so root layout_ attributes are not resolved against one, and
        // then applies bind's tag check.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.collapsingviewpager, null, false), bindingComponent);
    }
    public static CollapsingviewpagerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CollapsingviewpagerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails the literal equals and throws RuntimeException
        // naming that tag.
        if (!"layout/collapsingviewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollapsingviewpagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
