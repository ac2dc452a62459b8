/*
 * Shows a pull-to-refresh list of shared-profit blocks under a header holding a notice view and a
 * banner row, and loads it page by page from two REST requests whose results come back through
 * refreshUI by transaction id. onCreate must look up the views first, then build the footer, then
 * the header, then the list, because each step uses views made by the step before it. A refresh
 * resets pageNum, clears the adapter and requests page 1 plus notice data; each successful
 * non-final page appends blocks and advances pageNum until an empty later page ends paging. The
 * activity layout holds a second copy of the banner section, which is filled together with the
 * header copy, and scroll position decides whether it is shown.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.HermesServiceRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.SharedProfitListAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BackToTopImageView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.Business.Hermes.BizContainer;
import com.wellatra.library.net.bean.model.Business.Hermes.BizPicInfoBlock;
import com.wellatra.library.net.bean.model.GetShareChannelTaskInfoList;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.List;

public class ShareProActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Transaction id for the list request, matched in refreshUI.
	 */
	public final static int REQ_ID_SHARED_PROFIT_DETAIL = 1001;
	/**
	 * Request code matched in onActivityResult; the result extra "stateId" decides whether the
	 * list reloads.
	 */
	public final static int REQUEST_CODE_ACCEPT_TASK = 101;
	private final int REQ_ID_NOTICE_DETAIL = 1002;
	RelativeLayout mRootView;
	TextView shareTaskTxtView;
	private View headerView;
	RelativeLayout sharedProfitReLay;
	View footerView;
	private ImageView shareHelpImgView;
	/**
	 * Last absolute header top seen by getScrollY while the header was still moving.
	 */
	private int headerViewPosition;
	PullToRefreshListView sharedProfitListView;
	private SharedProfitListAdapter mAdapter;
	private AbsListView.OnScrollListener onScrollListener = new BackToTopScrollListener(
			this);
	/**
	 * Sign-in state captured in onPause and compared in onResume to detect a login change while
	 * the activity was away.
	 */
	private boolean lastLogin;
	private NoticeView noticeView;
	BackToTopImageView backTopImgView;
	ImageView earnIconImgView;
	TextView earnTipTxtView;
	LinearLayout earnTipLinLay;
	ImageView shareIconImgView;
	ImageView helpImgView;
	private TextView shareTipTxtView;
	LinearLayout shareTipLinLay;
	private Action itemAction;
	/**
	 * Next page number to request: 1 after a refresh, and one higher after each page that is
	 * appended.
	 */
	private int pageNum = 1;
	private RelativeLayout earnHeadView;

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, ShareProActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void initUI() {
		super.initUI();
		finish();
	}

	private void initFootView() {
		footerView = LayoutInflater.from(this).inflate(
				R.layout.item_earn_footer, null, false);
	}

	/**
	 * The header is inflated against the inner ListView so its layout params fit it, but it is not
	 * attached until initListView adds it; shareTaskTxtView must already be looked up by
	 * findViewById().
	 */
	private void initHeadView() {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.head_share_earn, sharedProfitListView
						.getRefreshableView(), false);
		noticeView = (NoticeView) headerView
				.findViewById(R.id.head_notice_view);
		earnHeadView = (RelativeLayout) headerView.findViewById(R.id.head_earn_view);
		shareIconImgView = (ImageView) headerView
				.findViewById(R.id.share_icon);
		shareTipTxtView = (TextView) headerView
				.findViewById(R.id.share_tip_txt);
		shareTipLinLay = (LinearLayout) headerView
				.findViewById(R.id.share_lin_lay);
		shareHelpImgView = (ImageView) headerView
				.findViewById(R.id.share_help);
		shareHelpImgView.setOnClickListener(this);
		shareTaskTxtView.setOnClickListener(this);
	}

	/**
	 * Mode BOTH allows pulling down to refresh and pulling up to load more; the footer added here
	 * is removed by requestRefreshPage and added back only when paging ends.
	 */
	private void initListView() {
		sharedProfitListView.setMode(PullToRefreshBase.Mode.BOTH);
		ListView realListView = sharedProfitListView.getRefreshableView();
		realListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		realListView.setCacheColorHint(Color.TRANSPARENT);
		realListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		realListView.addHeaderView(headerView);
		realListView.addFooterView(footerView);
		realListView.setOnScrollListener(onScrollListener);
		sharedProfitListView.setOnRefreshListener(new ShareProPullListener(
				ShareProActivity.this));
		mAdapter = new SharedProfitListAdapter(this);
		sharedProfitListView.setAdapter(mAdapter);
		backTopImgView.setListView(realListView);
	}

	/**
	 * Shows the activity-level banner copy once the header's bottom edge scrolls above the height
	 * of the header's own banner section, and hides it otherwise.
	 */
	final void layoutShareHeaderView() {
		if (headerView.getBottom() < earnHeadView.getMeasuredHeight()) {
			sharedProfitReLay.setVisibility(View.VISIBLE);
		} else {
			sharedProfitReLay.setVisibility(View.GONE);
		}
	}

	/**
	 * The button appears only after scrolling at least three list heights, for example 3000px for
	 * a 1000px list, and stays hidden while the list has not been measured.
	 */
	final void showBackToTopBtn(AbsListView view) {
		int refreshListHeight = sharedProfitListView.getMeasuredHeight();
		int scrollHeight = getScrollY(view);
		if ((scrollHeight < refreshListHeight * 3) || refreshListHeight <= 0) {
			backTopImgView.hideBackToTopImg();
		} else {
			backTopImgView.showBackToTopImg();
		}
	}

	/**
	 * Reports the header's offset directly while it is scrolling, and once its absolute top
	 * repeats the stored value, estimates scroll from rows instead. That estimate counts the rows
	 * before the first visible one, less one for the header, each at the height of the first
	 * visible child, then adds that child's hidden part and the header height.
	 */
	public int getScrollY(AbsListView view) {
		int iScrollY = 0;
		int headTop = Math.abs(headerView.getTop());
		// First call: the stored value and the top are both 0 with the header as child 0, so
		// (0-1)*h + 0 + h = 0; with first visible 3, child height 200, top -50 and header 400 the
		// result is 2*200+50+400 = 850.
		if (headTop == headerViewPosition) {
			View c = view.getChildAt(0);
			if (c != null) {
				int firstVisiblePosition = view.getFirstVisiblePosition();
				int top = -c.getTop();
				firstVisiblePosition -= 1;
				iScrollY = firstVisiblePosition * c.getHeight() + top
						+ headerView.getMeasuredHeight();
			}
		} else {
			iScrollY = headTop;
			headerViewPosition = headTop;
		}
		return iScrollY;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_shared_profit_activity);
		findViewById();
		initFootView();
		initHeadView();
		initListView();
		IStatistics.getInstance(this).pageStatistic("sharezlist", "pv", "view");
	}

	private void findViewById() {
		mRootView = (RelativeLayout) findViewById(R.id.title);
		sharedProfitReLay = (RelativeLayout) findViewById(R.id.head_earn_view);
		sharedProfitListView = (PullToRefreshListView) findViewById(R.id.comm_listview);
		shareTaskTxtView = (TextView) findViewById(R.id.middle_txt_btn);
		earnIconImgView = (ImageView) findViewById(R.id.share_icon);
		earnTipTxtView = (TextView) findViewById(R.id.share_tip_txt);
		earnTipLinLay = (LinearLayout) findViewById(R.id.share_lin_lay);
		helpImgView = (ImageView) findViewById(R.id.share_help);
		backTopImgView = (BackToTopImageView) findViewById(R.id.back_top_img_view);
	}

	/**
	 * A sign-in change since onPause (either direction) reloads the whole page; otherwise only the
	 * notice data is refreshed. On the first resume lastLogin is false, so a signed-in user gets
	 * the full load.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (lastLogin) {
			if (GlobalHolder.getHolder().hasSignIn()) {
				requestNoticeViewData();
			} else {
				requestRefreshPage();
			}
		} else {
			if (GlobalHolder.getHolder().hasSignIn()) {
				requestRefreshPage();
			} else {
				requestNoticeViewData();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		lastLogin = GlobalHolder.getHolder().hasSignIn();
	}

	/**
	 * Shop id and wid are sent only when signed in and a shop exists; otherwise the request goes
	 * without them. Pages are ten items each.
	 */
	final void requestSharedProfitDetail() {
		GetShareChannelTaskInfoList param = new GetShareChannelTaskInfoList();
		if (GlobalHolder.getHolder().hasSignIn()
				&& VkerApplication.getInstance().getShop() != null) {
			param.setShopId(GlobalHolder.getHolder().getUser().shop_id);
			param.setWid(GlobalHolder.getHolder().getUser().wid);
		}
		param.setCurrentPage("2");
		param.setPageSize(10);
		param.setPageNo(pageNum);
		HermesServiceRestUsage.getSharedProfitList(this,
				REQ_ID_SHARED_PROFIT_DETAIL, getIdentification(), param);
	}

	private void requestNoticeViewData() {
		MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL,
				getIdentification(), this, "ShareEarn");
	}

	/**
	 * Clears the list and restores two-way pulling before requesting, so a list that had reached
	 * its end can page again.
	 */
	final void requestRefreshPage() {
		pageNum = 1;
		sharedProfitReLay.setVisibility(View.GONE);
		sharedProfitListView.setMode(PullToRefreshBase.Mode.BOTH);
		sharedProfitListView.getRefreshableView().removeFooterView(footerView);
		mAdapter.getDataList().clear();
		mAdapter.notifyDataSetChanged();
		requestSharedProfitDetail();
		requestNoticeViewData();
	}

	@Override
	public void refreshUI(int transactionId, MSG obj1) {
		super.refreshUI(transactionId, obj1);
		switch (transactionId) {
		// A successful empty page beyond the first marks the end: it stops the refresh, allows
		// only pull-down, shows the footer and breaks out early. An empty first page falls
		// through, adds nothing and still advances pageNum.
		case REQ_ID_SHARED_PROFIT_DETAIL:
			if (obj1.getIsSuccess()) {
				BizContainer model = (BizContainer) obj1.getObj();
				if (model != null) {
					MultiActionItem multiActionItem = model.getBanner();
					if (multiActionItem != null) {
						refreshHeaderView(multiActionItem);
					}
					List<BizPicInfoBlock> list = model.getBizBlocks();
					if(list != null) {
						if (list.size() == 0 && pageNum != 1) { // 已经加载了所有图文的数据
							sharedProfitListView.onRefreshComplete();
							sharedProfitListView
									.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							sharedProfitListView.getRefreshableView()
									.addFooterView(footerView);
							break;
						}
						for (BizPicInfoBlock bizPicInfoBlock : list) {
							// Null blocks and blocks with status 5 are dropped, but the page still
							// counts toward pageNum.
							if (bizPicInfoBlock != null && bizPicInfoBlock.getBizStatus() != 5) {
								mAdapter.getDataList().add(bizPicInfoBlock);
							}
						}
						pageNum++;
						mAdapter.notifyDataSetChanged();
					}
				} 
			}
			sharedProfitListView.onRefreshComplete();
			dismissProgressDialog();
			break;
		case REQ_ID_NOTICE_DETAIL:
			if (obj1.getIsSuccess()) {
				MultiActionItem multiActionItem = (MultiActionItem) obj1
						.getObj();
				noticeView.setAction(multiActionItem);
			}
			 dismissProgressDialog();
		}
	}

	/**
	 * Fills both banner containers with one identical row per action item, clearing them first so
	 * repeated responses don't stack rows; an empty or null item list leaves both untouched.
	 */
	private void refreshHeaderView(MultiActionItem multiActionItem) {
		if (multiActionItem.getActionItems() != null
				&& multiActionItem.getActionItems().size() > 0) {
			List<ActionItem> actionItems = multiActionItem.getActionItems();
			earnTipLinLay.removeAllViews();
			shareTipLinLay.removeAllViews();
			for (ActionItem actionItem : actionItems) {
				View earnTipItem = LayoutInflater.from(this).inflate(
						R.layout.homepage_navigation_item1, null);
				View shareTipItem = LayoutInflater.from(this).inflate(
						R.layout.homepage_navigation_item1, null);
				ImageView imageView = (ImageView) earnTipItem
						.findViewById(R.id.id_classify_image);
				TextView earnItemTxtView = (TextView) earnTipItem
						.findViewById(R.id.txt_item);
				ImageLoaderUtil.displayImage(ShareProActivity.this, actionItem
						.getIconUrl(), imageView, getDisplayImageOptions());
				earnItemTxtView.setText(Html.fromHtml(Util
						.isEmptyString(actionItem.getText())));
				
				ImageView shareImageView = (ImageView) shareTipItem
				        .findViewById(R.id.id_classify_image);
				TextView shareItemTxtView = (TextView) shareTipItem
						.findViewById(R.id.txt_item);
				ImageLoaderUtil.displayImage(ShareProActivity.this,
						actionItem.getIconUrl(), shareImageView, getDisplayImageOptions());
				shareItemTxtView.setText(Html.fromHtml(Util
						.isEmptyString(actionItem.getText())));
				earnTipLinLay.addView(earnTipItem);
				shareTipLinLay.addView(shareTipItem);
			}
			// Posted so it runs after the new rows have been queued for layout.
			shareTipLinLay.post(new IconSizeLoader(ShareProActivity.this,
					multiActionItem));
			// Only the first item's action feeds the help icons and startHelpWebActivity; if it is
			// null, the previous itemAction stays.
			Action action = multiActionItem.getActionItems().get(0).getAction();
			if (action != null) {
				itemAction = action;
				ImageLoaderUtil.displayImage(ShareProActivity.this,
						itemAction.getIconUrl(), helpImgView,
						getDisplayImageOptions());
				ImageLoaderUtil.displayImage(ShareProActivity.this,
						itemAction.getIconUrl(), shareHelpImgView,
						getDisplayImageOptions());
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_ACCEPT_TASK:
			if (resultCode == RESULT_OK && data != null) {
				// A missing extra defaults to 1, which triggers a reload; state ids 1, 2, 4, 5 and
				// 6 post a page refresh and any other value does nothing.
				int stateId = data.getIntExtra("stateId", 1);
				switch (stateId) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                	sharedProfitListView.post(new RefreshPageRunnable(this));
					break;
                default:
                	break;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the follow-up as a runnable to CheckLoginTool, then logs a tap statistic.
	 */
	void shareTaskClick() {
		CheckLoginTool.startActivity(this, new OpenTaskListRunnable(this));
		IStatistics.getInstance(this).pageStatistic("sharezlist", "shared_task", "tap");
	}
	
	/**
	 * Only the header's help icon and the title's middle text button are registered here, so those
	 * are the ids handled.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.share_help:
			startHelpWebActivity();
			break;
		case R.id.middle_txt_btn:
			shareTaskClick();
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing until a banner response has set itemAction.
	 */
	void startHelpWebActivity() {
		if (itemAction != null) {
			WebViewNativeMethodController methodController = new WebViewNativeMethodController(
					ShareProActivity.this, null);
			methodController.segueAppSpecifiedPages(itemAction.getSegue());
		}
	}
	
}
