/*
 * Keeps step one's "needed" label colour in step with its checkbox: black text when checked, the
 * transparent colour resource when unchecked.
 */
package com.hs.yjseller.collection;

import android.widget.CompoundButton;

import com.hs.yjseller.R;

class NeededTextColorListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Held so the listener can reach the activity's label field and its resources.
     */
    final CollecctionStepOneActivity activity;

    NeededTextColorListener(CollecctionStepOneActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.collection_stepone_needed_text.setTextColor(activity.getResources().getColor(R.color.black_text));
        } else {
            activity.collection_stepone_needed_text.setTextColor(activity.getResources().getColor(R.color.transparent_color));
        }
    }
}
