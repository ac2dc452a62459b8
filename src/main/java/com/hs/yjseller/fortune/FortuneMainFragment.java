/*
 * Shows an income summary in one of three modes chosen by the fragment arguments: view_type 1004,
 * 1005, or any other value, which shows the combined totals. newInstance packs the mode, a layout
 * flag and a serialized FinanceIncomeResp into the arguments. onCreateView inflates the layout
 * picked by the flag, then onActivityCreated runs initUI, which binds views, registers this
 * fragment as the click listener and fills amounts through initFortuneView. onClick then routes
 * each tap to a list activity, to a web segue through WebViewNativeMethodController, or to one of
 * the two explanatory popup texts. These handlers all read the shared fields view_type,
 * fortuneType, isComeMd and resp, which initUI and initFortuneView set first.
 */
package com.hs.yjseller.fortune;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.resp.FinanceIncomeResp;
import com.hs.yjseller.entities.resp.MengFinanceResp;
import com.hs.yjseller.entities.resp.ShopFinanceResp;
import com.hs.yjseller.entities.resp.TotalFinanceResp;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.wallet.WalletBalanceActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.view.NumberRunView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class FortuneMainFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Argument keys written by newInstance and read back in onCreateView and initUI.
	 */
	private static final String EXTRA_FORTUNE_TYPE = "type";

	private static final String FORTUNE_DATA = "FinanceResp";

	private View mRoot = null;
	/**
	 * Holds the deposit amount of whichever sub-response initFortuneView displayed, and stays null
	 * when resp or that sub-response is null.
	 */
	private String balanceAmount = null; // 可提现

	/**
	 * Overwritten in initUI from the arguments. Bundle.getInt gives 0 for a missing key, and 0
	 * falls into the combined-totals branch of initFortuneView.
	 */
	private int view_type = 1003;

	private final int FORTUNE_FINANCE = 1006;
	private NumberRunView todayEarnTxtView = null, monthTxtView, totalEarnTxtView;

	/**
	 * The string "false" is only the Bundle key for the layout flag; it sets no default value,
	 * since the flag is read with getBoolean.
	 */
	private static final String IS_COME_MDFRG = "false";
	private RelativeLayout moneyReLay = null;
	private TextView fortune_main_bill = null;
	private LinearLayout fortuneMengLayout = null;
	private TextView fortune_md_fxsr = null;
	private TextView fortune_meng_dxsr = null;
	private TextView fortune_dqr_dxsr = null;
	private TextView fortune_ktx_dxsr = null;
	private TextView btnSendMessage = null;
	private TextView ruleTexView = null;
	private View fortuneView = null;
	/**
	 * Selects the layout in onCreateView and the last argument passed to
	 * FortuneListActivity.startActivityForAll: 1 when true, 2 otherwise.
	 */
	private boolean isComeMd = false;

	/**
	 * Set to 1, 2 or 0 by the branch initFortuneView takes; goFortuneAction reads it to choose
	 * which bill list to open.
	 */
	private int fortuneType = 0; // 接口类型
	private int frgType = 0;
	/**
	 * Two popup texts; after popDqrShow or popKtxShow runs, at most one of them is visible,
	 * because each toggle hides the other.
	 */
	private TextView popdqrTxtView = null;
	private TextView popktxTxtView = null;

	private FinanceIncomeResp resp = null;
	private TextView todayTxtView = null;
	private LinearLayout bottomLinLayView = null;
	private RelativeLayout fortunrRelLay = null;
	private RelativeLayout topRelLay = null;

	private LinearLayout mbottomLinLayView = null;
	private TextView mbtnSendMessage = null;
	private TextView mruleTexView = null;
	private LinearLayout fortuneMarkLayView = null;
	private ImageView markImgView = null;
	private LinearLayout mruleLinLayView = null;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getArguments is dereferenced directly, so the fragment must be created through
		// newInstance.
		isComeMd = getArguments().getBoolean(IS_COME_MDFRG);
		if (isComeMd) {
			mRoot = inflater.inflate(R.layout.fragment_fortune_mdmain, container, false);
		} else {
			mRoot = inflater.inflate(R.layout.fragment_fortune_main, container, false);
		}
		return mRoot;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initUI needs mRoot, which onCreateView has already set by the time this callback runs.
		initUI();
	}

	public static FortuneMainFragment newInstance(int fortuneType,
			boolean isComeMd, FinanceIncomeResp resp) {
		FortuneMainFragment fragment = new FortuneMainFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_FORTUNE_TYPE, fortuneType);
		bundle.putBoolean(IS_COME_MDFRG, isComeMd);
		bundle.putSerializable(FORTUNE_DATA, resp);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initUI() {
		super.initUI();
		view_type = getArguments().getInt(EXTRA_FORTUNE_TYPE);
		resp = (FinanceIncomeResp) getArguments().getSerializable(FORTUNE_DATA);

		todayEarnTxtView = (NumberRunView) mRoot.findViewById(R.id.txt_today_earn);
		moneyReLay = (RelativeLayout) mRoot.findViewById(R.id.fortune_rel_nowmoney);
		fortune_main_bill = (TextView) mRoot.findViewById(R.id.fortune_main_bill);
		monthTxtView = (NumberRunView) mRoot.findViewById(R.id.txt_month_earn);
		totalEarnTxtView = (NumberRunView) mRoot.findViewById(R.id.txt_total_earn);
		fortuneMengLayout = (LinearLayout) mRoot.findViewById(R.id.fortune_lin_meng);
		fortune_md_fxsr = (TextView) mRoot.findViewById(R.id.fortune_md_fxsr);
		fortune_meng_dxsr = (TextView) mRoot.findViewById(R.id.fortune_meng_dxsr);
		fortune_dqr_dxsr = (TextView) mRoot.findViewById(R.id.fortune_dqr_dxsr);
		fortune_ktx_dxsr = (TextView) mRoot.findViewById(R.id.fortune_ktx_dxsr);

		btnSendMessage = (TextView) mRoot.findViewById(R.id.btn_fortune_sendmessage);

		ruleTexView = (TextView) mRoot.findViewById(R.id.txt_rule);

		fortuneView = mRoot.findViewById(R.id.fortune_view);
		popdqrTxtView = (TextView) mRoot.findViewById(R.id.pop_dqr_txt);
		popktxTxtView = (TextView) mRoot.findViewById(R.id.pop_ktx_txt);

		todayTxtView = (TextView) mRoot.findViewById(R.id.fortune_today_view);
		bottomLinLayView = (LinearLayout) mRoot.findViewById(R.id.fortune_linlay_dqr_ktxsr);
		topRelLay = (RelativeLayout) mRoot.findViewById(R.id.fortune_rel_today);
		fortunrRelLay = (RelativeLayout) mRoot.findViewById(R.id.fortune_rel_top);

		mbottomLinLayView = (LinearLayout) mRoot.findViewById(R.id.fortune_linlay_bottom);
		mbtnSendMessage = (TextView) mRoot.findViewById(R.id.mbtn_fortune_sendmessage);
		mruleTexView = (TextView) mRoot.findViewById(R.id.mtxt_rule);
		mruleLinLayView = (LinearLayout) mRoot.findViewById(R.id.mygroup_meng_rule);

		fortuneMarkLayView  = (LinearLayout) mRoot.findViewById(R.id.mygroup_shop_type);
		markImgView = (ImageView) mRoot.findViewById(R.id.vwImgUser);

		// Every registered view routes to onClick, which dispatches on the view id.
		mruleLinLayView.setOnClickListener(this);
		moneyReLay.setOnClickListener(this);
		fortune_main_bill.setOnClickListener(this);
		btnSendMessage.setOnClickListener(this);
		ruleTexView.setOnClickListener(this);
		mbtnSendMessage.setOnClickListener(this);

		// These literal ids reappear as case labels in onClick; adding or removing one here needs
		// the matching change there.
		mRoot.findViewById(2131627849).setOnClickListener(this);
		mRoot.findViewById(2131627857).setOnClickListener(this);
		mRoot.findViewById(R.id.fortune_rel_top).setOnClickListener(this);
		mRoot.findViewById(R.id.fortune_rel_nowmoney)
				.setOnClickListener(this);
		mRoot.findViewById(2131627860).setOnClickListener(this);
		mRoot.findViewById(2131627852).setOnClickListener(this);
		mRoot.findViewById(2131627843).setOnClickListener(this);
		mRoot.findViewById(2131627369).setOnClickListener(this);
		mRoot.findViewById(2131627834).setOnClickListener(this);
		mRoot.findViewById(2131627837).setOnClickListener(this);
		mRoot.findViewById(2131627866).setOnClickListener(this);
		mRoot.findViewById(2131627845).setOnClickListener(this);
		mRoot.findViewById(2131627848).setOnClickListener(this);
		mRoot.findViewById(2131627856).setOnClickListener(this);

		fortuneMarkLayView.setOnClickListener(this);

		// Runs last because it writes into the view fields bound above.
		initFortuneView(resp);
	}

	/**
	 * Sets fortuneType and fills the views from the sub-response that matches view_type. For
	 * example, view_type 1004 sets fortuneType to 1, hides the breakdown row and shows the
	 * open-shop amounts. 1005 sets it to 2 and swaps in the m-prefixed bottom bar. Any other value
	 * sets it to 0 and shows the totals with their breakdown.
	 */
	private void initFortuneView(FinanceIncomeResp resp) {
		if (view_type == 1004) {// 自营店
			fortuneType = 1;
			frgType = 5;
			fortuneMengLayout.setVisibility(View.GONE);
			fortuneView.setVisibility(View.GONE);
			todayTxtView.setText("今日开店收入(元)");
			if (resp != null) {
				ShopFinanceResp shopFinanceResp = resp.getOpenShopIncome();
				if (shopFinanceResp != null) {
					// Each amount goes to TextUtils.priceFormat together with the view it belongs
					// in.
					TextUtils.priceFormat(todayEarnTxtView,shopFinanceResp.getTodayIncome());
					TextUtils.priceFormat(monthTxtView,shopFinanceResp.getMonthIncome());
					TextUtils.priceFormat(totalEarnTxtView,shopFinanceResp.getTotalIncome());
					TextUtils.priceFormat(fortune_dqr_dxsr,shopFinanceResp.getToConfirmIncome());
					TextUtils.priceFormat(fortune_ktx_dxsr,shopFinanceResp.getDepositAmount());
					balanceAmount = shopFinanceResp.getDepositAmount();
					Action btn = shopFinanceResp.getButton();
					// A null title leaves the button's visibility as the layout defined it; this
					// branch never hides the button.
					if (btn.getTitle() != null) {
						btnSendMessage.setVisibility(View.VISIBLE);
						btnSendMessage.setText(btn.getTitle());
					}
					Action guide = shopFinanceResp.getGuide();
					if (guide != null && guide.getTitle() != null) {
						ruleTexView.setText(guide.getTitle());
					}
				}
			}

		} else if (view_type == 1005) {// 萌
			fortuneType = 2;
			frgType = 4;
			fortuneMengLayout.setVisibility(View.GONE);
			fortuneView.setVisibility(View.GONE);
			bottomLinLayView.setVisibility(View.GONE);
			// In this mode the withdraw button and rule row come from mbottomLinLayView, not from
			// bottomLinLayView.
			mbottomLinLayView.setVisibility(View.VISIBLE);
			todayTxtView.setText("今日团长收入(元)");
			// Only this mode replaces the popup texts; the other modes keep the texts from the
			// layout.
			popdqrTxtView.setText("此金额在购买团员收到货并超过7天维权期后，即可成为可提现金额");
			popktxTxtView.setText("收入已进账，正式萌团长能够直接提现哦!");

			if (resp != null) {
				MengFinanceResp shopFinanceResp = resp.getMengIncome();
				if (shopFinanceResp != null) {
					TextUtils.priceFormat(todayEarnTxtView,shopFinanceResp.getTodayIncome());
					TextUtils.priceFormat(monthTxtView,shopFinanceResp.getMonthIncome());
					TextUtils.priceFormat(totalEarnTxtView,shopFinanceResp.getTotalIncome());
					TextUtils.priceFormat(fortune_dqr_dxsr,shopFinanceResp.getToConfirmIncome());
					TextUtils.priceFormat(fortune_ktx_dxsr,shopFinanceResp.getDepositAmount());
					balanceAmount = shopFinanceResp.getDepositAmount();
					Action btn = shopFinanceResp.getButton();
					// Unlike the other two branches, this one hides the button and the rule row
					// when their title is missing.
					if (btn.getTitle() != null) {
						mbtnSendMessage.setVisibility(View.VISIBLE);
						mbtnSendMessage.setText(btn.getTitle());
					} else {
						mbtnSendMessage.setVisibility(View.GONE);
					}
					Action guide = shopFinanceResp.getGuide();
					if (guide != null && guide.getTitle() != null) {
						mruleLinLayView.setVisibility(View.VISIBLE);
						mruleTexView.setText(guide.getTitle());
					} else {
						mruleLinLayView.setVisibility(View.GONE);
					}
				}
			}
		} else {// 全部
			fortuneType = 0;
			frgType = 0;
			// Only the combined mode shows the breakdown into open-shop and meng incomes.
			fortuneMengLayout.setVisibility(View.VISIBLE);
			fortuneView.setVisibility(View.VISIBLE);
			if (resp != null) {
				TotalFinanceResp totalResp = resp.getTotalIncome();
				if (totalResp != null) {
					TextUtils.priceFormat(todayEarnTxtView,totalResp.getTodayIncome());
					TextUtils.priceFormat(monthTxtView,totalResp.getMonthIncome());
					TextUtils.priceFormat(totalEarnTxtView,totalResp.getTotalIncome());
					TextUtils.priceFormat(fortune_md_fxsr,totalResp.getOpenShopIncome());
					TextUtils.priceFormat(fortune_meng_dxsr,totalResp.getMengIncome());
					TextUtils.priceFormat(fortune_dqr_dxsr,totalResp.getToConfirmIncome());
					TextUtils.priceFormat(fortune_ktx_dxsr,totalResp.getDepositAmount());
					
					// The same share_help_url action is read again by goFortuneMarkAction when the
					// mark row is tapped.
					Action share_help_url_action = totalResp.getShare_help_url();
					if(share_help_url_action!=null){
						fortuneMarkLayView.setVisibility(View.VISIBLE);
						ImageLoaderUtil.displayImage(getActivity(),
								share_help_url_action.getIconUrl(), markImgView);
					}else{
						fortuneMarkLayView.setVisibility(View.GONE);
					}
					balanceAmount = totalResp.getDepositAmount();
					Action btn = totalResp.getButton();
					if (btn.getTitle() != null) {
						btnSendMessage.setVisibility(View.VISIBLE);
						btnSendMessage.setText(btn.getTitle());
					}
					Action guide = totalResp.getGuide();
					if (guide != null) {
						ruleTexView.setText(guide.getTitle());
					}
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Several ids share one handler through fall-through; for example, all three rule ids lead
		// to goRuleWeb.
		switch (v.getId()) {
			case R.id.fortune_main_bill :
				goFortuneAction();
				break;
			case 2131627369 :
				goDayFortunrAction(1);
				break;
			case R.id.fortune_rel_top :
			case R.id.fortune_rel_nowmoney :
				// Taps on the top area and on the current-money area only dismiss any open popup.
				if (popdqrTxtView.getVisibility() == View.VISIBLE) {
					popdqrTxtView.setVisibility(View.GONE);
				}
				if (popktxTxtView.getVisibility() == View.VISIBLE) {
					popktxTxtView.setVisibility(View.GONE);
				}
				break;
			case R.id.mygroup_shop_type :
				goFortuneMarkAction();
				break;
			case R.id.mygroup_meng_rule:// 规则
			case 2131627866 :
			case R.id.txt_rule:// 规则
				goRuleWeb();
				break;
			case 2131627834 :
				goDayFortunrAction(3);
				break;
			case 2131627837 :
				goDayFortunrAction(99);
				break;
			case 2131627843 :
				hiddenPopView();
				// Passes true whatever isComeMd holds.
				FortuneMainActivity.startActivityMdFortune(getActivity(), true);
				break;
			case 2131627845 :
				hiddenPopView();
				FortuneMainActivity.startActivityMengFortune(getActivity());
				break;
			case 2131627848 :
			case 2131627849 :
				goDqrFortunrAction();
				break;
			case 2131627852 :
				popDqrShow();
				break;
			case 2131627856 :
			case 2131627857 :
				goWithdrawalWeb();
				break;
			case 2131627860 :
				popKtxShow();
				break;
			case R.id.btn_fortune_sendmessage :
			case R.id.mbtn_fortune_sendmessage :// 立即提现
				goWithdrawalWeb();
				break;
			default :
				break;
		}
	}

	/**
	 * Reads share_help_url from the combined sub-response no matter what view_type is;
	 * initFortuneView shows the mark row from that same action.
	 */
	private void goFortuneMarkAction(){
		hiddenPopView();
		Action action = resp.getTotalIncome().getShare_help_url();
		if (action!=null) {
			WebViewNativeMethodController controller = new WebViewNativeMethodController(getActivity(),null);
			controller.segueAppSpecifiedPages(action.getSegue());
		}	
	}

	private void goMdFortuneAction() {
		hiddenPopView();
		FortuneListActivity.startActivityDXSRBill(getActivity(), isComeMd);
	}

	/**
	 * payType comes from the caller (1, 3 or 99), and the second argument is always 5. For
	 * example, a tap on id 2131627834 with isComeMd false calls startActivityForAll(activity, 5,
	 * 3, 2).
	 */
	private void goDayFortunrAction(int payType) {
		hiddenPopView();
		if (isComeMd) {// 门店
			FortuneListActivity.startActivityForAll(getActivity(),
					5, payType,
					1);
		} else {// 萌和全部
			FortuneListActivity.startActivityForAll(getActivity(),
					5, payType,
					2);

		}

	}

	/**
	 * Same routing as goDayFortunrAction, but with a fixed second argument of 3 and payType 99.
	 */
	private void goDqrFortunrAction() {
		hiddenPopView();
		if (isComeMd) {// 门店
			FortuneListActivity.startActivityForAll(getActivity(),
					3,
					99,
					1);
		} else {// 萌和全部
			FortuneListActivity.startActivityForAll(getActivity(),
					3,
					99,
					2);

		}
	}

	private void goWalletBalanceAction() {
		hiddenPopView();
		WalletBalanceActivity.startActivity(getActivity());
	}

	/**
	 * Uses the fortuneType set in initFortuneView: 0 opens the full list, 1 the DXSR bill and 2
	 * the ZYSR bill. Unlike most handlers, it leaves the popups as they are.
	 */
	private void goFortuneAction() {

		if (fortuneType == 0) {// 全部
			FortuneListActivity.startActivity(getActivity(), isComeMd);

		} else if (fortuneType == 1) {
			FortuneListActivity.startActivityDXSRBill(getActivity(), isComeMd);
		} else if (fortuneType == 2) {// 萌
			FortuneListActivity.startActivityZYSRBill(getActivity(), isComeMd);
		}

	}

	private void hiddenPopView() {
		if (popdqrTxtView.getVisibility() == View.VISIBLE) {
			popdqrTxtView.setVisibility(View.GONE);
		}
		if (popktxTxtView.getVisibility() == View.VISIBLE) {
			popktxTxtView.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens the guide segue of the sub-response matching view_type. A null sub-response or guide
	 * leaves segue null and skips navigation, but the "help" tap is still recorded.
	 */
	private void goRuleWeb() {
		hiddenPopView();
		GlobalPageSegue segue = null;
		if (resp == null) {
		} else if (view_type == 1004) {
			ShopFinanceResp shopFinanceResp = resp.getOpenShopIncome();
			if (shopFinanceResp != null && shopFinanceResp.getGuide() != null) {
				segue = shopFinanceResp.getGuide().getSegue();
			}
		} else if (view_type == 1005) {
			MengFinanceResp shopFinanceResp = resp.getMengIncome();
			if (shopFinanceResp != null) {
				segue = shopFinanceResp.getGuide().getSegue();
			}
		} else {
			TotalFinanceResp totalResp = resp.getTotalIncome();
			if (totalResp != null && totalResp.getGuide() != null) {
				segue = totalResp.getGuide().getSegue();
			}
		}
		if (segue != null) {
			WebViewNativeMethodController controller = new WebViewNativeMethodController(
					getActivity(), null);
			controller.segueAppSpecifiedPages(segue);
		}

		IStatistics istatistics = IStatistics.getInstance(getActivity());
		istatistics.pageStatistic(
				VkerApplication.getInstance().getPageName(), "help", "tap");

	}

	/**
	 * Takes the button segue from the same sub-response goRuleWeb would choose. For example,
	 * view_type 1005 resolves to getMengIncome().getButton().getSegue(). The "button" tap is
	 * recorded even when no segue was found.
	 */
	private void goWithdrawalWeb() {
		hiddenPopView();
		GlobalPageSegue segue = null;
		if (resp == null) {
		} else if (view_type == 1004) {
			ShopFinanceResp shopFinanceResp = resp.getOpenShopIncome();
			if (shopFinanceResp != null) {
				segue = shopFinanceResp.getButton().getSegue();
			}
		} else if (view_type == 1005) {
			MengFinanceResp shopFinanceResp = resp.getMengIncome();
			if (shopFinanceResp != null) {
				segue = shopFinanceResp.getButton().getSegue();
			}
		} else {
			TotalFinanceResp totalResp = resp.getTotalIncome();
			if (totalResp != null) {
				segue = totalResp.getButton().getSegue();
			}
		}
		if (segue != null) {
			WebViewNativeMethodController controller = new WebViewNativeMethodController(
					getActivity(), null);
			controller.segueAppSpecifiedPages(segue);
		}
		IStatistics istatistics = IStatistics.getInstance(getActivity());
		istatistics.pageStatistic(
				VkerApplication.getInstance().getPageName(), "button", "tap");

	}

	/**
	 * Toggles the to-confirm popup and forces the withdrawable popup hidden.
	 */
	private void popDqrShow() {
		if (popdqrTxtView.getVisibility() == View.VISIBLE) {
			popdqrTxtView.setVisibility(View.GONE);
		} else {
			popdqrTxtView.setVisibility(View.VISIBLE);
		}
		if (popktxTxtView.getVisibility() == View.VISIBLE) {
			popktxTxtView.setVisibility(View.GONE);
		}

	}

	/**
	 * Mirror of popDqrShow: toggles the withdrawable popup and hides the to-confirm popup.
	 */
	private void popKtxShow() {
		if (popktxTxtView.getVisibility() == View.VISIBLE) {
			popktxTxtView.setVisibility(View.GONE);
		} else {
			popktxTxtView.setVisibility(View.VISIBLE);
		}

		if (popdqrTxtView.getVisibility() == View.VISIBLE) {
			popdqrTxtView.setVisibility(View.GONE);
		}
	}

}
