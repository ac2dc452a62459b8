/*
 * Shows the current user's team-leader summary. The avatar and nickname come from the Shop held by
 * the application. Commission, member count, withdrawable amount, a guide entry and the
 * recommender's name come from a single server request. onCreate binds views, fills the local
 * profile, starts the request and sets the application page name, and the response arrives later
 * in refreshUI under REQ_MENG_HEAD_INFO. refreshUI stores the guide's Action and the page segue in
 * fields, and onClick reads them so taps on the guide entry or the how-to-earn entry can navigate;
 * each tap on the four registered areas also records a statistic under the application's page
 * name.
 */
package com.hs.yjseller.module.menghead.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.fortune.FortuneMainActivity;
import com.hs.yjseller.httpclient.MTZServiceRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.menghead.bean.MengHeadInfo;
import com.hs.yjseller.module.menghead.req.InfoParam;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.ActionItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class CaptionActivity extends BaseActivity {

	/**
	 * Request id sent with the call and matched in refreshUI to recognise this response.
	 */
	private final int REQ_MENG_HEAD_INFO = 1001;

	private CircleImageView iv_my_icon = null; // 我的个人头像
	private TextView tv_user_nickname = null; // 我的昵称
	private LinearLayout fl_meng_head = null; // 成为盟团长父布局
	private RelativeLayout rl_total_money = null; // 总佣金父布局
	private RelativeLayout rl_my_members = null; // 我的团员父布局
	private TextView tv_total_money = null; // 总佣金
	private TextView tv_my_members = null; // 我的团员
	private TextView tv_meng_head = null; // 成为盟团长

	private TextView tv_who_recommend = null; // 推荐你的人信息
	private TextView tv_cash_money = null; // 可提现金额
	private ImageView iv_meng_head_icon = null; // 成为盟团长item前置图标
	private LinearLayout ll_make_money = null; // 如何赚钱
	/**
	 * Both stay null until a successful response supplies them; until then the matching taps only
	 * record a statistic.
	 */
	private Action action;
	private GlobalPageSegue segue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caption);
		// Views must be bound before setInfo and refreshUI write to them, so initView runs first.
		initView();
		setInfo();
		netRequest();
		// The page name is set after the request starts; onClick reads it back from the
		// application at tap time rather than keeping a copy.
		VkerApplication.getInstance().setPageName("menghead");
	}

	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("萌团长");
		MoreDropDownView mddv_more = (MoreDropDownView) findViewById(R.id.mddv_more);
		mddv_more.setVisibility(View.GONE);

		iv_my_icon = (CircleImageView) findViewById(R.id.iv_my_icon);
		tv_user_nickname = (TextView) findViewById(R.id.tv_user_nickname); // 我的昵称
		fl_meng_head = (LinearLayout) findViewById(R.id.fl_meng_head);
		rl_total_money = (RelativeLayout) findViewById(R.id.rl_total_money);
		rl_my_members = (RelativeLayout) findViewById(R.id.rl_my_members);

		tv_total_money = (TextView) findViewById(R.id.tv_total_money); // 总佣金
		tv_my_members = (TextView) findViewById(R.id.tv_my_members); // 我的团员

		tv_meng_head = (TextView) findViewById(R.id.tv_meng_head); // 成为盟团长title

		tv_who_recommend = (TextView) findViewById(R.id.tv_who_recommend); // 推荐者信息
		tv_cash_money = (TextView) findViewById(R.id.tv_cash_money); // 可提现金额

		iv_meng_head_icon = (ImageView) findViewById(R.id.iv_meng_head_icon); // 成为盟团长前置icon
		ll_make_money = (LinearLayout) findViewById(R.id.ll_make_money); // 如何赚钱
		// The activity itself handles clicks for these four areas, dispatched by view id in
		// onClick.
		fl_meng_head.setOnClickListener(this);
		rl_total_money.setOnClickListener(this);
		rl_my_members.setOnClickListener(this);
		ll_make_money.setOnClickListener(this);
	}

	private void netRequest() {
		getMengHeadInfo();
	}

	/**
	 * 获取盟团长信息
	 */
	private void getMengHeadInfo() {
		// Nothing is returned here; the outcome is delivered to refreshUI with REQ_MENG_HEAD_INFO.
		InfoParam param = new InfoParam();
		MTZServiceRestUsage.getMengHeadInfo(this, REQ_MENG_HEAD_INFO,
				getIdentification(), param);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Navigation happens only once a guide Action has arrived, but the statistic is recorded
		// either way, under the same "help" label the how-to-earn entry uses.
		case R.id.fl_meng_head: // 成为盟团长
			if (action != null) {
				WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
				controller.segueAppSpecifiedPages(action.getSegue());
			}
			IStatistics.getInstance(this).pageStatistic(
					VkerApplication.getInstance().getPageName(), "help",
					"tap");
			break;
		case R.id.rl_total_money: // 总佣金
			FortuneMainActivity.startActivityMengFortune(this);
			IStatistics.getInstance(this).pageStatistic(
					VkerApplication.getInstance().getPageName(), "bonus",
					"tap");
			break;
		case R.id.rl_my_members: // 我的团员
			// Opens the member list screen, which loads its own data page by page.
			Intent intent = new Intent(this, MyMembersActivity.class);
			startActivity(intent);
			IStatistics.getInstance(this).pageStatistic(
					VkerApplication.getInstance().getPageName(), "members",
					"tap");
			break;
		case R.id.ll_make_money: // 如何赚钱
			// The segue comes from the server response, so before it arrives this tap only records
			// the statistic.
			if (segue != null) {
				WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
				controller.segueAppSpecifiedPages(segue);
			}
			IStatistics.getInstance(this).pageStatistic(
					VkerApplication.getInstance().getPageName(), "help",
					"tap");
			break;
		default:
			break;
		}
	}

	public void setAction(Action action) {
		this.action = action;
	}
	private void setSegue(GlobalPageSegue segue) {
		this.segue = segue;
	}
	private void setInfo() {
		Shop shop = VkerApplication.getInstance().getShop();
		if (shop != null) {
			// The default photo is set first, so it shows while the avatar loads and stays if the
			// shop has no avatar; with no Shop at all the views keep their layout defaults.
			iv_my_icon.setImageResource(R.drawable.photo_default);
			tv_user_nickname.setText(shop.getNickname());
			if (!Util.isEmpty(shop.getAvatar())) {
				ImageLoaderUtil.display(CaptionActivity.this, shop.getAvatar(),
						iv_my_icon);
			}
		}
	}

	@Override
	public void refreshUI(int id, MSG msg) {
		super.refreshUI(id, msg);
		switch (id) {
		case REQ_MENG_HEAD_INFO:
			// A failed response changes nothing on screen. On success each value is applied only
			// when present, so a missing field leaves the layout default in place.
			if (msg.getIsSuccess()) {
				MengHeadInfo mengHeadInfo = (MengHeadInfo) msg.getObj();
				if (mengHeadInfo != null
						&& !Util.isEmpty(mengHeadInfo.getIncome())) { // 总佣金
					tv_total_money.setText(mengHeadInfo.getIncome());
				}
				if (mengHeadInfo != null
						&& !Util.isEmpty(mengHeadInfo.getMembers())) { // 我的团员
					tv_my_members.setText(mengHeadInfo.getMembers());
				}
				if (mengHeadInfo != null
						&& !Util.isEmpty(mengHeadInfo.getWithdrawableIncome())) { // 可提现金额
					// A withdrawable income of "12.5" is shown as 可提现奖金12.5元.
					tv_cash_money.setText("可提现奖金"
							+ mengHeadInfo.getWithdrawableIncome() + "元");
				}
				if (mengHeadInfo != null && mengHeadInfo.getGuide() != null) { // 指导话术
					ActionItem item = mengHeadInfo.getGuide();
					// The guide's text, icon and Action arrive together; storing the Action is
					// what lets the guide entry navigate in onClick.
					tv_meng_head.setText(item.getText());
					ImageLoaderUtil.display(CaptionActivity.this,
							item.getIconUrl(), iv_meng_head_icon);
					setAction(item.getAction());
				}
				if (mengHeadInfo != null && mengHeadInfo.getSegue() != null) {
					setSegue(mengHeadInfo.getSegue());
				}
				if (mengHeadInfo != null
						&& mengHeadInfo.getSuperNickName() != null) { // 推荐信息
					// A recommender nickname X is shown as 我是由 [X] 推荐; a null nickname leaves the
					// text unchanged.
					tv_who_recommend.setText("我是由 [" + mengHeadInfo.getSuperNickName()
							+ "] 推荐");
				}
			}
			break;
		default:
			break;
		}
	}
}
