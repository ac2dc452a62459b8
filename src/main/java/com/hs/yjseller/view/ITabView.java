/*
 * Builds five equal-width tabs from TABS, each a TextView with its row's id, text and top icon,
 * and handles their taps itself. current is 1-based and starts at 1, matching the first tab, which
 * the constructor selects. A tap on the current tab does nothing; any other tap moves the selected
 * state and then calls the listener with the new position.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

/**
 * Bottom tab bar of the older main screen: home, message, the add button, discover and my centre.
 * A tap on another tab selects it and reports its position, counted from 1.
 */
public class ITabView extends LinearLayout implements View.OnClickListener {

    /**
     * Each row is {view id, text resource, top icon}; the order sets the reported positions 1 to
     * 5, so the add button is 3.
     */
    private static final int[][] TABS = {
            {R.id.main_tab_homepage, R.string.StringHome, R.drawable.home_tab_icon_3},
            {R.id.main_tab_message, R.string.StringMessage, R.drawable.home_tab_icon},
            {R.id.main_tab_add, R.string.home_tab_text, R.drawable.home_tab_icon},
            {R.id.main_tab_discover, R.string.StringDiscover, R.drawable.home_tab_icon_2},
            {R.id.main_tab_center, R.string.StringCenter, R.drawable.home_tab_icon_4}};

    private OnTabChangeListener onTabChangeListener;
    private int current = 1;

    public ITabView(Context context) {
        this(context, null);
    }

    public ITabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int[] tab : TABS) {
            TextView item = new TextView(context);
            item.setId(tab[0]);
            item.setText(tab[1]);
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, tab[2], 0, 0);
            item.setOnClickListener(this);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        getChildAt(0).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // indexOfChild is 0-based, hence the +1; tapping discover gives 4.
        int to = indexOfChild(v) + 1;
        if (to == current) {
            return;
        }
        // Deselects by current's index, so current must stay in step with the selected child.
        getChildAt(current - 1).setSelected(false);
        v.setSelected(true);
        current = to;
        if (onTabChangeListener != null) {
            onTabChangeListener.onChange(to);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void onChange(int to);
    }
}
