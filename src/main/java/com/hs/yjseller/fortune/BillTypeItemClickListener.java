/*
 * Handles a pick in the bill-type list by updating FortuneListActivity's shared fields and then
 * asking it to switch views.
 */
package com.hs.yjseller.fortune;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.BasicExhibitDataConfig;

/**
 * Picking a bill type in FortuneListActivity's drop-down shows that type's list under the title.
 */
class BillTypeItemClickListener implements AdapterView.OnItemClickListener {

    final FortuneListActivity activity;

    BillTypeItemClickListener(FortuneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes billTypeConfig directly, so the list's rows must be in the same order
        // as billTypeConfig.
        BasicExhibitDataConfig config = activity.billTypeConfig.get(position);
        activity.fragmentIndex = config.getType();
        activity.title.setText(config.getTitle());
        activity.billTypeListviewAdapter.setArrowItemPosition(position);
        // The adapter must be told to redraw, or the arrow stays on the previous row.
        activity.billTypeListviewAdapter.notifyDataSetChanged();
        // Runs last, after fragmentIndex, the title and the arrow row already reflect the pick.
        activity.switchView();
    }
}
