/*
 * Mirrors each complaint-type CheckBox into ComplainMerchantsActivity.checkedType, whose contents
 * decide whether the next step may open.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;
import android.widget.CheckBox;

class ComplainTypeCheckListener implements View.OnClickListener {
    final ComplainMerchantsActivity activity;

    ComplainTypeCheckListener(ComplainMerchantsActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onClick(View view) {
        // The view must be a CheckBox tagged with its type String; isChecked already shows the new
        // state when onClick runs.
        if (((CheckBox) view).isChecked()) {
            activity.checkedType.add((String) view.getTag());
        } else {
            activity.checkedType.remove((String) view.getTag());
        }
    }
}
