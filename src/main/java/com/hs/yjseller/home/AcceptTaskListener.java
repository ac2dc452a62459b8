package com.hs.yjseller.home;

import com.hs.yjseller.adapters.FragmentEarnAdapter;

/**
 * Accepting a commission task from the earn list asks the server to take the task with that id.
 */
class AcceptTaskListener implements FragmentEarnAdapter.CommissionClickListener {
    final EarnFragment fragment;

    AcceptTaskListener(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAcceptCommissionTask(int taskId) {
        fragment.requestCommissionTask(String.valueOf(taskId));
    }
}
