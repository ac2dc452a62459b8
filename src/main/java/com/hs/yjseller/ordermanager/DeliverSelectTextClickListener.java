/*
 * Makes the bound TextView the single selected option in DeliverInfoActivity. It moves
 * selectedDrawable onto this view from the previous one and records the view in selectedTxtView.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;
import android.widget.TextView;

class DeliverSelectTextClickListener implements View.OnClickListener {
    final DeliverInfoActivity activity;
    final TextView view;

    DeliverSelectTextClickListener(DeliverInfoActivity activitypara, TextView textViewpara) {
        super();
        activity = activitypara;
        view = textViewpara;
    }

    public void onClick(View view) {
        // selectedTxtView is null on the first selection, so nothing is cleared then; clicking the
        // view that is already selected clears its drawable and sets it again.
        if (activity.selectedTxtView != null) {
            activity.selectedTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        this.view.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.selectedDrawable, null);
        activity.selectedTxtView = this.view;
    }
}
