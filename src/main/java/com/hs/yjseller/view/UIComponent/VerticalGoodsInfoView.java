package com.hs.yjseller.view.UIComponent;

import android.content.Context;
import android.util.AttributeSet;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

/**
 * The vertical product card (image, name, prices, sells) of VerticalGoodsInfoFrescoView, with the
 * crossed-out high price that some lists show.
 */
public class VerticalGoodsInfoView extends VerticalGoodsInfoFrescoView {

    public VerticalGoodsInfoView(Context context) {
        super(context);
    }

    public VerticalGoodsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisabledMoneyViewVisible(boolean visible) {
        findViewById(R.id.disabled_money).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHighPriceMoneyView(String highPrice) {
        if (Util.isEmpty(highPrice)) {
            setDisabledMoneyViewVisible(false);
        } else {
            setDisabledMoneyView(highPrice);
        }
    }
}
