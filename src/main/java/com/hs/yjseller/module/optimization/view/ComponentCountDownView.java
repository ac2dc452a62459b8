/*
 * Renders a countdown as separate day, hour, minute and second text views and swaps to a finish
 * label when it ends. The constructor inflates the digit layout, stacks a plain finish TextView
 * over it and creates the inner timer. Callers start it through setStopTimeAndRun or
 * setMillTimeAndRun, which pass their time to that timer. Each onTick feeds the remaining
 * milliseconds to formatTime, and onFinish hides the digits, shows the finish text and notifies
 * the optional OnTimerListener. The timer is cancelled by stopTimer and also whenever the view is
 * detached from its window.
 */
package com.hs.yjseller.module.optimization.view;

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

public class ComponentCountDownView extends FrameLayout {
    private final TextView tvCountDownTips;
    private final TextView tvDay;
    private final TextView tvHour1;
    private final TextView tvHour2;
    private final TextView tvDayUnit;
    private final TextView tvMinute1;
    private final TextView tvMinute2;
    private final TextView tvMaohao1;
    private final TextView tvMaohao2;
    private final TextView tvSecond1;
    private final TextView tvSecond2;
    private TextView tvFinish;
    private View countDownView;
    /**
     * Text that onFinish places in the finish label.
     */
    private String endStr = "已结束";
    //时间处理
    private int ss = 1000;
    /**
     * These are unit sizes in milliseconds derived from ss: a minute is 60,000, an hour 3,600,000
     * and a day 86,400,000, which still fits in an int.
     */
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;
    private int mm = ss / 1000;
    private ICountDownTimer countDownTimer;
    OnTimerListener onTimerListener;

    public ComponentCountDownView(Context context) {
        this(context, null);
    }

    public ComponentCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching so it can be added explicitly below, before the
        // finish label, which the FrameLayout therefore draws on top.
        countDownView = LayoutInflater.from(context).inflate(R.layout.component_count_down, this, false);
        tvCountDownTips = (TextView) countDownView.findViewById(R.id.tv_countDownTips);
        tvDay = (TextView) countDownView.findViewById(R.id.tv_day);
        tvDayUnit = (TextView) countDownView.findViewById(R.id.tv_day_unit);
        tvHour1 = (TextView) countDownView.findViewById(R.id.tv_hour1);
        tvHour2 = (TextView) countDownView.findViewById(R.id.tv_hour2);
        tvMinute1 = (TextView) countDownView.findViewById(R.id.tv_minute1);
        tvMinute2 = (TextView) countDownView.findViewById(R.id.tv_minute2);
        tvSecond1 = (TextView) countDownView.findViewById(R.id.tv_second1);
        tvSecond2 = (TextView) countDownView.findViewById(R.id.tv_second2);
        tvMaohao1 = (TextView) countDownView.findViewById(R.id.tv_maohao1);
        tvMaohao2 = (TextView) countDownView.findViewById(R.id.tv_maohao2);
        tvFinish = new TextView(context);
        addView(countDownView);
        addView(tvFinish);
        initView();
        // The timer is created last, after every view it touches in onTick and onFinish exists;
        // 1000 is passed as its interval.
        countDownTimer = new MyCountDownTimer(1000);
    }

    private void initView() {
        tvFinish.setVisibility(INVISIBLE);
        tvFinish.setGravity(Gravity.CENTER);
        tvFinish.setTextSize(14);
        tvFinish.setTextColor(Color.DKGRAY);
        tvFinish.setBackgroundColor(Color.TRANSPARENT);
    }


    public void stopTimer() {
        countDownTimer.cancel();
    }


    public void setStopTimeAndRun(long startTime, String tvTips) {
        // Restores the digit layout and hides the finish label first, undoing any earlier onFinish
        // so the same view can run another countdown.
        tvFinish.setVisibility(INVISIBLE);
        countDownView.setVisibility(VISIBLE);
        tvCountDownTips.setText(tvTips);
        countDownTimer.setStopTimeAndRun(startTime);
    }

    /**
     * Does the same reset as setStopTimeAndRun; only the timer call differs.
     */
    public void setMillTimeAndRun(long milltime, String tvTips) {
        tvFinish.setVisibility(INVISIBLE);
        countDownView.setVisibility(VISIBLE);
        tvCountDownTips.setText(tvTips);
        countDownTimer.setMillTimeAndRun(milltime);
    }


    /**
     * Splits a millisecond count into whole days, hours, minutes and seconds by subtracting each
     * larger unit before dividing, and drops any leftover milliseconds. For example, 90,061,000 ms
     * gives 1 day, 1 hour, 1 minute and 1 second, shown as 1天 01:01:01. 754,000 ms gives 0 days,
     * so the day views are hidden and 00:12:34 is shown.
     */
    public void formatTime(long showLong) {
        long showTime = showLong;
        long showDay = showTime / dd;
        long showHour = (showTime - showDay * dd) / hh;
        long showMinute = (showTime - showDay * dd - showHour * hh) / mi;
        long showSecond = (showTime - showDay * dd - showHour * hh - showMinute * mi) / ss;
        //显示倒计时处理
        if (showDay > 0) {
            tvDay.setVisibility(VISIBLE);
            tvDayUnit.setVisibility(VISIBLE);
            tvDay.setText(showDay + "");
            tvDayUnit.setText("天");
        } else {
            tvDay.setVisibility(GONE);
            tvDayUnit.setVisibility(GONE);
        }

        // Each field below is written as two digits, padded with 0 below 10. Hours stay under 24
        // because whole days were removed first.
        if (showHour < 10) {
            tvHour1.setText("0");
            tvHour2.setText(showHour + "");
        } else {
            long hour10 = showHour / 10;
            long hour1 = showHour % 10;
            tvHour1.setText(hour10 + "");
            tvHour2.setText(hour1 + "");
        }

        if (showMinute < 10) {
            tvMinute1.setText("0");
            tvMinute2.setText(showMinute + "");
        } else {
            long minute10 = showMinute / 10;
            long minute1 = showMinute % 10;
            tvMinute1.setText(minute10 + "");
            tvMinute2.setText(minute1 + "");
        }

        if (showSecond < 10) {
            tvSecond1.setText("0");
            tvSecond2.setText(showSecond + "");
        } else {
            long sec10 = showSecond / 10;
            long sec1 = showSecond % 10;
            tvSecond1.setText(sec10 + "");
            tvSecond2.setText(sec1 + "");
        }
    }


    public void setOnTimerListener(OnTimerListener onTimerListener) {
        this.onTimerListener = onTimerListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs the same cancel as stopTimer whenever the view leaves its window.
        countDownTimer.cancel();
    }

    /**
     * Connects the timer callbacks to this view. As an inner class it reads formatTime, the labels
     * and onTimerListener of the enclosing view.
     */
    public class MyCountDownTimer extends ICountDownTimer {
        public MyCountDownTimer(long countDownInterval) {
            super(countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            formatTime(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            tvFinish.setText(endStr);
            tvFinish.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the digit layout's space, so the frame is still
            // measured around it while the finish label shows.
            countDownView.setVisibility(INVISIBLE);
            // The listener is optional; without one, finishing only shows the finish label.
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
