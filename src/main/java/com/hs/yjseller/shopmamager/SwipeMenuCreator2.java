package com.hs.yjseller.shopmamager;

import com.hs.yjseller.market.swipemenu.SwipeMenuCreatorImpl;

/**
 * The cloud goods rows' swipe menu: the goods lists' delete item (index 0).
 */
class SwipeMenuCreator2 extends SwipeMenuCreatorImpl {
    SwipeMenuCreator2(CloudGoodsFragment fragment) {
        super(fragment.getActivity());
    }
}
