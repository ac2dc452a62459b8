/*
 * Holds the title label and edit field of one express row. ExpressEditClickListener switches from
 * the label to the field, and ExpressTextWatcher copies typed text back into the label.
 */
package com.hs.yjseller.adapters;

import android.widget.EditText;
import android.widget.TextView;

class ExpressViewHolder {
    TextView titleText;
    EditText editText;

    final ExpressAdapter adapter;

    ExpressViewHolder(ExpressAdapter expressAdapter) {
        adapter = expressAdapter;
    }
}
