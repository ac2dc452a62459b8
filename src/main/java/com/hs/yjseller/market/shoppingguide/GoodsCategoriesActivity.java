/*
 * Hosts either the brand hall or the goods categories in one container, chosen by the "index"
 * extra. A value of 1 means brand hall; any other value, or a missing extra (read as 0), means
 * categories. For the brand hall it builds a ListView backed by FragmentBrandAdapter and requests
 * the ads with code "pinpaiguan", and refreshUI fills the adapter when that request succeeds. For
 * categories it adds a CategoriesNewFragment to the container.
 */
package com.hs.yjseller.market.shoppingguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.FragmentBrandAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.GetAdInfo;
import com.hs.yjseller.httpclient.MarketingRestUsage;

import java.util.List;

/**
 * Opened from the old buyer home: index 0 shows the goods categories, index 1 the brand hall
 * (the brand ads of code "pinpaiguan", the home info's brand hall key).
 */
public class GoodsCategoriesActivity extends BaseActivity {
	private static final String EXTRA_INDEX = "index";
	/**
	 * refreshUI compares the reply's id with this value to recognise the brand-ad reply.
	 */
	private final int REQ_ID_BRAND_AD = 1001;
	private FragmentBrandAdapter brandAdapter;

	public static void startActivity(Context context, int index) {
		Intent intent = new Intent(context, GoodsCategoriesActivity.class);
		intent.putExtra(EXTRA_INDEX, index);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_tab_host);
		boolean brandHall = getIntent().getIntExtra(EXTRA_INDEX, 0) == 1;
		((TextView) findViewById(R.id.tab_host_title)).setText(brandHall ? "品牌馆" : "分类");
		if (brandHall) {
			ListView listView = new ListView(this);
			brandAdapter = new FragmentBrandAdapter(this);
			listView.setAdapter(brandAdapter);
			((ViewGroup) findViewById(R.id.tab_host_container)).addView(listView);
			GetAdInfo getAdInfo = new GetAdInfo();
			getAdInfo.setCode("pinpaiguan");
			MarketingRestUsage.getBrandAdInfo(REQ_ID_BRAND_AD, getIdentification(), this, getAdInfo);
		} else if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.tab_host_container, CategoriesNewFragment.newInstance(null)).commit();
		}
	}

	@Override
	public void refreshUI(int actionId, MSG msg) {
		super.refreshUI(actionId, msg);
		// Only brand mode sends this request, so brandAdapter has been created whenever this reply
		// arrives.
		if (actionId == REQ_ID_BRAND_AD && msg.getIsSuccess() && msg.getObj() != null) {
			brandAdapter.setListAndNotifyDataSetChanged((List) msg.getObj());
		}
	}
}
