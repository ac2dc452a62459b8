/*
 * TextView that runs a countdown toward an end time. Each setter cancels any running CountDownTask
 * and computes the remaining milliseconds. Only when that is positive does it start a new task,
 * passing this view, the duration and 1000, and store endStr. Detaching cancels the task, and
 * formatTime renders a duration as the "剩余X天X时X分X秒" text.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

public class CountDownTimerTextView extends TextView {

/**
 * Updated only when a countdown starts, so a past end time leaves the previous value in place.
 */
String endStr;

	public CountDownTimerTextView(Context context) {
		super(context);
	}

	public CountDownTimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CountDownTimerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancel then clear, so a later setter starts fresh; reattaching does not restart the
		// countdown.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private CountDownTask timer;

	/**
	 * 
	 * @param endTime
	 *            结束时间（毫秒），与当前系统时间相减得到倒计时时长
	 */
	public void setMillisInFuture(long endTime,String endStr) {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		Calendar calendar = Calendar.getInstance();
		// Remaining time is the end minus the device clock now; an end 5000 ms ahead gives 5000.
		endTime = endTime - calendar.getTimeInMillis();
		// Zero or negative remaining time starts nothing and leaves the text as it was.
		if(endTime>0){
			timer = new CountDownTask(this, endTime, 1000);
			timer.start();
			this.endStr =endStr;
		}
	}

	/**
	 * 
	 * @param endTime
	 *            结束时间（毫秒）
	 * @param currTime
	 *            当前时间（毫秒）
	 */
	public void setMillisInFuture(long endTime,long currTime,String endStr) {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Uses the caller's current time instead of the device clock.
		endTime = endTime - currTime ;
		if(endTime>0){
			timer = new CountDownTask(this, endTime, 1000);
			timer.start();
			this.endStr =endStr;
		}
	}

	/**
	 * 
	 * @param endTime
	 *            结束时间（秒）
	 * @param cruuTime
	 *            当前时间（秒）
	 */
	public void setSecondInFuture(long endTime, long cruuTime,String endStr) {
		// Seconds become milliseconds: end 100 and current 40 give 60000 ms remaining.
		setMillisInFuture(endTime * 1000, cruuTime * 1000,endStr);
	}
	/**
	 * 毫秒数转为“剩余X天X时X分X秒”格式
	 */
	public String formatTime(Long time){
		Integer ss = 1000;
		Integer mi = ss * 60;
		Integer hh = mi * 60;
		Integer dd = hh * 24;
		
		// Each unit takes what the larger units leave: 90061000 ms gives 1 day, 1 hour, 1 minute
		// and 1 second. Leftover milliseconds are dropped, so 1999 ms shows 1 second. time must
		// not be null, because unboxing it would throw NullPointerException.
		Long day = time / dd;
		Long hour = (time - day * dd) / hh;
		Long minute = (time - day * dd - hour * hh) / mi;
		Long second = (time - day * dd - hour * hh - minute * mi) / ss;
		
		StringBuilder sb = new StringBuilder();
		sb.append("剩余");
		sb.append(day);
		sb.append("天");
		sb.append(hour);
		sb.append("时");
		sb.append(minute);
		sb.append("分");
		sb.append(second);
		sb.append("秒");
		return sb.toString();
	}
}
