/*
 * Toggles edit mode from the clicked view's tag, which must be a non-null Integer. A tag of 1
 * becomes 0, any other value becomes 1, and the fragment then switches to that status.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

class ShopCarEditToggleListener implements View.OnClickListener {
    final ShopCarFragment fragment;

    ShopCarEditToggleListener(ShopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int newTag;
        if ((Integer) v.getTag() == 1) {
            newTag = 0;
        } else {
            newTag = 1;
        }
        fragment.switchEditStatus(newTag);
    }

}
