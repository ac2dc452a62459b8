/*
 * Lets the user pick which bank card to verify, and returns it to the caller under the bankCard
 * extra. The card list comes in as an extra. The adapter starts with the first card selected, and
 * next sends back whatever card the adapter reports as selected at that moment.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class PasswordForgetChooseActivity extends BaseActivity {
    @ViewById
    ListView bankcardListView;
    @ViewById
    Button backBtn;
    @ViewById
    Button nextBtn;
    @ViewById
    MoreDropDownView moreDropDownView;
    @ViewById
    TextView titleTxtView;

    PasswordForgetBankCardAdapter adapter;

    @Extra
    List<BankCard> bankCardList;

    private static final String EXTRA_BANK_CARD_LIST = "bankCardList";
    private static final String EXTRA_BANK_CARD = "bankCard";

    public static void startActivityForResult(Context context, int resultCode, ArrayList<BankCard> bankCardList) {
        PasswordForgetChooseActivity_.intent(context).extra(EXTRA_BANK_CARD_LIST, bankCardList).startForResult(resultCode);
    }

    @Override
    public void initUI() {
        initView();
    }

    private void initView() {
        // An empty or absent list asks the screen to close, since there is nothing to choose.
        if (bankCardList == null || bankCardList.isEmpty()) {
            finish();
        }
        initTitleBar();
        initListView();
    }

    private void initTitleBar() {
        titleTxtView.setText("选择验证的银行卡");
        moreDropDownView.setVisibility(View.GONE);
    }

    private void initListView() {
        adapter = new PasswordForgetBankCardAdapter(this);
        // Preselecting position 0 means that pressing next without tapping a row returns the first
        // card in the list.
        adapter.setSelectedPosition(0);
        bankcardListView.setAdapter(adapter);
        bankcardListView.setOnItemClickListener(new PasswordForgetBankCardItemClickListener(this));
    }

    @Click
    void next() {
        // The bankCard key is the same one PasswordForgetActivity reads in onActivityResult.
        Intent intent = new Intent();
        // The chosen card is sent as a Serializable extra. The result is set and the screen
        // finishes; the caller receives it once this screen finishes.
        intent.putExtra(EXTRA_BANK_CARD, adapter.getSelectedBankCard());
        setResult(RESULT_OK, intent);
        finish();
    }
}
