/*
 * A countdown display that stacks an inflated clock layout and a finish TextView in one frame. Its
 * MyCountDownTimer, made with a 17 ms interval, calls formatTime on each tick to write minutes,
 * seconds and 17 ms ticks into tv_time, and shows endStr when it finishes. Callers start it with
 * setStopTimeAndRun or setMillTimeAndRun, which first bring back the countdown layout, and stop it
 * with stopTimer.
 */
package com.hs.yjseller.view;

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
import com.hs.yjseller.utils.DisplayUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 倒计时
 * 
 */
public class DbCountDownView extends FrameLayout {

	private TextView tv_time;//倒计时时间
	/**
	 * onTimerListener, tvFinish, countDownView and endStr are package-private because the timer
	 * class reads them directly.
	 */
	DbCountDownView$OnTimerListener onTimerListener;
	TextView tvFinish;
	private View ic_clock;
	private TextView tv_Tips;
	View countDownView;

	public DbCountDownView(Context context) {
		this(context, null);
	}

	public DbCountDownView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DbCountDownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated without attaching, then added explicitly; tvFinish is added
		// second so it draws above the countdown.
		countDownView = inflater.inflate(R.layout.view_db_count_down, this, false);
		ic_clock = countDownView.findViewById(R.id.ic_clock);
		tv_time = (TextView) countDownView.findViewById(R.id.tv_time);
		tv_Tips = (TextView) countDownView.findViewById(R.id.tv_Tips);

		tvFinish = new TextView(context);
		addView(countDownView);
		addView(tvFinish);

		initView();

		// The 17 ms interval equals the divisor in formatTime, so each displayed tick is one
		// interval.
		countDownTimer = new DbCountDownView$MyCountDownTimer(this, 17);
	}

	/**
	 * Restyles the view inline: no background, icon or tips, orange left-aligned time, and 8 dp
	 * padding on every side except the left.
	 */
	public void hidenTipView() {
		setBackgroundColor(Color.TRANSPARENT);
		ic_clock.setVisibility(View.GONE);
		tv_Tips.setVisibility(View.GONE);
		tv_time.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_time.setTextColor(Color.parseColor("#ff5f27"));
		tv_time.setTextSize(14);
		int padding = DisplayUtil.dip2px(getContext(), 8);

		setPadding(0, padding, padding, padding);

		tvFinish.setTextSize(10);
		tvFinish.setGravity(Gravity.CENTER);
		tvFinish.setTextColor(Color.parseColor("#ff5f27"));
	}

	private void initView() {
		// The finish text starts hidden and appears only when the timer finishes.
		tvFinish.setVisibility(View.INVISIBLE);

		tvFinish.setGravity(Gravity.CENTER);
		tvFinish.setTextSize(14);
		tvFinish.setTextColor(Color.WHITE);
		tvFinish.setBackgroundColor(Color.TRANSPARENT);

		setBackgroundResource(R.drawable.db_count_down_view_icon);

		int padding = DisplayUtil.dip2px(getContext(), 8);
		setPadding(padding, padding, padding, padding);
	}

	public void setTipsText(String tiptsStr) {
		tv_Tips.setText(tiptsStr);
	}

	public void stopTimer() {
		countDownTimer.cancel();
	}

	String endStr;

	/** 时间单位换算（毫秒） */
	private int secondMillis = 1000;
	private int minuteMillis = 60 * secondMillis;
	private int hourMillis = 60 * minuteMillis;
	private int dayMillis = 24 * hourMillis;
	/**
	 * 1000 / 1000 is 1, so dividing by millisPerTick leaves the value unchanged.
	 */
	private int millisPerTick = secondMillis / 1000;

	/**
	 * 倒计时提醒时间
	 */
	public void setStopTimeAndRun(long msUtilFinished, String endStr) {
		// Both start methods reset visibility first, so a view that has already finished shows the
		// countdown again.
		tvFinish.setVisibility(View.INVISIBLE);
		countDownView.setVisibility(View.VISIBLE);
		this.endStr = endStr;
		countDownTimer.setStopTimeAndRun(msUtilFinished);
	}
	
	public void setMillTimeAndRun(long msUtilFinished, String endStr) {
		
		tvFinish.setVisibility(View.INVISIBLE);
		countDownView.setVisibility(View.VISIBLE);
		this.endStr = endStr;
		countDownTimer.setMillTimeAndRun(msUtilFinished);
	}

	private ICountDownTimer countDownTimer;

	/**
	 * 格式化日期字符串成长整型
	 * 
	 * @param date
	 * @return long
	 */
	private long formatDate(String date) {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		long dateLong = 0;
		try {
			dateLong = format.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateLong;
	}

	StringBuffer timeBuffer = new StringBuffer();

	public void formatTime(long millis) {
		// Days and hours are subtracted so minutes stay under 60, but only minutes, seconds and
		// ticks are shown. For 125,340 ms: minute 2, second 5, remainder 340 / 17 = 20, giving "02
		// : 05 : 20". The tick is at most 999 / 17 = 58, so it never needs three digits.
		long day = millis / dayMillis;
		long hour = (millis - day * dayMillis) / hourMillis;
		long minute = (millis - day * dayMillis - hour * hourMillis)
				/ minuteMillis;
		long second = (millis - day * dayMillis - hour * hourMillis - minute
				* minuteMillis)
				/ secondMillis;
		long tick = (millis - day * dayMillis - hour * hourMillis - minute
				* minuteMillis - second * secondMillis)
				/ millisPerTick / 17;
		// The buffer is reused across ticks and emptied before each use.
		timeBuffer.setLength(0);
		if (minute < 10) {
			timeBuffer.append(0).append(minute).append(" : ");
		} else {
			timeBuffer.append(minute).append(" : ");
		}

		if (second < 10) {
			timeBuffer.append(0).append(second).append(" : ");
		} else {
			timeBuffer.append(second).append(" : ");
		}

		if (tick < 10) {
			timeBuffer.append(0).append(tick);
		} else {
			timeBuffer.append(tick);
		}

		tv_time.setText(timeBuffer.toString());
	}

	public void setOnTimerListener(DbCountDownView$OnTimerListener onTimerListener) {
		this.onTimerListener = onTimerListener;
	}

}
