/*
 * Binds the gallery page layout: a FrameLayout root with an ImageView and a title TextView exposed
 * as public fields. mapBindings fills a three-slot array from the view tree, and the id table
 * places the image at 1 and the title at 2. No variables exist, so the dirty flags only mark
 * pending rebinds. The inflate overloads either inflate through the library helper or inflate
 * directly and then call bind, which checks the root's marker tag before building the binding.
 */
package com.selralix.library.baseview.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selralix.library.baseview.R;

/**
 * View binding for the gallery page layout; it has no variables and only holds the views
 * that have ids.
 */
public class ViewpagerviewBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here and the casts in the constructor must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgGallery, 1);
        sViewsWithIds.put(R.id.txtImageTitle, 2);
    }
    // views
    public final android.widget.ImageView imgGallery;
    public final android.widget.TextView txtImageTitle;
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewpagerviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size is one more than the highest slot, here 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgGallery = (android.widget.ImageView) bindings[1];
        // Holds the page title text; the cast requires that view to be a TextView.
        this.txtImageTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The marker tag is cleared once the root is mapped, so only fresh views pass bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit covers the whole binding because it has no expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run at least once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // Any variable id is refused because the layout declares none.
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
            // Read-and-clear happens under the lock so a parallel invalidation is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ViewpagerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewpagerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewpagerviewBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.viewpagerview, root, attachToRoot, bindingComponent);
    }
    public static ViewpagerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewpagerviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and no attach gives the tagged root for bind.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.viewpagerview, null, false), bindingComponent);
    }
    public static ViewpagerviewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewpagerviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker tag identifies this layout; a view from any other layout throws.
        if (!"layout/viewpagerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewpagerviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
