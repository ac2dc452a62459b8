/*
 * Provides a quantity stepper whose minus and plus buttons move currentValue between 1 and
 * maxValue, with a toast when plus is pressed at the cap. Every change runs
 * changeButtonBackGround, including those from setCurrentValue and setMaxValue. That method clamps
 * the value, dims a button at a limit, updates the number text and notifies the listener.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ToastUtil;

public class NumberCreaseView extends LinearLayout implements OnClickListener {
	/**
	 * Starts at 1 with no upper bound until setMaxValue is called.
	 */
	private int currentValue = 1;
	private int maxValue = Integer.MAX_VALUE;
	private DrawableCenterTextView btn_dec = null;
	private DrawableCenterTextView btn_inc = null;
	private TextView tv_number = null;
	private OnChangedListener listener = null;

	public NumberCreaseView(Context context) {
		super(context);
		init(context);
	}

	public NumberCreaseView(Context content, AttributeSet attrs) {
		super(content, attrs);
		init(content);
	}

	public NumberCreaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.number_add_sub_view, null);

		btn_dec = (DrawableCenterTextView) view
				.findViewById(R.id.btn_dec);
		btn_inc = (DrawableCenterTextView) view
				.findViewById(R.id.btn_inc);
		tv_number = (TextView) view.findViewById(R.id.tv_number);

		btn_dec.setOnClickListener(this);
		btn_inc.setOnClickListener(this);

		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public void setOnChangedListener(OnChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_dec:
			// Clicking minus stops at 1, although setCurrentValue can still set the value to 0.
			if (currentValue <= 1) {
				currentValue = 1;
			} else {
				currentValue--;
			}
			changeButtonBackGround();
			break;
		case R.id.btn_inc:
			if (currentValue >= maxValue) {
				ToastUtil.show(v.getContext(), "不能超过最大库存", Toast.LENGTH_SHORT, Gravity.CENTER);
				currentValue = maxValue;
			} else {
				currentValue++;
			}
			changeButtonBackGround();
			break;
		}
	}

	/**
	 * Clamps the value to 0..maxValue and dims minus at 0 or plus at the cap. For example, with
	 * maxValue 3 a value of 5 becomes 3 and shows "3". Only a value strictly between the limits
	 * restores both buttons to full opacity.
	 */
	private void changeButtonBackGround() {
		if (currentValue <= 0) {
			currentValue = 0;
			btn_dec.setAlpha(0.5f);
		} else if (currentValue >= maxValue) {
			currentValue = maxValue;
			btn_inc.setAlpha(0.5f);
		} else {
			btn_dec.setAlpha(1f);
			btn_inc.setAlpha(1f);
		}
		tv_number.setText(currentValue + "");
		if (listener != null) {
			listener.onChanged(this, currentValue);
		}
	}

	public interface OnChangedListener {
		void onChanged(View view, int value);
	}

	public void setCurrentValue(int currentValue) {
		this.currentValue = currentValue;
		changeButtonBackGround();
	}

	public int getMaxValue() {
		return maxValue;
	}

	/**
	 * A cap below the current value clamps it at once, and the listener is told.
	 */
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		changeButtonBackGround();
	}

	public int getCurrentValue() {
		return currentValue;
	}
}
