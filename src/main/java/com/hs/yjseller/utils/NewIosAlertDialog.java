/*
 * Shows a screen-wide dialog pinned to the bottom that lists one tappable row per
 * ContactInfoDetail, plus a cancel row. Each row shows an optional "name:" label and a phone
 * number. The constructors and setBtnGruops only store the list, and the rows are built once in
 * onCreate, so the list must be set before the dialog is first shown. Each row carries its index
 * in its tag; a tap reports that index to the onBtnClick listener and then dismisses, while cancel
 * dismisses with no callback.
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
import com.hs.yjseller.entities.ContactInfoDetail;

import java.util.List;

public class NewIosAlertDialog extends Dialog {
	/**
	 * Added to each row's index when it is stored as the tag and subtracted on click: row 2 is
	 * tagged 0x8002 and reports 2.
	 */
	private final int BUTTON_INDEX_OFFSET = 0x8000;
	private final int DEFAULT_TEXT_SIZE = 15;

	onBtnClick listener = null;
	Context mContext = null;
	private List<ContactInfoDetail> btnArray = null;
	private LinearLayout layout_btn_groups = null;
	private TextView btn_cancel = null;

	boolean isForbiddenFirstButton = false;

	public NewIosAlertDialog(Context context, List<ContactInfoDetail> btnArray) {
		this(context, R.style.myDialogTheme, btnArray);
	}

	public NewIosAlertDialog(Context context, int theme, List<ContactInfoDetail> btnArray) {
		super(context, theme);
		// Touching outside or pressing back closes the dialog without calling the listener.
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		mContext = context;
		this.btnArray = btnArray;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.ios_alert_dialog_layout);

		initView(); //实例化控件//

		initWindow(); //初始化dialog尺寸等等参数//
	}

	public NewIosAlertDialog setListener(onBtnClick listener) {
		this.listener = listener;
		return this;
	}

	public NewIosAlertDialog setBtnGruops(List<ContactInfoDetail> btnArray,
			int btn_text_sizeSp) {
		return setBtnGruops(btnArray, DEFAULT_TEXT_SIZE, btn_text_sizeSp);
	}

	public NewIosAlertDialog setBtnGruops(List<ContactInfoDetail> btnNamesArrray,
			int dialog_textSizeSp, int btn_textSizeSp) {

		// A null or empty list returns null instead of this and keeps the previous list.
		if (btnNamesArrray == null || btnNamesArrray.size() == 0) {
			return null;
		}

		btnArray = btnNamesArrray;

		return this;
	}

	public NewIosAlertDialog setBtnGruops(List<ContactInfoDetail> btnNamesArrray,
			int[] btnTextColors) {
		return setBtnGruops(btnNamesArrray, null, btnTextColors);
	}

	public NewIosAlertDialog setBtnGruops(List<ContactInfoDetail> btnNamesArrray,
			int[] btnBgColors, int[] btnTextColors) {

		if (btnNamesArrray == null || btnNamesArrray.size() == 0) {
			return null;
		}

		btnArray = btnNamesArrray;

		return this;
	}

	public NewIosAlertDialog forbiddenFirstButton(boolean isForbiddenFirstButton) {
		this.isForbiddenFirstButton = isForbiddenFirstButton;
		return this;
	}

	private void initWindow() {
		Window window = getWindow();
		WindowManager.LayoutParams attr = window.getAttributes();

		//设置窗口的宽度//
		attr.width = mContext.getResources().getDisplayMetrics().widthPixels;
		attr.gravity = Gravity.BOTTOM;

		window.setAttributes(attr);
	}

	private void initView() {
		btn_cancel = (TextView) findViewById(R.id.ios_dialog_btn_cancel);
		btn_cancel.setTextSize(20);
		btn_cancel.setTextColor(Color.parseColor("#007AFF"));
		btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		initBtnGroups();
	}

	private void initBtnGroups() {
		layout_btn_groups = (LinearLayout) findViewById(R.id.ios_dialog_btn_groups);

		if (btnArray != null) {
			// The last-row flag selects the bottom background; with a single entry the index-0
			// check comes first, so that row gets the top background.
			for (int iIndex = 0; iIndex < btnArray.size(); iIndex++) {
				layout_btn_groups.addView(getButton(btnArray.get(iIndex), iIndex, iIndex == btnArray.size() - 1));
			}
		}
	}

	private View getButton(ContactInfoDetail contactInfoDetail, int index, boolean isLast) {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);
		initLayoutParams(layout, index, isLast);
		setOnClick(layout, index);
		initOtherView(layout, index, contactInfoDetail);
		return layout;
	}

	private void initOtherView(LinearLayout layout, int index, ContactInfoDetail detail) {
		int padding = Util.dpToPx(mContext.getResources(), 8);

		// The name label is added only when a name is present, so a row may show just the phone
		// number.
		if (!TextUtils.isEmpty(detail.getName())) {
			TextView nameTv = new TextView(mContext);
			nameTv.setPadding(padding, padding, padding, padding);
			nameTv.setText(detail.getName() + ":");
			nameTv.setTextSize(17);
			nameTv.setTextColor(Color.parseColor("#007AFF"));
			nameTv.setGravity(Gravity.CENTER);
			layout.addView(nameTv);
		}

		TextView phoneTv = new TextView(mContext);
		phoneTv.setPadding(padding, padding, padding, padding);
		phoneTv.setText(detail.getPhone());
		phoneTv.setTextSize(18);
		phoneTv.setTextColor(Color.parseColor("#007AFF"));
		phoneTv.setGravity(Gravity.CENTER);
		layout.addView(phoneTv);
	}

	private void initLayoutParams(LinearLayout layout, int index, boolean isLast) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		//设置不同位置按钮的背景//
		if (index == 0) {
			layout.setBackgroundResource(R.drawable.ios_dialog_layout_top);
		} else {
			if (isLast) {
				layout.setBackgroundResource(R.drawable.ios_dialog_layout_bottom);
			} else {
				layout.setBackgroundColor(mContext.getResources().getColor(R.color.d_light_ermine));
			}
			params.setMargins(0, 1, 0, 0);
		}
		layout.setLayoutParams(params);
	}

	private void setOnClick(LinearLayout layout, int index) {
		//设置tag//
		layout.setTag(BUTTON_INDEX_OFFSET + index);
		layout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index is recovered from the tag rather than captured, and the listener runs
				// before the dialog is dismissed.
				int index = (Integer) v.getTag() - BUTTON_INDEX_OFFSET;
				if (listener != null) {
					listener.onClick(index);
				}
				dismissDialog();
			}
		});
	}

	private void dismissDialog() {
		dismiss();
	}

	//按钮的点击事件接口//
	public interface onBtnClick {
		void onClick(int which);
	}
}
