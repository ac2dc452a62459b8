/*
 * Provides a quantity stepper that works in one of two modes, picked by the first
 * NumberIncreaseView styleable attribute. In the default mode the arrows change currentValue and
 * write it to the EditText. In order style the field cannot be typed into and arrow clicks go only
 * to the OnItemClickListener. A NumberIncreaseTextWatcher watches the field, and setMaxValue keeps
 * minValue, maxValue and currentValue consistent.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;

public class NumberIncreaseView extends RelativeLayout implements
		OnClickListener {
	EditText numberTxt;
	private ImageView left;
	private ImageView right;
	private Resources resources;
	int currentValue = 1;
	int minValue = 1;
	int maxValue = 1;
	private boolean isForOrderStyle = false;
	private NumberIncreaseView.OnItemClickListener listener;

	public NumberIncreaseView(Context context) {
		this(context, null);
	}

	public NumberIncreaseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberIncreaseView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// The style flag is read before init because init chooses the layout from it.
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.NumberIncreaseView);
		if (a != null) {
			isForOrderStyle = a.getBoolean(0, isForOrderStyle);

		}
		a.recycle();
		init(context);
	}

	private void init(Context context) {
		View view = null;
		if (isForOrderStyle) {
			view = LayoutInflater.from(context).inflate(
					R.layout.order_number_increase, null);
		} else {
			view = LayoutInflater.from(context).inflate(
					R.layout.number_increase, null);
		}

		left = (ImageView) view.findViewById(R.id.left);
		right = (ImageView) view.findViewById(R.id.right);
		numberTxt = (EditText) view.findViewById(R.id.number_txt);
		if (isForOrderStyle) {
			// With no key listener, the order-style field cannot be edited from the keyboard.
			numberTxt.setKeyListener(null);
		}
		numberTxt.addTextChangedListener(new NumberIncreaseTextWatcher(this));
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		resources = getResources();
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left:
			if (isForOrderStyle) {
				// In order style a listener must be set through setOnItemClickLister before any
				// arrow click.
				listener.onLeftClick();
			} else {
				if (currentValue <= minValue) {
					currentValue = minValue;
				} else {
					currentValue--;
				}
				numberTxt.setText(currentValue + "");
			}
			break;
		case R.id.right:
			if (isForOrderStyle) {
				listener.onRightClick();
			} else {
				currentValue++;
				numberTxt.setText(currentValue + "");
			}
			break;
		}
	}

	/**
	 * Dims left at or below minValue and right at or above maxValue; order style leaves both as
	 * they are.
	 */
	final void changeButtonBackGround() {
		if (!isForOrderStyle) {
			if (currentValue <= minValue) {
				left.setAlpha(0.5f);
			} else {
				left.setAlpha(1f);
			}
			if (currentValue >= maxValue) {
				right.setAlpha(0.5f);
			} else {
				right.setAlpha(1f);
			}
		}
	}

	public int getMaxValue() {
		return maxValue;
	}

	/**
	 * A negative cap becomes 0, and a cap of 0 lowers minValue to 0 so the range stays valid. The
	 * value is then clamped: with cap 5 a value of 8 becomes 5, and with cap 0 it becomes 0.
	 */
	public void setMaxValue(int maxValue) {
		if (maxValue < 0) {
			maxValue = 0;
		}
		if (maxValue == 0) {
			this.minValue = 0;
		} else {
			this.minValue = 1;
		}
		this.maxValue = maxValue;
		if (currentValue > maxValue) {
			currentValue = maxValue;
		}
		if (currentValue < minValue) {
			currentValue = minValue;
		}
		numberTxt.setText(currentValue + "");
		changeButtonBackGround();
	}
	
	public int getCurrentValue() {
		return currentValue;
	}

	/**
	 * Writes the text only; currentValue is not assigned here.
	 */
	public void setNumberTxtCount(int i) {
		numberTxt.setText(i + "");
	}

	public void setOnItemClickLister(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onLeftClick();

		void onRightClick();

	}
}
