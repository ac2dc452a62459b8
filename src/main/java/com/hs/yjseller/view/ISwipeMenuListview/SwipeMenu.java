package com.hs.yjseller.view.ISwipeMenuListview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The buttons shown behind the rows of one view type when a row is swiped left. */
public class SwipeMenu {

    final Context mContext;
    final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();
    private final int mViewType;

    SwipeMenu(Context context, int viewType) {
        mContext = context;
        mViewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public int getViewType() {
        return mViewType;
    }
}
