package com.hs.yjseller.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter holding a mutable item list and one cached set of image display options shared by
 * every getDisplayImageOptions overload.
 */
public abstract class CustomBaseAdapter<T> extends android.widget.BaseAdapter {
    public List<T> dataList;
    protected LayoutInflater inflater;
    public Activity context;
    public Fragment fragment;
    private d_2 displayImageOptions;

    public CustomBaseAdapter(Activity context) {
        this.context = context;
        init();
    }

    /**
     * The fragment must already be attached, because getActivity() supplies the context used to
     * create the inflater.
     */
    public CustomBaseAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        init();
    }

    private void init() {
        dataList = new ArrayList<T>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * While o() returns non-null, the cached options are returned as they are, so a later call's
     * width and height are not applied.
     */
    protected d_2 getDisplayImageOptions(int width, int height) {
        if (displayImageOptions == null || displayImageOptions.o() == null) {
            displayImageOptions = getBaseDisplayImageOptions().a(new BitmapPreProcessor(width, height)).a();
        }
        return displayImageOptions;
    }

    protected d_2 getDisplayImageOptions(int width, int height, int cornerRadiusPixels) {
        if (displayImageOptions == null || displayImageOptions.o() == null) {
            displayImageOptions = getBaseDisplayImageOptions().a(new BitmapPreProcessor(width, height, cornerRadiusPixels)).a();
        }
        return displayImageOptions;
    }

    /**
     * Rebuilds only when o() is non-null, so this and the sized overloads replace each other's
     * cached options.
     */
    public d_2 getDisplayImageOptions() {
        if (displayImageOptions == null || displayImageOptions.o() != null) {
            displayImageOptions = getBaseDisplayImageOptions().a();
        }
        return displayImageOptions;
    }
    protected d_2 getDisplayImageOptions(int defaultImageRes) {
        if (displayImageOptions == null || displayImageOptions.o() != null) {
            // Zero or negative keeps ic_product_default from the base options.
            if(defaultImageRes > 0){            	
            	displayImageOptions = getBaseDisplayImageOptions()
            			.a(defaultImageRes)
            			.b(defaultImageRes)
            			.a();
            }else{
            	displayImageOptions = getBaseDisplayImageOptions().a();
            }
        }
        return displayImageOptions;
    }

    protected f_2 getBaseDisplayImageOptions() {
        return new f_2()
                .a(new com.d.a.b.c.b_2(200, true, true, false))
                .d(true)
                .b(true)
                .c(true)
                .a(R.drawable.ic_product_default)
                .b(R.drawable.ic_product_default);
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null outside 0..size-1 instead of throwing.
        return (position >= 0 && position < dataList.size()) ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when items shift.
        return position;
    }

    public List<T> getDataList() {
        return dataList;
    }
}
