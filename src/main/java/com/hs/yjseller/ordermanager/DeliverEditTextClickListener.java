/*
 * Handles a click on the option bound to otherEditTxt in DeliverInfoActivity. It marks that option
 * as selected, swaps it for the editable field and opens the soft keyboard.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;
import android.widget.TextView;

class DeliverEditTextClickListener implements View.OnClickListener {
    final DeliverInfoActivity activity;
    final TextView view;

    DeliverEditTextClickListener(DeliverInfoActivity activitypara, TextView textViewpara) {
        super();
        activity = activitypara;
        view = textViewpara;
    }

    public void onClick(View view) {
        // Clears the drawable from the previous selection so that only one option shows
        // selectedDrawable.
        if (activity.selectedTxtView != null) {
            activity.selectedTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        this.view.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.selectedDrawable, null);
        activity.selectedTxtView = this.view;
        activity.otherEditTxt.setVisibility(View.VISIBLE);
        // The clicked TextView is hidden and otherEditTxt takes its place; focus is requested
        // before showSoftInput so the keyboard targets that field.
        this.view.setVisibility(View.GONE);
        activity.otherEditTxt.requestFocus();
        com.hs.yjseller.utils.InputMethodUtil.showSoftInput(activity);
    }
}
