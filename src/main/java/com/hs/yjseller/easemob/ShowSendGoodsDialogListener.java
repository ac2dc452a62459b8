/*
 * Dialog button handler that sends the goods list held since construction through the chat
 * activity. The isSupplierGoods flag, fixed when the listener is built, picks between
 * sendSupplierGoodsList and sendGoodsList.
 */
package com.hs.yjseller.easemob;

import android.content.DialogInterface;
import com.hs.yjseller.entities.MarketProduct;
import java.util.List;

/**
 * Asks before sending the picked goods.
 */
class ShowSendGoodsDialogListener implements DialogInterface.OnClickListener {
    final SingleChatActivity activity;
    final boolean isSupplierGoods;
    final List<MarketProduct> marketProductList;

    ShowSendGoodsDialogListener(SingleChatActivity activity, boolean isSupplierGoods, List<MarketProduct> marketProductList) {
        this.activity = activity;
        this.isSupplierGoods = isSupplierGoods;
        this.marketProductList = marketProductList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one closes the dialog without sending anything.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        if (isSupplierGoods) {
            activity.sendSupplierGoodsList(marketProductList);
        } else {
            activity.sendGoodsList(marketProductList);
        }
    }
}
