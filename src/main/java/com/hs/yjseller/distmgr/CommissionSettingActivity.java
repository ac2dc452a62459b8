/*
 * Lets the user set a commission rate for one product or for a batch of products, previews the
 * resulting amount as the rate is typed, and submits it. onCreate reads the shop id, the single
 * flag and the product list from the intent, then builds the views. A text watcher on the rate
 * field reports changes to a rate listener, and a save-button listener triggers the request.
 * refreshUI closes the screen with RESULT_OK once the server confirms.
 */
package com.hs.yjseller.distmgr;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GoodSetGoodsAttr;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.Attribution;
import com.hs.yjseller.entities.Model.GoodsAttr;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.CommissionTextWatcher;
import com.hs.yjseller.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

public class CommissionSettingActivity extends BaseActivity {

    private final int REQ_ID_SET_GOODS_COMMISSION = 1001;

    /**
     * These extra keys must match the literal strings that the launching list screen puts into its
     * intent.
     */
    private final String EXTRA_KEY_SHOP_ID = "ShopId";
    private final String EXTRA_KEY_SINGLE_SETTING = "SingleSetting";
    private final String EXTRA_KEY_PRODUCTS = "Products";

    private String mShopId = null;
    private boolean bSingle = false;
    private float fGoodsPrice = 0.f;
    /**
     * Products whose commission is saved. In single mode only element 0 supplies the price, but
     * the item id of every element is sent.
     */
    private ArrayList<MarketProduct> mProductList = null;

    EditText et_commission = null;
    private RelativeLayout layout_goods = null;
    private TextView tv_goods_price = null;
    TextView tv_lv1_price = null;
    TextView tv_lv2_price = null;
    TextView tv_lv3_price = null;
    private TextView tv_save_commission = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distmgr_commission_set);

        mShopId = getIntent().getStringExtra(EXTRA_KEY_SHOP_ID);
        bSingle = getIntent().getBooleanExtra(EXTRA_KEY_SINGLE_SETTING, false);
        mProductList = (ArrayList<MarketProduct>) getIntent().getSerializableExtra(EXTRA_KEY_PRODUCTS);

        // Single mode needs at least one product whose sale price parses as a float; a missing or
        // non-numeric price throws here.
        if(bSingle){
            String strPrice = mProductList.get(0).getSale_price();
            fGoodsPrice = Float.parseFloat(strPrice);
        }
        initTitlebar();
        initView();
    }

    private void initTitlebar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        if(bSingle){
            tv_title.setText(R.string.single_goods_commission);
        }else{
            tv_title.setText(R.string.all_goods_commission);
        }
    }

    private void initView() {
        initCommissionEdit();
        initGoodsLayout();
        initCommissionView();
        initSaveBtn();
    }

    private void initCommissionEdit() {
        et_commission = (EditText) findViewById(R.id.et_comission);

        CommissionRateChangeListener rateChangeListener
                = new CommissionRateChangeListener(this);

        TextWatcher watcher = new CommissionTextWatcher(et_commission, rateChangeListener);
        et_commission.addTextChangedListener(watcher);
    }

    private void initGoodsLayout() {
        layout_goods = (RelativeLayout) findViewById(R.id.layout_goods);
        tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);

        if(!bSingle){
            layout_goods.setVisibility(View.GONE);
        }else{
            layout_goods.setVisibility(View.VISIBLE);
            // With rate 100 the single-mode formula returns the full goods price, so this shows
            // the price itself in the dist_value_single format.
            tv_goods_price.setText(getFormatValue(100.f));
        }
    }

    private void initCommissionView() {
        tv_lv1_price = (TextView) findViewById(R.id.tv_lv1_price);
        tv_lv2_price = (TextView) findViewById(R.id.tv_lv2_price);
        tv_lv3_price = (TextView) findViewById(R.id.tv_lv3_price);
    }

    private void initSaveBtn(){
        tv_save_commission = (TextView) findViewById(R.id.tv_save_commission);
        tv_save_commission.setOnClickListener(new CommissionSaveClickListener(this));
    }

    /**
     * Single mode turns a percentage into money: price 20 and rate 15 give 20 * 15 / 100 = 3.0.
     * Batch mode formats the rate itself.
     */
    final String getFormatValue(float rate){
        String strResult;

        if(bSingle){
            float fPrice = fGoodsPrice * rate/100.f;
            String strRes = getResources().getString(R.string.dist_value_single);
            strResult = String.format(Locale.getDefault(), strRes, fPrice);
        }else{
            String strRes = getResources().getString(R.string.dist_value_all);
            strResult = String.format(Locale.getDefault(), strRes, rate);
        }

        return strResult;
    }

    /**
     * Sends one request for all products. The rate is turned into a string by concatenation, so 15
     * becomes "15.0", and the ids come from each product's wk_itemid in list order. The progress
     * dialog opened here is dismissed by refreshUI.
     */
    final void saveCommission(float rate){

        showProgressDialog();

        Attribution goodsCommission = new Attribution();
        goodsCommission.setWp_commission_ratio(""+rate);

        GoodsAttr goods_attr = new GoodsAttr();
        goods_attr.setAttr(goodsCommission);

        ArrayList<String> id_list = new ArrayList<>();
        for(MarketProduct item : mProductList){
            id_list.add(item.getWk_itemid());
        }
        goods_attr.setId(id_list);

        GoodSetGoodsAttr request = new GoodSetGoodsAttr();
        request.setShop_id(mShopId);
        request.setGoods_attr(goods_attr);

        GoodsRestUsage.setGoodsCommission(REQ_ID_SET_GOODS_COMMISSION, getIdentification(), this, request);
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        dismissProgressDialog();
        // Success closes the screen with RESULT_OK so the caller reloads. A failed save, or any
        // other request code reaching this method, shows the network-error toast instead.
        if(requestCode == REQ_ID_SET_GOODS_COMMISSION && msg.getIsSuccess()){
            ToastUtil.show(this, "设置成功");
            setResult(RESULT_OK);
            finish();
        }else{
            ToastUtil.show(this, "网络异常");
        }
    }
}
