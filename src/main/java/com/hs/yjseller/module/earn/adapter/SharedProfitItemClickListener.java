/*
 * Item tap for the shared-profit list. Callers store the title, position and BizPicInfoBlock on
 * the listener, and every tap goes through CheckLoginTool with a SharedProfitLoginRunnable.
 */
package com.hs.yjseller.module.earn.adapter;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.wellatra.library.net.bean.model.Business.Hermes.BizPicInfoBlock;

class SharedProfitItemClickListener implements View.OnClickListener {
    final SharedProfitListAdapter adapter;
    String title;
    int position;
    BizPicInfoBlock bizPicInfo;

    SharedProfitItemClickListener(SharedProfitListAdapter sharedprofitlistadapter) {
        adapter = sharedprofitlistadapter;
    }

    public void setBizPicInfo(BizPicInfoBlock bizpicinfoblock) {
        bizPicInfo = bizpicinfoblock;
    }

    public void setPosition(int i) {
        position = i;
    }

    public void setTitle(String s) {
        title = s;
    }

    @Override
    public void onClick(View view) {
        // The runnable keeps this listener rather than copies of its fields, so it uses whatever
        // values the fields hold when it runs.
        CheckLoginTool.startActivity(adapter.context, new SharedProfitLoginRunnable(this));
    }
}
