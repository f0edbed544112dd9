/*
 * Binds the fragment container layout to typed view fields. A static table gives each id'd view a
 * slot, the constructor casts each slot into a public final field, and the static inflate and bind
 * helpers are the ways to build one, all ending in a layout-tag check. With no variables declared,
 * the dirty flags only record whether a rebind is pending.
 */
package com.selralix.library.baseview.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selralix.library.baseview.R;

public class FragmentContainerBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings; slot 0, the root, needs no entry and
        // becomes layoutBackground.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_card_view, 1);
        sViewsWithIds.put(R.id.parent_layout, 2);
        sViewsWithIds.put(R.id.search_field, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.error_message, 5);
        sViewsWithIds.put(R.id.fragmentContainer, 6);
    }
    // views
    public final android.widget.TextView errorMessage;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.LinearLayout layoutBackground;
    public final android.widget.LinearLayout parentLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.CardView searchCardView;
    public final android.widget.EditText searchField;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.errorMessage = (android.widget.TextView) bindings[5];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[6];
        this.layoutBackground = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once resolved, before setRootTag links this binding to
        // the root.
        this.layoutBackground.setTag(null);
        this.parentLayout = (android.widget.LinearLayout) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.searchCardView = (android.support.v7.widget.CardView) bindings[1];
        this.searchField = (android.widget.EditText) bindings[3];
        setRootTag(root);
        // Starts dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only flag 0 defined, any nonzero value means a rebind is pending.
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
         // No variables exist, so every id is refused with false.
         return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing share the lock invalidateAll takes, so an invalidation racing this
        // pass is seen now or left set for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentContainerBinding>inflate(inflater, com.seldavex.unknownwchat.R.layout.fragment_container, root, attachToRoot, bindingComponent);
    }
    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContainerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then goes through the tag-checked bind below.
        return bind(inflater.inflate(com.seldavex.unknownwchat.R.layout.fragment_container, null, false), bindingComponent);
    }
    public static FragmentContainerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContainerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and is rejected here with a
        // RuntimeException naming that tag.
        if (!"layout/fragment_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContainerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
