/*
 * Timer bound to one DbIndDownTimeView. Each tick writes the view's minutes and seconds text into
 * tv_time. When it finishes and a listener is set, it reads shopType, goodsId and pid from the
 * XpictureInfo stored as the view's tag and passes them to refreshTheseGoods. It then always shows
 * the view's end string and hides tv_second.
 */
package com.hs.yjseller.view;

import android.view.View;

import com.hs.yjseller.module.treasure.ICountDownTimer;
import com.wellatra.library.net.bean.model.XpictureInfo;

import java.util.HashMap;

public class DbIndDownTimeView$MyCountDownTimer extends ICountDownTimer {
    final DbIndDownTimeView timeView;

    public DbIndDownTimeView$MyCountDownTimer(DbIndDownTimeView downTimeView, long millisInFuture) {
        super(millisInFuture);
        this.timeView = downTimeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timeView.tv_time.setText(timeView.formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        Object tag = timeView.getTag();
        if (timeView.mLisenter != null) {

            // Whenever a listener is set, the view's tag must be an XpictureInfo, or this cast
            // throws ClassCastException.
            XpictureInfo pictureInfo = (XpictureInfo) tag;
            if (pictureInfo.getSegue() != null && pictureInfo.getSegue().getSegue() != null && pictureInfo.getSegue().getSegue().getLinkInfo() != null) {
                // The map is sent only when the whole segue chain down to the link info is
                // non-null; any of the three values may still be null.
                HashMap<String, String> map = new HashMap<>();
                String  shopType = (String) pictureInfo.getSegue().getSegue().getLinkInfo().get("shopType");
                String goods_id = pictureInfo.getSegue().getSegue().getGoods_id();
                String pid = pictureInfo.getSegue().getSegue().getPid();
                map.put("shopType", shopType);
                map.put("goodsId", goods_id);
                map.put("pid", pid);
                timeView.mLisenter.refreshTheseGoods(map);
            }
        }
        // Runs whether or not a listener was notified.
        timeView.tv_time.setText(timeView.getEndStr());
        timeView.tv_second.setVisibility(View.INVISIBLE);
    }

}
