/*
 * Smoothly scrolls the adapter's slide-show pager to the given page; SlideShowTimerTask posts it
 * to the UI thread.
 */
package com.hs.yjseller.adapters;

class SlideShowPageRunnable implements Runnable{

	final SlideShowTimerTask outer;
	final int position;
	
	SlideShowPageRunnable(SlideShowTimerTask outer,int position){
		this.outer = outer;
		this.position = position;
	}
	
	@Override
	public void run() {
		outer.adapter.slideShowViewPager.setCurrentItem(position, true);
	}
}
