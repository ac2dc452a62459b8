/*
 * Reports a click on a row's button, as its position, to the adapter's onButtonCLicker if one is
 * set; setPosition must be called whenever the row is rebound.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class ContactsAddClickListener implements View.OnClickListener {
    final ContactsAddAdapter adapter;
    private int position;

    ContactsAddClickListener(ContactsAddAdapter adapter){
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onButtonCLicker != null) {
            adapter.onButtonCLicker.clickPosition(position);
        }
    }
}
