package com.hs.yjseller.module.search;

/** Posted after typing: asks for suggestions of the text in the search box. */
class AssociationRunnable implements Runnable {
    final AbstractSearchResultActivity activity;

    AssociationRunnable(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestSuggestByKeyWord(activity.searchEditTxt.getText().toString());
    }
}
