package com.hs.yjseller.goodstuff;

import com.hs.yjseller.adapters.GoodStuffPagerAadapter;
import com.hs.yjseller.entities.SlideShowImage;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

/**
 * End of the banner switch animation: the pager moves to the next page and is put back in place,
 * and the cover image takes the picture of the page after it.
 */
class BannerSwitchAnimListener extends AnimatorListenerAdapter {

    final GoodStuffFragment fragment;

    BannerSwitchAnimListener(GoodStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int count = fragment.slideshowViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        int next = (fragment.slideshowViewPager.getCurrentItem() + 1) % count;
        fragment.slideshowViewPager.setCurrentItem(next, false);
        ViewHelper.setTranslationX(fragment.slideshowViewPager, 0f);
        ViewHelper.setTranslationX(fragment.lastImgView, fragment.lastImgView.getMeasuredWidth());
        GoodStuffPagerAadapter adapter = (GoodStuffPagerAadapter) fragment.slideshowViewPager.getAdapter();
        fragment.initLastImgView(adapter.getDataList().get((next + 1) % count));
    }
}
