/*
 * Shows an income screen in one of three views (overall, store and team-leader income), picked by
 * an int index that comes from the launch intent, a routing segue's pid or a tap on a popup
 * option. The index drives three steps that switchView keeps together: the title text, which
 * single arrow is visible, and which FortuneMainFragment fills the content area. Income data is
 * fetched on every resume. The fragment is built only once a FinanceIncomeResp exists, so the
 * first content comes from refreshUI rather than from onCreate. A popup with a grey backdrop
 * slides and fades in 300 ms animations, and the back key closes it while it is visible.
 */
package com.hs.yjseller.fortune;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.entities.resp.FinanceIncomeResp;
import com.hs.yjseller.holders.FinanceHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.AppRestUsage;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.MultiActionItem;

public class FortuneMainActivity extends BaseActivity {

	public static final int VIEW_OF_MD_BILL = 1004;
	public static final int VIEW_OF_MENG_BILL = 1005;
	private final int WITHDRAW_CASH_REQUEST_CODE = 101;
	
	/**
	 * Request ids passed to the REST helpers and matched in refreshUI; they must differ from one
	 * another because one switch routes every reply.
	 */
	private final int REQ_ID_GET_RISK_INFO = 1000;
	private final int REQ_ID_ZONGAN_INFO = 1001;
	/**
	 * Default view index, used whenever the launch intent carries no index extra.
	 */
	private final int VIEW_OF_ALL_BILL = 1003;
	private final int FORTUNE_FINANCE = 1006;//财务总观
	private final int REQ_ID_NOTICE_DETAIL = 1002;
	private Button topLeft;
	LinearLayout popuplayout,popuplayout_grey;
	private RelativeLayout billPopuplayout,mdPopuplayout,mengPopuplayout;
	private ImageView allBillArrow,mdBillArrow,mengBillArrow;
	/**
	 * Current view index; refreshUI reads this field when it rebuilds the fragment, so it must
	 * follow the last switch.
	 */
	int fragmentIndex = VIEW_OF_ALL_BILL;
	private ImageView arrowImgView;
	private TextView titleTxtView;
	private TextView fortune_main_fxsr;
	private TextView fortneTxtView;
	private LinearLayout titleLinLay;

	/**
	 * Extra key for the view index; it is read back in getExtra.
	 */
	private static final String FRAGMENT_INDEX = "fragmentIndex";
	private static final String IS_COME_MDFRG = "false";
	/**
	 * Held per instance; each launch sets it from the extra, or false when absent.
	 */
	private boolean isComeMdFrag = false;
	/**
	 * Last successful income response; it is null until the first success, and a failed reply
	 * leaves the previous value in place.
	 */
	private FinanceIncomeResp resp;
	private FinanceHolder holder;
	private IdCardInfo mInfo = null;

	//添加top_right 消息通知按钮
	private Action top_right_action;
	private ImageView iv_common_toplayout_right;
	/**
	 * Sets no index extra, so the screen opens on the overall view.
	 */
	public static void startActivity(Context context,boolean isComeMdFrg){
		context.startActivity(new Intent(context, FortuneMainActivity.class).putExtra(IS_COME_MDFRG, isComeMdFrg));
	}
	
	public static void startActivityMdFortune(Context context,boolean isComeMdFrg){
		context.startActivity(new Intent(context, FortuneMainActivity.class).putExtra(IS_COME_MDFRG, isComeMdFrg).putExtra(FRAGMENT_INDEX, VIEW_OF_MD_BILL));
	}
	
	/**
	 * Sets only the index, so isComeMdFrag stays false and the detail list opens with type 2.
	 */
	public static void startActivityMengFortune(Context context){
		context.startActivity(new Intent(context, FortuneMainActivity.class).putExtra(FRAGMENT_INDEX, VIEW_OF_MENG_BILL));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fortune_main_activity);
		// Must run before init, because init reads fragmentIndex to set the title and arrow.
		getExtra();
		init();
		//跳转路由过来的
		if (segue != null && !Util.isEmpty(segue.getPid())) {
			try {
				int pid = Integer.parseInt(segue.getPid());
                if(pid==0){
                    switchView(VIEW_OF_ALL_BILL);
                }else if(pid==1){
                    switchView(VIEW_OF_MD_BILL);
                }else if(pid==2){
                    switchView(VIEW_OF_MENG_BILL);
                }
            }catch (Exception e){
            }
		}
		IStatistics.getInstance(this).pageStatistic("income", "pv", "view");
	}
	
	private void getExtra() {
		Intent intent = getIntent();
		// With no intent, both fields keep their declared defaults.
		if(intent!=null){
			fragmentIndex = intent.getIntExtra(FRAGMENT_INDEX, VIEW_OF_ALL_BILL);
			isComeMdFrag = intent.getBooleanExtra(IS_COME_MDFRG, false);
		}
	}
	
	private void init(){
		topLeft = (Button) findViewById(R.id.common_toplayout_leftbtn);
		billPopuplayout = (RelativeLayout) findViewById(R.id.fortune_main_bill_layout);
		mdPopuplayout = (RelativeLayout) findViewById(R.id.fortune_main_md_layout);
		mengPopuplayout = (RelativeLayout) findViewById(R.id.fortune_main_meng_layout);
		allBillArrow = (ImageView) findViewById(R.id.fortune_icon_arrow1);
		popuplayout = (LinearLayout) findViewById(R.id.popuplayout);
		arrowImgView = (ImageView) findViewById(R.id.fortune_main_popup_arrow_img);
		arrowImgView.setVisibility(View.GONE);
		mdBillArrow = (ImageView) findViewById(R.id.fortune_md_arrow_img);
		titleLinLay = (LinearLayout) findViewById(R.id.fortune_main_title_linlay);
		iv_common_toplayout_right= (ImageView) findViewById(R.id.common_toplayout_right0);
		titleTxtView = (TextView) findViewById(R.id.fortune_main_bill_text);
		mengBillArrow = (ImageView) findViewById(R.id.fortune_meng_arrow_img);
		fortune_main_fxsr = (TextView) findViewById(R.id.fortune_main_fxsr);
		fortneTxtView = (TextView) findViewById(R.id.fortune_main_tv);
		popuplayout_grey = (LinearLayout) findViewById(R.id.popuplayout_grey);
		topLeft.setOnClickListener(this);
		popuplayout_grey.setOnClickListener(this);
		iv_common_toplayout_right.setOnClickListener(this);
		billPopuplayout.setOnClickListener(this);
		fortneTxtView.setOnClickListener(this);
		mdPopuplayout.setOnClickListener(this);
		mengPopuplayout.setOnClickListener(this);
		holder = FinanceHolder.getHolder();
		// On first creation resp is still null, so switchFragment does nothing here and the
		// fragment appears when the income reply arrives.
		switchData(fragmentIndex);
		switchArrow(fragmentIndex);
		switchFragment(fragmentIndex);
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.common_toplayout_leftbtn:
				finish();
				break;
			case R.id.common_toplayout_right0: {
				//点击消息跳转
				if (top_right_action != null) {
					WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(this, null);
					webViewNativeMethodController.segueAppSpecifiedPages(top_right_action.getSegue());
				}
			}
				break;
			case R.id.popuplayout_grey:
				dismissPopupLayout();
				break;
			case R.id.fortune_main_bill_layout://总账单
				switchView(VIEW_OF_ALL_BILL);
				IStatistics.getInstance(FortuneMainActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(),"pv", "view");
				break;
			case R.id.fortune_main_tv://账单明细
				// The launch flag picks the list type: true gives 1, false gives 2.
				if (isComeMdFrag) {//商家进去
					FortuneListActivity.startActivity(this,1);
				}else {//萌团长进入
					FortuneListActivity.startActivity(this,2);
				}
				break;
			case R.id.fortune_main_md_layout://门店
				switchView(VIEW_OF_MD_BILL);
				IStatistics.getInstance(FortuneMainActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(),"pv", "view");
				break;
			case R.id.fortune_main_meng_layout://萌团长
				switchView(VIEW_OF_MENG_BILL);
				break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Fetches on every resume, so figures refresh after returning from other screens.
		refreshFinance();
	}

	private void requestNoticeViewData() {
		MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(), this, "Income");
	}

	private void refreshFinance() {
		// Without a held user, no request is sent and no progress dialog is shown.
		if (GlobalHolder.getHolder().getUser() != null) {
			showProgressDialog();
			FinanceRestUsage.getFinanceIncome(FORTUNE_FINANCE,getIdentification(), this);
		}
	}

	private void getRiskInfo(){
		UserRestUsage.getRiskInfo(REQ_ID_GET_RISK_INFO, getIdentification(), FortuneMainActivity.this);
	}

	private void getInsuranceInfo(){
		AppRestUsage.getInsurance(REQ_ID_ZONGAN_INFO, getIdentification(), FortuneMainActivity.this);
	}

	@Override
	public void refreshUI(int reqId, MSG msg) {
		switch (reqId) {
			case FORTUNE_FINANCE:
				if (msg.getIsSuccess()) {
					// On failure resp is not replaced, so the rebuild below reuses the last good
					// response, which may still be null.
					resp = (FinanceIncomeResp) msg.getObj();
				}
				// Uses the field fragmentIndex, so the rebuilt fragment matches the view the user
				// last switched to.
				replaceFragment(R.id.fortune_main_content,	FortuneMainFragment.newInstance(fragmentIndex,isComeMdFrag,resp), false, false);
				dismissProgressDialog();
				break;
			case REQ_ID_ZONGAN_INFO:
				if (msg.getIsSuccess() ) {
					
				}
				break;

			case REQ_ID_GET_RISK_INFO:
				if (msg.getIsSuccess() ) {
					mInfo = (IdCardInfo) msg.getObj();
				}else {
					// Only this error code yields an empty IdCardInfo, so mInfo becomes non-null.
					// Other failures leave mInfo unchanged.
					if ("201001".equals(msg.getCode())) {
						mInfo = new IdCardInfo();
					}
				}
				break;
			case REQ_ID_NOTICE_DETAIL:
				if (msg.getIsSuccess()) {
					MultiActionItem entry = (MultiActionItem)msg.getObj();
				}
				break;
		}
		msg.setIsCallSuperRefreshUI(false);
		super.refreshUI(reqId, msg);
	}

	private void switchView(int fragmentIndex) {
		// Stored before switching, so a later income reply in refreshUI rebuilds this same view
		// rather than the launch one.
		this.fragmentIndex = fragmentIndex;
		switchData(fragmentIndex);
		switchArrow(fragmentIndex);
		switchFragment(fragmentIndex);
		// Runs the hide animation on every switch, including switches from a routed pid in
		// onCreate.
		dismissPopupLayout();
	}
	
	/**
	 * An index outside the three views leaves the title text unchanged.
	 */
	private void switchData(int fragmentIndex){
		switch (fragmentIndex) {
		case VIEW_OF_ALL_BILL:
			titleTxtView.setText("总收入");
			break;
		case VIEW_OF_MD_BILL:
			titleTxtView.setText("开店收入");
			break;
		case VIEW_OF_MENG_BILL:
			titleTxtView.setText("萌团长收入");
			break;
		}
	}
	
	private void switchFragment(int fragmentIndex){
		// Does nothing until the first income response has arrived.
		if (resp!=null) {
			replaceFragment(R.id.fortune_main_content,	FortuneMainFragment.newInstance(fragmentIndex,isComeMdFrag,resp), false, false);
		}
	}
	
	private void switchArrow(int fragmentIndex){
		// All three arrows are hidden first so that at most one ends up visible. An unknown index
		// leaves all three hidden.
		allBillArrow.setVisibility(View.INVISIBLE);
		mdBillArrow.setVisibility(View.INVISIBLE);
		mengBillArrow.setVisibility(View.INVISIBLE);
		switch (fragmentIndex) {
		case VIEW_OF_ALL_BILL:
			allBillArrow.setVisibility(View.VISIBLE);
			break;
		case VIEW_OF_MD_BILL:
			mdBillArrow.setVisibility(View.VISIBLE);
			break;
		case VIEW_OF_MENG_BILL:
			mengBillArrow.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	private void showPopupListView() {
		AnimatorSet animSet = new AnimatorSet();
		// The popup starts one measured height above its place and slides down to 0. If it has not
		// been measured yet, the height is 0 and it does not move. At the same time the backdrop
		// fades in and the arrow turns 180 degrees.
		animSet.playTogether(ObjectAnimator.ofFloat(popuplayout, "translationY", new float[]{-popuplayout.getMeasuredHeight(), 0f}),
				ObjectAnimator.ofFloat(popuplayout_grey, "alpha", new float[]{0f, 1f}),
				ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{0f, 180f}));
		animSet.setDuration(300L);
		animSet.addListener(new PopupShowListener(this));
		animSet.start();
	}
	
	private void dismissPopupLayout() {
		AnimatorSet animSet = new AnimatorSet();
		// The reverse of the show animation: the popup slides up by its measured height, the
		// backdrop fades out and the arrow turns back to 0.
		animSet.playTogether(ObjectAnimator.ofFloat(popuplayout, "translationY", new float[]{0f, -popuplayout.getMeasuredHeight()}),
				ObjectAnimator.ofFloat(popuplayout_grey, "alpha", new float[]{1f, 0f}),
				ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{-180f, 0f}));
		animSet.setDuration(300L);
		animSet.addListener(new PopupDismissListener(this));
		animSet.start();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back press is consumed only while the popup is visible. Otherwise it reaches the
		// default handling, which closes the activity.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& popuplayout.getVisibility()== View.VISIBLE) {
			dismissPopupLayout();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
