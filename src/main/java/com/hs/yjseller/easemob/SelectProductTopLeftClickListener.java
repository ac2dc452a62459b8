package com.hs.yjseller.easemob;

import android.view.View;

/** Bound third, after back and send, so it takes the third @Click method: the goods search. */
class SelectProductTopLeftClickListener implements View.OnClickListener {
    final SingleChatSelecteProductActivity_ activity;

    SelectProductTopLeftClickListener(SingleChatSelecteProductActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchClick();
    }
}
