/*
 * Handles taps on the two slide-guide tabs of the customer list: tab 0 controls the channel panel
 * and tab 1 the order panel. The tapped tab's arrow switches to the pressed drawable and the other
 * tab's to normal. The other panel is dismissed first if it is visible, so only one panel is open
 * at a time. The tapped panel is then toggled by its current visibility.
 */
package com.hs.yjseller.customermanager;

import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu.SlideGuideClick;

class SlideGuideClickListener implements SlideGuideClick {

    final CustomerManagerActivity activity;

    SlideGuideClickListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSlideGuideClick(int position) {
        switch (position) {
            case 0:
                activity.slideGuideMenu.showRightView(0, R.drawable.customer_menu_arrow_p);
                activity.slideGuideMenu.showRightView(1, R.drawable.customer_menu_arrow_normal);
                if (activity.orderLayout.getVisibility() == View.VISIBLE) {
                    activity.dismissOrderLayout();
                }
                // Only INVISIBLE counts as closed; a panel in any other state is dismissed instead
                // of shown. Any position other than 0 or 1 does nothing.
                if (activity.channelLayout.getVisibility() == View.INVISIBLE) {
                    activity.showChannelListView();
                } else {
                    activity.dismissChannelLayout();
                }

                break;
            case 1:
                activity.slideGuideMenu.showRightView(0, R.drawable.customer_menu_arrow_normal);
                activity.slideGuideMenu.showRightView(1, R.drawable.customer_menu_arrow_p);
                if (activity.channelLayout.getVisibility() == View.VISIBLE) {
                    activity.dismissChannelLayout();
                }
                if (activity.orderLayout.getVisibility() == View.INVISIBLE) {
                    activity.showOrderListView();
                } else {
                    activity.dismissOrderLayout();
                }
                break;
        }
    }
}
