/*
 * Keeps the item list behind getCount, getItem and getItemId, and offers setters that replace the
 * list or append to it. It also builds Universal Image Loader options with a fade-in and a default
 * product picture. One field caches either the plain options or options with a resize
 * pre-processor, and each getter rebuilds the field when it holds the other kind.
 */
package com.hs.yjseller.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items, with the context, an inflater and the image options its rows
 * share (as CustomBaseAdapter, for adapters made from a Context).
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Never null: setList replaces a null argument with a new empty list.
     */
    public List<T> list = new ArrayList<T>();
    private DisplayImageOptions displayImageOptions;

    public BaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Inflates a row layout without a parent. */
    protected View inflater(int layoutId) {
        return inflater.inflate(layoutId, null);
    }

    public List<T> getList() {
        return list;
    }

    /**
     * The list is stored, not copied, so later changes by the caller show in the rows after the
     * next notify.
     */
    public void setList(List<T> list) {
        this.list = list != null ? list : new ArrayList<T>();
    }

    /**
     * setList alone does not notify the view; this method does.
     */
    public void setListAndNotifyDataSetChanged(List<T> list) {
        setList(list);
        notifyDataSetChanged();
    }

    /**
     * The items are appended to the current list. A null argument adds nothing but still notifies.
     */
    public void addListAndNotifyDataSetChanged(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null, so rows must handle a null item.
        return (position >= 0 && position < list.size()) ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    protected DisplayImageOptions.Builder getBaseDisplayImageOptions() {
        // The fade lasts 200 ms for images from the network or disk, and memory-cache hits show
        // without it. ic_product_default shows while an image loads and when its URI is empty.
        return new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_product_default)
                .showImageForEmptyUri(R.drawable.ic_product_default);
    }

    public DisplayImageOptions getDisplayImageOptions() {
        // The plain options are rebuilt when the field is empty or holds the sized kind. Calls
        // that alternate with the sized getter therefore build new options each time.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() != null) {
            displayImageOptions = getBaseDisplayImageOptions().build();
        }
        return displayImageOptions;
    }

    protected DisplayImageOptions getDisplayImageOptions(int width, int height) {
        // The sized options are built only when the field is empty or plain. Example: a call with
        // 100x100 and then one with 200x200 both return the 100x100 options.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = getBaseDisplayImageOptions().preProcessor(new BitmapPreProcessor(width, height)).build();
        }
        return displayImageOptions;
    }

    /** The id of the view named name in the app's resources (0 when there is none). */
    protected int getViewId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
