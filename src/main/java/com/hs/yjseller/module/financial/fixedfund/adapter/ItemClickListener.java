/*
 * Handles a tap on a product row. It logs a tap event with the product's pid under the current
 * page name, then opens the product page if the product is not sold out, or shows a centered toast
 * if it is.
 */
package com.hs.yjseller.module.financial.fixedfund.adapter;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.product.FxFdProdActivity;
import com.hs.yjseller.utils.ToastUtil;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

import java.util.HashMap;

class ItemClickListener implements View.OnClickListener {
    final FxFdItemViewHolder holder;
    final FxFdPictureInfo info;

    ItemClickListener(FxFdItemViewHolder holder, FxFdPictureInfo info) {
        this.holder = holder;
        this.info = info;
    }


    @Override
    public void onClick(View v) {
        HashMap<String, String> values = new HashMap<>();
        values.put("projectid", info.getPid());
        IStatistics.getInstance(holder.context).pageStatistic(VkerApplication.getInstance().getPageName(), "item", "tap", values);
        // Same truncated-percent test as the row's sold-out marker, so a progress of 0.999 (99)
        // still opens the product page.
        if ((int) (info.getProgress() * 100) < 100) {
            //不显示已售罄的产品
            FxFdProdActivity.startActivity(holder.context, info.getPid());
        } else {
            ToastUtil.showCenterForBusiness(holder.context, "\u8be5\u4ea7\u54c1\u5df2\u552e\u7f44");
        }
    }
}
