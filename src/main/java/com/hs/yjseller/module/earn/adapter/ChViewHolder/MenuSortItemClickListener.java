/*
 * Turns a SortTabView item click into a sort change that carries the clicked MaterialInfo and a
 * null sort.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MenuViewHolder.OnSortChangeListener;
import com.hs.yjseller.view.UIComponent.SortTabView.OnItemClickListener;

class MenuSortItemClickListener implements OnItemClickListener {
    final OnSortChangeListener listener;
    final MenuViewHolder viewHolder;

    MenuSortItemClickListener(MenuViewHolder menuViewHolder, OnSortChangeListener onSortChangeListener) {
        this.viewHolder = menuViewHolder;
        this.listener = onSortChangeListener;
    }

    @Override
    public void setOnItemClickListener(int position, Object object) {
        if (this.listener != null) {
            // The clicked object is cast to MaterialInfo: a null object passes through as null,
            // and any other type throws ClassCastException.
            this.listener.onSortChange((MaterialInfo) object, null);
        }
    }
}
