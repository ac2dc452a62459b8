package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/** A tap on a record waiting for its draw opens the page of its picture segue (the row's tag). */
class ItemClickListener implements View.OnClickListener {
    final DbRecordTwoHolder holder;

    ItemClickListener(DbRecordTwoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof GlobalPageSegue) {
            new WebViewNativeMethodController(holder.context, null).segueAppSpecifiedPages((GlobalPageSegue) v.getTag());
        }
    }
}
