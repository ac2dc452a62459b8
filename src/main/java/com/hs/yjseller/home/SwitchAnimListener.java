package com.hs.yjseller.home;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

/**
 * The wrap from the last banner page: the copy of the first page shows while it slides in, then
 * the pager is put back on page 0 in place and the copy hidden again.
 */
class SwitchAnimListener extends AnimatorListenerAdapter {
    final MdFragment fragment;

    SwitchAnimListener(MdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.lastImgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mdViewPager.setCurrentItem(0, false);
        ViewHelper.setTranslationX(fragment.mdViewPager, 0);
        fragment.lastImgView.setVisibility(View.INVISIBLE);
        ViewHelper.setTranslationX(fragment.lastImgView, fragment.lastImgView.getMeasuredWidth());
    }
}
