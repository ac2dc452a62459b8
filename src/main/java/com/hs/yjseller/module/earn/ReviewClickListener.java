/*
 * Click handler that routes on the clicked TextView's shown text. Each of five fixed labels calls
 * its own activity method, and any other text does nothing. Order detail gets earnIndex plus one,
 * so earnIndex 0 is passed as 1.
 */
package com.hs.yjseller.module.earn;

import android.view.View;
import android.widget.TextView;

class ReviewClickListener implements View.OnClickListener {
    final StChartActivity activity;

    ReviewClickListener(StChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only works on views that are TextViews; the cast fails otherwise.
        TextView tv = (TextView) v;
        String reviewTitle = tv.getText().toString();
        if (reviewTitle.equals("查看收入")) {
            activity.reviewFurtune();
        } else if (reviewTitle.equals("查看分享任务")) {
            activity.reviewShareList();
        } else if (reviewTitle.equals("查看订单明细")) {
            activity.reviewOrderDetail(activity.earnIndex + 1);
        } else if (reviewTitle.equals("查看帐单")) {
            activity.reviewFortuneList();
        } else if (reviewTitle.equals("装修我的店铺")) {
            activity.decorateShop();
        }
    }
}
