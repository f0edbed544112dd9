/*
 * Binds a layout holding an app bar, collapsing toolbar, scrolling content container, floating
 * action button with a counter, and a progress message to typed view fields. A static id table
 * assigns slots, the constructor casts each slot to a field, and inflate or bind create instances
 * after checking the root's layout tag. No variables are declared, so the dirty flags just mark a
 * pending rebind.
 */
package com.selralix.library.baseview.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selralix.library.baseview.R;

public class LibFabBaseActivityBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids take slots 1 to 12; slot 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbarBaseContainer, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.baseContainer, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.fab_lay_count, 8);
        sViewsWithIds.put(R.id.fab_counter, 9);
        sViewsWithIds.put(R.id.progressLayout, 10);
        sViewsWithIds.put(R.id.networkProgressBar, 11);
        sViewsWithIds.put(R.id.txtMessage, 12);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.widget.FrameLayout baseContainer;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.widget.TextView fabCounter;
    public final android.widget.RelativeLayout fabLayCount;
    public final android.widget.ProgressBar networkProgressBar;
    public final android.widget.RelativeLayout progressLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.FrameLayout toolbarBaseContainer;
    public final android.widget.TextView txtMessage;
    /**
     * The root stays private; callers reach the layout through the child fields or the binding's
     * root view.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LibFabBaseActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus twelve mapped ids, so adding an id to the table means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.baseContainer = (android.widget.FrameLayout) bindings[6];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[7];
        this.fabCounter = (android.widget.TextView) bindings[9];
        this.fabLayCount = (android.widget.RelativeLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout-name tag has served its check in bind, so it is cleared before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[5];
        this.networkProgressBar = (android.widget.ProgressBar) bindings[11];
        this.progressLayout = (android.widget.RelativeLayout) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbarBaseContainer = (android.widget.FrameLayout) bindings[3];
        this.txtMessage = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Marks everything dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1L stands for fully invalid.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidation until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // The layout declares no variables, so any id returns false.
         return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a flag set after this point stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static LibFabBaseActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LibFabBaseActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and hands back the binding for its root,
        // attached to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<LibFabBaseActivityBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.lib_fab_base_activity, root, attachToRoot, bindingComponent);
    }
    public static LibFabBaseActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LibFabBaseActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through the tag check in bind.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.lib_fab_base_activity, null, false), bindingComponent);
    }
    public static LibFabBaseActivityBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LibFabBaseActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // For example a root inflated from the fragment container layout carries a different tag
        // and makes this throw, with the actual tag in the message.
        if (!"layout/lib_fab_base_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibFabBaseActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
