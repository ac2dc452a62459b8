/*
 * Shows the result screen after a product is saved, put on shelves or edited, and lets the seller
 * share the product to a platform picked from a grid. The heading texts come from the product's
 * save status. Picking a grid item stores its position. If the product's shelves flag is "0", a
 * shelving request goes out first and refreshUI shares once it succeeds; otherwise the share
 * happens at once. Every exit calls setResult with one of the public result codes, so the caller
 * can tell finish, add-another and edit apart.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.adapters.CollectionStepTwoGridAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.GoodsManagerActivity_;
import com.hs.yjseller.shopmamager.ShopManagerActivity;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.SysUtil;
import com.hs.yjseller.view.ExpandableHeightGridView;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 添加/编辑商品结果（成功后界面）
 */
@EActivity
public class AddEditProductResultActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    /**
     * Task id sent with the shelving request and matched again in refreshUI, so that reply is told
     * apart from other tasks routed to this screen.
     */
    private final int SHELVES_TASK_ID = 1001;

    /**
     * Both keys must match the literal strings the injecting subclass and the intent builder read
     * and write: "marketProduct" and "isDirectReturn".
     */
    public static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";
    private static final String EXTRA_IS_DIRECT_RETURN_KEY = "isDirectReturn";

    /**
     * Filled from the launching intent. refreshUI may change its shelves flag and buy URL, and
     * back() returns the changed object to the caller.
     */
    @Extra
    MarketProduct marketProduct;

    /**
     * When true, okClick finishes straight back to the caller instead of first clearing the stack
     * back to the goods manager screen.
     */
    @Extra
    boolean isDirectReturn;

    @ViewById
    TextView resultSubTxtView, resultTxtView, titleTxtView;
    @ViewById
    Button backBtn, rightBtn;
    @ViewById
    ExpandableHeightGridView shareGridview;
    /**
     * The caller receives 201 from okClick and goShopManagerClick, 202 from goAddSelfRunClick, and
     * 203 with the product attached from back().
     */
    public static final int FINISH_RESULT_CODE = 201;
    public static final int FINISH_AND_START_ADD_ACTIVITY_RESULT_CODE = 202;
    public static final int EDIT_RESULT_CODE = 203;
    /**
     * Grid position waiting to be shared, or -1 for none. onItemClick sets it and share() resets
     * it after use, so a shelving reply with nothing pending shares nothing.
     */
    private int sharePosition = -1;

    /**
     * Both extras are put under the same keys the subclass reads back in injectExtras_. The
     * builder starts the activity from the given context.
     */
    public static void startActivityForResult(Context context, int requestCode, MarketProduct marketProduct, boolean isDirectReturn) {
        AddEditProductResultActivity_.intent(context).extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct).extra(EXTRA_IS_DIRECT_RETURN_KEY, isDirectReturn).startForResult(requestCode);
    }

    @Override
    public void initUI() {
        // A status of "0" gives the saved texts and "1" gives the on-shelves texts. Any other
        // value, null included, falls to the modified texts, because "0".equals(null) is false.
        if ("0".equals(marketProduct.getSaveStatus())) {
            titleTxtView.setText("保存成功");
            resultTxtView.setText("商品保存成功");
            resultSubTxtView.setText("如需直接上架推广，可直接选择推广渠道");
        } else if ("1".equals(marketProduct.getSaveStatus())) {
            titleTxtView.setText("上架成功");
            resultTxtView.setText("商品上架成功");
            resultSubTxtView.setText("选择推广渠道");
        } else {
            titleTxtView.setText("修改成功");
            resultTxtView.setText("商品修改成功");
            resultSubTxtView.setText("选择推广渠道");
        }
        backBtn.setText("修改");
        rightBtn.setText("完成");
        rightBtn.setVisibility(View.VISIBLE);
        shareGridview.setExpanded(true);
        // share() casts the adapter's items to Platform, so the list passed here must hold
        // Platform objects.
        shareGridview.setAdapter(new CollectionStepTwoGridAdapter(this, ShareUtil.list(false)));
        shareGridview.setOnItemClickListener(this);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // The base class sees the reply first. The switch below only reacts to this screen's
        // shelving task.
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case SHELVES_TASK_ID:
                // On failure nothing is shared and sharePosition stays set, so the next grid pick
                // simply overwrites it.
                if (msg.getIsSuccess()) {
                    // The reply supplies only the buy URL. The local product keeps its other
                    // fields and is marked shelved ("1"), so later picks skip the request.
                    MarketProduct marketProductTemp = (MarketProduct) msg.getObj();
                    marketProduct.setShelves("1");
                    marketProduct.setBuy_url(marketProductTemp.getBuy_url());
                    share();
                }
                break;
        }
    }

    private void requestShelves() {
        // Only "0" triggers the shelving request. Any other value, null included, shares
        // immediately.
        if ("0".equals(marketProduct.getShelves())) {// 未上架
            GoodsRestUsage.upShelves(SHELVES_TASK_ID, getIdentification(), this, marketProduct.getWk_itemid());
        } else {
            share();
        }
    }

    private void share() {
        if (sharePosition != -1) {
            WebViewNativeHelperController.INSTANCE.releaseShare();
            // The picked item's platform name is passed as a one-element array together with the
            // whole product.
            ShareUtil.shareObjectByPlatform(this, new String[]{((Platform) shareGridview.getAdapter().getItem(sharePosition)).getName()}, marketProduct);
            sharePosition = -1;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
        // The position is stored before requestShelves because, when shelving is needed, the share
        // only happens later in refreshUI.
        this.sharePosition = position;
        requestShelves();
    }

    @Click
    public void goAddSelfRunClick() {
        setResult(FINISH_AND_START_ADD_ACTIVITY_RESULT_CODE);
        finish();
    }

    @Click
    public void preViewClick() {
        // Stays empty when no user is held, so the statistics call still runs without a shop id.
        String shop_g_id = "";
        if (GlobalHolder.getHolder().getUser() != null) {
            shop_g_id = GlobalHolder.getHolder().getUser().shop_id;
        }
        IStatistics.getInstance(this).page_goods_preview_self(marketProduct.getWk_itemid(), shop_g_id, "vdshop");
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("title", marketProduct.getTitle());
        // Preview uses the current buy URL, which refreshUI updates only after a successful
        // shelving.
        intent.putExtra("url", marketProduct.getBuy_url());
        intent.putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProduct);
        startActivity(intent);
    }

    @Click
    public void goShopManagerClick() {
        // Clears the stack back to the shop manager, then still sets 201 so the caller sees a
        // normal finish.
        SysUtil.backClearTop(this, ShopManagerActivity.class);
        setResult(FINISH_RESULT_CODE);
        finish();
    }

    @Click
    public void okClick() {
        if (!isDirectReturn) {
            SysUtil.backClearTop(this, GoodsManagerActivity_.class);
        }
        setResult(FINISH_RESULT_CODE);
        finish();
    }

    /**
     * Unlike the finish paths, this one returns the product under the same extra key, with 203, so
     * the caller can reopen it for editing.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProduct);
        setResult(EDIT_RESULT_CODE, intent);
        finish();
    }

    @Override
    public void backClick(View view) {
        back();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key is consumed. Returning true keeps the framework's
        // default back handling from also finishing with no result.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
