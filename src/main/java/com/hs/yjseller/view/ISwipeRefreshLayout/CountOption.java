/*
 * Four constants, ONE, TWO, TREE and FOUR, with no fields or methods.
 */
package com.hs.yjseller.view.ISwipeRefreshLayout;

enum CountOption {
        ONE,
        TWO,
        TREE,
        FOUR;
    }
