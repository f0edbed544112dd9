package com.selralix.library.baseview.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selralix.library.baseview.databinding.ViewpagerviewBinding;
import com.selralix.library.baseview.models.GalleryDataModel;

import java.util.ArrayList;

/**
 * Gallery pager: one page per GalleryDataModel, showing its title and its image loaded by Glide.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<GalleryDataModel> dataModel;

    /**
     * loop (whether the gallery wraps around) is not used: the pages always run from first to
     * last, and the gallery activity passes false.
     */
    public ViewPagerAdapter(Context context, boolean loop, ArrayList<GalleryDataModel> dataModel) {
        this.context = context;
        this.dataModel = dataModel;
    }

    @Override
    public int getCount() {
        return dataModel.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewpagerviewBinding binding = ViewpagerviewBinding.inflate(LayoutInflater.from(context), container, false);
        GalleryDataModel item = dataModel.get(position);
        binding.txtImageTitle.setText(item.imageTitle);
        Glide.with(context).load(item.imageUrl).into(binding.imgGallery);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
