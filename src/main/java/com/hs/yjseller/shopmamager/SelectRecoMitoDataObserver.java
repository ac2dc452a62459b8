package com.hs.yjseller.shopmamager;

import android.database.DataSetObserver;

import com.hs.yjseller.adapters.SelectRecoMitoAdapter;

/**
 * The badge on the save button shows how many pictures are selected, and hides at zero.
 */
class SelectRecoMitoDataObserver extends DataSetObserver {
    final SelectRecomitoActivity activity;

    SelectRecoMitoDataObserver(SelectRecomitoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        int count = ((SelectRecoMitoAdapter) activity.photoGridView.getAdapter()).getSelectedMap().size();
        activity.badgeView.setText(String.valueOf(count));
        if (count > 0) {
            activity.badgeView.show();
        } else {
            activity.badgeView.hide();
        }
    }
}
