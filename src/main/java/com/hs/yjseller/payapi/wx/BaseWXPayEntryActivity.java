/*
 * Receives the WeChat SDK's callback for a payment, turns it into one of four outcomes, tells
 * every listener held by PayManager, then closes itself. onCreate and onNewIntent both hand the
 * current intent to the shared IWXAPI, which calls back onResp here. onResp picks success, cancel,
 * error or not-a-payment from the response type and error code, and each private helper loops over
 * the listener list in order.
 */
package com.hs.yjseller.payapi.wx;

import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.payapi.IPayListener;
import com.hs.yjseller.payapi.PayManager;
import com.hs.yjseller.utils.L;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class BaseWXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay_result);
        WxPayApi.getInstance(this).handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        setIntent(intent);
        WxPayApi.getInstance(this).handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		
		
		// A null response is reported as an error with code -100, and the activity closes without
		// logging.
		if (resp == null) {
			wxPayError("微信返回值为空", -100);
			finish();
		}
		else{
			
			L.v("微信支付结果==========>  " + resp.getType() + "  " + resp.errStr +";code="+String.valueOf(resp.errCode)+"  线程Id "+Thread.currentThread().getId());
			// 5: pay response
			if (resp.getType() == 5) {
				if (resp.errCode == 0) {
					wxPaySuccess();
				}else if (resp.errCode  == -2) {
					wxPayUserCancel();
				}else {
					String msg = resp.errStr;
					// Code -1 swaps the SDK's errStr for a fixed message. Any other failing code,
					// such as -3, passes errStr through with its own code.
					if (resp.errCode == -1) {
						msg = "请确认是否安装微信或微信是否正常运行";
					}
					wxPayError(msg, resp.errCode);
				}
			}
			else{
				wxPayNotPay(resp.getType());
			}
			// Every non-null response, paid or not, closes the activity only after the listeners
			// have been told.
			finish();
			
			
		}
	}
	
	
	
	private void wxPayNotPay(int type){
		for (IPayListener listener: PayManager.getInstance().getPayListenerList() ) {
			listener.onNotPay(type);
		}
	}
	
	private void wxPaySuccess(){
		for (IPayListener listener: PayManager.getInstance().getPayListenerList() ) {
			listener.onPaySuccess();
		}
	}
	
	private void wxPayUserCancel(){
		for (IPayListener listener: PayManager.getInstance().getPayListenerList() ) {
			listener.onPayCancel();
		}
	}
	
	private void wxPayError(String errorMsg,int errCode){
		for (IPayListener listener: PayManager.getInstance().getPayListenerList() ) {
			listener.onPayError(errorMsg,errCode);
		}
	}

}
