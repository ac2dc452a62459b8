package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;

/** A tab of one copy of the anchor menu selects the same tab in the other copy and scrolls to its group. */
class SelectiveMenuTabClickListener implements ForOrderSortTabView.OnItemClickListener {
    final SelectiveMenuViewViewHolder viewHolder;
    final ForOrderSortTabView otherMenuView;

    SelectiveMenuTabClickListener(SelectiveMenuViewViewHolder viewHolder, ForOrderSortTabView otherMenuView) {
        this.viewHolder = viewHolder;
        this.otherMenuView = otherMenuView;
    }

    @Override
    public void setOnItemClickListener(int position, Object v) {
        otherMenuView.scrollToPosition(position, false);
        viewHolder.scrollToAnchor(position);
    }
}
