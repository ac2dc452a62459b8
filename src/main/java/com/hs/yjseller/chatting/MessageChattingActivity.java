/*
 * Sets up a message screen whose list gets an empty VShopMessageAdapter and whose two top buttons
 * are sized to the back button's text.
 */
package com.hs.yjseller.chatting;

import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.adapters.VShopMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageChattingActivity extends BaseActivity {
	ListView listView;
	private VShopMessageAdapter adapter;
	private List<VShopMessageObject> list = new ArrayList<VShopMessageObject>();

	Button backBtn;
	Button rightBtn;
	TextView titleTxtView;

	void init() {
		initTitleLayout();
		adapter = new VShopMessageAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * The back button is set to wrap content and measured with its text. That measured width is
	 * then fixed on both it and the right button, so the two stay equal.
	 */
	private void initTitleLayout() {
		backBtn.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
		backBtn.setText("消息(23)");
		ViewUtils.measureView(backBtn);
		backBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
		rightBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
	}

	void common_toplayout_left() {
		finish();
	}
}
