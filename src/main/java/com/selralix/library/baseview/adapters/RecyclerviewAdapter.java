/*
 * Base adapter in which every row inflates the same data-binding layout, with a row count fixed at
 * construction. Each holder keeps its binding, and on every bind the subclass's updateBinding
 * fills that binding for the position.
 */
package com.selralix.library.baseview.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shows numberOfRows rows of one data-binding layout; the subclass fills each row's binding.
 */
public abstract class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.BindingHolder> {

    private int layoutResourceId;
    private int numberOfRows;

    public RecyclerviewAdapter(int layoutResourceId, int numberOfRows) {
        this.layoutResourceId = layoutResourceId;
        this.numberOfRows = numberOfRows;
    }

    /**
     * Called once per bind with the holder's reused binding. The subclass casts it to the binding
     * class generated for layoutResourceId.
     */
    protected abstract void updateBinding(ViewDataBinding binding, int position);

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResourceId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        updateBinding(holder.binding, position);
    }

    @Override
    public int getItemCount() {
        // The count has no setter, so it cannot change after construction.
        return numberOfRows;
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
