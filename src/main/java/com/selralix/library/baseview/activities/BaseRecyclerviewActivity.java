/*
 * Activity that shows a searchable list: getView inflates fragment_container, puts a
 * SingleViewBaseListFragment built from the subclass's ViewDataModel into it, and wires up the
 * search field. Each text edit schedules a task on a Handler 500 ms later, and a newer edit
 * cancels the older task, so onSearchTextChanged only runs once typing pauses. The watcher, the
 * clear-icon tap and the delayed task share the runnable, searchCleared and clearVisible fields,
 * and the clear tap uses searchCleared to suppress the empty-text callback. The binder is null
 * until getView runs, so every protected helper must be called after it.
 */
package com.selralix.library.baseview.activities;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selralix.library.baseview.R;
import com.selralix.library.baseview.activities.floatingButton.FabBaseActivity;
import com.selralix.library.baseview.common.CommonUtils;
import com.selralix.library.baseview.common.Constants;
import com.selralix.library.baseview.common.DrawableTouchListener;
import com.selralix.library.baseview.databinding.FragmentContainerBinding;
import com.selralix.library.baseview.fragments.SingleViewBaseListFragment;
import com.selralix.library.baseview.models.ViewDataModel;

public abstract class BaseRecyclerviewActivity extends FabBaseActivity {


    /**
     * Set in getView; every helper below dereferences it and fails with a NullPointerException if
     * called earlier.
     */
    private FragmentContainerBinding binder;

    private Drawable clearIcon;

    private Drawable searchIcon;

    /**
     * Created in getView; delayed search tasks run on the thread that called getView.
     */
    private Handler mHandler;

    /**
     * The single pending search task, or null when none is waiting; the task sets it back to null
     * after it runs.
     */
    private Runnable runnable;

    /**
     * Set by a tap on the clear icon so that the next empty-text task skips
     * onSearchTextChanged(""), and reset by that task or by typed text.
     */
    private boolean searchCleared;

    /**
     * Only ever reset to false here; while it is false, every non-empty edit reapplies the search
     * and clear icons.
     */
    private boolean clearVisible;

    /**
     * Called once per getView and passed to the fragment as the parcelable argument "ListData".
     */
    protected abstract ViewDataModel getViewDataModel();

    /**
     * Receives the field's live Editable 500 ms after the last edit, or "" when the text was
     * emptied by typing; it is not called after the clear icon empties the field.
     */
    protected abstract  void onSearchTextChanged(CharSequence textToSearch);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though it has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//show back button
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    protected final View getView() {
        // Must come first, because setUpDrawables and setUpSearchField both write to views inside
        // binder.
        binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_container,null,false);
        setUpDrawables();
        setUpSearchField();
        mHandler =  new Handler();

        SingleViewBaseListFragment singleViewBaseListFragment = new SingleViewBaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.SINGLE_VIEW_BASE_LIST_DATA,getViewDataModel());
        singleViewBaseListFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(binder.fragmentContainer.getId(), singleViewBaseListFragment, null);
        // The commit is asynchronous, so the fragment is attached after getView returns, not
        // during it.
        fragmentTransaction.commit();
        return binder.getRoot();
    }

    private void setUpDrawables(){
        clearIcon = AppCompatDrawableManager.get().getDrawable(this, R.drawable.ic_clear_vector);
        // The drawable is wrapped before setTint so the tint reaches the copy on every platform
        // level that DrawableCompat supports.
        clearIcon = DrawableCompat.wrap(clearIcon);
        DrawableCompat.setTint(clearIcon,Color.parseColor("#8A000000"));
        searchIcon = AppCompatDrawableManager.get().getDrawable(this, R.drawable.ic_search);
        searchIcon = DrawableCompat.wrap(searchIcon);
        DrawableCompat.setTint(searchIcon,Color.parseColor("#8A000000"));
        // The field starts with only the search icon at the left; the clear icon is added once
        // text appears.
        binder.searchField.setCompoundDrawablesWithIntrinsicBounds(searchIcon,null,null,null);
    }

    private void setUpSearchField(){
        binder.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Non-empty text puts the clear icon in the right-hand slot, which is position 2
                // for the touch listener below.
                if (s.length()>0 ){
                    // Typed text after a clear-icon tap ends what the flag stands for.
                    searchCleared = false;
                    if (!clearVisible)
                        binder.searchField.setCompoundDrawablesWithIntrinsicBounds(searchIcon,null,clearIcon,null);
                }else{
                    binder.searchField.setCompoundDrawablesWithIntrinsicBounds(searchIcon,null,null,null);
                    clearVisible = false;
                }


                // This is the debounce step. If "a" and then "ab" are typed within 500 ms, the
                // task scheduled for "a" is removed, and a single call with "ab" runs 500 ms after
                // the second key.
                if (runnable != null) {
                    mHandler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // s is the live Editable, so the task checks the text as it is when the
                        // task runs, not as it was when it was posted.
                        if (s.length() == 0){
                            hideErrorMessage();
                            // After a clear-icon tap, the flag is used up here instead of sending
                            // an empty search.
                            if (!searchCleared)
                                onSearchTextChanged("");
                            else
                                searchCleared = false;
                        }else{
                            // Restores the list that showErrorMessage may have hidden before
                            // delivering the new query.
                            binder.fragmentContainer.setVisibility(View.VISIBLE);
                            onSearchTextChanged(s);
                        }
                        runnable = null;
                    }
                };

                mHandler.postDelayed(runnable, 500);



            }
        });

        // position 2 is the right-hand (clear) drawable
        binder.searchField.setOnTouchListener(new DrawableTouchListener(binder.searchField, new Integer[]{2}) {
            @Override
            protected void onDrawableClicked(int drawablePosition) {
                // Only the right-hand drawable was registered, and only it clears the search.
                if (drawablePosition == 2)
                    onSearchCleared();
            }
        });
        binder.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action; the query
                // already reaches the subclass through the text watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });

    }

    private void onSearchCleared() {
        // The flag must be set before setText, because setText("") triggers afterTextChanged,
        // whose delayed task reads the flag.
        searchCleared = true;
        binder.searchField.setText("");
    }

    protected final void showSearchBar(boolean value) {
        // GONE also removes the bar's layout space, unlike INVISIBLE.
        if (value)
            binder.searchCardView.setVisibility(View.VISIBLE);
        else
            binder.searchCardView.setVisibility(View.GONE);
    }

    protected final void showErrorMessage() {
        // Hides the list so the message takes its place; the list only returns when a non-empty
        // search task runs.
        if (binder.fragmentContainer.getVisibility()==View.VISIBLE)
            binder.fragmentContainer.setVisibility(View.GONE);
        binder.errorMessage.setVisibility(View.VISIBLE);
    }

    protected final void hideErrorMessage() {
        // Does not make the list visible again, so after an error an empty search leaves both the
        // list and the message hidden.
        binder.errorMessage.setVisibility(View.GONE);
    }
    protected final void setSearchBarHint(String hint){
        binder.searchField.setHint(hint);
    }

    protected final void setSearchBarHint(int id){
        setSearchBarHint(getString(id));
    }

    protected final void setBackgroundColor(int color){
        binder.layoutBackground.setBackgroundColor(color);
    }
    protected final void setBackgroundColor(String hashcode){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setBackgroundColor(Color.parseColor(hashcode));
    }

    protected final void setErrorMessage(int errorId) {
        // The resource id is turned into text with getString before it is set on the message view.
        setErrorMessage(getString(errorId));
    }

    protected final void setErrorMessage(CharSequence errorMessage) {

        binder.errorMessage.setText(errorMessage);

    }
}
