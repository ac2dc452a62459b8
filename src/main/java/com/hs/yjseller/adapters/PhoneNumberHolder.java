/*
 * Keeps the icon and the three text views of one PhoneNumberAdapter row, plus the owning adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class PhoneNumberHolder {
    ImageView imgIcon;
    TextView textName;
    TextView textPhone;
    TextView textAction;
    final PhoneNumberAdapter adapter;

    PhoneNumberHolder(PhoneNumberAdapter adapter) {
        this.adapter = adapter;
    }
}
