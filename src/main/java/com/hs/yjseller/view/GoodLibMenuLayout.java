/*
 * Inflates the goods-list menu bar into this LinearLayout and keeps handles to two menu labels, a
 * third menu block and a search icon. Callers set the labels from string resources and hide or
 * show the other two; hidden views use GONE, so the remaining menus take up their space.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

/**
 * Menu bar of the goods lists: first and second menu texts, a third (sort) menu and a search
 * button, each of the last two can be hidden.
 */
public class GoodLibMenuLayout extends LinearLayout {

    private TextView firstMenuTxt;
    private TextView secondMenuTxt;
    private View thirdMenuLayout;
    private View searchMenu;

    public GoodLibMenuLayout(Context context) {
        this(context, null);
    }

    public GoodLibMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated content becomes children of this layout, and the
        // lookups below search that subtree; a missing id would leave a null field that the
        // setters then dereference.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_good_lib_menu, this, true);
        firstMenuTxt = (TextView) view.findViewById(R.id.good_lib_menu_first);
        secondMenuTxt = (TextView) view.findViewById(R.id.good_lib_menu_second);
        thirdMenuLayout = view.findViewById(R.id.layout_menu_third_for_sort);
        searchMenu = view.findViewById(R.id.iv_menu_search);
    }

    public void setFirstMenuText(int resId) {
        firstMenuTxt.setText(resId);
    }

    public void setSecondMenuText(int resId) {
        secondMenuTxt.setText(resId);
    }

    /**
     * true hides the view and false shows it, the same for hideSearchMenu.
     */
    public void hideThirdMenu(boolean hide) {
        thirdMenuLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void hideSearchMenu(boolean hide) {
        searchMenu.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
