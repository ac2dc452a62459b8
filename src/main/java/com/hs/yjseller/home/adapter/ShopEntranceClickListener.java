/*
 * Click handler for a shop entrance; its owner sets the page segue and title, and a click runs a
 * ShopEntranceTask.
 */
package com.hs.yjseller.home.adapter;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class ShopEntranceClickListener implements View.OnClickListener {
    final MyShopAndFinancingAdapter adapter;
    GlobalPageSegue segue;
    private String title;

    ShopEntranceClickListener(MyShopAndFinancingAdapter myShopAndFinancingAdapter) {
        this.adapter = myShopAndFinancingAdapter;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setSegue(GlobalPageSegue globalPageSegue) {
        this.segue = globalPageSegue;
    }


    @Override
    public void onClick(View v) {
        // Hands CheckLoginTool.startActivity the adapter's context and a task bound to the clicked
        // view. With a null segue the task does nothing.
        CheckLoginTool.startActivity(adapter.context, new ShopEntranceTask(this, v));
    }
}
