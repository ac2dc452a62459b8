package com.hs.yjseller.contacts;

/** Runs the contact search for the text in the search field. */
class SearchSimilarRunnable implements Runnable {
    final ContactsSearchLocalActivity activity;

    SearchSimilarRunnable(ContactsSearchLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshPartnerList(activity.searchEdit.getText().toString());
    }
}
