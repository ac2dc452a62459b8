/*
 * Shows a product's images full screen in a pager with a circle page indicator. startActivity
 * passes the product, the price and QR code flags, a position map and the starting page through
 * the intent. onCreate reads them back, and initView hands them to a MultiPicPagerAdapter. Each
 * onResume runs startGuide, which shows the animated guide while a stored flag is true and then
 * stores false. When hasPrice is set, finish returns the map the adapter reports as the result
 * under "position".
 */
package com.hs.yjseller.goodstuff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MultiPicPagerAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ShareImagesJsonObject;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiImageDetailActivity extends BaseActivity {
    private static final String MARKET_PRODUCT = "product";
    private static final String HAS_QRCODE = "hasQrcode";
    private static final String HAS_PRICE = "hasPrice";
    private static final String POSITION = "position";
    private static final String CHECK_POSITION = "checkPosition";
    private ViewPager vp_multi_pic = null;
    private CirclePageIndicator circlePageIndicator = null;
    private MarketProduct product;
    private boolean hasQrcode;
    private boolean hasPrice;
    /**
     * Map received from the caller and passed to the adapter; finish returns the adapter's own
     * map, not this field.
     */
    private HashMap<Integer, int[]> positionMap;
    private int checkPosition;
    AnimationDrawable animDrawable;
    ImageView guideImageView;
    private int[] margin = new int[]{0,0};

    /**
     * context must be an Activity because it is cast for startActivityForResult; any other Context
     * throws ClassCastException.
     */
    public static void startActivity(Context context, int requestCode,MarketProduct product, boolean hasPrice, boolean hasQrcode, HashMap<Integer, int[]> positionMap, int checkPosition) {
        Intent intent = new Intent(context, MultiImageDetailActivity.class);
        intent.putExtra(MARKET_PRODUCT, product);
        intent.putExtra(HAS_QRCODE, hasQrcode);
        intent.putExtra(HAS_PRICE, hasPrice);
        intent.putExtra(POSITION, positionMap);
        intent.putExtra(CHECK_POSITION, checkPosition);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_pic_layout);
        product = (MarketProduct) getIntent().getSerializableExtra(MARKET_PRODUCT);
        hasQrcode = getIntent().getBooleanExtra(HAS_QRCODE, false);
        hasPrice = getIntent().getBooleanExtra(HAS_PRICE, false);
        // The cast is unchecked, and the value is null if the caller put no map under POSITION.
        positionMap = (HashMap<Integer, int[]>) getIntent().getSerializableExtra(POSITION);
        // Defaults to the first page when no index was passed.
        checkPosition = getIntent().getIntExtra(CHECK_POSITION,0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startGuide();
    }

    private void initView() {
        RelativeLayout rl_view = (RelativeLayout) findViewById(R.id.rl_view);
        rl_view.setOnClickListener(new CloseClickListener(this));
        MultiPicPagerAdapter adapter = new MultiPicPagerAdapter(this);
        adapter.setProduct(product, hasQrcode, hasPrice, positionMap);
        adapter.setData(getImageList());
        vp_multi_pic = (ViewPager) findViewById(R.id.vp_multi_pic);
        vp_multi_pic.setAdapter(adapter);
        // Called after setAdapter so the index refers to the adapter's pages.
        vp_multi_pic.setCurrentItem(checkPosition);
        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.v_indicator);
        circlePageIndicator.setViewPager(vp_multi_pic);
        guideImageView = (ImageView) findViewById(R.id.iv_guide);
    }

    /**
     * Uses the share image URLs when that list is non-null and non-empty, otherwise all product
     * images. For example, two share images give a two-page list even if the product has five
     * plain images.
     */
    private ArrayList<String> getImageList() {
        ArrayList<String> list = new ArrayList<String>();
        List<ShareImagesJsonObject> sList = product.getShareImagesJson();
        if (sList != null && !sList.isEmpty()) {
            for (ShareImagesJsonObject sObject : sList) {
                list.add(sObject.getUrl());
            }
        } else {
            // getImages() must be non-null here, since addAll rejects a null collection.
            list.addAll(product.getImages());
        }
        return list;
    }

    /**
     * The guide drawable is loaded again on every resume. If that throws OutOfMemoryError, the
     * method returns early and no click listener is set.
     */
    private void startGuide(){
        try{
            guideImageView.setImageResource(R.drawable.guide_anim);
            animDrawable = (AnimationDrawable) guideImageView.getDrawable();
        }catch (OutOfMemoryError e){
            return;
        }
        // The guide is shown only while the stored flag reads true. Storing false right after
        // means it plays on at most one resume. Otherwise the drawable is released and the view
        // hidden.
        if(GlobalSimpleDB.getBoolean(this,"FIRST_MULTI_PICTURE_GUIDE")){
            guideImageView.setVisibility(View.VISIBLE);
            animDrawable.start();
            GlobalSimpleDB.store(this, "FIRST_MULTI_PICTURE_GUIDE",false);
        }else{
            guideImageView.setImageDrawable(null);
            guideImageView.setVisibility(View.GONE);
        }
        guideImageView.setOnClickListener(new GuideClickListener(this));
    }

    /**
     * The result is set before super.finish so it is delivered to the caller. The adapter is read
     * back from the pager, which initView must already have set up; without hasPrice no result is
     * set.
     */
    @Override
    public void finish() {
        if(hasPrice) {
            MultiPicPagerAdapter adapter = (MultiPicPagerAdapter) vp_multi_pic.getAdapter();
            HashMap<Integer, int[]> map = adapter.getPricetPosition();
            Intent intent = new Intent();
            intent.putExtra("position", map);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
