/*
 * Fades in the top bar as the detail scroll view moves past activity.distance, and swaps the bar's
 * icons at the 0.8 alpha mark while isWhiteBg tracks the swap.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.module.fightgroup.view.GoodsDetailScrollView;

class ScrollChangedListener implements GoodsDetailScrollView.OnScrollChangedListener{
	private final BaseGoodsDetActivityOld activity;


	ScrollChangedListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged(int t) {
		if (t > activity.distance) {
			// Alpha grows linearly past the threshold: with distance 100, t 150 gives 0.5 and t
			// 190 gives 0.9, which switches to the white-background icons.
			activity.curAlpha = (float)((t-activity.distance)/(activity.distance*1.0));
			activity.tvTopBarBgAlpha.setAlpha(activity.curAlpha);
			if (activity.curAlpha>0.8 && !activity.isWhiteBg) {
				activity.isWhiteBg = true;
				activity.iniTopBarImgData(true);
			}
			else if (activity.curAlpha<=0.8 && activity.isWhiteBg) {
				activity.isWhiteBg = false;
				activity.iniTopBarImgData(false);
			}
		}else {
			activity.curAlpha = 0.0f;
			activity.tvTopBarBgAlpha.setAlpha(activity.curAlpha);
			if (t==0) {
				activity.isWhiteBg = false;
				activity.iniTopBarImgData(false);
			}
		}
		// This is a one-shot flag, cleared on the next scroll event; the view jumps to the top
		// unless it is already there.
		if (activity.isAutoScrollToTop) {
			activity.isAutoScrollToTop = false;
			if (t!=0) {
				activity.scrollView.scrollTo(0, 0);
			}
		}
		// While the comment list is shown, the bar is forced fully opaque with white-background
		// icons, overriding the fade above.
		if (activity.comment_list_view.isShown()) {
			activity.iniTopBarImgData(true);
			activity.tvTopBarBgAlpha.setAlpha(1);
		}
	}
}
