package com.hs.yjseller.shopmamager;

import com.hs.yjseller.adapters.ShopSignboardPagerAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Ends one carousel step: the pager jumps to the page the overlay slid in with and moves back into place, and
 * the overlay goes back out of view with the image of the page after that.
 */
class SwitchAnimListener extends AnimatorListenerAdapter {
    final ShopDecorationActivity activity;

    SwitchAnimListener(ShopDecorationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ShopSignboardPagerAdapter adapter = (ShopSignboardPagerAdapter) activity.viewPager.getAdapter();
        int next = adapter.getPageIndexByPosition(activity.viewPager.getCurrentItem() + 1);
        activity.viewPager.setCurrentItem(next, false);
        ViewHelper.setTranslationX(activity.viewPager, 0);
        ViewHelper.setTranslationX(activity.lastImgView, activity.lastImgView.getMeasuredWidth());
        ImageLoaderUtil.display(activity, adapter.getItem(adapter.getPageIndexByPosition(next + 1)), activity.lastImgView);
    }
}
