/*
 * Registers a custom ShareSDK platform whose share action opens MultiImageShareActivity instead of
 * posting to any service. The product data comes from two static fields, so setMarketProduct and
 * setBaseGoodsInfo must be called before share runs. share ignores its ShareParams argument.
 */
package com.hs.yjseller.share_sdk.multiImage;

import android.content.Context;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;

import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.MultiImageShareActivity;

/**
 * Custom share platform that opens the multi-image share page
 */
public class MultiPicture extends CustomPlatform {
    public static final String NAME = MultiPicture.class.getSimpleName();
    /**
     * Static, so the values are shared by every instance and stay until overwritten; a share made
     * before either setter is called passes null for that value.
     */
    private static MarketProduct marketProduct;
    private static BaseGoodsInfo baseGoodsInfo;

    private Context mContext;


    public MultiPicture(Context context) {
        super(context);
        this.mContext = context;
    }

    public static void setMarketProduct(MarketProduct marketProduct) {
        MultiPicture.marketProduct = marketProduct;

    }

    public static void setBaseGoodsInfo(BaseGoodsInfo baseInfo) {
        MultiPicture.baseGoodsInfo = baseInfo;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getSortId() {
        return 17;
    }

    @Override
    protected boolean checkAuthorize(int i, Object o) {
        return false;
    }

    @Override
    public void share(Platform.ShareParams params) {
        // mContext is the Context given to the constructor, and both products are read at the
        // moment of sharing.
        MultiImageShareActivity.startActivity(mContext, marketProduct, baseGoodsInfo);
    }

}
