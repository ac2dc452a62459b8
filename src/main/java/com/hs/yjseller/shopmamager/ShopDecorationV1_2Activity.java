/*
 * Lets a seller pick shop decoration templates one menu tab at a time, and each tab is shown in
 * its own fragment. onCreate builds the tab menu and asks for the shop detail. That result
 * triggers the template list request, and the template result fires the tab callback for index 0.
 * Both requests report back through refreshUI, and a missing result at either step shows a toast
 * and closes the screen. All fragments share one ShopDecorationInfo taken from the shop detail,
 * and the modify methods write the chosen templates into it and return it.
 */
package com.hs.yjseller.shopmamager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.GuideMenuInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopCover;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.entities.ShopDecorationValue;
import com.hs.yjseller.entities.ShopFacade;
import com.hs.yjseller.entities.ShopGoodsListObj;
import com.hs.yjseller.entities.ShopNav;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.SlideGuideMenu;

import java.util.ArrayList;
import java.util.List;

public class ShopDecorationV1_2Activity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Task ids are passed with each REST call and matched in refreshUI to route each result to its
	 * handler.
	 */
	private final int SHOP_DECORATION_TEMPLATE_TASK_ID = 1001;
	private final int SHOP_DETAIL_TASK_ID = 1002;
	private ShopDecorationTemplateResponseObj shopDecorationResponseObj;
	private Shop shopDetail;

	ImageView preViewImgView;
	SlideGuideMenu slideGuideMenu;
	/**
	 * Null until the first switchFragment call, then created once by initShopDecorationInfo and
	 * shared by every fragment, so picks made on one tab survive a tab switch.
	 */
	private ShopDecorationInfo shopDecorationInfo = null;

	public static void startActivity(Activity act) {
		Intent intent = new Intent(act, ShopDecorationV1_2Activity.class);
		act.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.shop_decoration_new);
		initialUI();
		// A switch requested before the template response is stored does nothing, because
		// switchFragment checks for that response.
		slideGuideMenu.setOnSlideGuideClick(new ShopMenuClickListener(this));
		// Shows the progress dialog, which this class dismisses only when the template result
		// arrives or a load fails.
		requestShopDetail();
	}

	public void initialUI() {
		slideGuideMenu = (SlideGuideMenu) findViewById(R.id.guideMenu);
		List<String> menuNameList = new ArrayList<String>();
		// Menu labels follow the order of VKConstants.SHOP_DECORATION_GUIDE_MENUS, so a menu index
		// is also an index into that array in switchFragment.
		for (GuideMenuInfo menuInfo : VKConstants.SHOP_DECORATION_GUIDE_MENUS) {
			menuNameList.add(menuInfo.getMenuName());
		}
		slideGuideMenu.setMenuNameList(menuNameList);
		slideGuideMenu.loadMenu();
		preViewImgView = (ImageView) findViewById(R.id.previewImgV);
		preViewImgView.setOnClickListener(this);
	}

	@Override
	public void refreshUI(int id, MSG msg) {
		super.refreshUI(id, msg);
		switch (id) {
		case SHOP_DECORATION_TEMPLATE_TASK_ID:
			// A failed result leaves the field as it was, which is null on the first load, so the
			// screen closes.
			if (msg.getIsSuccess()) {
				shopDecorationResponseObj = (ShopDecorationTemplateResponseObj) msg.getObj();
			}
			if (null == shopDecorationResponseObj) {
				ToastUtil.showCenter(this, "数据获取失败");
				dismissProgressDialog();
				finish();
			} else {
				// Opens the first tab through the same callback a tap would use.
				slideGuideMenu.getOnSlideGuideClick().onSlideGuideClick(0);
				dismissProgressDialog();
			}
			break;
		case SHOP_DETAIL_TASK_ID:
			if (msg.getIsSuccess()) {
				shopDetail = (Shop) msg.getObj();
			}
			if (null == shopDetail) {
				ToastUtil.showCenter(this, "店铺信息获取失败");
				dismissProgressDialog();
				finish();
			} else {
				// The template request waits for the shop detail, because initShopDecorationInfo
				// reads it when the first tab opens.
				requestDecorate();
			}
			break;
		}
	}

	/**
	 * Index of the shown tab; -1 means none yet, so the first call for index 0 is not taken as a
	 * repeat.
	 */
	private int currIndex = -1;

	final void switchFragment(int shopDecorationMenuIndex) {
		// Selecting the tab already shown, or any tab before the templates load, does nothing.
		if (currIndex != shopDecorationMenuIndex && null != shopDecorationResponseObj) {
			// An out-of-range index returns without changing currIndex.
			if (shopDecorationMenuIndex < 0 || shopDecorationMenuIndex >= VKConstants.SHOP_DECORATION_GUIDE_MENUS.length) {
				return;
			}
			currIndex = shopDecorationMenuIndex;
			// Only the first fragment in the manager's list is cleared and removed before the new
			// one is added.
			List<Fragment> l = getSupportFragmentManager().getFragments();
			if (l != null && l.size() != 0) {
				Fragment preFragment = l.get(0);
				if (preFragment instanceof ShopDecorationV1_2Fragment) {
					((ShopDecorationV1_2Fragment) preFragment).clearData();
				}
				FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
				fts.remove(preFragment);
				fts.commit();
			}
			List<ShopDecorationTemplate> tlate = null;
			int type = VKConstants.SHOP_DECORATION_GUIDE_MENUS[shopDecorationMenuIndex].getType();
			// The menu type picks the template list: cover, signs and goods list each have their
			// own, and any other type gets the navigation list. A null list becomes empty, so the
			// fragment is always handed a list.
			if (type == VKConstants.FRONT_COVER_GUIDE_MENU.getType()) {
				tlate = shopDecorationResponseObj.getCoverlist();
			} else if (type == VKConstants.SHOP_SIGNS_GUIDE_MENU.getType()) {
				tlate = shopDecorationResponseObj.getSignagelist();
			} else if (type == VKConstants.LIST_GUIDE_MENU.getType()) {
				tlate = shopDecorationResponseObj.getLists();
			} else {
				tlate = shopDecorationResponseObj.getNavigatelist();
			}
			if (tlate == null) {
				tlate = new ArrayList<ShopDecorationTemplate>();
			}
			initShopDecorationInfo();
			// The fragment gets a copy of the template list, so changes to that list do not reach
			// the response object; the other three arguments are the activity's own objects.
			ShopDecorationV1_2Fragment fragment = ShopDecorationV1_2Fragment.newInstance(
					VKConstants.SHOP_DECORATION_GUIDE_MENUS[shopDecorationMenuIndex].getType(),
					new ArrayList<ShopDecorationTemplate>(tlate), shopDecorationInfo, shopDecorationResponseObj, shopDetail);
			replaceFragment(R.id.fragDetail, fragment, false, false);
		}
	}

	private void initShopDecorationInfo() {
		// The body runs once, and later calls keep the existing object. shopDetail is non-null
		// here because the template request is sent only after it loads.
		if (shopDecorationInfo == null) {
			shopDecorationInfo = shopDetail.getShopDecorationInfo();
			if (shopDecorationInfo == null) {
				shopDecorationInfo = new ShopDecorationInfo();
			}
		}
	}

	private void requestShopDetail() {
		showProgressDialog();
		ShopRestUsage.detail(SHOP_DETAIL_TASK_ID, getIdentification(), this);
	}

	private void requestDecorate() {
		InfoRestUsage.decorateLists(SHOP_DECORATION_TEMPLATE_TASK_ID, this.getIdentification(), this);
	}

	/**
	 * 修改封面信息
	 */
	public ShopDecorationInfo modifyShopCover(String templateId, String imgUrl, String updateTime) {
		// Replaces the whole cover entry with a new one holding only this image, template id and
		// time. It needs shopDecorationInfo to be set, which the first tab switch does.
		ShopDecorationValue value = new ShopDecorationValue();
		value.setImg_cover(imgUrl);
		ShopCover shopCover = new ShopCover();
		shopCover.setTemplate_id(templateId);
		shopCover.setValue(value);
		shopCover.setUpdate_time(updateTime);
		shopDecorationInfo.setShop_cover(shopCover);
		return shopDecorationInfo;
	}

	/**
	 * 商品列表样式
	 */
	public ShopDecorationInfo modifyShopGoodsListTemplate(String templateId, String updateTime) {
		// Replaces the goods list entry with a new one; no image value is attached.
		ShopGoodsListObj goods = new ShopGoodsListObj();
		goods.setTemplate_id(templateId);
		goods.setUpdate_time(updateTime);
		shopDecorationInfo.setGoods_list(goods);
		return shopDecorationInfo;
	}

	public ShopDecorationInfo modifyShopNavTemplate(String templateId, String updateTime) {
		// Same replacement as the goods list, applied to the shop navigation entry.
		ShopNav nav = new ShopNav();
		nav.setTemplate_id(templateId);
		nav.setUpdate_time(updateTime);
		shopDecorationInfo.setShop_nav(nav);
		return shopDecorationInfo;
	}

	public ShopDecorationInfo modifyShopSignsTemplate(boolean isNo, boolean isSetStatus, String templateId, List<String> urlList,
			String updateTime) {
		// Unlike the other modify methods, this one edits an entry in place: the facade with this
		// template id is found or appended, so one call adds at most one entry.
		List<ShopFacade> facade = shopDecorationInfo.getShop_facade();
		if (facade == null) {
			facade = new ArrayList<ShopFacade>();
			shopDecorationInfo.setShop_facade(facade);
		}
		ShopFacade currFacadeModel = null;
		for (ShopFacade f : facade) {
			// When isNo is false and isSetStatus is true, every facade is switched off here and
			// the matched one is switched back on below, so only that sign is active. Example: a
			// at 1 and b at 0, with templateId b, ends as a 0 and b 1.
			if (!isNo && isSetStatus) {
				f.setStatus("0");
			}
			if (templateId.equals(f.getTemplate_id())) {
				currFacadeModel = f;
			}
		}
		if (null == currFacadeModel) {
			currFacadeModel = new ShopFacade();
			currFacadeModel.setTemplate_id(templateId);
			currFacadeModel.setStatus("0");
			facade.add(currFacadeModel);
		}
		currFacadeModel.setUpdate_time(updateTime);
		// With isNo true the status is left as found, and a newly added entry keeps its 0.
		if (!isNo) {
			currFacadeModel.setStatus(isSetStatus ? "1" : "0");
		}
		ShopDecorationValue value = currFacadeModel.getValue();
		if (value == null) {
			value = new ShopDecorationValue();
			currFacadeModel.setValue(value);
		}
		// The url list replaces this facade's image list.
		value.setImg_shop(urlList);
		return shopDecorationInfo;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Opens a preview with the shop's title, location and the shop itself as extras; it reads
		// shopDetail, which is set once loading succeeds.
		case R.id.previewImgV:
			Intent in = new Intent(ShopDecorationV1_2Activity.this, PreviewActivity.class);
			in.putExtra("title", shopDetail.getTitle());
			in.putExtra("url", shopDetail.getLocation());
			in.putExtra("shop", shopDetail);
			startActivity(in);
			break;
		}
	}
}
