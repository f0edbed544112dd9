package com.selralix.library.baseview.activities.tabview;

import android.os.Bundle;

import com.selralix.library.baseview.common.Constants;
import com.selralix.library.baseview.fragments.SingleViewBaseListFragment;
import com.selralix.library.baseview.models.TitleFragmentsModel;
import com.selralix.library.baseview.models.ViewDataModel;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleListViewFragmentBaseTabViewActivity extends FragmentBaseTabViewActivity {

    private List<TitleFragmentsModel> titleFragmentCollection;

    /**
     * Display error message in listfragment present at index position in this tabview
     *
     * @param errorMessage message to be shown
     * @param position     position of fragment on which error is to be shown.
     */
    protected void showErrorMessage(String errorMessage, int position) {

        // Positions past the list are ignored, but negative positions still throw.
        if (titleFragmentCollection != null && titleFragmentCollection.size() > position) {
            // The cast holds because getTitleFragments only makes fragments of this type.
            SingleViewBaseListFragment baseListFragment = (SingleViewBaseListFragment) titleFragmentCollection.get(position).getFragment();
            baseListFragment.showErrorMessage(errorMessage);
        }
    }

    /**
     * returns the fragment details for the list to the superclass.
     * It makes fragments usinf viewData
     *
     * @return
     */
    @Override
    public final List<TitleFragmentsModel> getTitleFragments() {
        // The list is replaced on every call, so showErrorMessage reaches the fragments of the
        // last build.
        titleFragmentCollection = new ArrayList<>();
        ArrayList<ViewDataModel> viewDataModelCollection = getViewData();
        // Empty or null data gives an empty tab list.
        if (viewDataModelCollection != null && viewDataModelCollection.size() > 0) {

            //looping over the viewData
            for (int index = 0; index < viewDataModelCollection.size(); index++) {
                // creating fragment object
                SingleViewBaseListFragment singleViewBaseListFragment = new SingleViewBaseListFragment();

                // putting parcel into the bundle
                Bundle bundle = new Bundle();
                bundle.putParcelable(Constants.SINGLE_VIEW_BASE_LIST_DATA, viewDataModelCollection.get(index));

                // setting up bundle to fragment
                singleViewBaseListFragment.setArguments(bundle);
                // making Title model and adding it to main collection
                TitleFragmentsModel singleTitleFragment = new TitleFragmentsModel();
                singleTitleFragment.setTitle(viewDataModelCollection.get(index).getTitle());
                singleTitleFragment.setFragment(singleViewBaseListFragment);
                titleFragmentCollection.add(singleTitleFragment);
            }
        }
        return titleFragmentCollection;
    }

    /**
     * List of {@link ViewDataModel} to create fragments from which this tabview demands
     *
     * @return
     */
    public abstract ArrayList<ViewDataModel> getViewData();

}
