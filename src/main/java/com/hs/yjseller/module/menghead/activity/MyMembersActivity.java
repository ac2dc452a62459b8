/*
 * Lists the user's team members page by page, or shows a hint card instead when the server sends
 * one. onCreate binds the container views and requests page 1, and each response comes back in
 * refreshUI. The first successful response picks which layout to show and builds it once, guarded
 * by initFirst. Later responses go to updateAllData, which replaces the list for page 1 and
 * appends for higher pages. pullRefresh and loadMore move pageNo and request again, and a failed
 * response undoes a loadMore step so the same page is requested next time.
 */
package com.hs.yjseller.module.menghead.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.MTZServiceRestUsage;
import com.hs.yjseller.module.menghead.adapter.MyMembersAdapter;
import com.hs.yjseller.module.menghead.bean.HintInfo;
import com.hs.yjseller.module.menghead.bean.Members;
import com.hs.yjseller.module.menghead.bean.MembersInfo;
import com.hs.yjseller.module.menghead.req.MembersParam;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyMembersActivity extends BaseActivity {
	/**
	 * Request id sent with each members call and matched in refreshUI.
	 */
	public final static int REQ_ID_MEMBERS_DETAIL = 1001;
	public final static int PAGESIZE = 10;
	/**
	 * Sent with every request as the member level; it starts at 1 and nothing in this class
	 * changes it.
	 */
	public int level = 1;
	/**
	 * 1-based page number for the next request; pullRefresh and loadMore move it, and a failure
	 * rolls it back.
	 */
	private int pageNo = 1;
	private ImageView btn_left;

	private LinearLayout ll_my_members_hint;
	private LinearLayout ll_my_members_show;
	private CircleImageView iv_my_members_hint_icon;
	private ImageView iv_my_members_hint_next;
	private TextView tv_my_members_hint_title;
	private TextView tv_my_members_count;
	private LinearLayout ll_my_members_hint_action;
	/**
	 * True until the first successful response has chosen between the hint and list layouts.
	 */
	private boolean initFirst;
	private Action action;
	PullToRefreshListView my_members_listView;
	private MyMembersAdapter membersAdapter;
	/**
	 * Built with this activity so the refresh listener can call back into it.
	 */
	private OnRefreshListener2 onRefreshListener = new MembersRefreshListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_members);
		initView();
		requestMembersData();
	}

	private void requestMembersData() {
		MembersParam membersParam =new  MembersParam();
		membersParam.setLevel(level);
		membersParam.setPageNo(pageNo);
		membersParam.setPageSize(PAGESIZE);
		MTZServiceRestUsage.getMembersList(MyMembersActivity.this, REQ_ID_MEMBERS_DETAIL, getIdentification(), membersParam);
	}

	private void initView() {
		btn_left = (ImageView) findViewById(R.id.btn_left);
		ll_my_members_hint = (LinearLayout) findViewById(R.id.ll_my_members_hint);
		ll_my_members_show = (LinearLayout) findViewById(R.id.ll_my_members_show);
		// Set before the first request, so the first response builds a layout rather than updating
		// one.
		initFirst = true;

		btn_left.setOnClickListener(this);
		
	}
	
	public void setAction(Action action) {
		this.action = action;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		// This view only gets the activity as its click listener once the hint layout is built;
		// navigation also needs the Action taken from the hint.
		case R.id.ll_my_members_hint_action:
			if (action != null) {
				WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
				controller.segueAppSpecifiedPages(action.getSegue());
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void refreshUI(int id, MSG msg) {
		super.refreshUI(id, msg);
		switch (id) {
		case REQ_ID_MEMBERS_DETAIL:
			if (msg.getIsSuccess()) {
					MembersInfo membersInfo = (MembersInfo) msg.getObj();
					// 解析是否有提示文案
					if (initFirst) {
						// getHint also switches visibility between the hint and list containers,
						// so the right container is already showing when the branch below fills
						// it.
						boolean result = getHint(membersInfo);
						if (result) {
							// 显示提示文案的布局并解析数据
							initHintViewAndData(membersInfo.getHint());
						} else {
							// 显示list布局
							initListView(membersInfo);
						}
						initFirst = false;
					} else {
						updateAllData(membersInfo);
					}
			} else if (my_members_listView != null) {
				// A failed request stops the refresh indicator and steps pageNo back. If page 3
				// fails, pageNo returns to 2 and the next loadMore asks for 3 again; page 1 is
				// never lowered. A failure before the list exists leaves initFirst true, so the
				// next success still picks a layout.
				my_members_listView.onRefreshComplete();
				if (pageNo > 1) {
					pageNo--;
				}
			}
			break;

		default:
			break;
		}
	}

	private void updateAllData(MembersInfo membersInfo) {
		// The indicator is stopped before the data is checked, so a null member list still ends
		// the refresh and leaves the adapter as it was.
		my_members_listView.onRefreshComplete();
		List<Members> memberList = membersInfo.getMembers();
		if (memberList != null) {
			if (pageNo == 1) {
				membersAdapter.setListAndNotifyDataSetChanged(memberList);
			} else {
				membersAdapter.addListAndNotifyDataSetChanged(memberList);
			}
		}
	}

	private void initListView(MembersInfo membersInfo) {
		tv_my_members_count = (TextView) findViewById(R.id.tv_my_members_count);
		// A qty of 5 gives the header 我的团员 (5人).
		tv_my_members_count.setText("我的团员 (" + membersInfo.getQty() + "人)");
		membersAdapter = new MyMembersAdapter(this);
		// The adapter is seeded only when the first page has members; otherwise no list is set on
		// it.
		if (membersInfo.getMembers() != null && membersInfo.getMembers().size() > 0) {
			membersAdapter.setList(membersInfo.getMembers());
		}
		my_members_listView = (PullToRefreshListView) findViewById(R.id.my_members_listView);
		my_members_listView.setAdapter(membersAdapter);
		// BOTH allows pulling from either end of the list; the same label string is used for the
		// pull, refreshing and release states.
		my_members_listView.setMode(Mode.BOTH);
		my_members_listView.getLoadingLayoutProxy().setPullLabel(
				getString(R.string.refresh_listview_pulldown));
		my_members_listView.getLoadingLayoutProxy().setRefreshingLabel(
				getString(R.string.refresh_listview_pulldown));
		my_members_listView.getLoadingLayoutProxy().setReleaseLabel(
				getString(R.string.refresh_listview_pulldown));
		my_members_listView.getLoadingLayoutProxy()
				.forceHiddenHeaderImage();
		my_members_listView.setOnRefreshListener(onRefreshListener);
	}

	final void pullRefresh() {
		// Going back to page 1 makes updateAllData replace the list instead of appending to it.
		pageNo = 1;
		requestMembersData();
	}

	final void loadMore() {
		// The page is advanced before the request; refreshUI lowers it again if the request fails.
		pageNo++;
		requestMembersData();
	}




	private void initHintViewAndData(HintInfo hint) {
		iv_my_members_hint_icon = (CircleImageView) findViewById(R.id.iv_my_members_hint_icon);
		iv_my_members_hint_next = (ImageView) findViewById(R.id.iv_my_members_hint_next);
		tv_my_members_hint_title = (TextView) findViewById(R.id.tv_my_members_hint_title);
		ll_my_members_hint_action = (LinearLayout) findViewById(R.id.ll_my_members_hint_action);
		ImageLoaderUtil.display(this, hint.getImage(), iv_my_members_hint_icon);
		// The hint's action item supplies both the trailing icon and the title, and its Action is
		// kept for the click handled in onClick.
		ImageLoaderUtil.display(this, hint.getActionItem().getIconUrl(), iv_my_members_hint_next);
		tv_my_members_hint_title.setText(hint.getActionItem().getText());

		setAction(hint.getActionItem().getAction());
		ll_my_members_hint_action.setOnClickListener(this);
	}

	private boolean getHint(MembersInfo membersInfo) {
		// Returns true exactly when a hint is present, after showing the hint container and hiding
		// the list container; with no hint it does the opposite.
		if (membersInfo.getHint() != null) {
			ll_my_members_hint.setVisibility(View.VISIBLE);
			ll_my_members_show.setVisibility(View.GONE);
			return true;
		} else {
			ll_my_members_show.setVisibility(View.VISIBLE);
			ll_my_members_hint.setVisibility(View.GONE);
		}
		return false;
	}
}
