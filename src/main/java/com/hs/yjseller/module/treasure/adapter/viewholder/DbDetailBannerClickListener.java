package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/** A tap on the detail header opens the page of the goods segue (the row's tag). */
class DbDetailBannerClickListener implements View.OnClickListener {
    final DbDetailBannerHolder holder;

    DbDetailBannerClickListener(DbDetailBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof GlobalPageSegue) {
            new WebViewNativeMethodController(holder.myIndDetailActivity, null).segueAppSpecifiedPages((GlobalPageSegue) v.getTag());
        }
    }
}
