/*
 * Builds the swipe menu for a row: one item with a red background, 90 dp wide converted to pixels
 * for the context's screen, and a white title "删除" at size 18. It is the only item, so it sits at
 * index 0 of the menu.
 */
package com.hs.yjseller.market.swipemenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuItem;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuCreator;

/**
 * The goods lists' swipe menu: one red "删除" (delete) item, menu index 0.
 */
public class SwipeMenuCreatorImpl implements SwipeMenuCreator {
    private final Context context;

    public SwipeMenuCreatorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        deleteItem.setWidth(Util.dpToPx(context.getResources(), 90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
