/*
 * Fragment that shows a vertical RecyclerView described by a ViewDataModel taken from its
 * arguments. Each row is bound by the model's SetOnBindData listener. showErrorMessage swaps the
 * list for an error text, and works only after onCreateView has inflated the view.
 */
package com.selralix.library.baseview.fragments;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.activities.tabview.SingleListViewFragmentBaseTabViewActivity;
import com.selralix.library.baseview.adapters.RecyclerviewAdapter;
import com.selralix.library.baseview.common.Constants;
import com.selralix.library.baseview.models.ViewDataModel;

public class SingleViewBaseListFragment extends Fragment {

    /**
     * Stays null when there are no arguments, when no model is found, or when inflation fails.
     */
    private View view = null;
    private ViewDataModel viewData;

    /**
     * Precondition: onCreateView must have returned a view, otherwise view is null here.
     */
    public void showErrorMessage(String message) {
        view.findViewById(R.id.genericRecyclerView).setVisibility(View.GONE);
        TextView errorMessage = view.findViewById(R.id.txtErrorMessage);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
    }

    public SingleViewBaseListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // If getArguments() is null this throws, the catch logs it, and the method returns a
            // null view.
            viewData = getArguments().getParcelable(Constants.SINGLE_VIEW_BASE_LIST_DATA);
            // Without a model there is nothing to lay out, so the fragment returns no view.
            if (viewData == null) {
                return null;
            }
            view = inflater.inflate(R.layout.recyclerview_layout, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.genericRecyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Row count and layout come from the model; the adapter size is fixed when the adapter
            // is built.
            RecyclerviewAdapter adapter = new RecyclerviewAdapter(viewData.getLayoutResourceId(), viewData.getNumberOfRows()) {
                @Override
                protected void updateBinding(ViewDataBinding binding, final int position) {
                    // Binding is delegated; the tab position is passed as the third argument so
                    // one listener can serve several fragments. A model restored from saved state has
                    // no listener, so the tab screen's model at the same position gives it again.
                    if (viewData.getListener() == null)
                        viewData.setListener(((SingleListViewFragmentBaseTabViewActivity) getActivity()).getViewData().get(viewData.getTabPosition()).getListener());
                    viewData.getListener().onBind(binding, position, viewData.getTabPosition());
                }

            };
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // Any failure while setting up is only logged; the view is returned as far as it got.
            Log.e("tag", e.getMessage());
        }

        return view;
    }
}
