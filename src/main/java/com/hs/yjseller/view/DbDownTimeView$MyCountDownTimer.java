/*
 * A timer for DbDownTimeView. Each tick writes the remaining minutes and seconds into the owner's
 * tv_time. On finish it asks the owner's listener to refresh the goods described by the view's
 * tag, then shows the end string, hides the clock and second views and cancels the owner's
 * animator.
 */
package com.hs.yjseller.view;

import android.view.View;

import com.hs.yjseller.module.treasure.ICountDownTimer;
import com.wellatra.library.net.bean.model.XpictureInfo;

import java.util.HashMap;

public class DbDownTimeView$MyCountDownTimer extends ICountDownTimer {

	private final DbDownTimeView owner;

	public DbDownTimeView$MyCountDownTimer(DbDownTimeView dbDownTimeView, long countDownInterval) {
		super(countDownInterval);
		owner = dbDownTimeView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.tv_time.setText(owner.formatTime(millisUntilFinished));
	}

	@Override
	public void onFinish() {
		Object tag = owner.getTag();
		if (owner.mLisenter != null) {
			// With a listener set, the view's tag must be an XpictureInfo, and the refresh happens
			// only when the whole segue chain down to its link info is non-null.
			XpictureInfo xinfo = (XpictureInfo) tag;
			if (null != xinfo.getSegue() && null != xinfo.getSegue().getSegue()
					&& null != xinfo.getSegue().getSegue().getLinkInfo()) {

				HashMap<String, String> hashMap = new HashMap<String, String>();
				// The map carries shopType from the link info plus the goods id and pid, under the
				// keys shopType, goodsId and pid.
				String shopType = (String) xinfo.getSegue().getSegue().getLinkInfo().get("shopType");
				String goods_id = xinfo.getSegue().getSegue().getGoods_id();
				String pid = xinfo.getSegue().getSegue().getPid();

				hashMap.put("shopType", shopType);
				hashMap.put("goodsId", goods_id);
				hashMap.put("pid", pid);

				owner.mLisenter.refreshTheseGoods(hashMap);

			}
		}
		owner.tv_time.setText(owner.getEndStr());
		owner.tv_clock.setVisibility(View.INVISIBLE);
		owner.tv_second.setVisibility(View.INVISIBLE);
		// Relies on valueAnimator having been created by one of the owner's start methods.
		owner.valueAnimator.cancel();
	}

}
