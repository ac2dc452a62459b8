/*
 * Timer task that advances the front-cover slide show by one page on each run, wrapping at the
 * end.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;

import java.util.TimerTask;

class SlideShowTimerTask extends TimerTask{
	
	final FrontCoverPagerAdapter adapter;

	SlideShowTimerTask(FrontCoverPagerAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void run() {
        if(adapter.slideShowViewPager!=null&&adapter.slideShowViewPager.getAdapter()!=null){
        	final int current = adapter.slideShowViewPager.getCurrentItem();
        	final int amount = adapter.slideShowViewPager.getAdapter().getCount();
        	// Wraps to the first page: with 3 pages, current 2 gives 0 and current 0 gives 1.
        	final int next = current>=(amount-1)?0:current+1;
        	// The page change is posted to the UI thread only when the context is an Activity;
        	// otherwise this run does nothing.
        	if (adapter.context instanceof Activity){
        		((Activity) adapter.context).runOnUiThread(new SlideShowPageRunnable(this, next));
        	}
        }else{
        	// The timer ends when the pager or its adapter is gone.
        	adapter.endTimer();
        }
	}


}
