/*
 * Bottom-anchored action dialog with up to three option rows and a dismiss row. The style given to
 * the constructor or to setStyle picks each row's color, text size and visibility, and whether the
 * first row is clickable. The setText overloads fill the rows. Every click, including one on the
 * root layout, goes to whichever callbacks are set, and then the dialog is dismissed.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

public class ConfirmDialog  implements OnClickListener {

	/**
	 * Style codes for setStyle; any other value changes nothing but line1.
	 */
	public static final int STYLE_NORMAL = 1;
	public static final int STYLE_BUTTON = 2;
	public static final int STYLE_THRID = 3;
	public static final int STYLE_ONLY = 4;

	private Activity activity;
	private Dialog dialog;

	private RelativeLayout relativeLayout;
	
	private TextView frist;
	private TextView second;
	private TextView thrid;
	private TextView dismiss;
	
	private ImageView line1;
	private ImageView line2;

	private ConfirmDialog$ConfirmCallback confirmCallback;
	/**
	 * Both callbacks may be set at once. onClick calls each non-null one, with confirmCallback
	 * before confirmCallback2.
	 */
	private ConfirmDialog$ConfirmCallback2 confirmCallback2;
	
	public void setCallback(ConfirmDialog$ConfirmCallback confirmCallback) {
		this.confirmCallback = confirmCallback;
	}
	
	public void setCallback2(ConfirmDialog$ConfirmCallback2 confirmCallback) {
		this.confirmCallback2 = confirmCallback;
	}

	public ConfirmDialog(Activity activity, int style,ConfirmDialog$ConfirmCallback confirmCallback) {

		this.activity = activity;
		this.confirmCallback = confirmCallback;

		dialog = new Dialog(activity, R.style.global_dialog);
		dialog.setContentView(R.layout.view_confirm_dialog);
		// Unlike a tap on the root layout, an outside tap or the back key cancels without calling
		// either callback.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		Window dialogWindow = dialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		// 95% of the screen width, e.g. 1080 gives 1026.
		lp.width = (int) (Util.getScreenWidth(activity) * 0.95);

		// Bottom gravity places the dialog at the lower edge of the screen.
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.DialogAnimation);

		relativeLayout = (RelativeLayout) dialog.findViewById(R.id.dialog);
		dismiss = (TextView) dialog.findViewById(R.id.dismiss);
		frist = (TextView) dialog.findViewById(R.id.frist);
		second = (TextView) dialog.findViewById(R.id.second);
		thrid = (TextView) dialog.findViewById(R.id.third);
		line1 = (ImageView) dialog.findViewById(R.id.iv_line1);
		line2 = (ImageView) dialog.findViewById(R.id.iv_line2);

		// A click on the root layout is handled like the dismiss row in onClick.
		relativeLayout.setOnClickListener(this);
		dismiss.setOnClickListener(this);
		frist.setOnClickListener(this);
		second.setOnClickListener(this);
		thrid.setOnClickListener(this);
		
		setStyle(style);

	}

	/**
	 * Each branch sets only what it touches, so a later call builds on an earlier one. For
	 * example, after STYLE_ONLY hid the second row, a later STYLE_BUTTON leaves it hidden.
	 */
	public void setStyle(int style) {
		// line1 is shown for every style; line2 and the third row are made visible only by
		// STYLE_THRID.
		line1.setVisibility(View.VISIBLE);
		// STYLE_NORMAL turns the first row into a 15 sp caption in the strong color, above a
		// single 22 sp yellow action row.
		if (style == STYLE_NORMAL) {
			dismiss.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
			frist.setTextColor(activity.getResources().getColor(R.color.text_color_strong));
			second.setTextColor(activity.getResources().getColor(R.color.text_color_yellow));
			dismiss.setTextSize(22.0F);
			frist.setTextSize(15.0F);
			second.setTextSize(22.0F);
			// With no listener and the view disabled, taps on the first row reach neither
			// callback.
			frist.setOnClickListener(null);
			frist.setEnabled(false);
		}
		// STYLE_BUTTON makes the first and second rows both 22 sp yellow actions and reattaches
		// the first row's listener.
		if (style == STYLE_BUTTON) {
			dismiss.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
			frist.setTextColor(activity.getResources().getColor(R.color.text_color_yellow));
		    second.setTextColor(activity.getResources().getColor(R.color.text_color_yellow));
		    dismiss.setTextSize(22.0F);
		    frist.setTextSize(22.0F);
		    second.setTextSize(22.0F);
		    frist.setOnClickListener(this);
			frist.setClickable(true);
		}
		// STYLE_THRID adds the third row and its divider line2 to the two action rows.
		if (style == STYLE_THRID) {
			dismiss.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
			frist.setTextColor(activity.getResources().getColor(R.color.text_color_yellow));
			second.setTextColor(activity.getResources().getColor(R.color.text_color_yellow));
			thrid.setTextColor(activity.getResources().getColor(R.color.text_color_yellow));
			dismiss.setTextSize(22.0F);
			frist.setTextSize(22.0F);
			second.setTextSize(22.0F);
			thrid.setTextSize(22.0F);
			line2.setVisibility(View.VISIBLE);
			thrid.setVisibility(View.VISIBLE);
			frist.setOnClickListener(this);
			frist.setClickable(true);
		}
		// STYLE_ONLY hides the second and third rows, leaving one action above dismiss.
		if (style ==STYLE_ONLY) {
			dismiss.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
			frist.setTextColor(activity.getResources().getColor(R.color.text_color_yellow));
			dismiss.setTextSize(22.0F);
			frist.setTextSize(22.0F);
			second.setVisibility(View.GONE);
			thrid.setVisibility(View.GONE);
			frist.setOnClickListener(this);
			frist.setClickable(true);
		}
	}
	/**
	 * Rows that are not passed keep their current text; this form fills only the first row and
	 * dismiss.
	 */
	public void setText(String fristStr, String dismissStr) {
		frist.setText(fristStr);
		dismiss.setText(dismissStr);
	}

	public void setText(String fristStr,String secondstr,String dismissStr) {
		frist.setText(fristStr);
		second.setText(secondstr);
		dismiss.setText(dismissStr);
	}
	
	/**
	 * The only overload that sets the third row.
	 */
	public void setText(String fristStr,String secondStr,String third,String dismissStr) {
		frist.setText(fristStr);
		second.setText(secondStr);
		thrid.setText(third);
		dismiss.setText(dismissStr);
	}
	
	public void show() {
		// The isShowing guard turns repeated show calls into no-ops.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The root layout and the dismiss row share this branch through fallthrough.
		case R.id.dialog:
		case R.id.dismiss:
			if (confirmCallback != null) {
				confirmCallback.dismiss();
			}if (confirmCallback2 != null) {
				confirmCallback2.dismiss();
			}
			break;
		case R.id.frist:
			if (confirmCallback != null) {
				confirmCallback.frist();
			}if (confirmCallback2 != null) {
				confirmCallback2.frist();
			}
			break;
		case R.id.second:
			if (confirmCallback != null) {
				confirmCallback.second();
			}if (confirmCallback2 != null) {
				confirmCallback2.second();
			}
			break;
		// Only ConfirmCallback2 declares a third-row method, so this row reaches that interface
		// alone.
		case R.id.third:
			if (confirmCallback2 != null) {
				confirmCallback2.thrid();
			}
			break;			
		}

		// Runs after any callback for every click, so each tap closes the dialog.
		if (dialog != null) {
			dialog.dismiss();
		}

	}

}
