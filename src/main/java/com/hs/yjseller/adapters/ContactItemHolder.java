/*
 * Holds the avatar and four text views of one contact row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class ContactItemHolder {
    CircleImageView avatar;
    TextView name;
    TextView desc;
    TextView status;
    TextView extra;
}
