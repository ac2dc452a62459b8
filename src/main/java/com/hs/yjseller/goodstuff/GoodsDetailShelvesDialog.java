/*
 * Runs a bottom-sheet screen for one market product that shares it, shelves it into the user's
 * shop and then shares it, or takes it off the shelf, and then returns the updated product to the
 * caller. The static launchers choose a ModeOperation. onCreate reads the extras and the shop
 * relation, and initGoods starts the matching flow. Shelving runs from selectCategory through an
 * optional category list and picker to shelves(), whose server reply arrives in refreshUI. Sharing
 * an unshelved item first stores the chosen platform in checkPlatform and runs a risk check; after
 * shelving succeeds, a non-null checkPlatform sends the flow on to the share instead of closing.
 */
package com.hs.yjseller.goodstuff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.Shop.ShopRelations;
import com.hs.yjseller.httpclient.CategoryRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.market.AddSelfRunActivity;
import com.hs.yjseller.market.SelectCategoryDialog;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.module.fightgroup.entity.GDetailShareResponse;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.share_sdk.PlatformListFakeActivity;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.ShareUtil$OnShareListener;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailShelvesDialog extends BaseActivity {

	/**
	 * Public extra keys. back() also uses the product key to hand the updated product back in the
	 * result intent.
	 */
	public static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";
	public static final String EXTRA_OTHER_SHOP_KEY = "otherShop";
	public static final String EXTRA_TOPIC_KEY = "topic";
	/**
	 * These keys are written only by the private startActivityForResult, so they carry values only
	 * when a static launcher started the screen.
	 */
	private static final String EXTRA_MODE_OPERATION_KEY = "modeOperation";
	private static final String EXTRA_IS_IM_SHARE_KEY = "isIMShare";
	private static final String EXTRA_IS_IM_SHARE_SHELVES_KEY = "isIMShareShelves";

	protected MarketProduct marketProduct;
	protected Shop otherShop;

	/**
	 * Chosen by the static launchers and read by initGoods to pick the first action, and by
	 * backDirectShare to decide whether a finished share closes the screen.
	 */
	protected enum ModeOperation {
		DIRECT_SHARE_SHELVES, 		//上架分享
		DIRECT_SHARE_NO_SHELVES,	//直接分享
		DIRECT_UP_DOWN_SHELVES 		//上下架操作
	}
	
	protected LinearLayout bottomLinLay;
	protected Button shelvesBtn, shareBtn, cancelBtn;
	protected View bgView;
	protected String topic;
	/**
	 * getExras overwrites this default with the intent extra, which may be null.
	 */
	protected ModeOperation modeOperation=ModeOperation.DIRECT_SHARE_SHELVES;
	
	/**
	 * Task ids tag each REST request so refreshUI can tell which call a reply belongs to.
	 */
	private final int MASTER_SHELVES_TASK_ID=1001;
	private final int MASTER_SHELVES_CANCEL_TASK_ID=1002;
	private final int MASTER_STORE_SHELVES_TASK_ID=1003;
	
	private final int SHELVES_TASK_ID=1004;
	private final int SHELVES_CANCEL_TASK_ID=1005;
	
	private final int WP_GOODS_DETAIL_TASK_ID=1006;
	private final int WP_SHELVES_TASK_ID=1007;
	
	private final int CATEGORY_LIST_TASK_ID=1008;
	private final int GET_RISK_INFO_TASK_ID=1009;
	
	/**
	 * Request codes matched in onActivityResult.
	 */
	private final int SELECTED_CATEGORY_REQUEST_CODE=101;
	private final int NAME_AUTO_REQUEST_CODE=102;
	private final int EDIT_GOODS_REQUEST_CODE=103;
	private final int GOODS_DETAIL_SHARE_DATA_TASK_ID = 1021;
	private final String EDIT_GOODS_TXT="编辑";
	private final String DOWN_SHELVES_TXT="下架";
	private final String UP_SHELVES_TXT="直接上架";
	
	
	/**
	 * 跳转
	 */
	private static void startActivityForResult(Activity activity, int requestCode, 
			MarketProduct product, Shop shop, String topic,
			ModeOperation modeOperation,
			boolean isIMShare,
			boolean isIMShareShelves) {
		// All three public launchers go through here, so every start carries all six extras. The
		// result comes back to the caller's onActivityResult under requestCode.
		Intent intent = new Intent(activity, GoodsDetailShelvesDialog.class);
		intent.putExtra(EXTRA_MARKET_PRODUCT_KEY, product);
		intent.putExtra(EXTRA_OTHER_SHOP_KEY, shop);
		intent.putExtra(EXTRA_TOPIC_KEY, topic);
		intent.putExtra(EXTRA_MODE_OPERATION_KEY, modeOperation);
		intent.putExtra(EXTRA_IS_IM_SHARE_KEY, isIMShare);
		intent.putExtra(EXTRA_IS_IM_SHARE_SHELVES_KEY, isIMShareShelves);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 跳转直接上架分享
	 */
	public static void startDirectShareShelvesForResult(Activity activity, int requestCode, 
			MarketProduct product, Shop shop, String topic,
			boolean isIMShare,
			boolean isIMShareShelves) {
		startActivityForResult(activity, requestCode, product, shop, topic, ModeOperation.DIRECT_SHARE_SHELVES, isIMShare, isIMShareShelves);
	}

	/**
	 * 跳转直接不上架分享
	 */
	public static void startDirectShareNoShelvesForResult(Activity activity, int requestCode,
			MarketProduct product, Shop shop, String topic, 
			boolean isIMShare) {
		// isIMShareShelves is fixed to true for this mode.
		startActivityForResult(activity, requestCode, product, shop, topic, ModeOperation.DIRECT_SHARE_NO_SHELVES, isIMShare, true);
	}
	
	/**
	 * 跳转直接上下架操作
	 */
	public static void startDirectShelvesForResult(Activity activity, int requestCode,
			MarketProduct product, Shop shop, String topic) {
		// Both IM flags are fixed to true, so getHiddenPlatForms hides nothing in this mode.
		startActivityForResult(activity, requestCode, product, shop, topic, ModeOperation.DIRECT_UP_DOWN_SHELVES, true, true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail_dialog_shelves_layout);
		// The extras must be read before anything below uses marketProduct, otherShop or the mode.
		getExras();
		bottomLinLay=(LinearLayout)findViewById(R.id.bottom_lin_lay);
		bgView=findViewById(R.id.bg_view);
		shelvesBtn=(Button)findViewById(R.id.shelves_btn);
		shareBtn=(Button)findViewById(R.id.share_btn);
		cancelBtn=(Button)findViewById(R.id.cancel_btn);

		// Nothing can run without a product, so the screen closes at once, reporting RESULT_OK
		// with a null product.
		if (marketProduct == null) {
			ToastUtil.showCenter(this, "参数异常");
			back();
		} else {
			segue = marketProduct.getBaseSegue();
			// How otherShop relates to the logged-in shop (MASTER, MYSLEF or any other value)
			// picks the branch in every shelving and sharing decision below.
			shopRelations = VkerApplication.getInstance().getShop().getShopRelation(otherShop);
			// The button text is set before initGoods, because initGoods may start a request or a
			// share at once.
			switchShelvesBtnTxt();
			initGoods();
			
			shelvesBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					shelvesClick();
				}
			});
			shareBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					shareClick();
				}
			});
			cancelBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cancelClick();
				}
			});
		}
	
	}
	
	private ShopRelations shopRelations;
	/**
	 * Both IM flags default to true when absent. A missing mode extra leaves modeOperation null,
	 * and initGoods then reaches its last branch.
	 */
	private void getExras() {
		Intent intent = getIntent();
		if (intent != null) {
			marketProduct = (MarketProduct) intent.getSerializableExtra(EXTRA_MARKET_PRODUCT_KEY);
			otherShop = (Shop) intent.getSerializableExtra(EXTRA_OTHER_SHOP_KEY);
			topic = intent.getStringExtra(EXTRA_TOPIC_KEY);
			isIMShare = intent.getBooleanExtra(EXTRA_IS_IM_SHARE_KEY, true);
			isIMShareShelves = intent.getBooleanExtra(EXTRA_IS_IM_SHARE_SHELVES_KEY, true);
			modeOperation = (ModeOperation) intent.getSerializableExtra(EXTRA_MODE_OPERATION_KEY);
		}
	}	
	
	/**
	 * Category ids from the picker. The field stays null until a selection comes back, and the
	 * shelving requests receive it as it stands.
	 */
	private List<String> categoryStrList;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SELECTED_CATEGORY_REQUEST_CODE:
			if (resultCode == RESULT_OK && data != null) {
				List<Category> categoryList = (List<Category>) data.getSerializableExtra("selectedCategoryList");
				if (categoryList != null && marketProduct != null) {
					// Only non-empty ids are kept. Picked categories with ids "12", "" and "7"
					// give ["12", "7"], while the full list goes onto the product.
					categoryStrList = new ArrayList<String>();
					for (Category cate : categoryList) {
						if (!Util.isEmpty(cate.getId())) {
							categoryStrList.add(cate.getId());
						}
					}
					marketProduct.setCategory_list(categoryList);
					shelves();
				}
			} else {
				back();
			}
			break;
		case NAME_AUTO_REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				shelves();
			} else {
				back();
			}
			break;
		}
		
	}

	@Override
	public void refreshUI(int taskID, MSG msg) {
		super.refreshUI(taskID, msg);
		MarketProduct data;
		ResponseObj obj = null;
		L.v("123", "taskid:" + taskID);
		switch (taskID) {
		case MASTER_SHELVES_TASK_ID:
			if (msg.getIsSuccess()) {
				data = (MarketProduct) msg.getObj();
				// The goods_id the server returns becomes the local wk_itemid, which later
				// down-shelving calls send.
				marketProduct.setWk_itemid(data.getGoods_id());
				marketProduct.setBuy_url(data.getBuy_url());
				marketProduct.setRc_code_url(data.getRc_code_url());
				marketProduct.setShelvesStatus();
				switchShelvesBtnTxt();
				GoodsReceiverUtil.sendGoodsDetailShelvesReceiver(this);
				// The toast shows only for shelving started from the shelves button, because
				// shareClick turns it off.
				if (isShowToastTip) {
					ToastUtil.showCenterForBusiness(this, "上架成功");
				}
				checkTaskCompleted(data);
				// A pending platform means the shelving began from a share choice, so sharing
				// continues instead of closing.
				if (checkPlatform != null) {
					if (segue != null && segue.getGoods() != null) {
						getGoodsDetailShareData();
					} else {
						shareShelves();
					}
				} else {
					back();
				}
					
			} else {
				back();
			}
			break;
		case MASTER_SHELVES_CANCEL_TASK_ID:
			if (msg.getIsSuccess()) {
				marketProduct.setNoShelvesStatus();
				switchShelvesBtnTxt();
				ToastUtil.showCenterForBusiness(this, "下架成功");
			}
			// back() runs whether or not the request succeeded.
			back();
			break;
		case MASTER_STORE_SHELVES_TASK_ID:
			if (msg.getIsSuccess()) {
				data = (MarketProduct) msg.getObj();
				marketProduct.setWk_itemid(data.getGoods_id());
				marketProduct.setBuy_url(data.getBuy_url());
				marketProduct.setRc_code_url(data.getRc_code_url());
				marketProduct.setAgentStatus();
				marketProduct.setShelvesStatus();
				switchShelvesBtnTxt();
				GoodsReceiverUtil.sendGoodsDetailShelvesReceiver(this);
				if (isShowToastTip) {
					ToastUtil.showCenterForBusiness(this, "上架成功");
				}
				checkTaskCompleted(data);
				if (checkPlatform != null) {
					if (segue != null && segue.getGoods() != null) {
						getGoodsDetailShareData();
					} else {
						shareShelves();
					}
				} else {
					back();
				}
			} else {
				// This server code opens the verification tip instead of closing. Any other error
				// shows the server message and closes.
				if ("200004".equals(msg.getCode())){
					showRiskTipDialog();
				} else {
					ToastUtil.showCenterForServer(this, msg);
					back();
				}
			}
			break;
		case SHELVES_TASK_ID:
			if (msg.getIsSuccess()) {
				data = (MarketProduct) msg.getObj();
				marketProduct.setBuy_url(data.getBuy_url());
				marketProduct.setRc_code_url(data.getRc_code_url());
				// This branch sets the plain status and shelves fields directly rather than
				// through the status setters.
				marketProduct.setStatus("1");
				marketProduct.setShelves("1");
				switchShelvesBtnTxt();
				GoodsReceiverUtil.sendGoodsDetailShelvesReceiver(this);
				if (isShowToastTip) {
					ToastUtil.showCenterForBusiness(this, "上架成功");
				}
				checkTaskCompleted(data);
				if (checkPlatform != null) {
					if (segue != null && segue.getGoods() != null) {
						getGoodsDetailShareData();
					} else {
						shareShelves();
					}
				} else {
					back();
				}
			} else {
				back();
			}
			break;
		case SHELVES_CANCEL_TASK_ID:
			if (msg.getIsSuccess()) {
				marketProduct.setShelves("0");
				switchShelvesBtnTxt();
				ToastUtil.showCenterForBusiness(this, "下架成功");
			}
			back();
			break;
		case WP_GOODS_DETAIL_TASK_ID:
			MarketProduct detailData = null;
			if (msg.getIsSuccess()) {
				detailData = (MarketProduct) msg.getObj();
			}
			if (detailData == null) {
				ToastUtil.showCenter(this, "请求商品详情失败");
				back();
				return;
			}
			switchShelvesBtnTxt();
			if (isDirectShare()) {
				shareClick();
			} 
			break;
		case WP_SHELVES_TASK_ID:
			if (msg.getIsSuccess()) {
				data = (MarketProduct) msg.getObj();
				marketProduct.setWk_itemid(data.getGoods_id());
				marketProduct.setBuy_url(data.getBuy_url());
				marketProduct.setRc_code_url(data.getRc_code_url());
				marketProduct.setAgentStatus();
				marketProduct.setShelvesStatus();
				switchShelvesBtnTxt();
				GoodsReceiverUtil.sendGoodsDetailShelvesReceiver(this);
				if (isShowToastTip) {
					ToastUtil.showCenterForBusiness(this, "上架成功");
				}
				checkTaskCompleted(data);
				if (checkPlatform != null) {
					if (segue != null && segue.getGoods() != null) {
						getGoodsDetailShareData();
					} else {
						shareShelves();
					}
				} else {
					back();
				}
			} else {
				if ("200004".equals(msg.getCode())){
					showRiskTipDialog();
				} else {
					ToastUtil.showCenterForServer(this, msg);
					back();
				}
			}
			break;
		case CATEGORY_LIST_TASK_ID:
			// A failed or empty category list skips the picker and shelves with the current
			// categoryStrList.
			obj = msg.getIsSuccess() ? (ResponseObj) msg.getObj() : null;
			if (obj != null && obj.getDatalist() != null && obj.getDatalist().size() != 0) {
				// The product's current category list is passed to the picker together with the
				// fetched list.
				SelectCategoryDialog.startActivityForResult(GoodsDetailShelvesDialog.this, SELECTED_CATEGORY_REQUEST_CODE, obj, 
						(ArrayList<Category>) marketProduct.getCategory_list());
			} else {
				shelves();
			}
			break;
		case GET_RISK_INFO_TASK_ID:
			if (msg.getIsSuccess()){
				// A passed risk check goes on to select categories and shelve the item.
				selectCategory();
			}else{
				// A failure that carries a server code shows the verification tip; a failure with
				// no code closes the screen.
				if (!Util.isEmpty(msg.getCode())){
					showRiskTipDialog();
				}else{
					back();
				}
			}
			break;
		case GOODS_DETAIL_SHARE_DATA_TASK_ID: {
				if (msg.getIsSuccess()) {
					GDetailShareResponse resp = (GDetailShareResponse) msg.getObj();
					if (resp != null) {
						marketProduct.setWebViewShare(resp.webViewShare);
					}
				}
				// Sharing goes ahead whether or not the share data arrived, but only when shelves
				// is "1" and a platform is pending.
				if ("1".equals(marketProduct.getShelves()) && checkPlatform != null) {
					shareShelves();
				}
			}
			break;
		}
		// Closes the progress dialog after the task's branch has run.
		dismissProgressDialog();
	}

	/**
	 * 用上架结果更新本地商品的任务信息
	 * @param resultObj
	 */
	private void checkTaskCompleted(MarketProduct resultObj) {
		// Copies bonus, price and task fields from the shelving result, so the product that back()
		// returns and the share uses carry them. Callers have already dereferenced resultObj, so
		// it is non-null here.
		if (marketProduct != null) {
			marketProduct.setIs_bonus(resultObj.getIs_bonus());
			marketProduct.setPrice(resultObj.getPrice());
			marketProduct.setTask_type(resultObj.getTask_type());
			marketProduct.setLeft_task_count(resultObj.getLeft_task_count());
			marketProduct.setMessage(resultObj.getMessage());
			marketProduct.setShare_info(resultObj.getShare_info());
			marketProduct.setTask_status(resultObj.getTask_status());
		}

	}
	
	private void showRiskTipDialog(){
		// When the listener reports no confirmation the screen closes. The other choice leaves it
		// open, and this class takes no further action.
		D.showCustomHorizontal(this, "提示", "萌主，此类商品需实名认证后才可代销，请先进行实名认证哦~",
				"知道了", "去认证", new com.hs.yjseller.utils.DialogUtil.ResultListener() {
					@Override
					public void onClick(boolean isComfirm) {
						if (!isComfirm) {
							back();
						}
					}
				});
	}

	private boolean isDirectShare() {
		// The three mode checks are read by initGoods and backDirectShare.
		return modeOperation == ModeOperation.DIRECT_SHARE_SHELVES;
	}
	
	private boolean isDirectShareNoShelves() {
		return modeOperation == ModeOperation.DIRECT_SHARE_NO_SHELVES;
	}
	
	private boolean isDirectShelves() {
		return modeOperation == ModeOperation.DIRECT_UP_DOWN_SHELVES;
	}
	
	/**
	 * 初始化商品
	 */
	private void initGoods() {
		// Starts the flow for the launch mode right after onCreate. It either shares, which may
		// lead to shelving, or shares without shelving, or runs the shelve/unshelve action.
		if (isDirectShare()) {
			shareClick();
		} else
			if (isDirectShareNoShelves()) {
				shareNoShelves();
			} else
				if (isDirectShelves()) {
					shelvesClick();
				} else {
					showToastMsgAndFinish(null);
		}
	}
	
	/**
	 * 接口请求商品详情数据(云品仓)
	 */
	private void requestGoodsDetailWp() {
		showProgressDialog();
		GoodsRestUsage.detailWp(WP_GOODS_DETAIL_TASK_ID, getIdentification(), this, marketProduct.getAid(),
				marketProduct.getWp_goods_id());
	}
	
	/**
	 * 接口请求分类
	 */
	private void requestCategory() {
		showProgressDialog();
		CategoryRestUsage.categoryListsNoCallSuper(CATEGORY_LIST_TASK_ID, getIdentification(), this);
	}
	
	/**
	 * 接口请求（正常上架，分类）
	 */
	private void requestUpShelvesCategory(int TASK_ID) {
		showProgressDialog();
		// Sends the item's wk_itemid with categoryStrList. The MASTER, MYSLEF and distribution
		// branches of shelves() all use this call and are told apart by the TASK_ID passed in.
		GoodsRestUsage.upShelvesCategory(TASK_ID, getIdentification(), this, marketProduct.getWk_itemid(), categoryStrList);
	}
	
	/**
	 * 接口请求（进行下架）
	 */
	private void requestDownShelves(int TASK_ID) {
		showProgressDialog();
		// Down-shelving sends only wk_itemid; the TASK_ID picks which refreshUI case handles the
		// reply.
		GoodsRestUsage.downShelvesNoProgress(TASK_ID, getIdentification(), this, marketProduct.getWk_itemid());
	}
	
	/**
	 * 接口请求（正常上架，主页商品操作分类）
	 */
	private void requestUpShelvesMasterGoodsCategory() {
		showProgressDialog();
		String isRobbery = null;
		// With the default fromSource and the MASTER relation that shelves() requires before
		// calling here, isRobbery is "1".
		if (fromSource == FromSource.GOODS_DETAIL &&
				shopRelations == ShopRelations.MASTER) {
			isRobbery = "1";
		}
		// otherShop must be non-null here, because its shop id goes into the request.
		GoodsRestUsage.upShelvesMasterGoodsCategoryNoTip(MASTER_STORE_SHELVES_TASK_ID, getIdentification(), this, 
				 otherShop.getShop_id(), marketProduct.getWk_itemid(), categoryStrList, isRobbery);
	}
	
	/**
	 * 接口请求（云品仓直接上架）
	 */
	private void requestWpDirectShelves() {
		showProgressDialog();
		// Shelves a distribution item by its wp goods id and aid, together with topic, the chosen
		// categories and the ad type and id.
		FoundRestUsage.wpDirectShelvesNoProgressNoTip(WP_SHELVES_TASK_ID, getIdentification(), this,
				marketProduct.getWpGoodsId(), marketProduct.getAid(), topic, categoryStrList, marketProduct.getVd_ad_type(), marketProduct.getVd_ad_id());
	}
	
	/**
	 * 获取风控信息
	 */
	private void requestRiskInfo() {
		showProgressDialog();
		// The reply goes to GET_RISK_INFO_TASK_ID, which either continues to selectCategory or
		// shows the verification tip.
		UserRestUsage.getRiskInfoNoTip(GET_RISK_INFO_TASK_ID, getIdentification(), this);
	}
	
	private void getGoodsDetailShareData() {
		// Builds the request from segue, so callers check that segue and its goods are non-null
		// first. Appending "" sends the sell type as text.
		showProgressDialog();
		MarketProduct para = new MarketProduct();
		para.setGoods_id(segue.getGoods().getGoods_id());
		para.setAid(segue.getAid());
		para.setOther_shop_id(segue.getShop_id());
		para.setTopic(topic);
		para.setScenarios(segue.getGoods().getSellType() + "");
		para.setWp_goods_id(segue.getGoods().getWp_goods_id());
		para.setRelation_id(segue.getPid());
		GoodsRestUsage.getGoodsDetailShareData(this, GOODS_DETAIL_SHARE_DATA_TASK_ID, getIdentification(), para);
	}
	
	boolean isAniming=false;
	private void showUpAnim(){
		if(!isAniming){
			ObjectAnimator trans = ObjectAnimator.ofFloat(bottomLinLay, "translationY", bottomLinLay.getMeasuredHeight(),0);
			ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 0, 1);
			
			AnimatorSet animSet=new AnimatorSet();
			animSet.setDuration(150);
			animSet.playTogether(trans,alphaAnim);
			animSet.addListener(new AnimatorListener() {
				
				@Override
				public void onAnimationStart(Animator arg0) {
					isAniming=true;
				}
				
				@Override
				public void onAnimationRepeat(Animator arg0) {
				}
				
				@Override
				public void onAnimationEnd(Animator arg0) {
					isAniming=false;
				}
				
				@Override
				public void onAnimationCancel(Animator arg0) {
				}
			});
			animSet.start();
		}
	}
	
	/**
	 * 底部隐藏动画
	 */
	private void hiddenDownAnim(){
		if(!isAniming){
			ObjectAnimator trans = ObjectAnimator.ofFloat(bottomLinLay, "translationY", 0,bottomLinLay.getMeasuredHeight());
			ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 1, 0);
			
			AnimatorSet animSet=new AnimatorSet();
			animSet.setDuration(150);
			animSet.playTogether(trans,alphaAnim);
			animSet.addListener(new AnimatorListener() {
				
				@Override
				public void onAnimationStart(Animator arg0) {
					isAniming=true;
				}
				
				@Override
				public void onAnimationRepeat(Animator arg0) {
				}
				
				@Override
				public void onAnimationEnd(Animator arg0) {
					isAniming=false;
				} 
				
				@Override
				public void onAnimationCancel(Animator arg0) {
				}
			});
			animSet.start();
		}
	}
	
	private void showBackAlphaAnim(){
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 1, 0);
		alphaAnim.setDuration(400);
		alphaAnim.addListener(new AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				GoodsDetailShelvesDialog.this.finish();
				overridePendingTransition(0,R.anim.out_from_middle);
				
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
		alphaAnim.start();
	}
	
	/**
	 * 根据商品状态切换上架按钮文字
	 */
	private void switchShelvesBtnTxt() {
		// Own goods get the edit label. Other goods show the down label only when they are both
		// agent and shelved, so an agent item that is not shelved shows the up label.
		if (marketProduct.isMineGoods(shopRelations)) {
			shelvesBtn.setText(EDIT_GOODS_TXT);
		} else
			if (marketProduct.isAgentStatus()){
			if (marketProduct.isShelvesStatus()) {
				shelvesBtn.setText(DOWN_SHELVES_TXT);
			} else {
				shelvesBtn.setText(UP_SHELVES_TXT);
			}
		} else {
			shelvesBtn.setText(UP_SHELVES_TXT);
		}
	}
	
	/**
	 * 商铺与商品关系是否是商品已经上架完成；过滤；
	 * 是否上架
	 * @return
	 */
	private boolean isGoodsShelves(){
		// For MYSLEF only the shelved flag counts. For MASTER and every other relation the item
		// must be both agent and shelved.
		boolean isShelves=true;
		if(shopRelations == ShopRelations.MASTER){
			// 是主页商品，且是代销状态，且是上架状态
			isShelves = marketProduct.isAgentStatus() && marketProduct.isShelvesStatus();
		}else
			if (shopRelations == ShopRelations.MYSLEF){
				isShelves = marketProduct.isShelvesStatus();
		}else{
			isShelves = marketProduct.isAgentStatus() && marketProduct.isShelvesStatus();
		}
		return isShelves;
	}
	
	/**
	 * 直接上架或直接下架
	 */
	final void shelves() {
		L.v("123", "shopRelations:" + shopRelations);
		L.v("123", "isAgentStatus:" + marketProduct.isAgentStatus());
		L.v("123", "isShelvesStatus:" + marketProduct.isShelvesStatus());
		L.v("123", "isWpDistributionGoods:" + marketProduct.isWpDistributionGoods());
		// An item that is agent and shelved (or just shelved, for MYSLEF) goes down; otherwise it
		// goes up. For other relations only wp distribution goods can be shelved, and the rest end
		// the screen.
		if (shopRelations == ShopRelations.MASTER) {
			// 主页商品详情操作上下架
			if (marketProduct.isAgentStatus() && !marketProduct.isShelvesStatus()) {
				requestUpShelvesCategory(MASTER_SHELVES_TASK_ID);
			} else if (marketProduct.isAgentStatus() && marketProduct.isShelvesStatus()) {
				requestDownShelves(MASTER_SHELVES_CANCEL_TASK_ID);
			} else { // 直接上架到主页
				requestUpShelvesMasterGoodsCategory();
			}
		} else if (shopRelations == ShopRelations.MYSLEF) {
			// 普通商品直接上下架
			if (marketProduct.isShelvesStatus()) {
				requestDownShelves(SHELVES_CANCEL_TASK_ID);
			} else {
				requestUpShelvesCategory(SHELVES_TASK_ID);
			}
		} else {
			if (marketProduct.isWpDistributionGoods()) {
				//云品仓商品处理
				if (marketProduct.isAgentStatus() && !marketProduct.isShelvesStatus()) {
					requestUpShelvesCategory(SHELVES_TASK_ID);
				} else if (marketProduct.isAgentStatus() && marketProduct.isShelvesStatus()) {
					requestDownShelves(SHELVES_CANCEL_TASK_ID);
				} else {
					requestWpDirectShelves();
				}
			} else {
				showToastMsgAndFinish(null);
			}
		}
	}
	
	/**
	 * 选择分类选择
	 */
	private void selectCategory() {
		// In every branch, an item that counts as shelved (agent and shelved, or shelved for
		// MYSLEF) goes straight to shelves() to be taken down. Every other item first fetches the
		// category list, whose reply opens the picker.
		if (shopRelations == ShopRelations.MASTER) {
			// 主页商品详情直接上下架
			if (marketProduct.isAgentStatus() && !marketProduct.isShelvesStatus()) {
				requestCategory();
			} else if (marketProduct.isAgentStatus() && marketProduct.isShelvesStatus()) {
				shelves();
			} else { // 直接上架到主页
				requestCategory();
			}
		} else if (shopRelations == ShopRelations.MYSLEF) {
			// 普通商品直接上下架
			if (marketProduct.isShelvesStatus()) {
				shelves();
			} else {
				requestCategory();
			}
		} else {
			// 云品仓直接上下架
			if (marketProduct.isWpDistributionGoods()) {
				if (marketProduct.isAgentStatus() && !marketProduct.isShelvesStatus()) {
					requestCategory();
				} else if (marketProduct.isAgentStatus() && marketProduct.isShelvesStatus()) {
					shelves();
				} else {
					requestCategory();
				}
			} else {
				if (marketProduct.isAgentStatus() && !marketProduct.isShelvesStatus()) {
					requestCategory();
				} else if (marketProduct.isAgentStatus() && marketProduct.isShelvesStatus()) {
					shelves();
				} else {
					requestCategory();
				}
			}
		}
	}
	
	
	/**
	 * True for shelving started from the button and false for shelving reached through sharing.
	 * refreshUI reads it before showing the success toast.
	 */
	private boolean isShowToastTip = false;
	public static enum FromSource {
		GOODS_DETAIL
	}
	/**
	 * Read only by requestUpShelvesMasterGoodsCategory to set isRobbery.
	 */
	protected FromSource fromSource = FromSource.GOODS_DETAIL; //默认为商品详情
	final void shelvesClick() {
		isShowToastTip = true;
		// Clearing checkPlatform makes a successful shelving close the screen rather than share.
		checkPlatform = null;
		/**
		 * 若是自己上架的商品，编辑状态为可编辑
		 */
		if (marketProduct.isMineGoods(shopRelations)) {
			// Own goods open the editor, by wk_itemid for self goods and by wp_goods_id otherwise,
			// and this screen then closes.
			if (marketProduct.isSelfGoods()) {
				AddSelfRunActivity.startEditActivityForResult(GoodsDetailShelvesDialog.this, EDIT_GOODS_REQUEST_CODE, marketProduct.getWk_itemid());
			} else {
				AddSelfRunActivity.startEditActivityForResult(GoodsDetailShelvesDialog.this, EDIT_GOODS_REQUEST_CODE, marketProduct.getWp_goods_id());
			}
			back();
		} else {
			selectCategory();
		}
	}

	private void shareStatistics() {
	}

	protected boolean isIMShare = true;//IM 分享
	protected boolean isIMShareShelves = true;//上架后IM分享
	/**
	 * 需要隐藏的分享平台
	 * @return
	 */
	private String[] getHiddenPlatForms() {
		// Returns null, hiding nothing, unless isIMShare is false, in which case the
		// send-to-friend platform is hidden.
		return !isIMShare ? new String[]{SendToFriend.NAME} : null;
	}
	
	/**
	 * 分享（已上架直接分享，否则间接分享）
	 */
	private void shareShelves() {
		// A shelved item is shared at once. Otherwise the platform list is shown, and picking a
		// platform stores a one-item checkPlatform and runs the risk check. That check leads
		// through categories and shelving back here, with the item now shelved.
		boolean isShelves = isGoodsShelves();
		ShareUtil.haveMultiPicture(true);
		if (isShelves) {
			directShareBySelected();
		} else {
			ShareUtil.indirectShare(this,getHiddenPlatForms(), marketProduct, new PlatformListFakeActivity.IndirectListener() {

				@Override
				public void onPlatformClick(Platform platform) {
					if (platform != null) {
						checkPlatform = new ArrayList<Platform>();
						checkPlatform.add(platform);
						requestRiskInfo();
					}
				}
			}, new ShareUtil$OnShareListener() {
				
				@Override
				public void onResult(int result) {
					// A result of 0 from the indirect share closes the screen.
					if (result == 0) back();
				}
			});
		}
	}
	
	/**
	 * 直接分享
	 */
	final void directShareBySelected() {
		shareStatistics();
		WebViewNativeHelperController.INSTANCE.releaseShare();
		// Passes the pending platform list, or null when sharing did not come through shelving.
		ShareUtil.shareGoods(this, checkPlatform, getHiddenPlatForms(), marketProduct, new ShareUtil$OnShareListener() {
			
			@Override
			public void onResult(int result) {
				// A result of 0 closes the screen only in DIRECT_SHARE_SHELVES mode.
				if (result == 0) backDirectShare();
			}
		});
		// When the share came through shelving, the screen closes right after the share call.
		// checkPlatform is cleared on both paths, so a later shelving won't chain into another
		// share.
		if (checkPlatform != null) {
			checkPlatform = null;
			back();
		}
		checkPlatform = null;
	}
	
	/**
	 * 无架直接分享
	 */
	private void shareNoShelves() {
		shareStatistics();
		WebViewNativeHelperController.INSTANCE.releaseShare();
		ShareUtil.haveMultiPicture(true);
		// No platform is pending and no shelving happens; the item is shared as it stands.
		ShareUtil.shareGoods(this, null, getHiddenPlatForms(), marketProduct, new ShareUtil$OnShareListener() {
			
			@Override
			public void onResult(int result) {
				if (result == 0) backDirectShare();
			}
		});
		checkPlatform = null;
	}
	
	/**
	 * Platforms picked before shelving; non-null means a finished shelving should continue into
	 * the share. Set in shareShelves, and cleared by shelvesClick and after each share.
	 */
	List<Platform> checkPlatform;
	/**
	 * 分享点击
	 */
	final void shareClick() {
		// Turns off the success toast, so a shelving triggered by a share stays quiet.
		isShowToastTip = false;
		shareShelves();
	}

	
	/**
	 * 直接上架分享模式下返回
	 */
	private void backDirectShare() {
		// In the other modes a 0 share result leaves the screen open.
		if (isDirectShare()) {
			back();
		}
	}
	
	final void back() {
		Intent data = new Intent();
		// Always reports RESULT_OK with the current product, even on cancel or failure, so the
		// caller can read any status changes made here.
		setResult(RESULT_OK, data.putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProduct));
		backNoAnim();
	}
	
	final void cancelClick(){
		back();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the ACTION_DOWN of the back key is consumed. The matching up event and all other
		// keys go to the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
