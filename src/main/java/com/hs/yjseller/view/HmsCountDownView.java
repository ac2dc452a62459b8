/*
 * Counts down to an end time given in epoch seconds and shows what remains as hour, minute and
 * second digits. init() inflates the frame and binds the four fixed minute and second digits. Each
 * setDestTime variant first builds the hour digits (their count is held in limit), applies colours
 * and backgrounds, and then calls start(). start() computes the seconds left, stops any running
 * CountDownThread and starts a new one when time remains. showTime writes a remaining-seconds
 * value into the digits and calls the finish listener at exactly zero.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

import java.util.Calendar;

public class HmsCountDownView extends LinearLayout {
	/**
	 * Seconds in one hour; showTime divides the remaining seconds by it.
	 */
	private final long HOUR_1 = 60 * 60; // 1小时
	private TextView text_hour_point, text_min_point;
	private ICountListener mCountListener;
	/**
	 * Two dp in pixels, used for the group paddings and margins in setMargin.
	 */
	private int dptopx2;

	/**
	 * When false, getTextView gives hour digits no left margin; the styled setDestTime sets it.
	 */
	private boolean needMargin = true;

	private Context context = null;
	private LinearLayout layout_hour = null;
	private LinearLayout layout_min = null;
	private LinearLayout layout_sec = null;
	private TextView[] mHourTextView = null;
	/**
	 * Indices 0 and 1 are the minute tens and ones, and 2 and 3 are the second tens and ones.
	 */
	private TextView[] mTextView = new TextView[4];

	/**
	 * End time in epoch seconds; start() compares it with the current time in seconds.
	 */
	private long mDestEndTime = 0;
	private CountDownThread mThread = null;

	private int limit = 2;
	private int drawbleResId = R.drawable.countdown_time_bg;

	private int textColor;

	/**
	 * 倒计时结束监听
	 */
	public interface ICountListener {
		/**
		 * 结束
		 */
		public void onFinish();
	}

	/**
	 * 通知结束
	 * 
	 * @param mCountListener
	 */
	public void setCountDownFinishListener(ICountListener mCountListener) {
		this.mCountListener = mCountListener;
	}

	public HmsCountDownView(Context context) {
		this(context, null);
	}

	public HmsCountDownView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HmsCountDownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textColor = getResources().getColor(R.color.white_ffffff);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HmsCountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		textColor = getResources().getColor(R.color.white_ffffff);
		init(context);
	}

	public void init(Context context) {
		this.context = context;
		dptopx2 = Util.dpToPx(context.getResources(),2);
		/** 倒计时框架布局 */
		View countdown_view = inflate(context, R.layout.countdown_layout, null);
		addView(countdown_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		/** 小时 */
		layout_hour = (LinearLayout) countdown_view
				.findViewById(R.id.layout_hour);
		/** 分钟 */
		layout_min = (LinearLayout) countdown_view
				.findViewById(R.id.layout_min);
		/** 秒 */
		layout_sec = (LinearLayout) countdown_view
				.findViewById(R.id.layout_sec);

		/** 分钟 */
		mTextView[0] = (TextView) countdown_view
				.findViewById(R.id.text_three_min);
		mTextView[1] = (TextView) countdown_view
				.findViewById(R.id.text_six_min);
		/** 秒 */
		mTextView[2] = (TextView) countdown_view
				.findViewById(R.id.text_three_sec);
		mTextView[3] = (TextView) countdown_view
				.findViewById(R.id.text_six_sec);

		text_hour_point = (TextView) countdown_view
				.findViewById(R.id.text_hour_point);
		text_min_point = (TextView) countdown_view
				.findViewById(R.id.text_min_point);
	}

	private TextView getTextView(boolean isLarged, boolean hasMargin) {

		TextView item = new TextView(context);
		LinearLayout.LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only digits after the first get the left margin, and isLarged selects 2 dp padding
		// instead of 4 dp.
		if (needMargin && hasMargin) {
			params.setMargins(Util.dpToPx(context.getResources(),2), 0, 0, 0);
		}
		item.setLayoutParams(params);
		item.setPadding(Util.dpToPx(context.getResources(),isLarged ? 2 : 4),
				Util.dpToPx(context.getResources(),isLarged ? 2 : 4), Util.dpToPx(context.getResources(),isLarged ? 2 : 4),
				Util.dpToPx(context.getResources(),isLarged ? 2 : 4));
		item.setText("0");
		item.setTextColor(0xffffffff);
		item.setTextSize(10);

		item.setGravity(Gravity.CENTER);
		item.setBackgroundResource(drawbleResId);
		return item;
	}

	private void addHourTextView(boolean isLarged) {

		// Old hour digits are removed first, so repeated setDestTime calls do not stack views.
		layout_hour.removeAllViews();
		mHourTextView = new TextView[limit];
		for (int i = 0; i < limit; i++) {
			mHourTextView[i] = getTextView(isLarged, i > 0);
			layout_hour.addView(mHourTextView[i]);
		}
	}

	public void setDestTime(long mDestEndTime) {
		setDestTime(mDestEndTime, 2);
	}

	public void setDestTime(long mDestEndTime, int limit) {
		this.limit = limit;
		addHourTextView(false);
		this.mDestEndTime = mDestEndTime;
		start();
	}

	/**
	 * 标准倒计时
	 * 
	 * @param mDestEndTime
	 * @param bgResId
	 * @param fontSize
	 * @param textColorResId
	 * @param colon
	 */
	public void setDestTime(long mDestEndTime, int bgResId, int fontSize,
			int textColorResId, int colon) {
		// These are the seconds left now. At 100 hours (360000 s) or more, the hour digits grow to
		// fit: 450000 s is 125 hours, so limit becomes 3 and the margins are dropped.
		long destEndTime = mDestEndTime - Calendar.getInstance().getTimeInMillis() / 1000;
		if (destEndTime >= 100 * 60 * 60) {
			limit = String.valueOf(destEndTime / 3600).length();
			needMargin = false;
		} else {
			needMargin = true;
			limit = 2;
		}
		addHourTextView(true);
		this.mDestEndTime = mDestEndTime;
		setTextViewColor(textColorResId);
		setPointViewColor(colon);
		setLayoutBackground(bgResId, fontSize);
		start();
	}

	/**
	 * 商品详情的倒计时
	 */
	public void setDestTimeGoodsDetail(long mDestEndTime, int textColorResId,
			int bgResId) {
		// Always three hour digits, a colon colour fixed to the green resource, and 12 sp text.
		limit = 3;
		addHourTextView(true);
		this.mDestEndTime = mDestEndTime;
		setTextViewColor(textColorResId);
		setPointViewColor(R.color.green_007e3c);
		setLayoutBackground(bgResId);
		start();
	}

	public void setDestTimeGroupBuying(long mDestEndTime, int bgResId,
			int fontSize, int textColorResId, int colon) {
		limit = 2;
		addHourTextView(true);
		this.mDestEndTime = mDestEndTime;
		setTextViewColor(textColorResId);
		setPointViewColor(colon);
		setLayoutBackground(bgResId, fontSize);
		start();
	}

	Handler mHandler = new CountDownHandler(this);

	/**
	 * 开启倒计时
	 */
	public void start() {
		// timeout holds the seconds left, and stop() cancels any earlier thread. When no time
		// remains, no thread starts and the digits are not updated here.
		long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
		timeout = mDestEndTime - currentTime;
		stop();

		if (timeout > 0 && mThread == null) {
			mThread = new CountDownThread(this, timeout);
			mThread.start();
		}
	}

	public boolean isRunTimer() {
		// Reads the timeout field, which start() sets.
		return timeout > 0;
	}

	long timeout;

	/**
	 * 停止定时器
	 */
	public void stop() {
		if (mThread != null) {
			// The reference is cleared before the interrupt, so start() sees mThread as null and
			// creates a new thread.
			mThread.cancel();
			Thread temp = mThread;
			mThread = null;
			temp.interrupt();
		}
	}

	final void showTime(long timeout) {
		// onFinish fires only at exactly zero. A context implementing ICountListener takes
		// precedence over the listener set through setCountDownFinishListener, and the zero is
		// still drawn below.
		if (timeout == 0) {
			if (context instanceof ICountListener && context != null) {
				((ICountListener) context).onFinish();
			} else {
				if (mCountListener != null)
					mCountListener.onFinish();
			}
		}
		long hour = timeout / HOUR_1;

		// index becomes 10^(digits - 1), and hour is reduced modulo 10^digits, so hours beyond the
		// digit count wrap.
		int index = 1;
		for (int i = 1; i < mHourTextView.length; i++) {
			index *= 10;
		}
		hour = hour - hour / (index * 10) * (index * 10);

		boolean canMark = true;
		// Fills every hour digit but the last. Leading zeros are hidden only while i < digits - 2,
		// so at least two digits show, and a shown digit loses its left margin. For example, with
		// 3 digits and 7500 s, hour is 2: the first digit is hidden, the second shows 0, and the
		// last shows 7500 / 3600 % 10 = 2.
		for (int i = 0; i < mHourTextView.length - 1; i++) {
			long temp = hour / index;
			if (temp == 0 && mHourTextView.length - i > 2 && canMark) {
				mHourTextView[i].setVisibility(View.GONE);
			} else {
				canMark = false;
				mHourTextView[i].setText(String.valueOf(temp));
				mHourTextView[i].setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams a1 = (LinearLayout.LayoutParams) mHourTextView[i]
						.getLayoutParams();
				a1.setMargins(0, 0, 0, 0);
			}
			hour -= temp * index;
			index /= 10;
		}
		mHourTextView[mHourTextView.length - 1].setText((timeout / 3600) % 10
				+ "");
		// 秒
		long minute = timeout % HOUR_1;
		// 分钟
		mTextView[0].setText(minute / 60 / 10 + "");
		mTextView[1].setText(minute / 60 % 10 + "");
		// 获取秒数
		minute %= 60;
		// 秒
		mTextView[2].setText(minute / 10 + "");
		mTextView[3].setText(minute % 10 + "");
	}

	public void setTextViewColor(int textColorResId) {
		// A value of -1 or 0 keeps the current colour, which starts as white_ffffff.
		if (textColorResId != -1 && textColorResId != 0) {
			textColor = getResources().getColor(textColorResId);
		}
		for (int i = 0; i < mTextView.length; i++) {
			mTextView[i].setTextColor(textColor);
		}
		if (mHourTextView != null) {
			for (int i = 0; i < mHourTextView.length; i++) {
				mHourTextView[i].setTextColor(textColor);
			}
		}
	}

	public void setTextViewBackgroundResId(int bgResid) {
		// A value of -1 or 0 keeps the current background, which getTextView also uses for new
		// hour digits.
		if (bgResid != -1 && bgResid != 0) {
			drawbleResId = bgResid;
		}
		for (int i = 0; i < mTextView.length; i++) {
			mTextView[i].setBackgroundResource(drawbleResId);
		}
		if (mHourTextView != null) {
			for (int i = 0; i < mHourTextView.length; i++) {
				mHourTextView[i].setBackgroundResource(drawbleResId);
			}
		}
	}

	private void setPointViewColor(int pointColorResId) {
		int colorid = getResources().getColor(pointColorResId);
		text_hour_point.setTextColor(colorid);
		text_min_point.setTextColor(colorid);
	}

	/**
	 * Makes digit backgrounds transparent with no padding and 12 sp text, and moves the background
	 * onto the three groups.
	 */
	private void setLayoutBackground(int bgResId) {
		int white = getResources().getColor(R.color.transparent_00000000);
		for (int i = 0; i < mTextView.length; i++) {
			mTextView[i].setBackgroundColor(white);
			mTextView[i].setPadding(0, 0, 0, 0);
			mTextView[i].setTextSize(12);
		}
		if (mHourTextView != null) {
			for (int i = 0; i < mHourTextView.length; i++) {
				mHourTextView[i].setBackgroundColor(white);
				mHourTextView[i].setPadding(0, 0, 0, 0);
				mHourTextView[i].setTextSize(12);
			}
		}

		layout_hour.setBackgroundResource(bgResId);
		layout_min.setBackgroundResource(bgResId);
		layout_sec.setBackgroundResource(bgResId);

		setMargin();

	}

	/**
	 * Same as the one-argument form, but with the caller's text size.
	 */
	private void setLayoutBackground(int bgResId, int fontSize) {
		int white = getResources().getColor(R.color.transparent_00000000);
		for (int i = 0; i < mTextView.length; i++) {
			mTextView[i].setBackgroundColor(white);
			mTextView[i].setPadding(0, 0, 0, 0);
			mTextView[i].setTextSize(fontSize);
		}
		if (mHourTextView != null) {
			for (int i = 0; i < mHourTextView.length; i++) {
				mHourTextView[i].setBackgroundColor(white);
				mHourTextView[i].setPadding(0, 0, 0, 0);
				mHourTextView[i].setTextSize(fontSize);
			}
		}

		layout_hour.setBackgroundResource(bgResId);
		layout_min.setBackgroundResource(bgResId);
		layout_sec.setBackgroundResource(bgResId);

		setMargin();
	}

	private void setMargin() {
		// Each group gets 2 dp padding; hours get a 2 dp right margin, minutes both, and seconds a
		// left one.
		layout_hour.setPadding(dptopx2, dptopx2, dptopx2, dptopx2);
		layout_min.setPadding(dptopx2, dptopx2, dptopx2, dptopx2);
		layout_sec.setPadding(dptopx2, dptopx2, dptopx2, dptopx2);

		LinearLayout.LayoutParams a1 = (LinearLayout.LayoutParams) layout_hour
				.getLayoutParams();
		a1.rightMargin = dptopx2;
		a1 = (LinearLayout.LayoutParams) layout_min.getLayoutParams();
		a1.leftMargin = dptopx2;
		a1.rightMargin = dptopx2;
		a1 = (LinearLayout.LayoutParams) layout_sec.getLayoutParams();
		a1.leftMargin = dptopx2;
	}

}
