package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Shop;

/**
 * Base of the two-column goods adapters of a personal home page: the shop relation, the shelves
 * button switch and the pending shelves request that is retried after real-name authentication.
 */
public abstract class PersonHomeAdapter<T> extends CustomBaseAdapter<T> {
    int space;
    int spaceTotal;
    Drawable upShelvesDrawable;
    Drawable downShelvesDrawable;
    boolean isShowShelvesBtn;
    String masterShopId;
    String shopId;
    Shop.ShopRelations shopRelations;

    public PersonHomeAdapter(Activity context) {
        super(context);
        upShelvesDrawable = context.getResources().getDrawable(R.drawable.shelves_selle_goods_btn_normal_bg);
        downShelvesDrawable = context.getResources().getDrawable(R.drawable.shelves_selle_goods_btn_cancel_bg);
    }

    public void setShopRelations(Shop.ShopRelations shopRelations) {
        this.shopRelations = shopRelations;
    }

    public void setShowShelvesBtn(boolean isShowShelvesBtn) {
        this.isShowShelvesBtn = isShowShelvesBtn;
    }

    public void setMasterShopId(String masterShopId) {
        this.masterShopId = masterShopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Repeats the shelves request kept before real-name authentication; false when none was kept.
     */
    public abstract boolean reRequestShelves();

    public abstract void clearRequest();
}
