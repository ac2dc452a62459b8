/*
 * A countdown shown as three TextViews from view_db_down_time, driven by one of two timers plus a
 * repeating ValueAnimator. setStopTimeAndRun uses the ICountDownTimer built in the constructor
 * with a 1000 ms interval, while setTimeDataAndRun builds a separate CountDownTimer guarded by
 * isRun. Each start replaces the animator, which counts from 99 down to 10 once a second.
 * stopTimer cancels both timers and the animator and clears isRun.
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

/**
 * 三联动画倒计时
 * 
 */
public class DbDownTimeView extends FrameLayout {

	/**
	 * tv_clock, tv_time, tv_second, valueAnimator and mLisenter are package-private because the
	 * timer class uses them.
	 */
	TextView tv_clock;
	TextView tv_time;
	TextView tv_second;
	/**
	 * Created only by setTimeDataAndRun and dropped by stopTimer.
	 */
	private CountDownTimer timer;
	private boolean isRun;
	ValueAnimator valueAnimator;
	private String endStr;
	/**
	 * Start value of every animator run.
	 */
	private int mill = 99;
	OnFinishListenner mLisenter;

	/**
	 * setListenner sets the same field.
	 */
	public void setOnEndLisenter(OnFinishListenner mLisenter) {
		this.mLisenter = mLisenter;
	}

	public DbDownTimeView(Context context) {
		this(context, null);
	}

	public DbDownTimeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DbDownTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();

		countDownTimer = new DbDownTimeView$MyCountDownTimer(this, 1000);
	}

	private void initView() {

		// Inflated without a parent, then added as the frame's only child.
		View view = View.inflate(getContext(), R.layout.view_db_down_time, null);

		tv_clock = (TextView) view.findViewById(R.id.tv_clock);

		tv_time = (TextView) view.findViewById(R.id.tv_time);
		tv_second = (TextView) view.findViewById(R.id.tv_second);

		addView(view);
	}


	public void setClockText(String clockText) {
		tv_clock.setText(clockText);
	}

	public void stopTimer() {
		// countDownTimer is kept for reuse, while timer is discarded so the next setTimeDataAndRun
		// builds a new one.
		countDownTimer.cancel();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (valueAnimator != null) {
			valueAnimator.cancel();
		}
		isRun = false;
	}

	private ICountDownTimer countDownTimer;

	/** 有渐变效果 */
	public void setStopTimeAndRun(long msUtilFinished, String endStr) {
		this.endStr = endStr;
		countDownTimer.setStopTimeAndRun(msUtilFinished);

		// The earlier animator is cancelled before it is replaced, so two animators never update
		// the view at once; isRun is left unchanged here.
		if (valueAnimator != null) {
			valueAnimator.cancel();
		}
		valueAnimator = ValueAnimator.ofInt(mill, 10);
		valueAnimator.setDuration(1000);
		valueAnimator.setRepeatCount(30000);
		valueAnimator.addListener(new DbDownTimeViewStopAnimatorListener(DbDownTimeView.this));
		valueAnimator.addUpdateListener(new DbDownTimeViewStopUpdateListener(DbDownTimeView.this));
		valueAnimator.start();

	}

	/**
	 * 启动抢时间
	 * 
	 * @param msInFuture
	 * @param endStr
	 */
	public void setTimeDataAndRun(long msInFuture, String endStr) {
		// Only the first call with a positive time starts a timer. isRun is cleared only by
		// stopTimer, so later calls are ignored until then.
		if (msInFuture > 0 && !isRun) {
			isRun = true;
			timer = new DbDownTimeViewCountDownTimer(this,msInFuture, 1000);
			timer.start();
			this.endStr = endStr;

			if (valueAnimator != null) {
				valueAnimator.cancel();
				valueAnimator = null;
			}
			valueAnimator = ValueAnimator.ofInt(mill, 10);
			valueAnimator.setDuration(1000);
			valueAnimator.setRepeatCount(30000);
			valueAnimator.addListener(new DbDownTimeViewTimerAnimatorListener(DbDownTimeView.this));
			valueAnimator.addUpdateListener(new DbDownTimeViewTimerUpdateListener(DbDownTimeView.this));
			valueAnimator.start();
		}
	}

	public void setTimeData(String startTime, String endTime) {
		formatDate(startTime);
		formatDate(endTime);
	}

	/**
	 * @param date
	 * @return
	 */
	private long formatDate(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		long dateLong = 0;
		try {
			dateLong = format.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateLong;
	}

	/**
	 * Minutes and seconds are zero-padded to two digits. For example, 125,000 ms
	 * gives "02:05:".
	 */
	public String formatTime(Long millis) {

		Integer perSecondsMills = 1000;
		Integer perMinuntesMills = 60 * 1000;
		// There is no hour field, so minutes grow past 59: 3,725,000 ms gives "62:05:", and 9,000
		// ms gives "00:09:".
		Long minute = millis / perMinuntesMills;
		Long second = (millis - minute
				* perMinuntesMills)
				/ perSecondsMills;

		if (second >= 10) {
			return (minute < 10 ? "0" : "") + minute + ":" + second + ":";
		} else {
			return (minute < 10 ? "0" : "") + minute + ":" + "0" + second + ":";
		}
	}

	public String getEndStr() {
		return endStr;
	}

	public void setListenner(OnFinishListenner mLisenter) {
		this.mLisenter = mLisenter;
	}
}
