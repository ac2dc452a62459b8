/*
 * Displays a list of rule strings as stacked rows and closes itself when there are none.
 * startActivity puts the list under ACTIVITY_RULES, initView reads it, and addDetail then builds
 * the rows, so initView must run before addDetail.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.TextUtils;

import java.util.ArrayList;

public class OrderRemindTipActivity extends BaseActivity{
	
	public static final String ACTIVITY_RULES = "activityRules"; 
	
	private ImageView remindClose;
	private LinearLayout tipProgress;
	
	private ArrayList<String> activityRules;
	
	public static void startActivity(Activity activity,
			ArrayList<String> activityRules) {
		activity.startActivity(new Intent(activity,
				OrderRemindTipActivity.class).putStringArrayListExtra(ACTIVITY_RULES, activityRules));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_remind_tip);
		initView();
		addDetail();
	}
	
	private void initView(){
		remindClose = (ImageView) findViewById(R.id.remind_close);
		tipProgress = (LinearLayout) findViewById(R.id.tip_progress);
		
		// Closing is delegated to OrderRemindTipCloseListener.
		remindClose.setOnClickListener(new OrderRemindTipCloseListener(this));
		
		if(getIntent() != null){
			activityRules = getIntent().getStringArrayListExtra(ACTIVITY_RULES);
		}
	}
	
	private void addDetail(){
		// An entry for which TextUtils.isEmpty is false becomes an inflated text row. An entry
		// equal to "" becomes a full-width spacer 10dp high, and any other entry, such as null,
		// adds nothing. Example: ["a", "", "b"] gives text, gap, text.
		if(activityRules != null && activityRules.size() > 0){
			for(int i = 0 ; i < activityRules.size() ; i++){
				if(!TextUtils.isEmpty(activityRules.get(i))){
					View view = inflater.inflate(R.layout.item_order_remind_tip_progress, null);
					TextView textView = (TextView) view.findViewById(R.id.tip_content);
					textView.setText(activityRules.get(i));
					tipProgress.addView(view);
				}else if(("").equals(activityRules.get(i))){
					LinearLayout linearLayout = new LinearLayout(this);
					linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 10.0F)));
					tipProgress.addView(linearLayout);
				}
			}
		}else {
			// A missing or empty list closes the screen at once, so it is never shown with no
			// rules.
			finish();
		}
	}
}
