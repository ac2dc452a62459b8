/*
 * Maps swipe-menu clicks to fragment actions. Only the item at index 0 is handled, and it deletes
 * the product at the row's position.
 */
package com.hs.yjseller.shopmamager.shopcar;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;

class GoodLibSwipeMenuItemListener implements OnMenuItemClickListener {

    final GoodLibFragment fragment;

    GoodLibSwipeMenuItemListener(GoodLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Returns true only when index 0 handled the click; any other index returns false and does
        // nothing.
        boolean flag = false;
        switch (index) {
        case 0:
            flag = true;
            fragment.delProduct(position);
            break;
        }
        return flag;
    }

}
