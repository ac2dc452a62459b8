/*
 * Shows a web page above a native panel that turns the shop's sale rights on or off.
 * afterInitSetting needs a SaleRightsInfo in the "saleRightsInfo" extra; without one, the activity
 * finishes. With one, the WebView is resized to its content and a bottom panel holding a checkbox,
 * an agreement link and an action button is added below it. The checkbox keeps its checked state
 * as a Boolean view tag that checkboxClick flips. shopEditRightsInfo sends the new status to the
 * server, and refreshUI closes the page on success or puts the previous status back on failure.
 */
package com.hs.yjseller.webview;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.SaleRightsInfo;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.Util;

public class WebViewWithNativeActivity extends BaseWebViewActivity {
	/**
	 * Request id for the shop edit, matched again in refreshUI.
	 */
	private final int REQ_ID_SHOP_EDIT = 1000;
	
	/**
	 * Status before the last edit, written back to the application's shop when the edit fails.
	 */
	private boolean previousRightsStatus = false;
	
	SaleRightsInfo saleRightsInfo = null;
	ImageView iv_checkbox = null;
	private TextView tv_agreement = null;
	private Button btn = null;
	
	@Override
	public void afterInitSetting() {
		super.afterInitSetting();
		saleRightsInfo = (SaleRightsInfo) getIntent().getSerializableExtra("saleRightsInfo");
		if (saleRightsInfo == null) {
			finish();
		} else {
			initSaleRightsInfoLayouts();
		}
	}
	
	private void initSaleRightsInfoLayouts() {
		// The WebView gets a 20dp top margin and wraps its content height instead of filling the
		// screen.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getWebview().getLayoutParams();
		params.setMargins(0, Util.dpToPx(getResources(), 20.0F), 0, 0);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		getWebview().setLayoutParams(params);

		RelativeLayout layout_container = getLayoutContainer();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_container.getLayoutParams();
		// Passing 0 clears ALIGN_PARENT_BOTTOM; the container then sits below the WebView with
		// 20dp above and below it.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		layoutParams.addRule(RelativeLayout.BELOW, getWebview().getId());
		layoutParams.setMargins(0, Util.dpToPx(getResources(), 20.0F), 0, Util.dpToPx(getResources(), 20.0F));
		
		// Inflating with a null root means the layout_ attributes on the panel's root are not
		// applied when it is added to the container.
		View view = LayoutInflater.from(this).inflate(R.layout.activity_web_view_content_bottom, null);
		layout_container.addView(view);
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
		iv_checkbox = (ImageView) view.findViewById(R.id.iv_checkbox);
		iv_checkbox.setOnClickListener(new CheckboxClickListener(this));
		
		tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
		tv_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_agreement.setOnClickListener(new AgreementClickListener(this));
		
		btn = (Button) view.findViewById(R.id.btn);
		btn.setOnClickListener(new RightsClickListener(this));
		
		// Enabled rights hide the agreement row and turn the button into "close"; otherwise the
		// row shows with the checkbox tag preset to true. checkboxClick unboxes that tag, so the
		// tag must be set before the checkbox can be tapped; in the enabled case the row that
		// holds it is hidden.
		if (saleRightsInfo.isRights_status() == true) {
			layout.setVisibility(View.GONE);
			btn.setText("关闭此功能");
			btn.setBackgroundResource(R.drawable.btn_blue_rounded_selector);
		} else {
			layout.setVisibility(View.VISIBLE);
			iv_checkbox.setTag(true);
			btn.setText("开通");
			btn.setBackgroundResource(R.drawable.btn_red_rounded_selector);
		}
	}
	
	final void checkboxClick() {
		// Flips the tag: checked (true) becomes unchecked, with a blue button, grey agreement text
		// and an empty box; unchecked becomes checked, with a red button and a ticked box.
		boolean isChecked = (Boolean) iv_checkbox.getTag();
		if (isChecked) {
			btn.setBackgroundResource(R.drawable.btn_blue_rounded_selector);
			tv_agreement.setTextColor(getResources().getColor(R.color.color_666666));
			iv_checkbox.setImageResource(R.drawable.ic_checkbox_no);
			iv_checkbox.setTag(false);
		} else {
			btn.setBackgroundResource(R.drawable.btn_red_rounded_selector);
			tv_agreement.setTextColor(getResources().getColor(R.color.color_iron));
			iv_checkbox.setImageResource(R.drawable.ic_checkbox_yes);
			iv_checkbox.setTag(true);
		}
	}
	
	final void shopEditRightsInfo(boolean status) {
		Shop params = new Shop();
		// The rights info is read from the application's current shop; its status is saved before
		// the requested status is set on the request's copy and sent under REQ_ID_SHOP_EDIT.
		SaleRightsInfo saleRightsInfo = VkerApplication.getInstance().getShop().getSale_rights_info();
		params.setSale_rights_info(saleRightsInfo);
		previousRightsStatus = saleRightsInfo.isRights_status();
		params.getSale_rights_info().setRights_status(status);
		ShopRestUsage.edit(REQ_ID_SHOP_EDIT, getIdentification(), this, params);
		
	}
	
	// 店铺编辑成功后关闭页面
	@Override
	public void refreshUI(int requestId, MSG msgData) {
		
		switch (requestId) {
			case REQ_ID_SHOP_EDIT:
				// On success the page closes; on failure the application's shop gets back the
				// status saved in shopEditRightsInfo.
				if (msgData.getIsSuccess() == true) {
					this.finish();
				} else {
					VkerApplication.getInstance().getShop().getSale_rights_info().setRights_status(previousRightsStatus);
				}
				break;

			default:
				break;
		}
		// super.refreshUI runs after every request id, whether or not it was handled here.
		super.refreshUI(requestId, msgData);
	}
}
