package com.hs.yjseller.module.earn.beginnerprofit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.NoviceTaskRestUsage;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.tagView.DrawbleTagListView;

import java.util.List;

public class BeginnerProfitGoodsDetailActivity extends BaseActivity{

    private final int GOODS_DETAIL_BEGINNER_PROFIT_TASK_ID = 1001;
    private long lastTimeMillis;
    private MarketProduct  marketProduct;
    private TextView mGoodsTitleView;
    private MoneyTextView mGoodsPriceSalePriceView,mGoodsPriceView;
    private TextView mGoodsFareView,mGoodsAddressView,mGoodsOriginAddressView,mGoodsSellerView;
    private TextView mGoodsBuyerBtnView;
    private DrawbleTagListView mDrawbleTagListView;

    private ViewGroup mPagerInd;
    private PagerAdapter pagerAdapter;
    private ViewPager mViewPager;
    List<String> imgList;
    int currentIndex = 0;
    private ImageView[] indicators;

    public static void startActivity(Context context,Class<?> cls){
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beginner_profit_goods_detail);
        initView();
        requestGoodsDetial();

    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case GOODS_DETAIL_BEGINNER_PROFIT_TASK_ID:
                if(msg.getIsSuccess()){
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    if(marketProduct!=null){
                        updateViewData(marketProduct);
                    }else{
                        showToastMsgAndFinish("网络出错啦");
                    }
                }else{
                    showToastMsgAndFinish("网络出错啦");
                }
                break;
        }
        dismissProgressDialog();
    }

    private void updateViewData(MarketProduct marketProduct){
        this.marketProduct = marketProduct;
        List<String> imgs = marketProduct.getImages();
        setImgList(imgs);
        mGoodsTitleView.setText(marketProduct.getTitle());
        mGoodsPriceSalePriceView.setShowMoney(marketProduct.getSale_price());
        mGoodsPriceView.setShowMoney(marketProduct.getSale_price());
        mGoodsFareView.setText("运费：免运费");
        mGoodsAddressView.setText("虚拟商品不发货哦");
        mGoodsBuyerBtnView.setText("立即购买");
        mGoodsOriginAddressView.setText("");
        mGoodsSellerView.setText("");

        if(marketProduct.getAttrDel()==null || marketProduct.getAttrDel().size()==0){
            mDrawbleTagListView.setVisibility(View.GONE);
        }else{
            mDrawbleTagListView.setVisibility(View.VISIBLE);
            mDrawbleTagListView.addTags(marketProduct.getAttrDel());
        }

        // 如果已经添加过任务视图则不用再添加了
        if(!receiveGuideTaskView()){
            addGuideView('\u0003', true);
        }
    }

    private void initView(){
        mViewPager = (ViewPager) findViewById(R.id.goodsImageViewPager);
        mPagerInd = (ViewGroup) findViewById(R.id.viewGroup);
        mGoodsTitleView = (TextView) findViewById(R.id.goodsTitleView);
        mGoodsFareView = (TextView) findViewById(R.id.goodsFareView);
        mGoodsAddressView = (TextView) findViewById(R.id.goodsAddressView);
        mGoodsPriceSalePriceView = (MoneyTextView) findViewById(R.id.goodsPriceSalePriceView);
        mGoodsPriceView = (MoneyTextView) findViewById(R.id.goodsPriceView);
        mDrawbleTagListView = (DrawbleTagListView) findViewById(R.id.DrawbleTagListView);
        mGoodsBuyerBtnView = (TextView) findViewById(R.id.goodsBuyerBtnView);
        mGoodsOriginAddressView = (TextView) findViewById(R.id.goodsOriginAddressView);
        mGoodsSellerView = (TextView) findViewById(R.id.goodsSellerView);

        findViewById(2131624770).setVisibility(View.GONE);
        findViewById(2131624767).setVisibility(View.GONE);
        findViewById(2131624771).setVisibility(View.GONE);
        findViewById(2131624781).setVisibility(View.GONE);
        findViewById(2131624804).setVisibility(View.GONE);
        findViewById(2131624876).setVisibility(View.GONE);
        findViewById(2131624897).setVisibility(View.GONE);
        findViewById(2131624820).setVisibility(View.GONE);
        findViewById(2131624828).setVisibility(View.GONE);
        findViewById(2131624829).setVisibility(View.GONE);
        findViewById(2131624850).setVisibility(View.GONE);
        findViewById(2131624863).setVisibility(View.GONE);
        findViewById(2131624864).setVisibility(View.GONE);
        findViewById(2131624869).setVisibility(View.GONE);
        findViewById(2131624870).setVisibility(View.GONE);
        findViewById(2131624871).setVisibility(View.GONE);
        findViewById(2131624904).setVisibility(View.INVISIBLE);
        findViewById(2131624861).setVisibility(View.GONE);
        findViewById(2131624867).setVisibility(View.GONE);
    }


    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
        if (imgList != null) {
            if (imgList.size() > 0) {
                initPagerAdapter();
                initIndicatorView();
            }
        }
    }


    private void initPagerAdapter() {
        pagerAdapter = new GoodsImagePagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(onPageChangeListener);
        pagerAdapter.notifyDataSetChanged();
    }

    private void initIndicatorView() {
        if (imgList != null && imgList.size() > 1) {
            indicators = new ImageView[imgList.size()];
            mPagerInd.removeAllViews();
            for (int i = 0; i < indicators.length; i++) {
                ImageView imgView = new ImageView(this);
                imgView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                indicators[i] = imgView;
                if (i == 0) {
                    indicators[i].setBackgroundResource(R.drawable.beginner_profit_goods_detail_activity_icon);
                } else {
                    indicators[i].setBackgroundResource(R.drawable.beginner_profit_goods_detail_activity_icon_2);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;
                mPagerInd.addView(imgView, layoutParams);
            }
        }
    }

    protected void back() {
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 教程过程中按了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (VkerApplication.getInstance().getShowTipsTask() != null){
                return true;
            }
            else{
                back();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            setIndicatorBackground(position%imgList.size());
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageScrolled(int position, float offsetPercent,
                                   int offsetDistance) {
            if(offsetDistance>0){
                currentIndex = position+1;
            }else{
                currentIndex = position;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    final void setIndicatorBackground(int selectItems) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == selectItems) {
                indicators[i].setBackgroundResource(R.drawable.beginner_profit_goods_detail_activity_icon);
            } else {
                indicators[i].setBackgroundResource(R.drawable.beginner_profit_goods_detail_activity_icon_2);
            }
        }
    }

    private void requestGoodsDetial(){
        showProgressDialog();
        NoviceTaskRestUsage.requestGoodsDetialRelativeUrl(this,GOODS_DETAIL_BEGINNER_PROFIT_TASK_ID,getIdentification());
    }

    /**
     * 引导视图点击跳转事件
     */
    @Override
    protected void onStartGuideTaskViewClick() {
        if (VkerApplication.getInstance().getShowTipsTask() != null) {
            if (VkerApplication.getInstance().getShowTipsTask()
                    .getCurrentIndex() == 0
                    && VkerApplication.getInstance().getShowTipsTask()
                    .getTaskId() == 5) {
                VkerApplication.getInstance().autoAddTaskCurrentIndex();
                addGuideView('\u0003',true);
            }
        }
    }

    /**
     * 管理引导视图点击跳转事件(立即购买)
     */
    @Override
    protected void doShowTipsViewItem() {
        if(lastTimeMillis ==0 || (System.currentTimeMillis()>=lastTimeMillis+500)){
            lastTimeMillis = System.currentTimeMillis();
            VkerApplication.getInstance().autoAddTaskCurrentIndex();
            String shopId= GlobalHolder.getHolder().getUser().shop_id;
            String aid=marketProduct.getAid();
            String goodsId=!Util.isEmpty(marketProduct.getWp_goods_id())?marketProduct.getWp_goods_id():marketProduct.getGoods_id();
            String skuId=(marketProduct.getSkuDel()!=null&&marketProduct.getSkuDel().size()!=0)?
                    marketProduct.getSkuDel().get(0).getWp_sku_id():null;
            ConfirmOrderTransferActivity.startActivityBuyNow(this,shopId, aid, skuId, goodsId, "1", marketProduct.getScene(), "", "",marketProduct.getSellType());
        }
    }
}
