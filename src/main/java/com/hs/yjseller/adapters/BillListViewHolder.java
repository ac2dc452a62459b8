/*
 * Holds one bill row's round avatar, its name, type, time, amount and remark texts, and its
 * divider; construction sets only the adapter.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class BillListViewHolder {

    final BillListAdapter adapter;

    CircleImageView avatarImage;

    TextView nameText;

    TextView typeText;

    TextView timeText;

    TextView amountText;

    TextView remarkText;

    View divider;

    BillListViewHolder(BillListAdapter adapter) {
        this.adapter = adapter;
    }
}
