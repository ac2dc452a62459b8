/*
 * Fits the category-name text view's maximum width once, just before the title row draws, so the
 * name and its bracketed total count share the row's measured width. All sizes and texts are read
 * from fields on the owning PersonalHomeMoreActivity.
 */
package com.hs.yjseller.homepage;

import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.DensityUtil;

class CategoryTitleLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final PersonalHomeMoreActivity activity;

    CategoryTitleLayoutListener(PersonalHomeMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first, so the width fit runs once and not on every frame (each
        // setMaxWidth asks for another layout).
        activity.layoutTitle.getViewTreeObserver().removeOnPreDrawListener(this);
        int viewWidth = activity.layoutTitle.getMeasuredWidth();
        int txtNumWidth = (int) activity.goodsCategoryNumTxtView.getPaint().measureText(
                "(" + activity.totalNum + ")");
        int mainTxtWidth = (int) activity.goodsCategoryTxtView.getPaint().measureText(
                activity.categoryName);

        // Example: a 300 px row, a 40 px count, a 270 px name and 10 dp of 20 px give 330 > 300,
        // so the name is capped at 300 - 40 - 2 dp. Otherwise the name gets its own width plus 8
        // dp.
        if (mainTxtWidth + txtNumWidth + DensityUtil.dp2px(activity, 10) > viewWidth) {
            activity.goodsCategoryTxtView.setMaxWidth(viewWidth - txtNumWidth
                    - DensityUtil.dp2px(activity, 2));
        } else {
            activity.goodsCategoryTxtView.setMaxWidth(mainTxtWidth + DensityUtil.dp2px(activity, 8));
        }
        // Returning true lets this frame draw.
        return true;
    }
}
