/*
 * Steps a cart shop's edit button through states that the adapter stores per index, with the index
 * taken from the view's Integer tag.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.shopmamager.shopcar.CarStatusMap;

class EditButtonClickListener implements View.OnClickListener {
    final FragmentShopCarAdapter adapter;

    EditButtonClickListener(FragmentShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        int btnState = adapter.getBtnState(index);
        // 0: edit, 1: finish, 2: delete invalid item
        if (btnState == 0) {
            btnState = 1;
        } else if (btnState == 1) {
            // Leaving edit mode first commits the edits through itemEidtFinish, and only then does
            // the state flip back to 0.
            adapter.itemEidtFinish(index);
            btnState = 0;
        } else if (btnState == 2) {
            adapter.popDeleteDlg(new Integer[]{index});
            // State 2 only opens the delete dialog and returns, so the label and stored state stay
            // unchanged.
            return;
        }
        ((TextView) v).setText(CarStatusMap.BtnRes[btnState]);
        adapter.setBtnState(index, btnState);
        adapter.notifyDataSetChanged();
        if (btnState == 0) {
            // Promotions are recalculated only after finishing an edit, once the new state is
            // stored and the list refreshed.
            adapter.reCalcPromotion(index);
        }
    }
}
