/*
 * Lets the user pick a share channel, edit a title and description, and share a task link, shown
 * as an animated panel over a faded background. The grid items come from one of two sources. When
 * opened from a web page they come from the WebShare held by WebViewNativeHelperController.
 * Otherwise they come from an acceptTask request whose reply arrives in refreshUI. If the web
 * share is empty or the request fails, four default items are used instead. Tapping a cell stores
 * currPosition, then either shares at once or, when checkTaskStatus is set, first sends a task
 * response request and shares or shows a tip depending on the reply. Show and hide animations are
 * guarded by isAniming, and the hide listener decides whether to finish or show a tip dialog.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.HermesServiceRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ColorBtnsDialog;
import com.hs.yjseller.view.OneBtnDialog;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageDialog;
import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageTips;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.Business.Hermes.BizContainer;
import com.wellatra.library.net.bean.model.Business.Hermes.BizPicInfoBlock;
import com.wellatra.library.net.bean.model.GetTaskShareInfo;
import com.wellatra.library.net.bean.model.ShareChannel;
import com.wellatra.library.net.bean.model.ShareInfo;
import com.wellatra.library.net.bean.model.ShareItem;
import com.wellatra.library.net.bean.model.ShareResponse;
import com.wellatra.library.net.bean.model.UserSigninTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedProfitDialog extends BaseActivity {
	public static final String SHARE_Object = "shareObject";
	/**
	 * Intent extra key under which checkShareResponse returns the server state code with
	 * RESULT_OK.
	 */
	public static final String STATE_ID = "stateId";
	public static final int STATE_NOT_EXIST = -1;// 不存在
	public static final int STATE_PROCESS = 1;// 任务进行中
	public static final int STATE_TASK_FAIL = 3;// 任务失败
	public static final int STATE_NO_CHANCE = 2;// 任务不在进行中
	/**
	 * Only this state makes checkShareResponse share right away; every other code leads to the
	 * server's tip instead.
	 */
	public static final int STATE_ACCEPT_TASK = 4;// 门店可接任务
	public static final int STATE_TASK_END = 5;// 任务结束，不能分享
	public static final int STATE_SOLD_OUT = 6;// 任务库存完结，不能分享
	/**
	 * 接受任务请求
	 */
	private static final int REQ_ID_SHARE_DETAIL = 1001;
	/**
	 * 分享分发请求
	 */
	private static final int REQ_ID_SHARE_RESPONSE = 1002;
	/**
	 * Request id for the task response sent in the web page flow; its reply is handled by
	 * dealWithTaskStateFromH5 rather than dealWithTaskState.
	 */
	private static final int REQ_ID_SHARE_RESPONSE_FROM_H5 = 1003;

	LinearLayout bgView;
	EditText shareTitleEditTxt;
	EditText shareContentEditTxt;
	ImageView deleteImgView1;
	ImageView deleteImgView2;

	GridView shareChannelGridView;
	View dialogRootView;
	private PlatformAdapter mAdapter;
	RelativeLayout shareReLay;
	String taskId;
	String title;
	/**
	 * In milliseconds. The slide also waits 100 ms, so showing takes 600 ms in total.
	 */
	private final long SHOW_ANIM_DURATION = 500;
	private final long HIDE_ANIM_DURATION = 400;
	/**
	 * True while a show or hide animation runs. It is set by the animator listeners, and while it
	 * is true a further show or hide request is dropped.
	 */
	boolean isAniming;
	private WebShare webShare = null;
	/**
	 * Backs the grid one item per cell, so a grid position is an index here. This class only ever
	 * appends to it.
	 */
	private List<ShareItem> shareItems = new ArrayList<ShareItem>();
	/**
	 * Index into shareItems of the tapped cell, or -1 when none is selected. share() resets it to
	 * -1 after handing off a share.
	 */
	private int currPosition = -1;
	/**
	 * Fallback platform names by grid position, in the same order as the statistic keys in
	 * doIStatistics. They are used by showShareDialog and by share() for items that carry no
	 * platform name.
	 */
	String[] platforms = new String[] { "Wechat", "WechatMoments", "QQ", "QZone" };
	private String defaultTitle = "分享赚";
	private String defaultContent = "分享赚内容";
	/**
	 * Used whenever an item or web share entry has no link of its own.
	 */
	private String defaultLink = "http://www.shop.example";
	/**
	 * When true, a tap first sends a task response request and acts on the reply instead of
	 * sharing directly.
	 */
	boolean isCheckTaskStatus;
	/**
	 * Set true by showShareDialog and false by showDefaultShareDialog.
	 */
	boolean requestDataSuccess;
	/**
	 * Selects the web page flow: items come from the WebShare, and taps use the H5 response
	 * request id.
	 */
	boolean isFromH5;

	/**
	 * taskId is sent as a string because initVariable reads it with getStringExtra; status
	 * checking stays off.
	 */
	public static void startActivity(Context ctx, int taskId, String title) {
		Intent it = new Intent(ctx, SharedProfitDialog.class);
		it.putExtra("taskId", taskId + "");
		it.putExtra("title", title);
		ctx.startActivity(it);
	}

	public static void startActivityForResult(Context ctx, int taskId, String title, int requestcode) {
		startActivityForResult(ctx, taskId, title, false, requestcode);
	}

	/**
	 * ctx is cast to Activity, so passing a plain Context throws ClassCastException.
	 */
	public static void startActivityForResult(Context ctx, int taskId, String title, boolean isCheckState,
			int requestcode) {
		Intent it = new Intent(ctx, SharedProfitDialog.class);
		it.putExtra("taskId", taskId + "");
		it.putExtra("title", title);
		it.putExtra("checkTaskStatus", isCheckState);
		((Activity) ctx).startActivityForResult(it, requestcode);
	}

	/**
	 * No taskId or title is passed here; initUI takes the task id from the web share instead.
	 */
	public static void startActivityFromH5(Context ctx, boolean isCheckState, boolean isFromH5) {
		Intent it = new Intent(ctx, SharedProfitDialog.class);
		it.putExtra("checkTaskStatus", isCheckState);
		it.putExtra("isFromH5", isFromH5);
		ctx.startActivity(it);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shared_profit_layout);
		initVariable();
		findViewById();
		initUI();
	}

	/**
	 * Without an intent every field keeps its default: no task id or title, status checking off,
	 * and not from H5.
	 */
	private void initVariable() {
		Intent it = getIntent();
		if (it != null) {
			taskId = it.getStringExtra("taskId");
			title = it.getStringExtra("title");
			isCheckTaskStatus = it.getBooleanExtra("checkTaskStatus", false);
			isFromH5 = it.getBooleanExtra("isFromH5", false);
		}
	}

	private void findViewById() {
		dialogRootView = findViewById(R.id.dialog_root_view);
		bgView = (LinearLayout) findViewById(R.id.bg_view);
		shareReLay = (RelativeLayout) findViewById(R.id.shareReLay);
		shareTitleEditTxt = (EditText) findViewById(R.id.edit_share_txt_title);
		shareContentEditTxt = (EditText) findViewById(R.id.edit_share_txt_content);
		deleteImgView1 = (ImageView) findViewById(R.id.delete_code_img1);
		deleteImgView2 = (ImageView) findViewById(R.id.delete_code_img2);
		shareChannelGridView = (GridView) findViewById(R.id.gridview_share_channel);
	}

	@Override
	public void initUI() {
		super.initUI();
		// The first ext info value of the web share replaces any task id read from the intent.
		// With no ext info, taskId keeps what initVariable read.
		if (isFromH5) {
			webShare = WebViewNativeHelperController.INSTANCE.getWebShare();
			if (webShare != null && webShare.getInfo() != null && webShare.getInfo().getExtInfo() != null
					&& webShare.getInfo().getExtInfo().size() > 0) {
				taskId = webShare.getInfo().getExtInfo().get(0);
			}
		}
		// Stays up until the items are known. It is dismissed at once in the web flow, or in
		// refreshUI after the acceptTask reply.
		showProgressDialog();
		initEditText();
		initGridView();
	}

	/**
	 * 初始化编辑框
	 */
	private void initEditText() {
		// LengthFilter caps the title at 28 characters and the content at 44; longer input is cut
		// off as it is typed.
		shareTitleEditTxt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(28) });
		shareContentEditTxt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(44) });

		shareTitleEditTxt.addTextChangedListener(new ShareTitleWatcher(this));
		shareContentEditTxt.addTextChangedListener(new ShareContentWatcher(this));
	}

	/**
	 * 初始化九宫格
	 */
	private void initGridView() {
		mAdapter = new PlatformAdapter(this, this);
		shareChannelGridView.setAdapter(mAdapter);
		if (isFromH5) {
			if (webShare == null || webShare.getShare() == null || webShare.getShare().size() == 0) {
				showDefaultShareDialog();
				dismissProgressDialog();
			} else {
				// Lets only the first usable entry fill the edit boxes.
				int flag = 0;
				for (Map.Entry e : webShare.getShare().entrySet()) {
					String key = e.getKey().toString();
					if (key == null) {
						continue;
					}
					ShareItem item = new ShareItem();
					// 获取分享渠道
					String platform = ShareMappingConstants.getPlatformByKey(key);
					// Keys with no known platform are dropped, so the grid can hold fewer cells
					// than the map has entries.
					if (platform == null) {
						continue;
					}
					item.setPlatformName(platform);
					WebViewShare share = webShare.getShare().get(key);
					// An entry without share data still gets a cell carrying only its platform.
					// packageShareObject then takes the text from the edit boxes, and the link
					// from defaultLink.
					if (share == null) {
						shareItems.add(item);
						continue;
					}
					// A missing title, description or link falls back to the defaults; a missing
					// image URL is simply left unset.
					String title = share.getTitle();
					if (!Util.isEmpty(title)) {
						item.setTitle(title);
					} else {
						item.setTitle(defaultTitle);
					}
					String desc = share.getDesc();
					if (!Util.isEmpty(desc)) {
						item.setDesc(desc);
					} else {
						item.setDesc(defaultContent);
					}
					String link = share.getLink();
					if (!Util.isEmpty(link)) {
						item.setLink(link);
					} else {
						item.setLink(defaultLink);
					}
					String imgUrl = share.getImgUrl();
					if (!Util.isEmpty(imgUrl)) {
						item.setImgUrl(imgUrl);
					}
					// The edit boxes get the raw title and description, not the defaulted ones.
					// For example, with an empty title the item holds defaultTitle, but the box
					// starts empty, so packageShareObject later uses the item title.
					if (flag == 0) {
						shareTitleEditTxt.setText(share.getTitle());
						shareContentEditTxt.setText(share.getDesc());
						flag++;
					}
					shareItems.add(item);
				}
				mAdapter.setList(shareItems);
				mAdapter.notifyDataSetChanged();
				dismissProgressDialog();
			}
			// Posted to the grid's queue, so it runs after this setup has returned.
			shareChannelGridView.post(new ShowDialogRunnable(this));
			VkerApplication.getInstance().getActivities();
		} else {
			// In the non-web flow the items arrive later through refreshUI with
			// REQ_ID_SHARE_DETAIL.
			requestAcceptTask();
		}
		shareChannelGridView.setOnItemClickListener(new PlatformItemClickListener(this));
	}

	private static class PlatformItemClickListener implements OnItemClickListener {
		final SharedProfitDialog activity;

		PlatformItemClickListener(SharedProfitDialog activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
			activity.switchItemClick(position);
		}
	}

	/**
	 * The root view only becomes VISIBLE when the animation ends. Until then, show() passes its
	 * visibility check, but showDialogAnim drops the call because isAniming is set.
	 */
	static private class ShowDialogAnimatorListener extends AnimatorListenerAdapter {

		final SharedProfitDialog activity;

		ShowDialogAnimatorListener(SharedProfitDialog activity) {
			super();
			this.activity = activity;
		}

		public void onAnimationEnd(Animator aniAct) {
			activity.isAniming = false;
			activity.dialogRootView.setVisibility(View.VISIBLE);
		}

		public void onAnimationStart(Animator aniAct) {
			activity.isAniming = true;
		}
	}

	/**
	 * Holds the dismiss arguments until the hide animation ends, then hands them to
	 * switchDialogEndAction.
	 */
	static private class HideDialogAnimatorListener extends AnimatorListenerAdapter {
		final SharedProfitDialog activity;
		boolean finishOnEnd;
		int stateId;
		MessageDialog tips;

		HideDialogAnimatorListener(SharedProfitDialog activity, boolean finishOnEnd, int stateId,
				MessageDialog tips) {
			super();
			this.activity = activity;
			this.finishOnEnd = finishOnEnd;
			this.stateId = stateId;
			this.tips = tips;
		}

		public void onAnimationEnd(Animator aniAct) {
			activity.isAniming = false;
			// dismiss treats INVISIBLE as already hidden, so further dismiss calls do nothing.
			activity.dialogRootView.setVisibility(View.INVISIBLE);
			activity.switchDialogEndAction(finishOnEnd, stateId, tips);
		}

		public void onAnimationStart(Animator aniAct) {
			activity.isAniming = true;
		}
	}

	public void show() {
		if (dialogRootView.getVisibility() != View.VISIBLE) {
			showDialogAnim();
		}
	}

	/**
	 * Only a VISIBLE root is animated out. A dismiss before the show animation has finished, or
	 * after the hide, does nothing, including the finish it asked for.
	 */
	public void dismiss(boolean finishOnEnd, int stateId, MessageDialog tips) {
		if (dialogRootView.getVisibility() != View.GONE && dialogRootView.getVisibility() != View.INVISIBLE) {
			dismissDialogAnim(finishOnEnd, stateId, tips);
		}
	}

	private void showDialogAnim() {
		// 设置渐入动画和滑入动画
		if (!isAniming) {
			ObjectAnimator fadeInAni = ObjectAnimator.ofFloat(bgView, "alpha", 0.0f, 1.0f);
			fadeInAni.setDuration(SHOW_ANIM_DURATION);
			// Starts one panel height below the resting place. For example, a 600 px panel starts
			// at translationY 600 and moves to 0.
			ObjectAnimator slideInAni = ObjectAnimator.ofFloat(shareReLay, "translationY",
					shareReLay.getMeasuredHeight(), 0);
			slideInAni.setDuration(SHOW_ANIM_DURATION);
			// The slide starts 100 ms after the fade, so the background appears first.
			slideInAni.setStartDelay(100);
			// 设置动画集合，并播放
			AnimatorSet shareAnimatorSet = new AnimatorSet();
			shareAnimatorSet.playTogether(fadeInAni, slideInAni);
			shareAnimatorSet.setInterpolator(new DecelerateInterpolator());
			shareAnimatorSet.addListener(new ShowDialogAnimatorListener(this));
			shareAnimatorSet.start();
		}
	}

	private void dismissDialogAnim(boolean finishOnEnd, int stateId, MessageDialog tips) {
		// A hide requested while any animation runs is dropped, not queued.
		if (!isAniming && dialogRootView.getVisibility() != View.GONE) {
			ObjectAnimator fadeOutAni = ObjectAnimator.ofFloat(bgView, "alpha", 1.0f, 0.0f);
			fadeOutAni.setDuration(HIDE_ANIM_DURATION);
			// Mirrors the show animation: the panel moves down by its own height while the
			// background fades out, both over 400 ms with acceleration and no delay.
			ObjectAnimator slideOutAni = ObjectAnimator.ofFloat(shareReLay, "translationY", 0,
					shareReLay.getMeasuredHeight());
			slideOutAni.setDuration(HIDE_ANIM_DURATION);
			// dismiss animation set
			AnimatorSet dismissAnimatorSet = new AnimatorSet();
			dismissAnimatorSet.playTogether(fadeOutAni, slideOutAni);
			dismissAnimatorSet.setInterpolator(new AccelerateInterpolator());
			dismissAnimatorSet.addListener(new HideDialogAnimatorListener(this, finishOnEnd, stateId, tips));
			dismissAnimatorSet.start();
		}
	}

	public void clearTitle() {
		// Passing null empties the edit box.
		setShareTitle(null);
	}

	public void clearContent() {
		setShareContentTxtView(null);
	}

	public void setShareTitle(String txt) {
		shareTitleEditTxt.setText(txt);
	}

	public void setShareContentTxtView(String txt) {
		shareContentEditTxt.setText(txt);
	}

	/**
	 * 请求分享数据
	 */
	private void requestAcceptTask() {
		GetTaskShareInfo acceptTask = new GetTaskShareInfo();
		// The ids are filled in only when both a shop and a user exist. Otherwise the request is
		// still sent, but without shop, user or task id.
		if (VkerApplication.getInstance().getShop() != null && GlobalHolder.getHolder().getUser() != null) {
			acceptTask.setShopId(GlobalHolder.getHolder().getUser().shop_id);
			acceptTask.setWid(GlobalHolder.getHolder().getUser().wid);
			acceptTask.setTaskId(taskId);
		}
		// The reply comes back through refreshUI under REQ_ID_SHARE_DETAIL.
		HermesServiceRestUsage.acceptTask(this, REQ_ID_SHARE_DETAIL, getIdentification(), acceptTask);
	}

	/**
	 * 向服务器发送分享请求
	 */
	private void requestShareResponse() {
		UserSigninTask us = new UserSigninTask();
		if (GlobalHolder.getHolder().getUser() != null) {
			us.setShopId(GlobalHolder.getHolder().getUser().shop_id);
			us.setWid(GlobalHolder.getHolder().getUser().wid);
			us.setTaskId(taskId);
			// Share case 1 here and 2 in the H5 variant. Apart from that and the request id, the
			// two requests are built the same way.
			us.setShareCase(1);
		}
		HermesServiceRestUsage.taskResponse(this, REQ_ID_SHARE_RESPONSE, getIdentification(), us);
	}

	private void requestShareResponseFromH5() {
		UserSigninTask us = new UserSigninTask();
		if (GlobalHolder.getHolder().getUser() != null) {
			us.setShopId(GlobalHolder.getHolder().getUser().shop_id);
			us.setWid(GlobalHolder.getHolder().getUser().wid);
			us.setTaskId(taskId);
			us.setShareCase(2);
		}
		HermesServiceRestUsage.taskResponse(this, REQ_ID_SHARE_RESPONSE_FROM_H5, getIdentification(), us);
	}

	@Override
	public void refreshUI(int requestionId, MSG msg) {
		super.refreshUI(requestionId, msg);
		// A failed task response is ignored, which leaves the dialog open with currPosition still
		// set.
		switch (requestionId) {
		case REQ_ID_SHARE_DETAIL:
			if (msg.getIsSuccess()) {
				showShareDialog((ShareInfo) msg.getObj());
			} else {
				showDefaultShareDialog();
			}
			// Whether or not the request succeeded, the progress dialog closes and
			// ShowDialogRunnable2 is posted.
			dismissProgressDialog();
			shareChannelGridView.post(new ShowDialogRunnable2(this));
			break;
		case REQ_ID_SHARE_RESPONSE:
			if (msg.getIsSuccess()) {
				dealWithTaskState((ShareResponse) msg.getObj());
			}
			break;
		case REQ_ID_SHARE_RESPONSE_FROM_H5:
			if (msg.getIsSuccess()) {
				dealWithTaskStateFromH5((ShareResponse) msg.getObj());
			}
			break;
		}
	}

	/**
	 * Items are added in the fixed order weixin, timeline, qq, qzone, each carrying its platform;
	 * a channel the server leaves out is skipped.
	 * requestDataSuccess is set even when obj is null, which leaves the grid empty.
	 */
	private void showShareDialog(ShareInfo obj) {
		requestDataSuccess = true;
		if (obj != null) {
			ShareChannel shareMap = obj.getWebViewShareMap();
			if (shareMap != null) {
				ShareItem weixin = shareMap.getWeixin();
				if (weixin != null) {
					weixin.setPlatformName(platforms[0]);
					shareItems.add(weixin);
					// Only the weixin item fills the edit boxes. Without it the boxes are left as
					// they were.
					shareTitleEditTxt.setText(weixin.getTitle());
					shareContentEditTxt.setText(weixin.getDesc());
				}
				ShareItem timeline = shareMap.getTimeline();
				if (timeline != null) {
					timeline.setPlatformName(platforms[1]);
					shareItems.add(timeline);
				}
				ShareItem qq = shareMap.getQq();
				if (qq != null) {
					qq.setPlatformName(platforms[2]);
					shareItems.add(qq);
				}
				ShareItem qzone = shareMap.getQzone();
				if (qzone != null) {
					qzone.setPlatformName(platforms[3]);
					shareItems.add(qzone);
				}
				mAdapter.setList(shareItems);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 显示默认的分享面板
	 */
	private void showDefaultShareDialog() {
		requestDataSuccess = false;
		shareTitleEditTxt.setText(defaultTitle);
		shareContentEditTxt.setText(defaultContent);
		// These items carry no platform name, so share() falls back to platforms[position] for
		// them.
		for (int i = 0; i < 4; i++) {
			ShareItem item = new ShareItem();
			item.setLink(defaultLink);
			item.setTitle(defaultTitle);
			item.setDesc(defaultContent);
			shareItems.add(item);
		}
		mAdapter.setList(shareItems);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 处理服务器返回的状态
	 * 
	 * @param obj
	 */
	private void dealWithTaskState(ShareResponse obj) {
		if (obj != null) {
			BizContainer bizContainer = obj.getBizContainer();
			if (bizContainer != null) {
				List<BizPicInfoBlock> bizs = bizContainer.getBizBlocks();
				if (bizs != null && bizs.size() >= 1) {
					BizPicInfoBlock biz = bizs.get(0);
					if (biz != null) {
						checkShareResponse(biz.getBizStatus(), obj);
					}
				}
			}
		}
	}

	/**
	 * 处理服务器返回的状态
	 * 
	 * @param obj
	 */
	private void dealWithTaskStateFromH5(ShareResponse obj) {
		if (obj != null) {
			// The task title from the reply replaces the one from the intent and decides whether a
			// statistics event is sent. A reply whose MessageTips has no dialog neither shares nor
			// shows a tip.
			title = obj.getTaskTitle();
			if (!Util.isEmpty(title)) {
				doIStatistics();
			}
			MessageTips messageTips = obj.getMessageTips();
			if (messageTips != null) {
				MessageDialog tips = messageTips.getDialog();
				if (tips != null) {
					dismiss(false, STATE_NOT_EXIST, tips);
				}
			} else {
				share();
			}
		}
	}

	private void doIStatistics() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("title", title);
		map.put("task_id", taskId);
		// The statistic key is picked by grid position; for example, position 2 logs "qq".
		// Positions -1 or above 3 log nothing.
		switch (currPosition) {
		case 0:
			IStatistics.getInstance(this).shareStatistic("weixin", map);
			break;
		case 1:
			IStatistics.getInstance(this).shareStatistic("timeline", map);
			break;
		case 2:
			IStatistics.getInstance(this).shareStatistic("qq", map);
			break;
		case 3:
			IStatistics.getInstance(this).shareStatistic("qzone", map);
			break;
		}
	}

	private void checkShareResponse(int stateCode, ShareResponse obj) {
		// The state code is set as RESULT_OK data before acting on it, so the caller receives it
		// whether the activity finishes after a share or after a tip.
		MessageTips messageTips = obj.getMessageTips();
		Intent it = new Intent();
		it.putExtra(STATE_ID, stateCode);
		setResult(RESULT_OK, it);
		if (stateCode == STATE_ACCEPT_TASK) {
			share();
		} else {
			doIStatistics();
			if (messageTips != null) {
				MessageDialog tips = messageTips.getDialog();
				if (tips != null) {
					dismiss(false, stateCode, tips);
				}
			}
		}
	}

	/**
	 * If the hide was not meant to finish the activity, the non-H5 flow shows the one-button tip
	 * unless the state is STATE_ACCEPT_TASK, and the H5 flow always shows the colored tip. Both
	 * tip dialogs read tips; only callers with finishOnEnd true pass null.
	 */
	final void switchDialogEndAction(boolean finishOnEnd, int stateCode, MessageDialog tips) {
		if (!finishOnEnd) {
			if (!isFromH5) {
				if (stateCode != STATE_ACCEPT_TASK) {
					showTipDialog2(tips);
				}
			} else {
				showTipDialog(null, STATE_NOT_EXIST, tips);
			}
		} else {
			finish();
		}
	}

	/**
	 * Returns null when no cell is selected. Non-empty edit box text wins over the item's own
	 * text: a box title "Hi" gives "Hi", while an empty box gives the item's title. The image
	 * comes from the item, and a missing link becomes defaultLink.
	 */
	private WebViewShare packageShareObject() {
		WebViewShare webViewShare = null;
		if (currPosition != -1) {
			webViewShare = new WebViewShare();
			ShareItem item = shareItems.get(currPosition);
			String title = shareTitleEditTxt.getText() + "";
			String content = shareContentEditTxt.getText() + "";
			if (Util.isEmpty(title)) {
				webViewShare.setTitle(item.getTitle() + "");
			} else {
				webViewShare.setTitle(title);
			}
			if (Util.isEmpty(content)) {
				webViewShare.setDesc(item.getDesc() + "");
			} else {
				webViewShare.setDesc(content);
			}
			webViewShare.setImgUrl(item.getImgUrl());
			String link = item.getLink();
			webViewShare.setLink(Util.isEmpty(link) ? defaultLink : link);
		}
		return webViewShare;
	}

	/**
	 * The same share object is mapped under every key, and only the tapped item's platform
	 * (platforms[currPosition] for an item without one) is targeted. The finish is scheduled
	 * even when nothing is shared past the guard.
	 */
	private void share() {
		WebViewShare share = packageShareObject();
		if (share == null || currPosition == -1 || shareItems.size() <= currPosition) {
			return;
		}
		ShareItem item = shareItems.get(currPosition);
		if (item != null) {
			HashMap map = new HashMap();
			for (int ii = 0; ii < ShareMappingConstants.KEYS.length; ii++) {
				map.put(ShareMappingConstants.KEYS[ii], share);
			}
			String platform = item.getPlatformName() != null ? item.getPlatformName() : platforms[currPosition];
			ShareUtil.shareSharedProfitObjectByPlatform(this, new String[] { platform }, map);
			// After the reset, packageShareObject returns null until the next tap, so a repeated
			// call does not share again.
			currPosition = -1;
		}
		shareChannelGridView.postDelayed(new FinishActivityRunnable(this), 1000);
	}

	static private class FinishActivityRunnable implements Runnable {
		final SharedProfitDialog activity;

		FinishActivityRunnable(SharedProfitDialog activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Skips finish when the activity is already finishing.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// A background tap closes with finishOnEnd true, so the activity finishes once the hide
		// animation ends.
		case R.id.bg_view:
			dismiss(true, STATE_NOT_EXIST, null);
			break;
		case R.id.delete_code_img1:
			clearTitle();
			break;
		case R.id.delete_code_img2:
			clearContent();
			break;
		}
	}

	final void switchItemClick(int position) {
		// Stored before any request so that the reply handlers and share() know which cell was
		// tapped.
		this.currPosition = position;
		if (isCheckTaskStatus) {
			if (isFromH5) {
				requestShareResponseFromH5();
			} else {
				requestShareResponse();
			}
		} else {
			share();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts the hide animation, which finishes the activity at its end. false is
		// returned for every key, without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss(true, STATE_NOT_EXIST, null);
		}
		return false;
	}

	private void showTipDialog(String title, int stateCode, MessageDialog tips) {
		// The callback receives tips as well.
		ColorBtnsDialog colorBtnsDialog = new ColorBtnsDialog(this, new ColorDialogCallback(this, tips));
		initTipDialogTitle(colorBtnsDialog, isFromH5, title, tips);
		colorBtnsDialog.show();
	}

	private void initTipDialogTitle(ColorBtnsDialog dialog, boolean isFromH5, String title, MessageDialog tips) {
		// In the H5 flow the title and content come from tips, which must be non-null. Otherwise
		// only a non-empty title is set.
		if (isFromH5) {
			dialog.setDialogTitle(tips.getTitle());
			dialog.setDialogContent(tips.getContent());
		} else {
			if (!Util.isEmpty(title)) {
				dialog.setDialogTitle(title);
			}
		}
	}

	private void startNewWebPage(String url) {
		Intent intent = new Intent(this, BaseWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("isHiddenShareBtn", true);
		intent.putExtra("isHiddenMoreMenu", false);
		intent.putExtra("isHiddenSharedProfitBtn", true);
		startActivity(intent);
	}

	private void showTipDialog2(MessageDialog tips) {
		OneBtnDialog oneBtnDialog = new OneBtnDialog(this, new DialogConfirmCallback(this));
		// tips must be non-null; its title and content fill the one-button dialog.
		oneBtnDialog.setText(tips.getTitle(), tips.getContent());
		oneBtnDialog.show();
	}

	/**
	 * Colors the first five characters, or the whole string if it is shorter, with 0xFFFF5D37. For
	 * example, "Earn money" gets the span over "Earn ". Input that Util.isEmpty reports empty
	 * gives an empty string with no span.
	 */
	public static SpannableString getShareTip(String tipTitle) {
		if (Util.isEmpty(tipTitle)) {
			tipTitle = "";
		}
		SpannableString ss = new SpannableString(tipTitle);
		if (tipTitle.length() > 0) {
			ss.setSpan(new ForegroundColorSpan(0xFFFF5D37), 0, Math.min(5, tipTitle.length()),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}
}
