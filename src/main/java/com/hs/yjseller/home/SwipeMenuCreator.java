/*
 * Supplies the swipe list with each row's menu, built from the context given at construction; the
 * fragment is kept, but create reads only the context.
 */
package com.hs.yjseller.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuItem;

/**
 * A message row swiped left shows one red "删除" item (index 0).
 */
class SwipeMenuCreator implements com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuCreator {
    final MessageFragment fragment;
    final Context context;

    SwipeMenuCreator(MessageFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(context);
        // Color.rgb packs the three 0–255 channels with full alpha.
        item.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // DensityUtil turns the 65dp width into pixels for this context's screen density.
        item.setWidth(DensityUtil.dp2px(context, 65));
        item.setTitle("删除");
        item.setTitleColor(Color.WHITE);
        item.setTitleSize(13);
        menu.addMenuItem(item);
    }
}
