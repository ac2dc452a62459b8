package com.hs.yjseller.view;

import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.OrderMenuListPopWindow;

/**
 * Keeps the picked position, shows its text on the tab and marks the pick for the dismiss
 * listener.
 */
class MiddleMenuItemClickListener implements OrderMenuListPopWindow.OnItemClickListener {
    final GoodsSortMenuLayout layout;

    MiddleMenuItemClickListener(GoodsSortMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(String str, int position) {
        layout.middlePosition = position;
        ((TextView) layout.layout_middle.findViewById(R.id.menu_txt)).setText(str);
        layout.isOrderBySelectClick = true;
    }
}
