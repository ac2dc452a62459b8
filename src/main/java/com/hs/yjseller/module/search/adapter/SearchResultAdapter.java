package com.hs.yjseller.module.search.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.hs.yjseller.base.CustomBaseAdapter;

/**
 * Base of the search result lists: the items and how they are shown, currExhiBitType "list", "grid" or
 * "waterfall" (set by the search page; subclasses pick their row layout by it).
 */
public abstract class SearchResultAdapter<T> extends CustomBaseAdapter<T> {

    protected String currExhiBitType;

    public SearchResultAdapter(Activity context) {
        super(context);
    }

    public SearchResultAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setCurrExhiBitType(String currExhiBitType) {
        this.currExhiBitType = currExhiBitType;
    }
}
