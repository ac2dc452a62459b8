/*
 * Tapping a bank-card row passes its list position to the choose screen's adapter through
 * setSelectedPosition; the row's view and id are ignored.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;
import android.widget.AdapterView;

class PasswordForgetBankCardItemClickListener implements AdapterView.OnItemClickListener {

    final PasswordForgetChooseActivity activity;

    PasswordForgetBankCardItemClickListener(PasswordForgetChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectedPosition(position);
    }
}
