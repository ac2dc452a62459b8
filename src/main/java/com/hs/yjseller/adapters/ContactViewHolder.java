/*
 * Looks up a contact list row's views once, chosen by view type: type 0 is a header with only a
 * title, and type 1 is a contact entry with avatar, name, subtitle and status button.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 联系人的ViewHolder
 */
class ContactViewHolder {
    final ContactAdapter adapter;

    TextView title;
    CircleImageView avatar;
    TextView name;
    TextView subtitle;
    TextView status;

    public ContactViewHolder(ContactAdapter adapter, View v, int t){
        this.adapter = adapter;
        switch (t){
            case 0:
                title = (TextView) v.findViewById(R.id.contact_title);
                break;
            case 1:
                avatar = (CircleImageView) v.findViewById(R.id.contact_avatar);
                name = (TextView) v.findViewById(R.id.contact_name);
                subtitle = (TextView) v.findViewById(R.id.contact_subtitle);
                status = (TextView) v.findViewById(R.id.btn_contact_status);
                break;
            // Any other type leaves every view field null.
            default:
                break;
        }
    }
}
