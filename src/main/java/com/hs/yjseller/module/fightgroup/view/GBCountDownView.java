/*
 * Shows a countdown as hour, minute and second fields between a leading and a trailing tip, then
 * swaps to a finish label when time runs out. The timer's onTick hands the remaining milliseconds
 * to formatTime. Its onFinish hides the countdown, shows endStr and notifies the optional
 * OnTimerListener. setViewHasBg picks one of two styles and also changes how formatTime shows
 * days, so it belongs before the timer runs.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.ICountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class GBCountDownView extends FrameLayout {

    private final TextView tvPreTips;
    String endStr = "已结束";
    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    private final TextView tvMaohao1;
    private final TextView tvMaohao2;
    private final TextView tvLastTips;
    /**
     * Added over the countdown and kept invisible until onFinish shows it.
     */
    TextView tvFinish;
    private ICountDownTimer countDownTimer;
    /**
     * Millisecond sizes used by formatTime. A day is 86,400,000, which still fits in an int.
     */
    private int msPerSecond = 1000;
    private int msPerMinute = msPerSecond * 60;
    private int msPerHour = msPerMinute * 60;
    private int msPerDay = msPerHour * 24;
    private int secondsDivisor = msPerSecond / 1000;
    StringBuffer textBuffer = new StringBuffer();
    View countDownView;
    GBCountDownView.OnTimerListener onTimerListener;
    private boolean isHasBg;
    /**
     * Trailing tip saved by the run methods, so formatTime can put it back after the day unit has
     * replaced it.
     */
    private String lastTipsText;

    public GBCountDownView(Context context) {
        this(context, null);
    }

    public GBCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GBCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated without attaching, so it can be added explicitly below before tvFinish, which
        // then draws on top in the frame.
        countDownView = LayoutInflater.from(context).inflate(R.layout.item_gb_countdown, this, false);
        tvPreTips = (TextView) countDownView.findViewById(R.id.tv_pre_tips);
        tvHour = (TextView) countDownView.findViewById(R.id.tv_hour_number);
        tvMinute = (TextView) countDownView.findViewById(R.id.tv_minute_number);
        tvSecond = (TextView) countDownView.findViewById(R.id.tv_second_number);
        tvMaohao1 = (TextView) countDownView.findViewById(R.id.tv_maohao1);
        tvMaohao2 = (TextView) countDownView.findViewById(R.id.tv_maohao2);
        tvLastTips = (TextView) countDownView.findViewById(R.id.tv_last_tips);
        tvFinish = new TextView(context);
        addView(countDownView);
        addView(tvFinish);
        initView();
        // The timer is created once here and reused by every run call; stopTimer cancels it.
        countDownTimer= new MyCountDownTimer(1000);
    }

    /**
     * Hides only the leading tip; the run methods set its text but do not show it again.
     */
    public void hidenTipsView() {
        tvPreTips.setVisibility(GONE);
    }

    private void initView(){
        tvFinish.setVisibility(INVISIBLE);
        tvFinish.setGravity(Gravity.CENTER);
        tvFinish.setTextSize(14);
        tvFinish.setTextColor(Color.DKGRAY);
        tvFinish.setBackgroundColor(Color.TRANSPARENT);
    }
    public void stopTimer() {
        countDownTimer.cancel();
    }
    public void setTipsText(String s){
        tvPreTips.setText(s);
    }
    public void setTextColor(int color){
        tvPreTips.setTextColor(color);
    }
    public void setTextSize(float size){
        tvPreTips.setTextSize(size);
    }
    /**
     * With a background, the digits are white on a drawable and the colons get side padding;
     * without one, all of them use a single accent colour on a transparent background. formatTime
     * also reads the stored flag.
     */
    public void setViewHasBg(boolean isHasBg){
        this.isHasBg=isHasBg;
        if (isHasBg){
            tvPreTips.setTextColor(Color.parseColor("#333333"));
            tvHour.setTextColor(Color.WHITE);
            tvMinute.setTextColor(Color.WHITE);
            tvSecond.setTextColor(Color.WHITE);
            tvMaohao1.setTextColor(Color.parseColor("#333333"));
            tvMaohao2.setTextColor(Color.parseColor("#333333"));
            tvMaohao1.setPadding(5,0,5,0);
            tvMaohao2.setPadding(5,0,5,0);
            tvHour.setBackgroundResource(R.drawable.bg_dade_item_group);
            tvMinute.setBackgroundResource(R.drawable.bg_dade_item_group);
            tvSecond.setBackgroundResource(R.drawable.bg_dade_item_group);
            tvLastTips.setTextColor(Color.parseColor("#333333"));
        } else {
            tvPreTips.setTextColor(Color.parseColor("#333333"));
            tvHour.setTextColor(Color.parseColor("#feb111"));
            tvMinute.setTextColor(Color.parseColor("#feb111"));
            tvSecond.setTextColor(Color.parseColor("#feb111"));
            tvMaohao1.setTextColor(Color.parseColor("#feb111"));
            tvMaohao2.setTextColor(Color.parseColor("#feb111"));
            tvMaohao1.setPadding(0, 0, 0, 0);
            tvMaohao2.setPadding(0, 0, 0, 0);
            tvHour.setBackgroundColor(Color.TRANSPARENT);
            tvMinute.setBackgroundColor(Color.TRANSPARENT);
            tvSecond.setBackgroundColor(Color.TRANSPARENT);
            tvLastTips.setTextColor(Color.parseColor("#333333"));
        }
    }
    /**
     * Passes stop to the timer's setStopTimeAndRun. Resetting the visibility and tips first makes
     * the view reusable after it has shown the finish label.
     */
    public void setStopTimeAndRun(long stop,String pre,String last){
        tvFinish.setVisibility(INVISIBLE);
        countDownView.setVisibility(VISIBLE);
        tvPreTips.setText(pre);
        tvLastTips.setText(last);
        lastTipsText = last;
        countDownTimer.setStopTimeAndRun(stop);
    }


    /**
     * Same steps as setStopTimeAndRun, but hands millTime to the timer's setMillTimeAndRun.
     */
    public void setMillTimeAndRun(long millTime,String pre,String last){
        tvFinish.setVisibility(INVISIBLE);
        countDownView.setVisibility(VISIBLE);
        tvPreTips.setText(pre);
        tvLastTips.setText(last);
        lastTipsText = last;
        countDownTimer.setMillTimeAndRun(millTime);
    }
    private long formatDate(String str_date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        try {
            long millisecond = sdf.parse(str_date).getTime();
            return millisecond;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Splits the remaining milliseconds s into days, hours, minutes and seconds by subtracting
     * each larger unit in turn. Example: 3,725,000 ms gives 0 days, 1 hour, 2 minutes and 5
     * seconds, shown as 01:02:05.
     */
    public void formatTime(long s) {
        long day = s / (msPerDay);
        long hour = (s - msPerDay * day)/ (msPerHour);
        long min = (s - msPerDay * day - msPerHour * hour)/ (msPerMinute);
        long ms = (s - msPerDay * day - msPerHour * hour - msPerMinute
                * min)/ (msPerSecond);

        // At one day or more, the minute, second and colon views are hidden and only the day count
        // remains. Example: 90,061,000 ms is 1 day plus 3,661,000 ms, so 2 is shown.
        if (day > 0) {

            tvMinute.setVisibility(View.GONE);
            tvSecond.setVisibility(View.GONE);
            tvMaohao1.setVisibility(View.GONE);
            tvMaohao2.setVisibility(View.GONE);
            // 不足一天的部分按一天计
            if (s % msPerDay > 0) {
                day++;
            }
             // With a background, the number sits alone in the hour field and the trailing tip
             // becomes the day unit; otherwise the unit is appended to the number.
             if (isHasBg){
                 tvHour.setText(""+day);
                 tvLastTips.setText("天");
             }
             else {
                 tvHour.setText(day + "天");
             }

        } else {
            // Below one day, every field is shown again and the trailing tip is restored, since an
            // earlier day display may have hidden or replaced them.
            tvMinute.setVisibility(View.VISIBLE);
            tvSecond.setVisibility(View.VISIBLE);
            tvMaohao1.setVisibility(View.VISIBLE);
            tvMaohao2.setVisibility(View.VISIBLE);
            if (isHasBg) {
                tvLastTips.setText(lastTipsText);
            }
            // day is 0 here, so realHour equals hour. Each field is zero-padded to two digits.
            long realHour = day * 24 + hour;
            if (realHour < 10) {
                tvHour.setText("0" + realHour);
            } else {
                tvHour.setText("" + realHour);
            }

            if (min < 10) {
                tvMinute.setText("0" + min);
            } else {
                tvMinute.setText("" + min);
            }
            if (ms < 10) {
                tvSecond.setText("0" + ms);
            } else {
                tvSecond.setText("" + ms);
            }
        }
    }

    public void setOnTimerListener(GBCountDownView.OnTimerListener onTimerListener) {
        this.onTimerListener = onTimerListener;
    }

    /**
     * Timer whose ticks and finish drive this view; each tick runs formatTime with the remaining
     * milliseconds.
     */
    public class MyCountDownTimer extends ICountDownTimer {

        public MyCountDownTimer(long millisInFuture) {
            super(millisInFuture);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            formatTime(millisUntilFinished);
        }

        /**
         * Swaps the countdown for the finish label showing endStr, then calls the listener if one
         * was set.
         */
        @Override
        public void onFinish() {
            tvFinish.setVisibility(VISIBLE);
            tvFinish.setText(endStr);
            countDownView.setVisibility(INVISIBLE);
            if (onTimerListener != null) {
                onTimerListener.onTimerFinish();
            }
        }
    }

    /**
     * Callback fired from onFinish once the countdown ends.
     */
    public interface OnTimerListener {
        public void onTimerFinish();
    }

}
