/*
 * On a tap, shows a centered dialog titled with the banner text, whose body lists the activity's
 * rules.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import com.hs.yjseller.entities.OrderSuperNew;
import com.hs.yjseller.utils.D;

/**
 * Shows the rules of the new-customer group activity the banner announces.
 */
class OrderNewGroupTipClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    final OrderSuperNew model;

    OrderNewGroupTipClickListener(ConfirmOrderActivity activity, OrderSuperNew model) {
        this.activity = activity;
        this.model = model;
    }

    public void onClick(View v) {
        StringBuilder rules = new StringBuilder();
        if (model.getActivityRules() != null) {
            for (String rule : model.getActivityRules()) {
                // Joins the rules with newlines and no leading one: rules a and b give "a\nb", and
                // a null rule list gives an empty body.
                rules.append(rules.length() == 0 ? "" : "\n").append(rule);
            }
        }
        D.showCenterTitle(activity, model.getBannerText(), rules.toString(), "知道了", true, null);
    }
}
