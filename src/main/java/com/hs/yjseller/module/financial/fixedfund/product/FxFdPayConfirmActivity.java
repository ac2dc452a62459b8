/*
 * Confirms and pays for a fixed-fund purchase of a product id and share quantity passed in the
 * intent. onCreate loads the page detail, and refreshUI handles each network reply by its request
 * id. The detail fills the header, prices, balance and a preselected coupon; a pay reply opens a
 * web payment page, or for one error code a charge page, each for a result. onActivityResult then
 * applies a picked coupon, retries payment after a successful charge, or opens the order detail
 * after a successful payment. The amount and coupon fields are shared across these steps and drive
 * the displayed totals.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseWebViewActivity;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.net.bean.model.GetAvaliableCash;
import com.wellatra.library.net.bean.model.GetChargeUrl;
import com.wellatra.library.net.bean.model.GetInvestConfirmDetail;
import com.wellatra.library.net.bean.model.Invest;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdChargeVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PayComPageVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PayComfirmVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PayInvestVo;

import java.text.DecimalFormat;

public class FxFdPayConfirmActivity extends FxFdBaseActivity implements View.OnClickListener{
    /**
     * Request ids tag network calls so refreshUI can tell replies apart; the REQUEST_CODE values
     * below tag screens started for a result and are handled in onActivityResult.
     */
    private final int REQ_ID_CONFIRM_PAGE_DETAIL = 1002;
    private final int REQ_ID_CONFIRM_PAY = 1003;
    private final int REQ_ID_CHARGE_URL = 1004;
    private final int REQ_ID_AVAIL_CASH = 1005;
    private final int REQUEST_CODE_SELECT_COUPON = 102;
    private final int REQUEST_CODE_CHARGE = 103;
    private final int REQUEST_CODE_PAY = 104;
	TextView accountBalanceTxtView;
	TextView cardTxtView2;
	
	//页面信息
	private static final String EXTRA_PID = "pid";
	private static final String EXTRA_QUANTITY = "quantity";
	private static final String EXTRA_RESULT_DATA = "resultData";
	private static final String EXTRA_RESULT_MSG = "resultMsg";
	String pid;
	/**
	 * Read from the intent with a default of 0 and truncated to int wherever it is sent, so 2.9
	 * becomes 2 shares.
	 */
	double quantity;
	private double price;
	private double minQuantity;
	private double account;
	private double profit;
	
	/**
	 * Subtracted from the pay total. It is set only for coupons of type 现金券, so other coupons
	 * leave the total unchanged.
	 */
	private double couponMoney;
	private String couponType;
	private String couponAmount;
	private String couponCode;
	

	private CouponData coupon;
	TextView illustrateTxtView;
	TextView profitTxtView;
	TextView tipsTxtView;
	TextView orderPriceTxtView;
	TextView cardTxtView;
	RelativeLayout cardReLay;
	TextView payTxtView;
	TextView confirmTxtView;
	ImageView rightImgView;
	ScrollView contentView;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fxfd_confirm_pay);
	
	//提取页面信息
	pid = getIntent().getStringExtra(EXTRA_PID);
	quantity = getIntent().getDoubleExtra(EXTRA_QUANTITY, 0);
	// An empty pid shows a toast and closes the screen.
	if(Util.isEmpty(pid)){
		ToastUtil.showCenter(this, "pid为空");
		finish();
	}

		//初始化视图
		contentView = (ScrollView)findViewById(R.id.scroll_content_wrapper);
		illustrateTxtView = (TextView)findViewById(R.id.txt_illustrate);
		profitTxtView = (TextView)findViewById(R.id.txt_profit);
		tipsTxtView = (TextView) findViewById(R.id.text_tips);
		orderPriceTxtView = (TextView)findViewById(R.id.txt_order_price);
		cardTxtView = (TextView)findViewById(R.id.my_card);
		cardTxtView2 = (TextView) findViewById(R.id.my_card_2);
		accountBalanceTxtView = (TextView)findViewById(R.id.txt_balance);
		rightImgView = (ImageView) findViewById(R.id.icon);
		cardReLay = (RelativeLayout) findViewById(R.id.rl_coupons);
		cardReLay.setOnClickListener(this);
		payTxtView = (TextView)findViewById(R.id.txt_pay);
		confirmTxtView = (TextView)findViewById(R.id.confirm_pay);
		confirmTxtView.setOnClickListener(this);
		
			//显示等待框
			showProgressDialog();
			requestPageInfo();
	
    }

    /**
     * Without a quantity the extra defaults to 0, so requests send 0 shares and both totals show
     * ¥0.00.
     */
    public static void startActivity(Context context, String pid){
    	Intent intent = new Intent(context, FxFdPayConfirmActivity.class);
    	intent.putExtra(EXTRA_PID, pid);
    	context.startActivity(intent);
    }
    
	public static void startActivity(Context context, String pid, double quantity) {
		Intent intent = new Intent(context, FxFdPayConfirmActivity.class);
		intent.putExtra(EXTRA_PID, pid).putExtra(EXTRA_QUANTITY, quantity);
		context.startActivity(intent);
	}
    
	/**
	 * 请求确认支付页面基本信息
	 */
    private void requestPageInfo(){
		GetInvestConfirmDetail getInvestConfirmDetail = new GetInvestConfirmDetail();
		getInvestConfirmDetail.setPid(pid);
		getInvestConfirmDetail.setShares((int)quantity);
		getInvestConfirmDetail.setWid(GlobalHolder.getHolder().getUser().wid);
		FxFdRestUsage.investConfirmDetail(this, REQ_ID_CONFIRM_PAGE_DETAIL, getIdentification(),
				getInvestConfirmDetail);
	}
    
    /**
     * 请求支付
     */
    private void requestPay(){
    	showProgressDialog();
		Invest invest = new Invest();
		invest.setWid(GlobalHolder.getHolder().getUser().wid);
		invest.setPid(pid);
		invest.setShares("" + (int)quantity);
		// The coupon label is cleared when no coupon is held, so non-empty text marks that a
		// selected coupon should be sent.
		if(!Util.isEmpty(cardTxtView.getText().toString())){
			invest.setCouponAmount(couponAmount);
			invest.setCouponCode(couponCode);
			invest.setCouponType(couponType);
		}
		// The dialog shown above stays up until the reply arrives. On a successful reply with a
		// payment page, it is left showing while that page opens.
		FxFdRestUsage.requestPay(this, REQ_ID_CONFIRM_PAY, getIdentification(), invest);
    }
    
    /**
     * 获取充值跳转路径
     */
    private void requestChargeUrl(){
    	GetChargeUrl getChargeUrl = new GetChargeUrl();
		getChargeUrl.setWid(GlobalHolder.getHolder().getUser().wid);
		FxFdRestUsage.getChargeUrl(this, REQ_ID_CHARGE_URL, getIdentification(), 
				getChargeUrl);
    }
    
    /**
     * Called after a successful charge so the balance label reflects the new available cash.
     */
    private void requestChargeMoney(){
		GetAvaliableCash getAvaliableCash = new GetAvaliableCash();
		getAvaliableCash.setWid(GlobalHolder.getHolder().getUser().wid);
		FxFdRestUsage.getAvaliableCash(this, REQ_ID_AVAIL_CASH, getIdentification(),
				getAvaliableCash);
    }
	@Override
	public void refreshUI(int reqId, MSG msg) {
		super.refreshUI(reqId, msg, false);
		switch (reqId) {
		case REQ_ID_CONFIRM_PAGE_DETAIL:
		    if(msg.getIsSuccess()){
    			PayComPageVo payComPageVo = (PayComPageVo) msg.getObj();
    			if(payComPageVo != null){
    				initHeadView(payComPageVo.getHead());
    				initPageInfo(payComPageVo.getInfo());
    				initContentView();
    				// The content stays hidden unless the detail reply succeeded with a non-null
    				// body.
    				contentView.setVisibility(View.VISIBLE);
    			}
    		}
		    dismissProgressDialog();
		    break;
		case REQ_ID_CHARGE_URL:
			if(msg.getIsSuccess()){
				FxFdChargeVo fxFdChargeVo = (FxFdChargeVo) msg.getObj();
				if(fxFdChargeVo != null && fxFdChargeVo.getSegue() != null){
					new WebViewNativeMethodController(this, null)
					.segueAppSpecifiedPagesForResult(fxFdChargeVo.getSegue(), REQUEST_CODE_CHARGE);
				}
			}
			dismissProgressDialog();
			break;
		case REQ_ID_CONFIRM_PAY:
		    if(msg.getIsSuccess()){
		    	PayInvestVo  payInvestVo = (PayInvestVo) msg.getObj();
		    	// All three levels of the segue must be present; otherwise the dialog is only
		    	// dismissed and nothing opens.
		    	if(payInvestVo != null && payInvestVo.getSegue() != null && payInvestVo.getSegue().getSegue() != null){
		    		FxFdBaseWebViewActivity.startActivityForResult(this, payInvestVo.getSegue().getSegue(), payInvestVo.getFormData()
		    				, REQUEST_CODE_PAY);
		    	}else{
		    		dismissProgressDialog();
		    	}
		    }else{
		    	String errorCde = msg.getCode();
		    	// For this code the error body may carry a charge page segue, which is opened
		    	// directly. Without it, a charge URL is requested, and that reply opens the page
		    	// and dismisses the dialog.
		    	if("900017".equals(errorCde)){
		    		FxFdChargeVo  fxFdChargeVo = (FxFdChargeVo) msg.getErrorResponseObj();
			    	if(fxFdChargeVo != null && fxFdChargeVo.getSegue() != null){
			    		dismissProgressDialog();
			    		new WebViewNativeMethodController(this, null)
						.segueAppSpecifiedPagesForResult(fxFdChargeVo.getSegue(), REQUEST_CODE_CHARGE);
			    	}else{
			    		requestChargeUrl();
			    	}
		    	}else if("900040".equals(errorCde)){
					// For this code the dialog is dismissed and the screen closes.
					dismissProgressDialog();
		    		//关闭当前窗口
		    		finish();
		    	}else{
		    		dismissProgressDialog();
		    	}
		    }
		    break;
		case REQ_ID_AVAIL_CASH:
		    if(msg.getIsSuccess()){
				FxFdChargeVo fxFdChargeVo = (FxFdChargeVo) msg.getObj();
				if(fxFdChargeVo != null){
					String validCash = fxFdChargeVo.getValid_cash();
					// A non-numeric value makes parseDouble throw NumberFormatException.
					if(!Util.isEmpty(validCash)){
						account = Double.parseDouble(validCash);
						// "##0.00" keeps at least one integer digit and two decimals, with no
						// grouping: 1234.5 shows as ¥1234.50 and 0.5 as ¥0.50.
						accountBalanceTxtView.setText("¥"
								+ new DecimalFormat("##0.00").format(account));	
					}
				}
			}
			// The progress dialog is not touched here; the payment retried alongside this request
			// manages it.
			break;
		}

	}
	/**
	 * 根据据页面基本信息，初始化头部视图
	 * @param pictureInfo
	 */
	private void initHeadView(PictureInfo pictureInfo){
		if(pictureInfo != null){
			// Each header text is rendered as HTML.
			illustrateTxtView.setText(Html.fromHtml(Util.isEmptyString(pictureInfo.getTitle())));
			profitTxtView.setText(Html.fromHtml(Util.isEmptyString(pictureInfo.getSubtitle())));
			tipsTxtView.setText(Html.fromHtml(Util.isEmptyString(pictureInfo.getDescript())));
		}
	}
	/**
	 * 根据页面信息构造确认支付页面
	 * @param payComfirmVo
	 */
	private void initPageInfo(PayComfirmVo payComfirmVo){
		if(payComfirmVo != null){
			// Values are parsed as float and then widened to double, so "100.1" is stored as about
			// 100.09999847 and displays as 100.10.
			price = Util.isEmpty(payComfirmVo.getPrice()) ? 0 
				: Float.parseFloat(payComfirmVo.getPrice());
			account = Util.isEmpty(payComfirmVo.getCash()) ? 0 
				: Float.parseFloat(payComfirmVo.getCash());
			profit = Util.isEmpty(payComfirmVo.getProfit()) ? 0 
				: Float.parseFloat(payComfirmVo.getProfit());
			minQuantity = Util.isEmpty(payComfirmVo.getShare()) ? 0 
					: Float.parseFloat(payComfirmVo.getShare());
			// A coupon in the detail reply is preselected, and its fields are later sent with the
			// payment.
			coupon = payComfirmVo.getCouponObj();
			if(coupon != null){
				couponAmount = coupon.getAmount();
				couponCode = coupon.getCouponSn();
				couponType = coupon.getEvery();
				// Non-cash coupons leave couponMoney at its current value, which is 0 unless it
				// was set before.
				if("现金券".equals(couponType)){
					couponMoney = Float.parseFloat(couponAmount);
				}
			}
			
		}
	}
	
	/**
	 * 初始化内容内容
	 */
	private void initContentView(){
		accountBalanceTxtView.setText("¥"+ new DecimalFormat("##0.00").format(account));
		refreshCouponView();
		refreshContentView();
	}
	/**
	 * 刷新收益券
	 */
	private void refreshCouponView(){
	    rightImgView.setVisibility(View.VISIBLE);
	    if(coupon == null){
		cardTxtView.setText(null);
	    }else{
		// The coupon amount is shown truncated to whole yuan, so "5.8" shows as 5元.
		cardTxtView.setText(Html.fromHtml("<font color='#666666'>您已选择一张</font>"
			+ "<font color='#f84e37'>"
			+ ((int)Float.parseFloat(couponAmount)) + "元</font>"
			+ "<font color='#666666'>收益券</font>"));
	    }
	}
	/**
	 * 刷新购买数量按钮作用的页面内容
	 */
	private void refreshContentView(){
		// With quantity 3, price 100 and a 20 cash coupon, the order shows ¥300.00 and the payment
		// ¥280.00.
		orderPriceTxtView.setText("¥"+ new DecimalFormat("##0.00").format(quantity * price));
		payTxtView.setText("¥"+ new DecimalFormat("##0.00").format(quantity * price - couponMoney));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_SELECT_COUPON:
		    if(resultCode == Activity.RESULT_OK && data != null){
				coupon = (CouponData) data.getSerializableExtra("returnCoupon");
		    	if(coupon != null){
					couponAmount = coupon.getAmount();
					couponCode = coupon.getCouponSn();
					couponType = coupon.getEvery();
					// Unlike the detail path, a non-cash coupon here resets couponMoney to 0, so
					// switching away from a cash coupon removes its discount.
					couponMoney = "现金券".equals(couponType) ? Float.parseFloat(couponAmount) : 0;
					refreshCouponView();
					refreshContentView();
		    	}
		    }
		    break;
		case REQUEST_CODE_CHARGE:
			if(resultCode == Activity.RESULT_OK && data != null){
				String resultMsg = data.getStringExtra(EXTRA_RESULT_MSG);
				// After a successful charge the payment is sent again and the balance reloaded;
				// requestPay shows its own progress dialog.
				if("success".equals(resultMsg)){
					requestPay();
					requestChargeMoney();
				}else if("failed".equals(resultMsg)){
					//充值失败
					ToastUtil.showCenterForBusiness(FxFdPayConfirmActivity.this, "充值失败");
				}
			}
			break;
		case REQUEST_CODE_PAY:
			if(resultCode == Activity.RESULT_OK && data != null){
				PayInvestVo payInvestVo = (PayInvestVo) data.getSerializableExtra(EXTRA_RESULT_DATA);
				String result = payInvestVo.getResult();
				// A successful payment opens the order detail by order id, then posts the close
				// task on the confirm button to run 1000 ms later.
				if(!Util.isEmpty(result) && "success".equals(result)){
					FxFdProdDetailActivity.startActivity(
							FxFdPayConfirmActivity.this, Util.isEmptyString(payInvestVo.getOrder_id()));
					//延时关闭当前窗口
					confirmTxtView.postDelayed(new FinishPayConfirmTask(FxFdPayConfirmActivity.this), 1000);
				}else if("failed".equals(result)){
					//支付失败
					ToastUtil.showCenterForBusiness(FxFdPayConfirmActivity.this, "支付失败");
				}
			}
			
		// The pay case has no break and falls through to here, which only breaks.
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		BaseSegueParams baseSegueParams = null;
		switch (v.getId()) {
		case R.id.rl_coupons:
			// pid and quantity are passed as strings, with quantity truncated to int.
			CouponsManagerActivity.startActivityForResult(
				FxFdPayConfirmActivity.this, 
				REQUEST_CODE_SELECT_COUPON, 
				"" + pid, "" + (int)quantity);
			break;
		case R.id.confirm_pay:
			baseSegueParams = new BaseSegueParams();
			baseSegueParams.setPid(pid);
			// The tap is logged with the pid before the payment request goes out.
			IStatistics.getInstance(FxFdPayConfirmActivity.this)
			.pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "confirm", "tap", baseSegueParams);
			requestPay();
			break;
		}
	}
    
}
