package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/** One row of MyBankCardAdapter: the bank card fields, or alipayAccount for an Alipay row. */
class BankCardViewHolder {
    final MyBankCardAdapter adapter;
    CircleImageView logo;
    TextView bankName;
    TextView cardNum;
    TextView accountName;
    TextView alipayAccount;

    BankCardViewHolder(MyBankCardAdapter adapter) {
        this.adapter = adapter;
    }
}
