/*
 * Holds the views of one bank card row. Each view is looked up once by resource id in the
 * constructor, so the adapter can rebind the row without searching the layout again.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;

class BankCardViewHolder2 {
    ImageView logoImage;
    ImageView bankIcon;
    TextView bankNameText;
    TextView cardTypeText;
    TextView cardNumberText;
    ImageView arrowImage;
    CheckBox checkBox;
    final BankCardListAdapter adapter;

    /**
     * Every lookup returns null if prentLayout lacks that id, so the layout passed in must contain
     * all seven views before any field is used. The adapter is only stored.
     */
    public BankCardViewHolder2(BankCardListAdapter adapter, View prentLayout) {
        this.adapter = adapter;
        this.logoImage = (ImageView) prentLayout.findViewById(R.id.logo_image);
        this.bankIcon = (ImageView) prentLayout.findViewById(R.id.bank_icon);
        this.cardNumberText = (TextView) prentLayout.findViewById(R.id.card_number_text);
        this.bankNameText = (TextView) prentLayout.findViewById(R.id.bank_name_text);
        this.arrowImage = (ImageView) prentLayout.findViewById(R.id.arrow_image);
        this.checkBox = (CheckBox) prentLayout.findViewById(R.id.check_box);
        this.cardTypeText = (TextView) prentLayout.findViewById(R.id.card_type_text);
    }
}
