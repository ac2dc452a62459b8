/*
 * Shows a list of bank cards passed in as a serialized extra, with the first row preselected. Row
 * clicks go to ChooseBankCardItemClickListener. onCreate reads the list first, then finds the list
 * and save button, then builds the title and list.
 */
package com.hs.yjseller.icenter.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BankCardListAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankCardActivity extends BaseActivity {
	private Button backBtn;
	private TextView tv_title;
	private MoreDropDownView moreBtn;

	// 有银行卡ListView
	ListView bank_list;
	BankCardListAdapter adapter;
	private boolean hasBindBankCard;

	Button save_btn;
	private static final String EXTRA_BANK_CARD_LIST = "bankCardList";
	List<BankCard> bankCardList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_bank_card);
		initVariable();
		// The views must be found first, because initView sets the click listener on save_btn.
		findViewById();
		initUI();
	}

	private void initVariable() {
		Intent intent = getIntent();
		if (intent != null) {
			// The extra is cast unchecked. A missing extra leaves the list null.
			bankCardList = (List<BankCard>) intent.getSerializableExtra(EXTRA_BANK_CARD_LIST);
		}
	}

	private void findViewById() {
		bank_list = (ListView) this.findViewById(R.id.bank_listview);
		save_btn = (Button) this.findViewById(R.id.bottom_save_btn);
	}

	@Override
	public void initUI() {
		initView();
		initTitleInfo();
		initBankListView();
	}

	private void initView() {
		backBtn = (Button) this.findViewById(R.id.btn_back);
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		moreBtn = (MoreDropDownView) this.findViewById(R.id.iv_more);
		save_btn.setOnClickListener(this);
	}

	private void initTitleInfo() {
		tv_title.setText("选择已绑定储值卡");
		moreBtn.setVisibility(View.INVISIBLE);
	}

	/**
	 * 初始化银行卡列表
	 */
	private void initBankListView() {
		// A null or empty list gets no adapter and shows no rows, but the click listener below is
		// still attached.
		if (bankCardList != null && !bankCardList.isEmpty()) {
			adapter = new BankCardListAdapter(this);
			adapter.setData(bankCardList);
			// Row 0 starts selected, so a card is always chosen when the list has entries.
			adapter.setSelectedPosition(0);
			bank_list.setAdapter(adapter);
		}
		bank_list.setOnItemClickListener(new ChooseBankCardItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * The list is an ArrayList because Intent.putExtra needs a Serializable value.
	 */
	public static void startActivity(Context ctx, ArrayList<BankCard> bankCardList) {
		Intent intent = new Intent(ctx, ChooseBankCardActivity.class);
		intent.putExtra(EXTRA_BANK_CARD_LIST, bankCardList);
		ctx.startActivity(intent);
	}
}
