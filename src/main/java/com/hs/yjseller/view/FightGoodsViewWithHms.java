/*
 * Builds on NormalGoodsSingleLine a goods card with a row in the lower right corner and a
 * one-pixel line along the bottom edge; the row holds a white status label followed by an
 * HmsCountDownView. Callers fill the goods fields from a GBGood and give the countdown its end
 * time through setCountDown. They then switch between the running and ended states with
 * changeTxtStatus. The ended state stops and hides the countdown, so only the end text is left.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.GBGood;

/**
 * 拼团商品大图带时分秒倒计时: 普通商品大图加右下角的 "距结束 时:分:秒" (或活动结束) 标签, 底部可带分隔线
 */
public class FightGoodsViewWithHms extends NormalGoodsSingleLine {

    private final TextView tvStatus;
    private final HmsCountDownView countDownView;
    private final View lineBottom;

    public FightGoodsViewWithHms(Context context) {
        super(context);
        LinearLayout layoutTime = new LinearLayout(context);
        layoutTime.setGravity(Gravity.CENTER_VERTICAL);
        tvStatus = new TextView(context);
        tvStatus.setTextColor(Color.WHITE);
        layoutTime.addView(tvStatus);
        countDownView = new HmsCountDownView(context);
        layoutTime.addView(countDownView);
        // The time row wraps its content and is pinned to the right and bottom of this
        // RelativeLayout; the 20 margins are raw pixels, not dp.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 20, 20);
        addView(layoutTime, params);
        lineBottom = new View(context);
        lineBottom.setBackgroundColor(getResources().getColor(R.color.line));
        // The line is full width and 1 pixel high, aligned to the bottom, so it lies over the
        // bottom edge of the card instead of adding height.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(lineBottom, lineParams);
    }

    public void showLineBottom(boolean isShow) {
        lineBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * true: the activity is over, the label says so and the countdown stops; false: the label
     * leads the countdown.
     */
    public void changeTxtStatus(boolean isEnd) {
        if (isEnd) {
            // The false branch below only makes the countdown visible again and calls nothing on
            // it, so after a stop it is setCountDown that has to give it a new end time.
            countDownView.stop();
            countDownView.setVisibility(View.GONE);
            tvStatus.setText(R.string.fg_activity_end);
        } else {
            countDownView.setVisibility(View.VISIBLE);
            tvStatus.setText("距结束 ");
        }
    }

    /**
     * endTime in seconds, like the promotion end time of GBGood.
     */
    public void setCountDown(long endTime) {
        // The value is handed to the countdown view unchanged; no unit conversion happens here.
        countDownView.setDestTime(endTime);
    }

    /**
     * Only four fields of the good are read: index image as the picture (the other two setGoods
     * arguments are null), title, sale price, and high market price shown as the old price.
     */
    public void setGoodsInfoWithGBGood(GBGood good) {
        setGoods(good.getIndex_image(), null, null);
        setGoodsName(good.getTitle());
        setPrice(good.getSale_price());
        setOldPrice(good.getHighMarketPrice());
    }
}
