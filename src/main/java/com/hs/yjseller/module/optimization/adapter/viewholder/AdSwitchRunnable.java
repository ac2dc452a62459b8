/*
 * Moves the gallery's ViewPager forward one page and posts itself again on the pager, so a single
 * post keeps the gallery turning every 3000 ms. It stops rescheduling once isTurning is false or
 * the image list is null or empty.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

/**
 * Moves the gallery one page on every 3 s while switching is on.
 */
class AdSwitchRunnable implements Runnable {
    final GalleryPictureViewHolder viewHolder;

    AdSwitchRunnable(GalleryPictureViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        if (viewHolder.isTurning && viewHolder.images != null && viewHolder.images.size() > 0) {
            viewHolder.curPosition = viewHolder.mViewPager.getCurrentItem() + 1;
            viewHolder.mViewPager.setCurrentItem(viewHolder.curPosition);
            viewHolder.mViewPager.postDelayed(this, 3000);
        }
    }
}
