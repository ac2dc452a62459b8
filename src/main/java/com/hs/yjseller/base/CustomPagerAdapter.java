package com.hs.yjseller.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter over a list of items; subclasses build each page in instantiateItem and may keep
 * the page views by position in viewMap. Pages are removed from the pager when destroyed.
 */
public abstract class CustomPagerAdapter<T> extends PagerAdapter {
    public List<T> dataList = new ArrayList<T>();
    public Map<Integer, View> viewMap = new HashMap<Integer, View>();
    public Context context;
    public Fragment fragment;
    public LayoutInflater inflater;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /** The pager these pages live in (set when it starts an update). */
    public ViewGroup container;
    /** Removed page views kept for reuse; getCachedView hands them out again. */
    public List<View> mCachedItemViews = new ArrayList<View>();
    private DisplayImageOptions displayImageOptions;

    public CustomPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public CustomPagerAdapter(Fragment fragment) {
        this(fragment.getActivity());
        this.fragment = fragment;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public View getCachedView() {
        return mCachedItemViews.isEmpty() ? null : mCachedItemViews.remove(0);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        this.container = container;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public DisplayImageOptions getDisplayImageOptions() {
        if (displayImageOptions == null) {
            displayImageOptions = new DisplayImageOptions.Builder()
                    .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.ic_product_default)
                    .showImageForEmptyUri(R.drawable.ic_product_default)
                    .build();
        }
        return displayImageOptions;
    }

    /** The options above, with the images scaled to width x height before display. */
    protected DisplayImageOptions getDisplayImageOptions(int width, int height) {
        return new DisplayImageOptions.Builder().cloneFrom(getDisplayImageOptions())
                .preProcessor(new BitmapPreProcessor(width, height)).build();
    }
}
