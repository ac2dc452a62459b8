/*
 * Shows the home dashboard: six tiles that each start another screen, and two counters for monthly
 * and total income. HomepageFragment_ fills the view fields, attaches the tile clicks and then
 * calls initView, so every field is bound before initView sets the tile icons and texts. Each
 * resume sends a finance index request and a front page request and starts both counters. The
 * finance reply later gives the counters their text and the target value they run to from 0.
 */
package com.hs.yjseller.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.collection.CollecctionStepOneActivity_;
import com.hs.yjseller.customermanager.CustomerManagerActivity_;
import com.hs.yjseller.entities.FinanceIndexObject;
import com.hs.yjseller.entities.GetFrontPageObject;
import com.hs.yjseller.fortune.FortuneMainActivity_;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.OtherRestUsage;
import com.hs.yjseller.ordermanager.OrderManagerActivity_;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.shopmamager.ShopManagerActivity_;
import com.hs.yjseller.statistics.StatisticsMainActivity_;
import com.hs.yjseller.view.HomeObjectView;
import com.hs.yjseller.view.NumberRunView;

import org.apache.http.Header;
import org.json.JSONObject;

@Deprecated
public class HomepageFragment extends AbsHomeFragment{
	
	/**
	 * Left null here; HomepageFragment_ looks each one up in onViewChanged, and a tile missing
	 * from the layout stays null.
	 */
	HomeObjectView kehuguanli,woyaoshoukuan,
	dianputongji,tianjiashangpin;

	TextView top_title;

	NumberRunView monthInComeNumberRunView;

	NumberRunView allIncomeRunView;

	HomeObjectView dianpuguanli,dingdanguanli;
	
	ImageView topNext;
	
	TextView getTotalMoneyTip;

	/**
	 * Each tile method starts one screen and is reached through a click bridge in
	 * HomepageFragment_.
	 */
	void woyaoshoukuan() {
		CollecctionStepOneActivity_.intent(this).start();
	}
	
	/**
	 * Bound in HomepageFragment_ to the view with id topnext, which is looked up apart from the
	 * topNext field.
	 */
	void topnext(){
		FortuneMainActivity_.intent(HomepageFragment.this).start();
	}
	
	void dianpuguanli() {
		ShopManagerActivity_.intent(HomepageFragment.this).start();
	}
	
	void kehuguanli() {
		CustomerManagerActivity_.intent(HomepageFragment.this).start();
	}
	
	void dingdanguanli() {
		OrderManagerActivity_.intent(HomepageFragment.this).start();
	}
	
	void tianjiashangpin() {//添加商品
		GoodsManagerActivity.startActivity(getActivity());
	}
	
	void dianputongji() {		
		StatisticsMainActivity_.intent(getActivity()).start();
	}

	/**
	 * Every tile and top_title must already be bound; each tile gets an icon, a title and a
	 * subtitle.
	 */
	void initView() {
		woyaoshoukuan.setIconTexts(R.drawable.homepage_fragment_icon_2, getString(R.string.StringWoyaoshoukuan), getString(R.string.homepage_fragment_text_5));
		tianjiashangpin.setIconTexts(R.drawable.homepage_fragment_icon, "商品管理", getString(R.string.homepage_fragment_text));
		dianpuguanli.setIconTexts(R.drawable.homepage_fragment_icon_3, getString(R.string.StringDianpuguanli), "多风格任意装修");
		
		dingdanguanli.setIconTexts(R.drawable.homepage_fragment_icon_4, getString(R.string.StringDingdanguanli), getString(R.string.homepage_fragment_text_3));
		kehuguanli.setIconTexts(R.drawable.homepage_fragment_icon_5, getString(R.string.StringKehuguanli), getString(R.string.homepage_fragment_text_4));
		dianputongji.setIconTexts(R.drawable.homepage_fragment_icon_6, getString(R.string.StringDianputongji)	, getString(R.string.homepage_fragment_text_2));
		top_title.setText("萌店");
	}
	
	/**
	 * Both requests answer through their own handlers; only the finance reply changes what the
	 * screen shows.
	 */
	private void refresh(){
		FinanceIndexObject financeIndexObject= new FinanceIndexObject();
		financeIndexObject.setWid(user.wid);
		FinanceRestUsage.index(getActivity(), financeIndexObject, money_iJsonHttpResponseHandler);
		GetFrontPageObject frontPageObject=new GetFrontPageObject();
		financeIndexObject.setWid(user.wid);
		OtherRestUsage.front_page(getActivity(), frontPageObject, count_iJsonHttpResponseHandler);
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();

		// Started right after the requests go out, before money_iJsonHttpResponseHandler has set
		// new targets.
		allIncomeRunView.startRun();
		monthInComeNumberRunView.startRun();
	}

	private IJsonHttpResponseHandler count_iJsonHttpResponseHandler= new IJsonHttpResponseHandler(false){
		@Override
		public void onSuccess(int id, Header[] headers, JSONObject response) {
			super.onSuccess(id, headers, response);
		}

	};
	
	/**
	 * Parses month and total income as strings. Each counter shows the currency string, a space
	 * and the raw value, and runs from 0 to that value as a float: a total of "12.5" gives text
	 * ending in " 12.5" and a run from 0 to 12.5.
	 */
	private IJsonHttpResponseHandler money_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
		@Override
		public void onSuccess(int id, Header[] headers, JSONObject response) {
			super.onSuccess(id, headers, response);
			// Skips the update once the fragment is detached, since getResources() throws when
			// there is no host activity.
			if (isAdded()) {
				try {
					FinanceIndexObject indexObject = new FinanceIndexObject(response);
					String months = indexObject.getMonthIncomes();
					String totalMonets = indexObject.getTotalIncomes();
					allIncomeRunView.setDataText(getResources().getString(R.string.rmb_charater) + " " + totalMonets);
					// A total that isn't a number throws here inside the try, so the month counter
					// below is left unchanged as well.
					allIncomeRunView.setNumberRunView(0,Float.parseFloat(totalMonets));

					monthInComeNumberRunView.setDataText(getResources().getString(R.string.rmb_charater) + " " + months);
					monthInComeNumberRunView.setNumberRunView(0,Float.parseFloat(months));
					

				} catch (Exception e) {

				}
			}
		}

		@Override
		public void onFailure(int id, Header[] headers, String responseBody, Throwable error) {

		}
	};
	

}
