package com.hs.yjseller.module.earn.beginnerprofit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.NoviceTask;
import com.hs.yjseller.entities.ResponseNoviceTaskObject;
import com.hs.yjseller.entities.TaskSchedule;
import com.hs.yjseller.entities.UserProfitTask;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.NoviceTaskRestUsage;
import com.hs.yjseller.icenter.VDianUseHelpActivity_;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.buys.BuyerOrderInfoDetailActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.TeachingTaskDialog;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.ColorBtnsDialog;
import com.hs.yjseller.view.Prompt2BtnDialog;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.wellatra.library.net.bean.model.MultiActionItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfitActivity extends BaseActivity {

	private NoticeView noticeView;

	private TextView common_toplayout_left;
	private TextView common_toplayout_title;
	private TextView common_toplayout_right;
	private LinearLayout main_layout;

	private TextView iv_top_xinshou;

	private TextView iv_top_kaidian;

	protected boolean isExit;

	private int dpToPx1;
	private int dpToPx5;
	private int dpToPx10;
	private int dpToPx38;
	private int dpToPx28;
	private int dpToPx86;
	private int dpToPx05;

	protected boolean isShowDialog;
	private Prompt2BtnDialog prompt2BtnDialog;

	protected final int LOAD_NOVICE_TASK_ID = 1001;
	protected final int GET_NOVICE_TASK_ID = 1002;
	private final int REQ_ID_NOTICE_DETAIL = 1003;
	int currentPosition;
	private boolean isRewardZero;

	private String xinShouZhuanStr = "完成任务即可轻松赚任务奖金，可提现哦~";

	private TeachingTaskDialog teachingTaskDialog = null;

	List<NoviceTask> noviceTaskList = new ArrayList<>();

	private List<View> btnList = new ArrayList<>();

	private ColorBtnsDialog colorBtnsDialog;

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, UserProfitActivity.class);
		context.startActivity(intent);
	}

	public static void startActivitySpecialExit(Context context, boolean isExit) {
		Intent intent = new Intent(context, UserProfitActivity.class);
		intent.putExtra("isExit", isExit);
		context.startActivity(intent);
	}

	public static void startActivityShowDialog(Context context, boolean isShowDialog) {
		Intent intent = new Intent(context, UserProfitActivity.class);
		intent.putExtra("isShowDialog", isShowDialog);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beginnerprofit_v2);
		initVariable();
		findViewById();
		initUI();
		IStatistics.getInstance(this).pageStatistic("newzlist", "pv", "view");
	}

	private void initVariable() {
		Intent intent = getIntent();
		if (intent != null) {
			isExit = intent.getBooleanExtra("isExit", isExit);
			isShowDialog = intent.getBooleanExtra("isShowDialog", isShowDialog);
		}
	}

	private void findViewById() {
		common_toplayout_title = (TextView) findViewById(R.id.common_toplayout_title);
		common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
		common_toplayout_right = (TextView) findViewById(R.id.common_toplayout_right);
		main_layout = (LinearLayout) findViewById(R.id.main_layout);
		iv_top_xinshou = (TextView) findViewById(R.id.iv_top_xinshou);// 新手任务，赚大钱
		iv_top_kaidian = (TextView) findViewById(R.id.iv_top_kaidian);// 开个萌店，赚大钱
		noticeView = (NoticeView) findViewById(R.id.noticeView);
		common_toplayout_left.setOnClickListener(this);
		common_toplayout_right.setOnClickListener(this);
		iv_top_xinshou.setOnClickListener(this);
		iv_top_kaidian.setOnClickListener(this);
	}

	@Override
	public void refreshUI(int reqId, MSG msg) {
		super.refreshUI(reqId, msg);
		switch (reqId) {
		case LOAD_NOVICE_TASK_ID: {
			if (msg.getIsSuccess()) {
				ResponseNoviceTaskObject object = (ResponseNoviceTaskObject) msg.getObj();
				if (object != null) {
					if ((object.getReward() != null && object.getReward().size() != 0) || (object.getStudy() != null && object.getStudy().size() != 0)) {
						addTaskView(object);
					} else {
						if (teachingTaskDialog == null) {
							teachingTaskDialog = new TeachingTaskDialog(this);
						}
						teachingTaskDialog.setOnCloseCallback(new TeachingTaskDialog.OnCloseCallback() {
							@Override
							public void onClose() {
								finish();
							}
						}).showTaskDialog('\u0004', null, "哇哦，您已是萌店资深萌主，无需再做新手赚相关学习，可以直接开店赚大钱哦", "", null);
					}
				}
			}
		}
			break;
		case GET_NOVICE_TASK_ID: {
			if (msg.getIsSuccess()) {

				UserProfitTask userProfitTask = (UserProfitTask) msg.getObj();

				TextView btn = (TextView) btnList.get(currentPosition);
				if (btn != null) {
					NoviceTask noviceTask = noviceTaskList.get(currentPosition);
					noviceTask.setTask_status("1");
					noviceTask.setTask_reward(userProfitTask.getReward());
					btn.setText("进行中");
					btn.setTextColor(getResources().getColor(R.color.white));
					btn.setBackgroundResource(R.drawable.btn_goto_task_bg_shape);
					doNoviceTask(noviceTask, !"1".equals(noviceTask.getTask_mode()));
				}
			} else {
				if ("100021".equals(msg.getCode())) {
					if(colorBtnsDialog==null){
						colorBtnsDialog = new ColorBtnsDialog(this, new ColorBtnsDialog.IBtnClick() {
							@Override
							public void ok() {
								startActivity(new Intent(UserProfitActivity.this, VDianUseHelpActivity_.class));
								finish();
							}
							@Override
							public void btn3() {
							}
							@Override
							public void btn2() {

							}

						});
					}
					colorBtnsDialog.initText("温馨提示", Util.isEmptyString(msg.getMsg()), "关闭", "我要学习").show();
				}
			}
		}
			break;
		case REQ_ID_NOTICE_DETAIL: {
			if (msg.getIsSuccess()) {
				MultiActionItem actionItem = (MultiActionItem) msg.getObj();
				noticeView.setAction(actionItem);
			}
		}
			break;
		}
		dismissProgressDialog();
	}

	@Override
	protected void onDestroy() {
		if (teachingTaskDialog != null) {
			teachingTaskDialog.dismissTeachingTaskDialog();
			teachingTaskDialog = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestNoticeViewData();
		requestTaskList();

	}

	private void initViewData() {
		dpToPx05 = Util.dpToPx(getResources(), 0.5f);
		dpToPx1 = Util.dpToPx(getResources(), 1);
		dpToPx5 = dpToPx1 * 5;
		dpToPx10 = dpToPx5 * 2;
		dpToPx28 = Util.dpToPx(getResources(), 28);
		dpToPx38 = Util.dpToPx(getResources(), 38);
		dpToPx86 = Util.dpToPx(getResources(), 86);
	}

	@Override
	public void initUI() {
		initTitleView();
		initViewData();
		if (isShowDialog) {
			if (prompt2BtnDialog == null) {
				prompt2BtnDialog = new Prompt2BtnDialog(this, new Prompt2BtnDialog.IBtnClick() {

					@Override
					public void ok() {
						UserProfitActivity.this.finish();
					}

					@Override
					public void cancel() {
						requestTaskList();
					}
				});
			}

			prompt2BtnDialog.setText("提示", "萌主，网络出现故障啦", "稍后再试", "重新加载");
			prompt2BtnDialog.show();
		}
	}

	private void initTitleView() {
		common_toplayout_title.setText(getResources().getString(R.string.activity_beginnerprofit_title_txt));
		Drawable backArrows = getResources().getDrawable(R.drawable.btn_back_arrows);
		common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(backArrows, null, null, null);
		common_toplayout_left.setCompoundDrawablePadding(Util.dpToPx(getResources(), 5));
		common_toplayout_right.setText(getResources().getString(R.string.vd_hanw_info_guide));
		if (teachingTaskDialog == null) {
			teachingTaskDialog = new TeachingTaskDialog(this);
		}
	}

	private int getLeftTaskCount(NoviceTask removeTask) {
		int index = 0;
		if (removeTask != null) {
			for (NoviceTask task : noviceTaskList) {
				if (task.isTaskExist() && !removeTask.getTask_id().equals(task.getTask_id())) {
					index++;
				}
			}
		}
		return index;
	}

	private void requestNoticeViewData() {
		MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(), this, "SellerHome");
	}

	private void addTaskView(ResponseNoviceTaskObject object) {
		main_layout.removeAllViews();
		btnList.clear();
		noviceTaskList.clear();
		int num = 0;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout linearLayout1 = null;
		LinearLayout linearLayout2 = null;

		// 新手赚
		if (object.getReward() != null && object.getReward().size() != 0) {
			isRewardZero = false;
			xinShouZhuanStr = "完成所有任务就可以轻松赚" + object.getTotalReward() + "元现金，可提现哦~心动不如行动！";
			linearLayout1 = new LinearLayout(this);
			linearLayout1.setBackgroundResource(R.drawable.task_round_bg);
			linearLayout1.setOrientation(LinearLayout.VERTICAL);
			linearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
			linearLayout1.setPadding(0, dpToPx10, 0, dpToPx10);

			TextView textView1 = new TextView(this);
			textView1.setText(getString(R.string.task_xinshou_zhuan));
			textView1.setTextColor(getResources().getColor(R.color.black1));
			textView1.setTextSize(18);
			linearLayout1.addView(textView1, params);
			TextView subTitleTextView1 = new TextView(this);
			subTitleTextView1.setTextColor(getResources().getColor(R.color.gray4));
			subTitleTextView1.setTextSize(14);
			subTitleTextView1.setPadding(0, 0, 0, dpToPx10);
			linearLayout1.addView(subTitleTextView1, params);

			View view1 = new View(this);
			view1.setBackgroundColor(getResources().getColor(R.color.bg_ff));
			linearLayout1.addView(view1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx05));
			for (int i = 0; i < object.getReward().size(); i++) {
				linearLayout1.addView(getItemLayout(object.getReward().get(i), num), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				if (i < object.getReward().size() - 1) {
					ImageView view = new ImageView(this);
					view.setImageResource(R.color.bg_ff);
					view.setBackgroundColor(Color.WHITE);
					view.setPadding(dpToPx38 + dpToPx10 * 2, 0, dpToPx10, 0);
					linearLayout1.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx05));
				}
				num++;
			}

			View view2 = new View(this);
			view2.setBackgroundColor(getResources().getColor(R.color.bg_ff));
			linearLayout1.addView(view2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx05));

			TextView textView2 = new TextView(this);
			textView2.setTextColor(getResources().getColor(R.color.gray2));
			textView2.setText(getString(R.string.task_text_footer_xizao));
			textView2.setTextSize(13);
			textView2.setPadding(dpToPx10, dpToPx10, dpToPx10, dpToPx10);
			linearLayout1.addView(textView2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			subTitleTextView1.setText("一共能赚现金" + object.getTotalReward() + "元");
		} else {
			isRewardZero = true;
		}

		// 任务学习
		if (object.getStudy() != null && object.getStudy().size() != 0) {
			linearLayout2 = new LinearLayout(this);
			linearLayout2.setBackgroundResource(R.drawable.task_round_bg);
			linearLayout2.setOrientation(LinearLayout.VERTICAL);
			linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
			linearLayout2.setPadding(0, dpToPx10, 0, dpToPx10);
			TextView textView1 = new TextView(this);
			textView1.setText(getString(R.string.task_yijian_xue));
			textView1.setTextColor(getResources().getColor(R.color.black1));
			textView1.setTextSize(18);
			linearLayout2.addView(textView1, params);
			TextView subTitleTextView2 = new TextView(this);
			subTitleTextView2.setText(getString(R.string.task_morentujie));
			subTitleTextView2.setTextColor(getResources().getColor(R.color.gray4));
			subTitleTextView2.setTextSize(14);
			subTitleTextView2.setPadding(0, 0, 0, dpToPx10);
			linearLayout2.addView(subTitleTextView2, params);
			View view1 = new View(this);
			view1.setBackgroundColor(getResources().getColor(R.color.bg_ff));
			linearLayout2.addView(view1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx05));
			for (int i = 0; i < object.getStudy().size(); i++) {
				linearLayout2.addView(getItemLayout(object.getStudy().get(i), num), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				if (i < object.getStudy().size() - 1) {
					ImageView view = new ImageView(this);
					view.setImageResource(R.color.bg_ff);
					view.setBackgroundColor(Color.WHITE);
					view.setPadding(dpToPx38 + dpToPx10 * 2, 0, dpToPx10, 0);
					linearLayout2.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx05));
				}
				num++;
			}
			View view2 = new View(this);
			view2.setBackgroundColor(getResources().getColor(R.color.bg_ff));
			linearLayout2.addView(view2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx05));
			TextView textView2 = new TextView(this);
			textView2.setTextColor(getResources().getColor(R.color.gray2));
			textView2.setText(getString(R.string.task_text_footer_hutuiguang));
			textView2.setTextSize(13);
			textView2.setPadding(dpToPx10, dpToPx10, dpToPx10, dpToPx10);
			linearLayout2.addView(textView2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		if (linearLayout1 != null) {
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params1.setMargins(dpToPx5, dpToPx5, dpToPx5, linearLayout2 == null ? dpToPx5 : dpToPx5);
			main_layout.addView(linearLayout1, params1);
		}

		if (linearLayout2 != null) {
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params2.setMargins(dpToPx5, 0, dpToPx5, dpToPx5);
			main_layout.addView(linearLayout2, params2);
		}

	}

	private View getItemLayout(NoviceTask task, int num) {
		RelativeLayout relativeLayout = new RelativeLayout(this);
		relativeLayout.setPadding(dpToPx10, dpToPx10, dpToPx10, dpToPx10);
		CircleImageView roundImageView = new CircleImageView(this);
		roundImageView.setId(ViewUtils.generateViewId());
		LayoutParams params = new LayoutParams(dpToPx38, dpToPx38);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(roundImageView, params);
		ImageLoaderUtil.displayImage(this, task.getIcon(), (ImageView) roundImageView, getDisplayImageOptions());

		TextView titleTextView = new TextView(this);
		titleTextView.setId(ViewUtils.generateViewId());
		String html = task.getHtmlTaskNameAndNumber();
		titleTextView.setText(Html.fromHtml(html));
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);
		titleTextView.setTextColor(getResources().getColor(R.color.black1));
		titleTextView.setTextSize(16);
		LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_VERTICAL);
		textParams.addRule(RelativeLayout.RIGHT_OF, roundImageView.getId());
		textParams.leftMargin = dpToPx10;
		relativeLayout.addView(titleTextView, textParams);
		if ("0".equals(task.getTask_mode())) {
			TextView showMoneyTextView = new TextView(this);
			showMoneyTextView.setText("赚" + task.getFormatTaskReward() + "元");
			showMoneyTextView.setBackgroundResource(R.drawable.task_yellow_shape);
			showMoneyTextView.setTextColor(getResources().getColor(R.color.white));
			showMoneyTextView.setTextSize(12);
			LayoutParams moneyTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			moneyTextParams.leftMargin = dpToPx5;
			moneyTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
			moneyTextParams.addRule(RelativeLayout.RIGHT_OF, titleTextView.getId());
			relativeLayout.addView(showMoneyTextView, moneyTextParams);
		}
		TextView btnTextView = new TextView(this);
		btnTextView.setText(task.getTask_status_text());
		btnTextView.setGravity(Gravity.CENTER);
		btnTextView.setEllipsize(TextUtils.TruncateAt.END);
		btnTextView.setTextSize(13);
		btnTextView.setSingleLine(true);
		btnTextView.setPadding(dpToPx10, 0, dpToPx10, 0);
		LayoutParams btnParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx28);
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(btnTextView, btnParams);
		btnTextView.setOnClickListener(new ItemSelectedClick(this, num));

		if ("0".equals(task.getTask_status())) {
			btnTextView.setTextColor(getResources().getColor(R.color.white));
			btnTextView.setBackgroundResource(R.drawable.task_red_btn_shape);
		} else if ("1".equals(task.getTask_status())) {
			btnTextView.setTextColor(getResources().getColor(R.color.white));
			btnTextView.setBackgroundResource(R.drawable.btn_goto_task_bg_shape);
		} else if ("2".equals(task.getTask_status())) {
			btnTextView.setTextColor(getResources().getColor(R.color.gray4));
			btnTextView.setBackgroundColor(Color.WHITE);
			btnTextView.setPadding(0, 0, 0, 0);
		} else {
			btnTextView.setTextColor(getResources().getColor(R.color.gray4));
			btnTextView.setBackgroundColor(Color.WHITE);
		}
		noviceTaskList.add(task);
		btnList.add(btnTextView);
		return relativeLayout;
	}

	final void requestTaskList() {
		showProgressDialog();
		NoviceTaskRestUsage.getNoviceTaskListRelativeUrl(this, LOAD_NOVICE_TASK_ID, getIdentification());
	}

	/**
	 * 获取新手任务每一条数据
	 * 
	 * @param task
	 */
	final void requestTask(NoviceTask task) {
		showProgressDialog();
		NoviceTaskRestUsage.getNoviceTaskRelativeUrl(this, GET_NOVICE_TASK_ID, getIdentification(), task.getTask_type(), task.getTask_mode());
	}

	/**
	 * @param task
	 *            新手任务
	 * @param isDoTask
	 *            是否去做任务
	 */
	final void doNoviceTask(NoviceTask task, boolean isDoTask) {
		int removeTaskCount = getLeftTaskCount(task);
		if (task.getTaskTypeInt() == 5) {
			TaskSchedule taskSchedule = task.getTaskSchedule();
			if (isDoTask) {
				VkerApplication.getInstance().startShowTipsTask(task.getTaskTypeInt(), task.getTaskModeInt(), 0, removeTaskCount,
						task.getTask_reward());
				startActivity(new Intent(this, BeginnerProfitGoodsDetailActivity.class));
			} else {
				if (taskSchedule != null && taskSchedule.isMakeOrderSubTask()) {
					VkerApplication.getInstance().startShowTipsTask(task.getTaskTypeInt(), task.getTaskModeInt(), 4, removeTaskCount,
							task.getTask_reward());
					BuyerOrderInfoDetailActivity.startActivityFromEarnTask(this, taskSchedule.getMakeOrderSubTask().getKey().getOrder_no(), GlobalHolder.getHolder().getUser().shop_id);
				} else {
					VkerApplication.getInstance().startShowTipsTask(task.getTaskTypeInt(), task.getTaskModeInt(), 1, removeTaskCount, task.getTask_reward());
					startActivity(new Intent(this, BeginnerProfitGoodsDetailActivity.class));
				}
			}
		} else {
			VkerApplication.getInstance().startShowTipsTask(task.getTaskTypeInt(), task.getTaskModeInt(), isDoTask ? 0 : 1, removeTaskCount,
					task.getTask_reward());
			if (isDoTask) {
				startActivity(new Intent(this, VDNewMainActivity.class));
			} else {
				BeginnerProfitCourseActivity.startActivity(this);
			}
		}
	}

	private void iv_top_xinshou() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", "新手任务轻松赚");
		map.put("index", "0");
		IStatistics.getInstance(this).pageStatistic("newzlist", "icon", "tap", map);
		if (teachingTaskDialog != null) {
			if (isRewardZero) {
				teachingTaskDialog.showTaskDialog('\u0001', getResources().getString(R.string.task_yijian_xue), "新手任务奖励活动结束后，新手任务将变为新手学习，您仍然可以继续学习任务，get开店技能",
						"1、点击新手学习\n2、学习任务内容\n3、学习后，即时操作，get开店技能", getResources().getString(R.string.task_go_teaching));
			} else {
				teachingTaskDialog.showTaskDialog('\u0001', null, "1、领取新手任务\n2、学习任务内容\n3、去做任务，完成即可获得奖励", xinShouZhuanStr, null);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_top_xinshou:
			iv_top_xinshou();
			break;
		case R.id.iv_top_kaidian:
			iv_top_kaidian();
			break;
		case R.id.common_toplayout_left:
			common_toplayout_left();
			break;
		case R.id.common_toplayout_right:
			common_toplayout_right();
			break;
		}
	}

	private void iv_top_kaidian() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", "开个萌店赚大钱");
		map.put("index", "2");
		IStatistics.getInstance(this).pageStatistic("newzlist", "icon", "tap", map);
		if (teachingTaskDialog != null) {
			teachingTaskDialog.showTaskDialog('\u0003', null,
					"1、设置店铺信息 装修店铺样式\n2、添加商品\n3、分享商品或店铺给朋友\n4、朋友购买您赚钱", "有货源，管理收款都轻松！ 没货源，一件代销赚钱不用愁~", null);
		}
	}

	private void common_toplayout_left() {
		back();
	}

	private void common_toplayout_right() {
		startActivity(new Intent(this, VDianUseHelpActivity_.class));
	}

	protected void back() {
		VkerApplication.getInstance().goToMainActivityHomePage();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public static class ItemSelectedClick implements View.OnClickListener {

		final UserProfitActivity activity;
		private int position;

		public ItemSelectedClick(UserProfitActivity activity, int position) {
			this.activity = activity;
			this.position = position;
		}

		@Override
		public void onClick(View arg0) {
			NoviceTask task = activity.noviceTaskList.get(position);
			if (task != null) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("title", task.getTask_name());
				map.put("index", position + "");
				IStatistics.getInstance(activity).pageStatistic("newzlist", "newz_task", "tap", map);
				if ("0".equals(task.getTask_mode())) {
					if ("0".equals(task.getTask_status())) {  //未领取
						activity.currentPosition = position;
						activity.requestTask(task);
					} else if ("1".equals(task.getTask_status())) {//进行中
						activity.doNoviceTask(task, false);
					}
				} else {
					if ("0".equals(task.getTask_status())) {  //未领取
						activity.currentPosition = position;
						activity.requestTask(task);
					} else if ("1".equals(task.getTask_status())) {      //进行中
						activity.doNoviceTask(task, false);
					}
				}
			}
		}

	}

}
