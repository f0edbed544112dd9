/*
 * Lists other apps fetched from a server inside the base class's recycler screen. onCreate builds
 * a progress dialog and calls getAppsFromServer, which queues a RetrofitClient call. A non-empty
 * reply replaces appsCollection and calls onSuccess; a null or empty body, or a failed call, calls
 * showErrorMessage. onBind fills each row from appsCollection by position. Tapping a row opens its
 * store page and shows an interstitial.
 */
package com.seldavex.unknownwchat.activity;

import android.app.ProgressDialog;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selralix.library.baseview.activities.BaseRecyclerviewActivity;
import com.selralix.library.baseview.listeners.SetOnBindData;
import com.selralix.library.baseview.models.ViewDataModel;
import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.databinding.ActivityMoreAppBinding;
import com.seldavex.unknownwchat.models.AppModel;
import com.seldavex.unknownwchat.models.UWResponse;
import com.seldavex.unknownwchat.retrofit.RetrofitClient;
import com.seldavex.unknownwchat.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreAppActivity extends BaseRecyclerviewActivity implements SetOnBindData {

    private ProgressDialog progressDialog;
    /**
     * Starts empty and is replaced wholesale by the server list; onBind indexes into whatever list
     * it holds at that moment.
     */
    private ArrayList<AppModel> appsCollection= new ArrayList<>();

    /**
     * The row count is appsCollection.size() at the moment this runs. The method also sets the up
     * button, title, white background and toolbar drawable, and hides search.
     */
    @Override
    protected ViewDataModel getViewDataModel() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Apps");
        showSearchBar(false);
        setBackgroundColor("#ffffff");
        getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.call_logs_shape, null));
        return new ViewDataModel(R.layout.activity_more_app, appsCollection.size(), this);
    }

    @Override
    protected void onSearchTextChanged(CharSequence s) {

    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean showProgress() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before the fetch because getAppsFromServer shows it right away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        getAppsFromServer();
    }

    private void getAppsFromServer() {

        progressDialog.show();
        Call<UWResponse> result = RetrofitClient.INSTANCE.getRetrofit().getApps();
        // enqueue runs the request asynchronously; Retrofit on Android delivers both callbacks on
        // the main thread.
        result.enqueue(new Callback<UWResponse>() {
            @Override
            public void onResponse(Call<UWResponse> call, Response<UWResponse> response) {
                progressDialog.dismiss();

                // Retrofit gives a null body for non-2xx responses, so those fall through to the
                // error branch.
                UWResponse uwResponse = response.body();
                // An empty list counts as an error as well, so showErrorMessage runs.
                if(uwResponse != null && uwResponse.getAppsModels() != null && uwResponse.getAppsModels().size() > 0){
                    appsCollection = uwResponse.getAppsModels();
                    onSuccess();
                } else {
                   showErrorMessage();
                }

            }

            @Override
            public void onFailure(Call<UWResponse> call, Throwable t) {
                showErrorMessage();
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public void onBind(ViewDataBinding viewDataBinding, final int viewPosition, int position) {

        ActivityMoreAppBinding binding = (ActivityMoreAppBinding) viewDataBinding;

        // A banner goes on every third row: positions 0, 3, 6 and so on. Other rows hide the
        // banner view explicitly, because bound views are reused across positions.
        if(viewPosition % 3 == 0){
            Utils.showBannerAdd(binding.bannerAddView);
        } else {
            binding.bannerAddView.setVisibility(View.GONE);
        }

        binding.txtAppName.setText(appsCollection.get(viewPosition).getAppName());
        binding.txtAppDescription.setText(appsCollection.get(viewPosition).getDescription());

        // The default icon shows while loading and on load error.
        Glide.with(this).load(appsCollection.get(viewPosition).getImageUrl()).crossFade().centerCrop()
                .placeholder(AppCompatResources.getDrawable(this,R.drawable.ic_default_icon))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(AppCompatResources.getDrawable(this,R.drawable.ic_default_icon)).into(binding.imgAppIcon);

        // The listener keeps the final viewPosition, so each row opens the app it was bound to.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openAppOnPlayStore(MoreAppActivity.this,appsCollection.get(viewPosition).getPackageName());
                Utils.showIntAd(MoreAppActivity.this);
            }
        });

    }
}
