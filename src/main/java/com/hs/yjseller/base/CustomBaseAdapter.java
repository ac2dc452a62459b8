/*
 * Abstract list adapter base that holds the items in dataList, a LayoutInflater and the owning
 * Activity, or a Fragment together with its Activity. Subclasses supply getView, while getCount
 * and getItem read dataList directly. The getDisplayImageOptions overloads share one cached
 * options object. The sized overloads keep a cache that has a BitmapPreProcessor, and the unsized
 * ones keep a cache without one. So calling the two kinds in turn rebuilds the cache each time,
 * and the same kind called again returns the cached options unchanged.
 */
package com.hs.yjseller.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomBaseAdapter<T> extends android.widget.BaseAdapter {
    public List<T> dataList;
    protected LayoutInflater inflater;
    public Activity context;
    public Fragment fragment;
    /**
     * Single cache shared by every getDisplayImageOptions overload; whether its preprocessor is
     * null decides which overloads reuse it.
     */
    private DisplayImageOptions displayImageOptions;

    public CustomBaseAdapter(Activity context) {
        this.context = context;
        init();
    }

    public CustomBaseAdapter(Fragment fragment) {
        this.fragment = fragment;
        // init builds the inflater from this context, so it has to be assigned before init runs.
        this.context = fragment.getActivity();
        init();
    }

    private void init() {
        dataList = new ArrayList<T>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * While getPreProcessor() returns non-null, the cached options are returned as they are, so a later call's
     * width and height are not applied.
     */
    protected DisplayImageOptions getDisplayImageOptions(int width, int height) {
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = getBaseDisplayImageOptions().preProcessor(new BitmapPreProcessor(width, height)).build();
        }
        return displayImageOptions;
    }

    protected DisplayImageOptions getDisplayImageOptions(int width, int height, int cornerRadiusPixels) {
        // Like the two-argument overload, cornerRadiusPixels takes effect only when the cache is
        // rebuilt.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = getBaseDisplayImageOptions().preProcessor(new BitmapPreProcessor(width, height, cornerRadiusPixels)).build();
        }
        return displayImageOptions;
    }

    /**
     * Rebuilds only when getPreProcessor() is non-null, so this and the sized overloads replace each other's
     * cached options.
     */
    public DisplayImageOptions getDisplayImageOptions() {
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() != null) {
            displayImageOptions = getBaseDisplayImageOptions().build();
        }
        return displayImageOptions;
    }
    /**
     * A positive defaultImageRes replaces the loading and empty-URI placeholders, and 0 or a
     * negative value keeps ic_product_default. Once cached without a preprocessor, a later call
     * with another resource still returns the first options.
     */
    protected DisplayImageOptions getDisplayImageOptions(int defaultImageRes) {
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() != null) {
            if(defaultImageRes > 0){            	
            	displayImageOptions = getBaseDisplayImageOptions()
            			.showImageOnLoading(defaultImageRes)
            			.showImageForEmptyUri(defaultImageRes)
            			.build();
            }else{
            	displayImageOptions = getBaseDisplayImageOptions().build();
            }
        }
        return displayImageOptions;
    }

    /**
     * Returns a fresh builder on each call. The 200 ms fade-in applies to images from network and
     * disk but not from memory.
     */
    protected Builder getBaseDisplayImageOptions() {
        return new Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_product_default)
                .showImageForEmptyUri(R.drawable.ic_product_default);
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position, such as -1 or dataList.size(), yields null instead of
        // throwing.
        return (position >= 0 && position < dataList.size()) ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items shift.
        return position;
    }

    public List<T> getDataList() {
        // Returns the field itself, so changes made through it alter what the adapter shows.
        return dataList;
    }
}
