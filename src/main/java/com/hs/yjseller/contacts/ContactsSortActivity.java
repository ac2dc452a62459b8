package com.hs.yjseller.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsSortAdapter;
import com.hs.yjseller.adapters.CustomerManagerSlideAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.task.LoadContactsSortTask;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.CustomerManagerSlideListObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.view.SlideGuideMenu;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Partner rankings from the local contacts: tab 0 by contribution, tab 1 by team size. The top-right
 * button picks how many partners the list shows.
 */
public class ContactsSortActivity extends BaseActivity {
	private static final int LOAD_SORT_TASK_ID = 1001;
	private static final int[] MAX_VALUES = {10, 20, 50, 100};

	TextView common_toplayout_right;
	RelativeLayout valueLayout;
	List<CustomerManagerSlideListObject> valueList = new ArrayList<CustomerManagerSlideListObject>();
	CustomerManagerSlideAdapter valueAdapter;
	ContactsSortAdapter adapter;
	int listMaxValue = MAX_VALUES[0];
	int selectedIndex = 0;
	private TextView headerView;

	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, ContactsSortActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_sort);
		((TextView) findViewById(R.id.top_title)).setText("排行榜");
		TextView left = (TextView) findViewById(R.id.common_toplayout_left);
		left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_back), null, null, null);
		left.setOnClickListener(this);
		common_toplayout_right = (TextView) findViewById(R.id.common_toplayout_right);
		common_toplayout_right.setOnClickListener(this);

		SlideGuideMenu slideGuideMenu = (SlideGuideMenu) findViewById(R.id.slideGuideMenu);
		slideGuideMenu.setMenuNameList(new SortTabTitles(this));
		slideGuideMenu.loadMenu();
		slideGuideMenu.setSelected(selectedIndex);
		slideGuideMenu.setOnSlideGuideClick(new SlideGuideSelectListener(this));

		for (int i = 0; i < MAX_VALUES.length; i++) {
			CustomerManagerSlideListObject item = new CustomerManagerSlideListObject();
			item.setTitle("前" + MAX_VALUES[i] + "名");
			item.setCount(String.valueOf(MAX_VALUES[i]));
			item.setSelected(i == 0);
			valueList.add(item);
		}
		common_toplayout_right.setText(valueList.get(0).getTitle());
		valueLayout = (RelativeLayout) findViewById(R.id.valueLayout);
		valueLayout.setOnClickListener(this);
		valueAdapter = new CustomerManagerSlideAdapter(this);
		valueAdapter.setNoShowCount(false);
		valueAdapter.setList(valueList);
		ListView valueListView = (ListView) findViewById(R.id.valueListView);
		valueListView.setAdapter(valueAdapter);
		valueListView.setOnItemClickListener(new ValueItemClickListener(this));

		ListView listView = (ListView) findViewById(R.id.listView);
		headerView = new TextView(this);
		listView.addHeaderView(headerView, null, false);
		adapter = new ContactsSortAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
		switchFragment(selectedIndex);
	}

	/** Tab 0 ranks and highlights contribution, tab 1 team size. */
	final void switchFragment(int index) {
		headerView.setText(index == 0 ? "按贡献值排名" : "按团队人数排名");
		adapter.setOrangeLeft(index == 0);
		refreshPartnerList();
	}

	final void refreshPartnerList() {
		execuTask(new LoadContactsSortTask(LOAD_SORT_TASK_ID, selectedIndex == 0, listMaxValue));
	}

	final void showValueLayout() {
		ObjectAnimator animator = ObjectAnimator.ofFloat(valueLayout, "alpha", 0, 1);
		animator.setDuration(200);
		animator.addListener(new ValueLayoutAnimListener(this));
		animator.start();
	}

	final void dismissValueLayout() {
		ObjectAnimator animator = ObjectAnimator.ofFloat(valueLayout, "alpha", 1, 0);
		animator.setDuration(200);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				valueLayout.setVisibility(View.GONE);
			}
		});
		animator.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.common_toplayout_left) {
			finish();
		} else if (v == common_toplayout_right) {
			if (valueLayout.getVisibility() == View.VISIBLE) {
				dismissValueLayout();
			} else {
				showValueLayout();
			}
		} else if (v == valueLayout) {
			dismissValueLayout();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(int what, MSG msg) {
		super.refreshUI(what, msg);
		if (what == LOAD_SORT_TASK_ID && msg.getIsSuccess()) {
			adapter.getDataList().clear();
			adapter.getDataList().addAll((List<ContactsObjectV3>) msg.getObj());
			adapter.notifyDataSetChanged();
		}
	}
}
