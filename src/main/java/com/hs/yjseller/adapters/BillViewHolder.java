/*
 * Holds the six views of one FortuneBillAdapter bill row (icons, title, date, amount and balance)
 * so the row can be rebound without new lookups; it only keeps references and has no behavior.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class BillViewHolder {
    ImageView leftIcon;
    TextView titleText;
    TextView dateText;
    ImageView rightIcon;
    TextView amountText;
    TextView balanceText;

    final FortuneBillAdapter adapter;

    BillViewHolder(FortuneBillAdapter fortuneBillAdapter) {
        adapter = fortuneBillAdapter;
    }
}
