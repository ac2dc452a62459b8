package com.hs.yjseller.contacts;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ContactsSearchLocalActivity_ activity;

    DismissClickListener(ContactsSearchLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isearch_dismiss();
    }
}
