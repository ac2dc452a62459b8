/*
 * Holds its setup in fields until onCreate, which runs on the first show, builds the rows from
 * them, so the setters only shape the dialog when called before it is shown. After that, changing
 * them rebuilds nothing. Both listener kinds may be set at once, and each one gets every index.
 * Row picks close the dialog with dismiss() and so never report CANCEL_INDEX, while every cancel
 * path goes through the overridden cancel().
 */
package com.hs.yjseller.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

/**
 * Full-width dialog pinned to the bottom of the screen: one row per button text above a cancel button.
 * A row click reports its index to the listener and closes the dialog; 取消, a touch outside or back reports CANCEL_INDEX.
 */
public class IosAlertDialog extends Dialog {
	public static final int CANCEL_INDEX = -1;
	/**
	 * Text size in sp for a row when no sizes were given, or the size array is empty.
	 */
	private final int DEFAULT_TEXT_SIZE = 17;

	private onBtnClick listener = null;
	private IosAlertDialogClickListener clickListener = null;
	private Context mContext = null;
	private String[] btnArray = null;
	private int[] btnTextSizes = null;
	private int[] btnTextColors = null;
	private int cancelTextSize = 20;
	/**
	 * A colour value, not a resource id; its top byte is 0xFF, so toColor passes it through
	 * unchanged.
	 */
	private int cancelTextColor = Color.parseColor("#007AFF");

	public IosAlertDialog(Context context) {
		super(context, R.style.myDialogTheme);
		// A touch outside or the back key makes Dialog call cancel(), which is how these cases
		// report CANCEL_INDEX.
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ios_alert_dialog_layout);
		// initView needs the layout that setContentView just inflated, or its findViewById calls
		// would find nothing.
		initView();
		Window window = getWindow();
		WindowManager.LayoutParams attr = window.getAttributes();
		// The window width becomes the full screen width in pixels, so the sheet spans edge to
		// edge at the bottom.
		attr.width = mContext.getResources().getDisplayMetrics().widthPixels;
		attr.gravity = Gravity.BOTTOM;
		window.setAttributes(attr);
	}

	public IosAlertDialog setListener(onBtnClick listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Setting this listener leaves the onBtnClick listener in place, and both fire on every click.
	 */
	public IosAlertDialog setListener(IosAlertDialogClickListener listener) {
		this.clickListener = listener;
		return this;
	}

	/** All buttons in one text size (sp) and one colour (resource id). */
	public IosAlertDialog setBtnGruops(String[] btnNames, int textSizeSp, int textColorRes) {
		// Spreads the single size and colour over every button; for 3 names and 15 sp, sizes
		// becomes {15, 15, 15}.
		int[] sizes = new int[btnNames.length];
		int[] colors = new int[btnNames.length];
		for (int i = 0; i < btnNames.length; i++) {
			sizes[i] = textSizeSp;
			colors[i] = textColorRes;
		}
		return setBtnGruops(btnNames, sizes, colors);
	}

	/** Text size (sp) and colour (resource id) by button index; a button past the arrays takes the last. */
	public IosAlertDialog setBtnGruops(String[] btnNames, int[] textSizesSp, int[] textColorRes) {
		// The arrays are kept by reference and read only later, in initView.
		this.btnArray = btnNames;
		this.btnTextSizes = textSizesSp;
		this.btnTextColors = textColorRes;
		return this;
	}

	public IosAlertDialog setCancelTextSize(int textSizeSp) {
		this.cancelTextSize = textSizeSp;
		return this;
	}

	/** A colour value, or a colour resource id. */
	public IosAlertDialog setCancelTextColor(int color) {
		this.cancelTextColor = color;
		return this;
	}

	private int toColor(int color) {
		// App resource ids have 0x7f as their top byte, so such values are looked up as colour
		// resources and any other value is used as ARGB.
		return (color >>> 24) == 0x7f ? mContext.getResources().getColor(color) : color;
	}

	private void initView() {
		// The cancel button is styled and wired even when no buttons were set.
		TextView btnCancel = (TextView) findViewById(R.id.ios_dialog_btn_cancel);
		btnCancel.setTextSize(cancelTextSize);
		btnCancel.setTextColor(toColor(cancelTextColor));
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		LinearLayout groups = (LinearLayout) findViewById(R.id.ios_dialog_btn_groups);
		if (btnArray == null) {
			return;
		}
		for (int i = 0; i < btnArray.length; i++) {
			// isLast lets the final row take the rounded bottom background.
			groups.addView(getButton(i, i == btnArray.length - 1));
		}
	}

	@Override
	public void cancel() {
		if (listener != null) {
			listener.onClick(CANCEL_INDEX);
		}
		if (clickListener != null) {
			clickListener.onIosAlertDialogClickListener(CANCEL_INDEX);
		}
		super.cancel();
	}

	private View getButton(final int index, boolean isLast) {
		TextView button = new TextView(mContext);
		// 12 dp padding and a 48 dp minimum height give each row a fixed touch size whatever the
		// text size.
		int padding = Util.dpToPx(mContext.getResources(), 12);
		button.setPadding(padding, padding, padding, padding);
		button.setMinHeight(Util.dpToPx(mContext.getResources(), 48));
		button.setGravity(Gravity.CENTER);
		button.setText(btnArray[index]);
		button.setTextSize(pick(btnTextSizes, index, DEFAULT_TEXT_SIZE));
		button.setTextColor(btnTextColors == null || btnTextColors.length == 0 ? Color.parseColor("#007AFF")
				: toColor(pick(btnTextColors, index, 0)));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The first row checks index == 0 first, so a single button gets only the top background.
		// Middle rows get a plain fill, and the 1 px top margin leaves a gap between rows.
		if (index == 0) {
			button.setBackgroundResource(R.drawable.ios_dialog_layout_top);
		} else {
			if (isLast) {
				button.setBackgroundResource(R.drawable.ios_dialog_layout_bottom);
			} else {
				button.setBackgroundColor(mContext.getResources().getColor(R.color.d_light_ermine));
			}
			params.setMargins(0, 1, 0, 0);
		}
		button.setLayoutParams(params);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listeners run before dismiss(), so they see the dialog still open.
				if (listener != null) {
					listener.onClick(index);
				}
				if (clickListener != null) {
					clickListener.onIosAlertDialogClickListener(index);
				}
				dismiss();
			}
		});
		return button;
	}

	private static int pick(int[] values, int index, int fallback) {
		if (values == null || values.length == 0) {
			return fallback;
		}
		// Indexes past the end clamp to the last entry; with {15, 18}, index 3 gives min(3, 1) =
		// 1, so 18.
		return values[Math.min(index, values.length - 1)];
	}

	public interface onBtnClick {
		void onClick(int which);
	}

	public interface IosAlertDialogClickListener {
		void onIosAlertDialogClickListener(int btnIndex);
	}
}
