/*
 * Opens the frequent-phrase settings screen with the phrases the adapter holds now. It is started
 * for a result, which returns to the chat activity under its frequent-sentences request code.
 */
package com.hs.yjseller.easemob;

import android.view.View;
import com.hs.yjseller.icenter.settings.CyySettingActivity;

/**
 * The footer of the frequent phrases: edits them.
 */
class CyyFooterClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    CyyFooterClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CyySettingActivity.startActivityForResult(activity, activity.cyyAdapter.getDataList(), SingleChatActivity.REQUEST_CODE_FREQUENT_SENTENCES);
    }
}
