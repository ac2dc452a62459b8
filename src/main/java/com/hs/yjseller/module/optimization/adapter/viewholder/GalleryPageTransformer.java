package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the side pages so the centre page of the gallery stands out.
 */
class GalleryPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
