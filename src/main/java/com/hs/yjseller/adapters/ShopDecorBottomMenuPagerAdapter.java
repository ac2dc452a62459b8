/*
 * Builds bottom menu pages from two resource arrays read once in the constructor. The names go
 * into dataList, which sets the page count, and the icon ids go into a parallel int array. Each
 * page is a new vertical LinearLayout with an ImageView over a TextView, created in
 * instantiateItem. Icons and names are matched by index only.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomPagerAdapter;

import java.util.Arrays;

/**
 * Bottom menu of the shop decoration screen: one page a template, its icon over its name (the
 * shop_decoration_menu_icons and shop_decoration_menu_names arrays). Page n is template id n + 1.
 */
public class ShopDecorBottomMenuPagerAdapter extends CustomPagerAdapter<String> {
    private final int[] icons;

    public ShopDecorBottomMenuPagerAdapter(Context context) {
        super(context);
        // dataList sets the number of pages, so the names array is what decides the count.
        dataList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.shop_decoration_menu_names)));
        TypedArray array = context.getResources().obtainTypedArray(R.array.shop_decoration_menu_icons);
        icons = new int[array.length()];
        for (int i = 0; i < icons.length; i++) {
            // An entry that is not a resource gives the default 0.
            icons[i] = array.getResourceId(i, 0);
        }
        // A TypedArray must be recycled after use; the ids have already been copied into icons.
        array.recycle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        // A name with no matching icon gets an empty ImageView instead of an index error.
        if (position < icons.length) {
            icon.setImageResource(icons[position]);
        }
        TextView name = new TextView(context);
        name.setText(dataList.get(position));
        page.addView(icon);
        page.addView(name);
        // The page is added to the container here and returned as the page's key object.
        container.addView(page);
        return page;
    }
}
