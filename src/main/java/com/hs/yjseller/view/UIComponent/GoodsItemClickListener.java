package com.hs.yjseller.view.UIComponent;

import android.view.View;

/**
 * A click on a goods card reports its position (the card's tag).
 */
class GoodsItemClickListener implements View.OnClickListener {
    final ScrollGoodsView scrollGoodsView;

    GoodsItemClickListener(ScrollGoodsView scrollGoodsView) {
        this.scrollGoodsView = scrollGoodsView;
    }

    @Override
    public void onClick(View v) {
        if (scrollGoodsView.listener != null) {
            scrollGoodsView.listener.onGoodsItemClick((Integer) v.getTag());
        }
    }
}
