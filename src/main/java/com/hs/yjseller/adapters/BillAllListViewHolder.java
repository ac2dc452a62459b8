/*
 * Caches the widgets of one bill list row, each found by id in the row view given to the
 * constructor, so the adapter can fill them without searching the view tree again.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;

import de.hdodenhof.circleimageview.CircleImageView;

class BillAllListViewHolder {

    final BillAllListAdapter adapter;

    CircleImageView avatarImage;

    TextView nameText;

    TextView typeText;

    public ImageView leftIcon;

    TextView timeText;

    TextView amountText;

    public ImageView rightIcon;

    TextView remarkText;

    /**
     * Each field is bound from the given row view; a layout that lacks one of these ids leaves
     * that field null, since findViewById returns null when no view matches.
     */
    BillAllListViewHolder(BillAllListAdapter adapter, View view) {
        this.adapter = adapter;
        avatarImage = (CircleImageView) view.findViewById(R.id.avatar_image);
        nameText = (TextView) view.findViewById(R.id.name_text);
        timeText = (TextView) view.findViewById(R.id.time_text);
        amountText = (TextView) view.findViewById(R.id.amount_text);
        typeText = (TextView) view.findViewById(R.id.type_text);
        remarkText = (TextView) view.findViewById(R.id.remark_text);
        leftIcon = (ImageView) view.findViewById(R.id
                .left_icon);
        rightIcon = (ImageView) view.findViewById(R.id
                .right_icon);
    }
}
