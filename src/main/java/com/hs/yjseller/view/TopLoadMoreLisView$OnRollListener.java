/*
 * Two callbacks. TopLoadMoreLisView calls onTop right after it switches its header to loading.
 */
package com.hs.yjseller.view;

public interface TopLoadMoreLisView$OnRollListener {
    void onScroll();

    void onTop();
}
