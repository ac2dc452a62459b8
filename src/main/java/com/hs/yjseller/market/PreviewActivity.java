/*
 * Web-view preview screen for a product or a shop, with a share action on the title bar's right
 * button. The static starters put the title, the url and a share-button flag into the Intent, and
 * the shop variant also sets the static isHidde. afterInitSetting reads the product and shop back,
 * picks the title and decides whether the right button shows. rightClick shares whichever of
 * product or shop is present, and pages load through PreviewWebViewClient with a
 * WebViewNativeMethodController.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

public class PreviewActivity extends BaseWebViewActivity {

	/**
	 * Static, so it holds the value set by whichever startActivityOnlyUrl ran last, whatever the
	 * instance, until afterInitSetting uses and clears it.
	 */
	private static boolean isHidde = false;

	private MarketProduct marketProduct = null;// 要预览的商品
	private Shop shop = null;

	/**
	 * This is the url-only preview: it passes true for the share-button-hidden extra. It clears
	 * isHidde, so an earlier shop launch cannot force the button back on.
	 */
	public static void startActivityOnlyUrl(Context context, String title,
			String url) {
		Intent intent = new Intent(context, PreviewActivity.class);
		intent.putExtra("isHiddenShareBtn", true);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
		isHidde = false;
	}

	/**
	 * This is the shop preview: it passes the shop as a Serializable extra and sets isHidde, so
	 * afterInitSetting shows the share button.
	 */
	public static void startActivityOnlyUrl(Context context, String title,
			String url, Shop shop) {
		Intent intent = new Intent(context, PreviewActivity.class);
		intent.putExtra("isHiddenShareBtn", false);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("shop", shop);
		context.startActivity(intent);
		isHidde = true;
	}

	@Override
	public void afterInitSetting() {
		super.afterInitSetting();
		// Either lookup may return null. Neither starter in this class puts marketProduct into the
		// Intent.
		marketProduct = (MarketProduct) getIntent().getSerializableExtra(
				"marketProduct");
		shop = (Shop) getIntent().getSerializableExtra("shop");

		settingTxtView.setVisibility(View.GONE);
		setRightBtnOnlyImage(0, R.drawable.preview_activity_icon, 0, 0);
		hideMoreDropDownView(true);
		// The product takes precedence over the shop in choosing the title. An empty title falls
		// back to a fixed label, so a shop launched with title "" gets the shop-preview label.
		if (marketProduct != null) {
			if (Util.isEmpty(title)) {
				setTitle("商品预览");
			} else {
				setTitle(title);
			}
		} else if (shop != null) {
			if (Util.isEmpty(title)) {
				setTitle("店铺预览");
			} else {
				setTitle(title);
			}

		} else if (marketProduct != null) {
			setTitle("商品预览");
		} else {
			setTitle(title);
		}

		// A shop preview always shows the share button
		if (isHidde) {
			isHiddenShareBtn = false;
			isHidde = false;
		}
		if (isHiddenShareBtn) {
			hideRightBtn(true);
		} else {
			hideRightBtn(false);
		}

	}

	@Override
	public void setWebViewClient() {
		this.getWebview().setWebViewClient(
				new PreviewWebViewClient(this, this,
						new WebViewNativeMethodController(this, getWebview())));
	}

	@Override
	public void rightClick() {
		// When both a product and a shop are present, the product is shared. With neither present,
		// the click does nothing.
		if (marketProduct != null) {
			ShareUtil.shareGoods(PreviewActivity.this, null, marketProduct);
		} else if (shop != null) {
			ShareUtil.shareShop(this);
		}
	}

	@Override
	public void settingClick() {
		super.settingClick();
		ShopManagerSettingActivity.startActivity(PreviewActivity.this);
	}

}
