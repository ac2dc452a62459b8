package com.hs.yjseller.easemob.group;

/** Runs the member search for the text in the search field. */
class GroupUserSearchSimilarRunnable implements Runnable {
    final GroupUserSearchActivity activity;

    GroupUserSearchSimilarRunnable(GroupUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestSearchMessage(activity.searchEdit.getText().toString());
    }
}
