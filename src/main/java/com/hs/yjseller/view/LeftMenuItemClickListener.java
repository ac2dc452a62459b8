package com.hs.yjseller.view;

import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.OrderMenuListPopWindow;

/**
 * Keeps the picked position, shows its text on the tab and marks the pick for the dismiss
 * listener.
 */
class LeftMenuItemClickListener implements OrderMenuListPopWindow.OnItemClickListener {
    final GoodsSortMenuLayout layout;

    LeftMenuItemClickListener(GoodsSortMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(String str, int position) {
        layout.leftPosition = position;
        ((TextView) layout.layout_left.findViewById(R.id.menu_txt)).setText(str);
        layout.isOrderBySelectClick = true;
    }
}
