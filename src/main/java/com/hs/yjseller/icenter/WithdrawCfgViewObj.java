package com.hs.yjseller.icenter;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.entities.WithdrawalsCFG;

/**
 * One withdrawal-type row of BindBankCardActivity: its config, the row view and the text view that
 * shows the tick or the disabled reason.
 */
class WithdrawCfgViewObj {

    final WithdrawalsCFG cfg;
    final View itemView;
    final TextView descTxtView;

    WithdrawCfgViewObj(BindBankCardActivity activity, WithdrawalsCFG cfg, View itemView, TextView descTxtView) {
        this.cfg = cfg;
        this.itemView = itemView;
        this.descTxtView = descTxtView;
    }
}
