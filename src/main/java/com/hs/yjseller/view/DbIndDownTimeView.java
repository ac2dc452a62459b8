/*
 * Countdown view with a time text and a second text. The constructor inflates the layout and
 * creates one MyCountDownTimer that writes into tv_time. setStopTimeAndRun stores the end string,
 * starts that timer towards the given stop time and starts a ValueAnimator that runs from 99 to 10
 * every second. stopTimer cancels both. formatTime supplies the tick text and getEndStr supplies
 * the text shown when the timer finishes.
 */
package com.hs.yjseller.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.ICountDownTimer;
import com.hs.yjseller.module.treasure.adapter.viewholder.OnFinishListenner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 倒计时的数控件
 */
public class DbIndDownTimeView extends FrameLayout {
    TextView tv_time;
    TextView tv_second;
    private CountDownTimer timer;
    private String endStr;
    /**
     * Start value of each animator cycle.
     */
    private int mill = 99;
    private ICountDownTimer countDownTimer;
    OnFinishListenner mLisenter;
    private ValueAnimator valueAnimator;

    public DbIndDownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Created once; every setStopTimeAndRun call reuses this same timer.
        countDownTimer = new DbIndDownTimeView$MyCountDownTimer(this, 1000L);
    }

    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.count_down_down_time_view, null);
        tv_time = (TextView) inflate.findViewById(R.id.tv_time);
        tv_second = (TextView) inflate.findViewById(R.id.tv_second);
        addView(inflate);
    }

    public void stopTimer() {
        // countDownTimer is set in the constructor, so only the animator needs a null check.
        countDownTimer.cancel();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public DbIndDownTimeView(Context context) {
        this(context, null);
    }

    public void setOnEndLisenter(OnFinishListenner finishListenner) {
        mLisenter = finishListenner;
    }


    public DbIndDownTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setStopTimeAndRun(long stopTime, String endStr) {
        this.endStr = endStr;
        countDownTimer.setStopTimeAndRun(stopTime);
        // Cancelling the previous animator keeps repeated calls from running several animators at
        // once.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Counts from 99 down to 10 over 1000 ms and repeats 30000 times, with the default
        // accelerate-decelerate easing; the two listeners receive this view.
        valueAnimator = ValueAnimator.ofInt(mill, 10);
        valueAnimator.setDuration(1000L);
        valueAnimator.setRepeatCount(30000);
        valueAnimator.addListener(new TimerAnimatorListener(this));
        valueAnimator.addUpdateListener(new TimerUpdateListener(this));
        valueAnimator.start();

    }

    public void setTimeData(String start, String stop) {
        long nowTime = formatDate(start);
        long endTime = formatDate(stop);
    }

    private long formatDate(String date) {
        // The trailing 'Z' is matched as a literal character, so the time is read in the device's
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string yields 0 instead of throwing.
            return 0L;
        }
        return date1.getTime();
    }

    /**
     * For 125,000 ms: minute 2, second 5, giving "02:05:"; minutes of 100 or more are shown in
     * full.
     */
    public String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;

        Long minute = ms / mi;

        Long second = (ms - minute * mi) / ss;

        String min = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        if (second >= 10) {
            return min + ":" + second + ":";
        } else {
            return min + ":0" + second + ":";
        }
    }

    public String getEndStr() {
        return endStr;
    }

    /**
     * Sets the same listener field as setOnEndLisenter.
     */
    public void setListenner(OnFinishListenner endListener) {
        mLisenter = endListener;
    }
}
