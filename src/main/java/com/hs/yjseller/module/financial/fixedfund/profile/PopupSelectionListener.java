package com.hs.yjseller.module.financial.fixedfund.profile;

import com.hs.yjseller.module.financial.fixedfund.adapter.FxFdRewardListPWAdapter;

/** Picking an entry of the pop-up list closes it and reloads the reward list for that entry. */
class PopupSelectionListener implements FxFdRewardListPWAdapter.IChangeSelected {
    final FxFdRewardListActivity activity;

    PopupSelectionListener(FxFdRewardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectedChanged(int position, String id) {
        activity.currPWIndex = position;
        activity.dismissPopupLayout();
        activity.UIChangeSelected();
    }
}
