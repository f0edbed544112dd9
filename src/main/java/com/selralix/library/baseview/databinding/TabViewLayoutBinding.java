/*
 * Binds the tab view layout: a LinearLayout root holding a TabLayout and a NoSwipeViewPager, both
 * exposed as public fields. Two ids map those views to slots 1 and 2 of the array that mapBindings
 * fills, and slot 0 is the root. No variables or expressions exist, so the dirty flags only record
 * that a rebind is pending. The inflate and bind helpers all reach the constructor, and bind first
 * checks the root's marker tag.
 */
package com.selralix.library.baseview.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selralix.library.baseview.R;

/**
 * View binding for the tab view layout; it has no variables and only holds the views
 * that have ids.
 */
public class TabViewLayoutBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. A changed slot number must
        // be changed in the constructor casts too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.libtabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    public final android.support.design.widget.TabLayout libtabLayout;
    public final com.selralix.library.baseview.utils.NoSwipeViewPager viewPager;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TabViewLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, tab layout at 1, pager at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.libtabLayout = (android.support.design.widget.TabLayout) bindings[1];
        // The cast needs the layout to declare this exact pager class for the viewPager id, or a
        // ClassCastException follows.
        this.viewPager = (com.selralix.library.baseview.utils.NoSwipeViewPager) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's marker tag keeps the binding from being mapped twice from the same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit makes hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // No variables exist, so false reports that the id is unknown.
         return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear share one lock so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static TabViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TabViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TabViewLayoutBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.tab_view_layout, root, attachToRoot, bindingComponent);
    }
    public static TabViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TabViewLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout's own root, which is what bind
        // checks.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.tab_view_layout, null, false), bindingComponent);
    }
    public static TabViewLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TabViewLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else throws and names
        // the tag found.
        if (!"layout/tab_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabViewLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
