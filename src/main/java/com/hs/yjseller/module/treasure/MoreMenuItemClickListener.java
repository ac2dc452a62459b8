package com.hs.yjseller.module.treasure;

import com.hs.yjseller.view.MoreDropDownView;

/**
 * The only menu entry of the goods detail is "分享", which loads the share data of the period.
 */
class MoreMenuItemClickListener implements MoreDropDownView.OnItemClickListener {
    final IndGoodsDetailActivity activity;

    MoreMenuItemClickListener(IndGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnItemClick(String item) {
        if ("分享".equals(item)) {
            activity.getGoodsWebViewShare();
        }
    }
}
