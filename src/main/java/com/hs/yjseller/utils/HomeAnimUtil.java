/*
 * Attaches a HomeListViewTouchListener, built from the fragment's activity, to a home ListView,
 * and does nothing for a null fragment. getTabMenuHeight returns the measured height of
 * VDNewMainActivity's main_tabview. It returns 0 for any other context, when that view is null, or
 * before the view is measured. touchFloatRoute is one static instance shared within the package.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.hs.yjseller.home.VDNewMainActivity;

public class HomeAnimUtil {
    static FloatRoute touchFloatRoute = new FloatRoute();

    public static void setHomeListViewAnim(Fragment fragment, ListView listView) {
        if (fragment != null) {
            FragmentActivity context = fragment.getActivity();
            HomeListViewTouchListener touchListener = new HomeListViewTouchListener(context);
            listView.setOnTouchListener(touchListener);
        }
    }

    static int getTabMenuHeight(Context context) {
        int selectHeight = 0;
        if (context instanceof VDNewMainActivity) {
            VDNewMainActivity mainAty = (VDNewMainActivity) context;
            View main_tabview = mainAty.main_tabview;
            if (main_tabview != null) {
                selectHeight = main_tabview.getMeasuredHeight();
            }
        }
        return selectHeight;
    }
}
