/*
 * Shows the user's withdrawal bank card in a load-more list, with a logo taken from the bank
 * catalogue. initUI first requests the bank info list. When that reply reaches refreshUI, the list
 * is shown and a load-more requests the card. The card reply matches its bank against the stored
 * catalogue to copy a logo, then is added to the adapter, and the footer is hidden. A successful
 * result from the replace screen empties the list and loads the card again.
 */
package com.hs.yjseller.icenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.adapters.MyBankCardAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.BankInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.RefreshLoadMoreListView;
import com.hs.yjseller.view.RefreshLoadMoreListView.IOnLoadMoreListener;

import java.util.List;

/**
 * 我的提现账号
 */
@Deprecated
public class MyBankCardActivity extends BaseFragmentActivity implements RefreshLoadMoreListView.IOnLoadMoreListener{

	/**
	 * Each REST request is tagged with one of these ids, and refreshUI switches on it to tell the
	 * two replies apart.
	 */
	private final int BANK_CARD_TASK_ID = 1001;// 定义Task的标识
	private final int BANK_INFO_LIST_TASK_ID = 1002;
	/**
	 * onActivityResult checks this code to reload the card after a successful replace.
	 */
	private final int REPLACE_BANK_CARD_REQUEST_CODE = 101;
	ProgressBar titleProgressBar;
	Button replaceBtn;
	TextView titleTxtView;
	RefreshLoadMoreListView myBankCardListView;
	/**
	 * Bank catalogue from the info request. It stays null if that request fails or carries no
	 * list, and cards are then added without a logo.
	 */
	private List<BankInfo> bankInfoList;
   
	public static void startActivity(Context context){
		MyBankCardActivity_.intent(context).start();
	}
	public static void startActivity(Fragment fragment){
		MyBankCardActivity_.intent(fragment).start();
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	switch(requestCode){
    	// Emptying the adapter first stops the reloaded card from appearing next to the old one.
    	// The footer is then unhidden and load-more completion is set to false before OnLoadMore
    	// fetches the card again.
    	case REPLACE_BANK_CARD_REQUEST_CODE:
    		if(resultCode==RESULT_OK){
    			MyBankCardAdapter adapter = (MyBankCardAdapter)myBankCardListView.getBaseAdapter();
    			adapter.getDataList().clear();
    			adapter.notifyDataSetChanged();
    			myBankCardListView.setHiddenFooterView(false);
    			myBankCardListView.onLoadMoreComplete(false);
    			myBankCardListView.OnLoadMore();
    		}
    		break;
    	}
    }
	
	@Override
	public void initUI() {
		replaceBtn.setVisibility(View.VISIBLE);
		replaceBtn.setText("换绑");
		titleTxtView.setText("我的提现账户");
		// The list stays hidden, and no card is requested, until the bank info reply arrives. This
		// way the logo lookup has a catalogue to match against.
		requestBankInfo();
		myBankCardListView.setAdapter(new MyBankCardAdapter(this));
		myBankCardListView.setEnableRefresh(false);
		myBankCardListView.setOnLoadMoreListener(this);
		myBankCardListView.setVisibility(View.GONE);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case BANK_CARD_TASK_ID: {
			if (msg.getIsSuccess()) {
				BankCard bankCard = (BankCard) msg.getObj();
				if (bankCard != null) {
					MyBankCardAdapter adapter = (MyBankCardAdapter)myBankCardListView.getBaseAdapter();
					if(bankInfoList!=null){
						// The first bank whose title equals the card's finance wom_bank gives its
						// logo and ends the loop. Empty titles are skipped, and a card with no
						// finance data gets no logo. Example: with titles [A, B] and wom_bank B,
						// B's logo is copied.
						for(BankInfo bankInfo:bankInfoList){
							if(!Util.isEmpty(bankInfo.getBank_title())){
								if(bankCard.getFinance()!=null && bankInfo.getBank_title().equals(bankCard.getFinance().getWom_bank())){
									bankCard.setBank_logo(bankInfo.getBank_logo());
									break;
								}
							}
						}
					}
					adapter.getDataList().add(bankCard);
					adapter.notifyDataSetChanged();
				}
			}
			// Runs whether or not the request succeeded, so a failed load still ends the loading
			// state and hides the footer.
			myBankCardListView.onLoadMoreComplete(true);
			myBankCardListView.setHiddenFooterView(true);
		}
			break;
			
		case BANK_INFO_LIST_TASK_ID:
			// A failed or empty catalogue reply still shows the list and requests the card, just
			// without logos.
			if(msg.getIsSuccess()){
				ResponseObj content = (ResponseObj) msg.getObj();
				if(content!=null&&content.getDatalist()!=null)
					bankInfoList = content.getDatalist();
			}
			myBankCardListView.setVisibility(View.VISIBLE);
			myBankCardListView.OnLoadMore();
			break;

		default:
			break;
		}
		// Every reply, including an unknown task id, hides the progress bar that each request
		// shows.
		titleProgressBar.setVisibility(View.INVISIBLE);
	}
	
	private void requestBankInfo(){
		titleProgressBar.setVisibility(View.VISIBLE);
		InfoRestUsage.bankList(BANK_INFO_LIST_TASK_ID, getIdentification(),this);
	}

	@Override
	public void OnLoadMore() {
		titleProgressBar.setVisibility(View.VISIBLE);
		// The reply comes back to refreshUI under BANK_CARD_TASK_ID.
		UserRestUsage.bankCard(BANK_CARD_TASK_ID, getIdentification(),this);
	}
	
	private void replaceBankCard(){
		MyBankCardAdapter adapter = (MyBankCardAdapter)myBankCardListView.getBaseAdapter();
		if(adapter.getCount()>0){
		}
	}
	
	public void replaceBankCardClick(){
		replaceBankCard();
	}

}
