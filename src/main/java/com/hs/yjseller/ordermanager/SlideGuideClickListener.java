package com.hs.yjseller.ordermanager;

import android.view.View;
import com.hs.yjseller.view.SlideGuideMenu;

/**
 * Tab 0 shows the receiver (buyer) information, tab 1 the order information with its logistics.
 */
class SlideGuideClickListener implements SlideGuideMenu.SlideGuideClick {
    final OrderInfoDetailActivity activity;

    SlideGuideClickListener(OrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onSlideGuideClick(int position) {
        activity.receiverInfoLinLay.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        activity.orderInfoLinLay.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }
}
