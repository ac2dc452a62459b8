/*
 * Integer codes 0, 1 and 2 for the header's normal, loading and finished states.
 */
package com.hs.yjseller.view;

public interface TopLoadMoreLisView$ILoadMoreViewState {
    public int LMVS_NORMAL  = 0;
    public int LMVS_LOADING = 1;
    public int LMVS_OVER    = 2;
}
