/*
 * A two-tab switch that inflates a layout holding a left and a right TextView and adds it to this
 * RelativeLayout. Clicking a tab makes it the highlighted one and then notifies the optional
 * listener. setStatus swaps the background drawables and text colors of both tabs, so exactly one
 * tab looks focused. The left tab starts highlighted because init calls defaultAttrs.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

public class LabelView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Both tabs come from the inflated layout, and this view is the click listener for both.
	 */
	private TextView left, right;

	/**
	 * Resolved color values are passed to setTextColor.
	 */
	private int text_normal_color, text_focus_color;
	/**
	 * Drawable resource ids are passed to setBackgroundResource.
	 */
	private int left_normal_background, left_focus_background;
	private int right_normal_background, right_focus_background;

	private Resources resources;
	/**
	 * Null means clicks change only the appearance.
	 */
	private LabelView$OnLabelChangeListener onLabelChangeListener;

	public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public LabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LabelView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * This must run after left, right and resources are assigned, because it reads colors and ends
	 * by calling setStatus on both tabs.
	 */
	private void defaultAttrs() {
		text_normal_color = resources.getColor(R.color.label_text_normal);
		text_focus_color = resources.getColor(android.R.color.white);
		left_normal_background = R.drawable.left_normal_background;
		left_focus_background = R.drawable.left_focus_background;
		right_normal_background = R.drawable.base_goods_det_activity_btn_top_bar_shop_car;
		right_focus_background = R.drawable.base_goods_det_activity_btn_top_bar_back;
		setStatus(LabelView$Status.LEFT);
	}

	private void init(Context context) {
		// With a null root, the layout_* attributes of the inflated root are not applied, so the
		// params below decide its size.
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_label_tabs, null);
		left = (TextView) view.findViewById(R.id.left);
		right = (TextView) view.findViewById(R.id.right);
		left.setOnClickListener(this);
		right.setOnClickListener(this);

		// This must be set before defaultAttrs, which reads colors through it.
		resources = getResources();
		defaultAttrs();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(view, params);
	}

	private void setLabelStatus() {

	}

	/**
	 * The highlight changes before the listener runs. Clicking the tab that is already selected
	 * still calls the listener again.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			setStatus(LabelView$Status.LEFT);
			if (onLabelChangeListener != null) {
				onLabelChangeListener.left();
			}
			break;
		case R.id.right:
			setStatus(LabelView$Status.RIGHT);
			if (onLabelChangeListener != null) {
				onLabelChangeListener.right();
			}
			break;
		}
	}

	/**
	 * This sets the text only and leaves the current selection as it is.
	 */
	public void setLabel(String leftLabel, String rightLabel) {
		left.setText(leftLabel);
		right.setText(rightLabel);
	}

	public void setOnLabelChangeListener(
			LabelView$OnLabelChangeListener onLabelChangeListener) {
		this.onLabelChangeListener = onLabelChangeListener;
	}

	/**
	 * Any value other than LEFT, including null, takes the RIGHT branch. This method never calls
	 * the listener, so selecting a tab from code fires no callback.
	 */
	public void setStatus(LabelView$Status status) {
		if (status == LabelView$Status.LEFT) {
			left.setBackgroundResource(left_focus_background);
			left.setTextColor(text_focus_color);
			right.setBackgroundResource(right_normal_background);
			right.setTextColor(text_normal_color);
		} else {
			left.setBackgroundResource(left_normal_background);
			left.setTextColor(text_normal_color);
			right.setBackgroundResource(right_focus_background);
			right.setTextColor(text_focus_color);
		}
	}

}
