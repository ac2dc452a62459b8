package com.hs.yjseller.easemob;

import android.view.View;
import android.widget.AdapterView;
import com.hs.yjseller.entities.FrequentSentencesObject;

/**
 * A tapped frequent phrase is sent.
 */
class CyyItemClickListener implements AdapterView.OnItemClickListener {
    final SingleChatActivity activity;

    CyyItemClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row below the phrases has no item.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof FrequentSentencesObject) {
            activity.contentEditTxt.setText(((FrequentSentencesObject) item).getContent());
            activity.sendMsgClick();
        }
    }
}
