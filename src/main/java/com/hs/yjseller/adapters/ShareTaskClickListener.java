/*
 * Holds the block, branch position, row index and title set by the adapter. On click it passes
 * itself to CheckLoginTool inside a ShareTaskActionRunnable, which reads these package-private
 * fields.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.wellatra.library.net.bean.model.Business.Hermes.BizPicInfoBlock;

class ShareTaskClickListener implements View.OnClickListener {
    final FragmentEarnAdapter adapter;
    int position;
    BizPicInfoBlock block;
    int index;
    String title;

    ShareTaskClickListener(FragmentEarnAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBlock(BizPicInfoBlock block) {
        this.block = block;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // The runnable keeps this listener, not copies, so it sees the field values current when
        // it runs.
        CheckLoginTool.startActivity(adapter.context, new ShareTaskActionRunnable(this));
    }
}
