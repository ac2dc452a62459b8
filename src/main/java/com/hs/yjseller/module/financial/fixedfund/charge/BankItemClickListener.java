/*
 * Item click listener that the bank search screen attaches to its results list; it stores that
 * activity in a field when constructed.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {

    final FxFdBankSearchActivity activity;

    BankItemClickListener(FxFdBankSearchActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

    }

}
