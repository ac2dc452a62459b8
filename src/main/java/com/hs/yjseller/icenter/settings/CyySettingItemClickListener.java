/*
 * Handles taps on the CyySettingActivity list. A tap does anything only while isEdited is set; it
 * then opens KcySettingEditActivity under key "cyy" with request code 101.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.FrequentSentencesObject;
import com.hs.yjseller.utils.L;

class CyySettingItemClickListener implements AdapterView.OnItemClickListener {
    final CyySettingActivity activity;

    CyySettingItemClickListener(CyySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        L.wd("--w--p:" + position);
        if (activity.isEdited) {
            // A position inside the data list passes that entry to the editor. With 3 entries, a
            // tap at position 3 or beyond passes null instead.
            if (position < activity.adapter.getDataList().size()) {
                KcySettingEditActivity.startActivityForResult(activity, "cyy", activity.adapter.getDataList()
                        .get(position), 101);
            } else {
                KcySettingEditActivity.startActivityForResult(activity, "cyy", null, 101);
            }
        }
    }
}
