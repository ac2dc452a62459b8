/*
 * Lists the bank entries carried by a BankCard passed in the intent. onCreate looks up the views,
 * sets the title bar and creates the adapter. It then fills the adapter from the card's bank info
 * list and gives the card itself to the adapter. A missing extra shows a toast and leaves through
 * back, which sets result code 400 before finishing.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.adapter.BankCardAdapter;
import com.hs.yjseller.utils.ToastUtil;

public class FxFdBankCardActivity extends FxFdBaseActivity {

    private ListView bankCardList;
    private BankCard bankInfo;

    private BankCardAdapter adapter;

    public static void startActivity(Activity activity, BankCard bankInfo) {
        Intent intent = new Intent(activity, FxFdBankCardActivity.class);
        // Stored under the literal "bankInfo", the same key initData reads it back with.
        intent.putExtra("bankInfo", bankInfo);
        activity.startActivity(intent);
    }

    public static void startActivityAddFlag(Activity activity, BankCard bankinfo, int addFlags) {
        Intent intent = new Intent(activity, FxFdBankCardActivity.class);
        intent.addFlags(addFlags);
        intent.putExtra("bankInfo", bankinfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);

        initView();
        initTitleBar();
        // initListView must run before initData, which writes into the adapter that initListView
        // creates.
        initListView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra("bankInfo") == null) {
            ToastUtil.showCenter(this, "数据异常");
            back();
            return;
        }

        bankInfo = (BankCard) intent.getSerializableExtra("bankInfo");

        // The adapter's list is replaced by the card's bank info list rather than added to.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(bankInfo.getBankInfoList());
        adapter.setBankInfo(bankInfo);
    }

    private void initTitleBar() {
        common_toplayout_title.setText("选择银行卡");
        common_toplayout_left.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        common_toplayout_left.setCompoundDrawablePadding(5);
        common_toplayout_left.setOnClickListener(new BankCardBackListener(this));
    }

    private TextView common_toplayout_left;
    private TextView common_toplayout_title;

    private void initView() {
        bankCardList = (ListView) findViewById(R.id.listView_bankCard);
        common_toplayout_title = (TextView) findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
    }

    private void initListView() {
        adapter = new BankCardAdapter(this);
        bankCardList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Used both by the back key and by the missing-data path in initData.
     */
    final void back() {
        setResult(400);
        finish();
    }
}
