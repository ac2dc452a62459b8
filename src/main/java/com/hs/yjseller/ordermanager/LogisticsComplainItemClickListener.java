/*
 * Makes the list of logistics complaint types single-choice. Tapping an unchecked item records its
 * type value, checks it, unchecks every other entry and hands a rebuilt list to the adapter.
 * changeButtonStatus runs after every tap, including a tap on an item that is already checked.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.LogisticsComplainInfo;

import java.util.ArrayList;

class LogisticsComplainItemClickListener implements AdapterView.OnItemClickListener {
    final LogisticsComplainActivity activity;

    LogisticsComplainItemClickListener(LogisticsComplainActivity logisticscomplainActivitypara) {
        super();
        activity = logisticscomplainActivitypara;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same position indexes both the adapter and complaintType, so the two must hold the
        // same items in the same order.
        LogisticsComplainInfo info = activity.logisticsComplainAdapter.getItem(position);
        if (!info.isChecked()) {
            activity.type = info.getTypeValue();
            info.setChecked(true);
            // Tapping position 2 of four entries unchecks entries 0, 1 and 3, and the rebuilt list
            // replaces complaintType.
            ArrayList<LogisticsComplainInfo> lciList = new ArrayList<LogisticsComplainInfo>();
            for (int j = 0; j < activity.complaintType.size(); j++) {
                LogisticsComplainInfo info1 = activity.complaintType.get(j);
                if (j != position) {
                    info1.setChecked(false);
                    lciList.add(info1);
                } else {
                    lciList.add(info);
                }
            }
            activity.complaintType = lciList;
            activity.logisticsComplainAdapter.setDataAndNotify(lciList);
        }
        activity.changeButtonStatus();
    }
}
