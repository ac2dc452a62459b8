/*
 * Reads the cart item index from the tapped view's Integer tag and asks the adapter to show its
 * delete dialog for that one item.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final FragmentShopCarAdapter adapter;

    DeleteClickListener(FragmentShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int id = (Integer) v.getTag();
        adapter.popDeleteDlg(new Integer[]{id});
    }
}
