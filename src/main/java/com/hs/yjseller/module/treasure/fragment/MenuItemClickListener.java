/*
 * Maps a tapped tab position to the entry at the same index in the fragment's mList, and passes
 * that entry's ids to switchFragment.
 */
package com.hs.yjseller.module.treasure.fragment;

import com.hs.yjseller.view.UIComponent.MenuView;

/** A category tab shows the goods of that category's ids. */
class MenuItemClickListener implements MenuView.OnItemClickListener {
    final AllIndGoodsFragment fragment;

    MenuItemClickListener(AllIndGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // A null list or a position outside it is ignored instead of throwing.
        if (fragment.mList != null && position >= 0 && position < fragment.mList.size()) {
            fragment.switchFragment(fragment.mList.get(position).getIds());
        }
    }
}
