/*
 * Lists the user's bank cards, shows a platform cash account as a header above the list, and
 * routes add, set, swap and delete through the payment password screen. initUI loads the card list
 * once at creation, and onStart checks the payment password on every start. requestCount counts
 * those two kinds of requests so the shared progress dialog closes only after both have answered.
 * The add and set buttons stay unclickable until a password check succeeds. Each child screen
 * reports back through onActivityResult, and most of them trigger a fresh list load whose reply
 * rebuilds the list and header.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BankCardListAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.BankCardRestUsage;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.icenter.BindBankCardActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.List;

public class BankCardManagerActivity extends BaseActivity {
	/**
	 * Task ids reported back in refreshUI; only these two are counted in requestCount.
	 */
	private final int HAS_PAYMENT_PASSWORD_TASK_ID = 0;
	private final int GET_BANK_CARD_LIST_TASK_ID = 1;
	boolean hasPassword = false;
	private final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";
	/**
	 * Each action uses one code for its password screen and the following code for the screen
	 * opened after it, for example 1001 then 1002 when adding a card.
	 */
	private final int REQUEST_CODE_APPEND_BANKCARD = 1001;
	private final int REQUEST_CODE_APPEND_BANKCARD_RESULT = 1002;
	private final int REQUEST_CODE_CREATE_ACCOUNT = 1003;
	private final int REQUEST_CODE_CREATE_ACCOUNT_RESULT = 1004;
	private final int REQUEST_CODE_SWAP_ACCOUNT = 1005;
	private final int REQUEST_CODE_SWAP_ACCOUNT_RESULT = 1006;
	private final int REQUEST_CODE_DELETE_BANKCARD = 1007;
	private final int DELETE_BANKCARD_TASK_ID = 1008;
	private final int REQUEST_CODE_WITHDRAW = 1009;

	/**
	 * Holds the server list after the cash account, if any, has been taken out of it.
	 */
	List<BankCard> bankCardList;
	private Button backBtn;
	private TextView tv_title;
	private MoreDropDownView moreBtn;
	private TextView iPayment;

	// 无银行卡显示
	private LinearLayout emptyLayout;
	// 有银行卡ListView
	private SwipeMenuListView bank_listView;
	BankCardListAdapter adapter;
	private Button appendBtn;
	private Button create_swapBtn;
	/**
	 * Set by switchBindBankStatus; decides whether the set button starts the swap flow or the
	 * create flow.
	 */
	private boolean hasBindBankCard;
	/**
	 * Inflated once in initBankListView and reused by every later load.
	 */
	private View headerView;
	// 格式化后信息
	private LinearLayout linearItemView;
	/**
	 * Counts the password checks and card list loads that are still unanswered. The progress
	 * dialog closes only after all of them have answered.
	 */
	private int requestCount = 0;
	private static final String EXTRA_BANK_CARD = "bankCard";
	BankCard bankCard;
	/**
	 * The cash account from the latest list load, or null when the first card is not one.
	 */
	BankCard bindCard;

	// 确认删除银行卡后先校验支付密码
	DialogInterface.OnClickListener deleteBankCard = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				// Mode 0 when a password exists, 1 when one must be set. The delete itself is sent
				// once the password comes back under REQUEST_CODE_DELETE_BANKCARD.
				PayPasswordSettingActivity.startActivityForResult(BankCardManagerActivity.this, hasPassword ? 0 : 1, REQUEST_CODE_DELETE_BANKCARD);
				dialog.cancel();
				break;
			default:
				dialog.cancel();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_card_manager);
		initUI();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate and again each time the screen returns to the foreground, so
		// the password status is re-checked each time. The dialog is shown only in initUI and the
		// reload paths, but this reply still counts down.
		requestCount++;
		PaymentPasswordRestUsage.hasPaymentPassword(HAS_PAYMENT_PASSWORD_TASK_ID, getIdentification(), this);
	}

	@Override
	public void initUI() {
		initView();
		initTitleInfo();
		// The dialog is shown before the count rises, so the matching reply in refreshUI can close
		// it.
		showProgressDialog();
		requestCount++;
		BankCardRestUsage.getBankCardList(GET_BANK_CARD_LIST_TASK_ID, getIdentification(), this);
	}

	private void initView() {
		backBtn = (Button) this.findViewById(R.id.btn_back);
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		moreBtn = (MoreDropDownView) this.findViewById(R.id.iv_more);
		iPayment = (TextView) this.findViewById(R.id.tv_1);
		emptyLayout = (LinearLayout) this.findViewById(R.id.collection_empty_layout);
		bank_listView = (SwipeMenuListView) this.findViewById(R.id.bank_listview);
		appendBtn = (Button) this.findViewById(R.id.add_bank);
		create_swapBtn = (Button) this.findViewById(R.id.create_swap_btn);
		appendBtn.setOnClickListener(this);
		create_swapBtn.setOnClickListener(this);
		// Both buttons stay inert until refreshUI receives a successful password check.
		appendBtn.setClickable(false);
		create_swapBtn.setClickable(false);

		moreBtn.setVisibility(View.GONE); // 隐藏左上角
		iPayment.setVisibility(View.VISIBLE);// 显示右上角
	}

	private void initTitleInfo() {
		tv_title.setText(getString(R.string.bindbankcard));
		iPayment.setText("支付管理");
		iPayment.setTextColor(getResources().getColor(R.color.green));
		// 设置支付管理可点击
		iPayment.setClickable(true);
		iPayment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BankCardManagerActivity.this, com.hs.yjseller.icenter.ChargeManageActivity.class);
				startActivity(intent);
			}
		});
	}

	private void initCashLayout(BankCard bankCard) {
		// A null card or a non-cash card hides the header content, so the list starts with an
		// empty header row.
		if (bankCard != null && bankCard.isCashAccount()) {
			/**
			 * 头部
			 */
			linearItemView.setVisibility(View.VISIBLE);
			headerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the detail screen for the cash account; its result is handled under
					// REQUEST_CODE_WITHDRAW.
					BankCardDetailActivity.startActivityForResult(BankCardManagerActivity.this, REQUEST_CODE_WITHDRAW, hasPassword, bindCard);
				}
			});
			if (!TextUtils.isEmpty(bankCard.getBank_logo())) {
				ImageLoaderUtil.display(this, bankCard.getBank_logo(), (ImageView) headerView.findViewById(R.id.logo_bankcad));
			}
			if (!TextUtils.isEmpty(bankCard.getBank_icon())) {
				ImageLoaderUtil.display(this, bankCard.getBank_icon(), (ImageView) headerView.findViewById(R.id.bank_icon_image_view));
			}

			String typeStr = bankCard.getCard_type_name();
			if (typeStr == null) {
				typeStr = "";
			}
			((TextView) headerView.findViewById(R.id.cash_bank_name_txt_view)).setText(bankCard.getBank_name());
			((TextView) headerView.findViewById(R.id.cash_bank_type_txt_view)).setText(typeStr);
			// Type "1" accounts show in full, and other accounts are masked by spiltCardNum.
			if ("1".equals(bankCard.getType())) {
				((TextView) headerView.findViewById(R.id.cash_bank_card_txt_view)).setText(bankCard.getAccount());
			} else {
				((TextView) headerView.findViewById(R.id.cash_bank_card_txt_view)).setText(spiltCardNum(bankCard.getAccount()));
			}
		} else {
			linearItemView.setVisibility(View.GONE);
		}
	}

	private String spiltCardNum(String account) {
		// Keeps only the last four characters, for example "6222021234567890" becomes "**** ****
		// **** 7890". An empty account shows as blank.
		return TextUtils.isEmpty(account) ? "" : "**** **** **** " + account.substring(account.length() - 4, account.length());
	}

	/**
	 * 初始化银行卡列表
	 */
	private void initBankListView() {
		/**
		 * 初始化平台托管 ListView
		 */
		if (headerView == null) {
			// The header is added before setAdapter, which older ListView versions require, and
			// only once, because headerView stays non-null across loads.
			headerView = LayoutInflater.from(this).inflate(R.layout.layout_bank_card_item, null);
			headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			linearItemView = (LinearLayout) headerView.findViewById(R.id.ll_cash);
			linearItemView.setVisibility(View.GONE);
			bank_listView.addHeaderView(headerView);
		}

		// A new adapter is built on every list load so it wraps the current bankCardList.
		adapter = new BankCardListAdapter(this);
		adapter.setData(bankCardList);
		bank_listView.setAdapter(adapter);
		// 初始 滑动菜单
		initSwipeMenu();
		bank_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows open only once a password exists. position - 1 skips the header row at
				// position 0, and cash accounts are ignored. The detail result comes back under
				// REQUEST_CODE_SWAP_ACCOUNT_RESULT.
				if (BankCardManagerActivity.this.hasPassword) {
					BankCard bankCardInfo = (BankCard) adapter.getItem(position - 1);
					if (bankCardInfo.isCashAccount())
						return;
					BankCardDetailActivity.startActivityForResult(BankCardManagerActivity.this, REQUEST_CODE_SWAP_ACCOUNT_RESULT, BankCardManagerActivity.this.hasPassword,
							bankCardInfo);
				} else { // 未设置支付密码
					Toast.makeText(BankCardManagerActivity.this, "设置支付密码", Toast.LENGTH_SHORT).show();
				}
			}

		});
	}

	/**
	 * 加载菜单
	 */
	private void initSwipeMenu() {
		BankCardSwipeMenuCreator creator = new BankCardSwipeMenuCreator(this);
		bank_listView.setMenuCreator(creator);
		bank_listView.setOnMenuItemClickListener(new BankCardMenuItemClickListener(this));

	}

	@Override
	public void onClick(View v) {
		// The set button starts the swap flow when a cash account is bound and the create flow
		// otherwise. Every path opens the password screen first, in mode 0 or 1 depending on
		// hasPassword.
		switch (v.getId()) {
		case R.id.add_bank:
			// 添加银行卡
			if (hasPassword) {
				PayPasswordSettingActivity.startActivityForResult(this, 0, REQUEST_CODE_APPEND_BANKCARD);
			} else {
				PayPasswordSettingActivity.startActivityForResult(this, 1, REQUEST_CODE_APPEND_BANKCARD);
			}
			break;
		case R.id.create_swap_btn:
			if (hasBindBankCard) {
				// 切换绑定银行卡
				if (hasPassword) {
					PayPasswordSettingActivity.startActivityForResult(this, 0, REQUEST_CODE_SWAP_ACCOUNT);
				} else {
					// 弹出设置支付密码窗口
					PayPasswordSettingActivity.startActivityForResult(this, 1, REQUEST_CODE_SWAP_ACCOUNT);
				}
			} else {
				// set cash bank
				if (hasPassword) {
					PayPasswordSettingActivity.startActivityForResult(this, 0, REQUEST_CODE_CREATE_ACCOUNT);
				} else {
					// 弹出设置支付密码窗口
					PayPasswordSettingActivity.startActivityForResult(this, 1, REQUEST_CODE_CREATE_ACCOUNT);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// Only password checks and card list loads are counted.
		if (taskId == HAS_PAYMENT_PASSWORD_TASK_ID || taskId == GET_BANK_CARD_LIST_TASK_ID) {
			requestCount--;
		}
		// The dialog closes once no counted request is pending; <= 0 also covers replies that were
		// never counted.
		if (requestCount <= 0) {
			dismissProgressDialog();
		}
		switch (taskId) {
		case HAS_PAYMENT_PASSWORD_TASK_ID:
			// 判断是否有支付密码
			if (msg.getIsSuccess()) {
				String status = (String) msg.getObj();
				// Only "0" means no password. Any other value, including null, is taken as a
				// password being set.
				if ("0".equals(status)) {
					this.hasPassword = false;
				} else {
					this.hasPassword = true;
				}

				appendBtn.setClickable(true);
				create_swapBtn.setClickable(true);
			}
			break;
		case GET_BANK_CARD_LIST_TASK_ID:
			if (msg.getIsSuccess()) {
				// On a failed load the previous list and bindCard are kept, and the code below
				// draws them again.
				bankCardList = (List<BankCard>) msg.getObj();
				bindCard = null;
			}

			// 处理数据
			if (bankCardList != null && !bankCardList.isEmpty()) {
				emptyLayout.setVisibility(View.GONE);
				bank_listView.setVisibility(View.VISIBLE);
				// Only the first card is checked for a cash account. When it is one, it moves out
				// of the list into bindCard and the header.
				BankCard cashBankCard = bankCardList.get(0);

				if (cashBankCard.isCashAccount()) {
					bindCard = cashBankCard;
					bankCardList.remove(cashBankCard);
				}
				switchBindBankStatus(bindCard != null); // 是否有平台托管
				initBankListView();
				// The kept cash card is passed here even after its removal from bankCardList.
				// Without one the header is hidden.
				initCashLayout(bindCard);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				bank_listView.setVisibility(View.GONE);
				// An empty list still updates the set button, so the create flow is offered when
				// no cash account is bound.
				switchBindBankStatus(bindCard != null);
			}
			break;
		case DELETE_BANKCARD_TASK_ID:
			if (msg.getIsSuccess()) {
				// List.remove matches by equals; the adapter shares bankCardList through setData,
				// and the notify redraws it.
				bankCardList.remove(bankCard);
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_APPEND_BANKCARD:
			if (data != null) {
				// 再跳转到添加银行卡界面
				String paymentPassword = data.getStringExtra(EXTRA_PAYMENT_PASSWORD);
				// A blank password ends the flow, so the add screen is not opened.
				if (!TextUtils.isEmpty(paymentPassword))
					AppendBankCardActivity.startActivityForResult(this, REQUEST_CODE_APPEND_BANKCARD_RESULT, paymentPassword);
			}
			break;
		case REQUEST_CODE_APPEND_BANKCARD_RESULT:
			// 添加银行卡 结果
			if (data != null) {
				// After a card is added, the whole list is fetched again, which also rebuilds the
				// cash header.
				showProgressDialog();
				requestCount++;
				BankCardRestUsage.getBankCardList(GET_BANK_CARD_LIST_TASK_ID, getIdentification(), this);
			}
			break;
		case REQUEST_CODE_CREATE_ACCOUNT:
			// 设置托管
			if (data != null) {
				// 再跳转到添加银行绑定界面
				String paymentPassword = data.getStringExtra(EXTRA_PAYMENT_PASSWORD);
				if (!TextUtils.isEmpty(paymentPassword))
					BindBankCardActivity.startActivityForResult(this, REQUEST_CODE_CREATE_ACCOUNT_RESULT, null, paymentPassword);
			}
			break;
		case REQUEST_CODE_CREATE_ACCOUNT_RESULT:
			// 设置托管 结果
			if (data != null) {
				showProgressDialog();
				requestCount++;
				BankCardRestUsage.getBankCardList(GET_BANK_CARD_LIST_TASK_ID, getIdentification(), this);
			}
			break;
		case REQUEST_CODE_SWAP_ACCOUNT:
			// 切换托管
			if (data != null) {
				String paymentPassword = data.getStringExtra(EXTRA_PAYMENT_PASSWORD);
				// 再跳转到添加银行绑定界面
				if (!TextUtils.isEmpty(paymentPassword))
					BindBankCardActivity.startActivityForResult(this, REQUEST_CODE_SWAP_ACCOUNT_RESULT, bindCard, paymentPassword);
			}
			break;
		case REQUEST_CODE_SWAP_ACCOUNT_RESULT:
			// 切换托管 结果
			if (data != null) {
				// Only RESULT_OK reloads. initUI re-binds the views, shows the dialog and fetches
				// the list again.
				if (resultCode == Activity.RESULT_OK) {
					BankCard bankCard = (BankCard) data.getSerializableExtra(EXTRA_BANK_CARD);
					// 刷新界面
					initUI();
				}
			}
			break;
		case REQUEST_CODE_DELETE_BANKCARD:
			// 删除银行卡支付密码设置完成
			if (data != null) {
				// 获取支付密码
				String paymentPassword = data.getStringExtra(EXTRA_PAYMENT_PASSWORD);
				// 向服务器发送删除银行卡请求
				BankCardRestUsage.deleteBankCard(DELETE_BANKCARD_TASK_ID, getIdentification(), this, bankCard.getCard_id(), paymentPassword);
			}
			break;
		case REQUEST_CODE_WITHDRAW:
			if (data != null) {
				// The detail screen returns "delete" after removing a card, and that card is
				// dropped from the adapter data by equals. Any other action, such as "swap",
				// reloads the whole list.
				String action = data.getStringExtra("action");
				BankCard bankCard = (BankCard) data.getSerializableExtra("bankCard");
				if ("delete".equals(action)) {
					adapter.getData().remove(bankCard);
					adapter.notifyDataSetChanged();
				} else {
					showProgressDialog();
					requestCount++;
					BankCardRestUsage.getBankCardList(GET_BANK_CARD_LIST_TASK_ID, getIdentification(), this);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps the button label and hasBindBankCard in step, so the label always matches the flow
	 * onClick will start.
	 */
	private void switchBindBankStatus(boolean isBinded) {
		if (isBinded)
			create_swapBtn.setText(getString(R.string.btn_swap));
		else
			create_swapBtn.setText(getString(R.string.btn_set));
		hasBindBankCard = isBinded;
	}

	/**
	 * dp转换px
	 */
	final int dp2px(int dp) {
		// Converts with the screen density and truncates, for example 10 dp at density 1.5 gives
		// 15 px, and 3 dp at 1.5 gives 4 px from 4.5.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
