/*
 * Hosts the buyer refund list screen: it sets the title and places a BuyerRefundListFragment into
 * the content container.
 */
package com.hs.yjseller.ordermanager.buys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragmentActivity;

public class BuyerRefundListActivity extends BaseFragmentActivity {

	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, BuyerRefundListActivity.class));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buyer_refund_list_layout_activity);
		initUI();
	}


	@Override
	public void initUI() {
		((TextView) findViewById(R.id.titletext)).setText("退款/维权");
		// A new fragment instance is created each time initUI runs.
		replaceFragment(R.id.user_person_content, BuyerRefundListFragment.newInstance(), false);
	}

}
