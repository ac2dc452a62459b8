/*
 * Full-screen popup shown from the bottom with four buttons. Each click is forwarded to an
 * optional listener, and the popup then closes itself for two of them.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.hs.yjseller.R;

public class BindBankCardPopupWindow extends PopupWindow implements OnClickListener{

	private BindBankCardPopupWindow$OnClickListener clickListener;

	public BindBankCardPopupWindow(Context context) {
		super(context);

		init(context);
	}

	public BindBankCardPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public BindBankCardPopupWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent because the PopupWindow becomes its container through
		// setContentView.
		View bindBankCardRootView = inflater.inflate(R.layout.view_popup_bind_bank_card, null);
		bindBankCardRootView.findViewById(R.id.btn_bind_alipay_card).setOnClickListener(this);
		bindBankCardRootView.findViewById(R.id.btn_add_bank_card).setOnClickListener(this);
		bindBankCardRootView.findViewById(R.id.btn_modify_deposit_card).setOnClickListener(this);
		bindBankCardRootView.findViewById(R.id.btn_cancel).setOnClickListener(this);

		setContentView(bindBankCardRootView);
		// MATCH_PARENT in both directions makes the popup cover the whole window.
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setOutsideTouchable(true);
		setFocusable(true);
		// A fully transparent drawable, so only the inflated layout's own look shows.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setAnimationStyle(R.style.PopupFromBottomAnimation);
	}

	public void show(View parent) {
		// Anchored to the bottom edge with zero offsets; parent only supplies the window to attach
		// to.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View view) {
		// The listener sees every click first, including the two that dismiss, so it runs before
		// the popup closes.
		if (clickListener != null) {
			clickListener.onClick(view);
		}

		// Only these two ids close the popup here; after the other two buttons it stays open
		// unless the listener dismisses it.
		if (view.getId() == R.id.btn_modify_deposit_card
				|| view.getId() == R.id.btn_cancel) {
			dismiss();
		}
	}

	public void setClickListener(BindBankCardPopupWindow$OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

}
