package com.hs.yjseller.market.shoppingguide;

/** Shows the right list's new contents from the top. */
class RightListRecycleRunnable implements Runnable {
    final CategoriesNewFragment fragment;

    RightListRecycleRunnable(CategoriesNewFragment fragment, int position) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.rightAdapter.notifyDataSetChanged();
        fragment.recyclerView.scrollToPosition(0);
    }
}
