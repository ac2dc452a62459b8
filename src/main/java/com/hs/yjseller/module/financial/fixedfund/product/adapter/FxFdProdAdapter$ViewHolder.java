/*
 * Holds the child views of one product row so FxFdProdAdapter can rebind a recycled row without
 * looking its views up again. Only the fields found in the inflated layout are filled: the type 1
 * head row sets the eight label and value texts, the other rows set base-layout views, and every
 * other field stays null. The adapter relies on this, since a non-null tv_income_rate marks a
 * holder built for the type 1 head row and decides whether a recycled view can be reused.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.QuantityView2;

public class FxFdProdAdapter$ViewHolder {
    /**
     * Label and value pairs of the head row, set only for position 0 of type 1.
     */
    public TextView tv_label_income_rate;
    public TextView tv_income_rate;
    public TextView tv_label_time_line;
    public TextView tv_time_line;
    public TextView tv_label_start_line;
    public TextView tv_start_line;
    public TextView tv_label_left_quantity;
    public TextView tv_left_quantity;
    /**
     * Base-layout views; each adapter type looks up only the subset it binds.
     */
    public RelativeLayout layout_show;
    public View view_seperate_top;
    public View view_seperate_bottom;
    public TextView tv_single_label;
    public RelativeLayout layout_combined_label;
    public ImageView iv_combined_label;
    public TextView tv_combined_label;
    public TextView tv_right_value;
    public ImageView iv_right_value;
    public TextView tv_right_of_img;
    public RelativeLayout btn_invest_now;
    public TextView tv_invest_now;
    /**
     * Check, term and quantity, price and profit views, set only for type 1 rows other than the
     * head.
     */
    public ImageView ivCurrentCb;
    public TextView termTxtView;
    public RelativeLayout jbhNoticeCheckView;
    public RelativeLayout quantity;
    public RelativeLayout price;
    public RelativeLayout profit;
    public QuantityView2 quantityView;
    public TextView orderPriceTxtView;
    public TextView expectedIncomeTxtView;
    final FxFdProdAdapter adapter;

    /**
     * Every view field starts null on purpose, because getView reads tv_income_rate to tell head
     * holders from base holders.
     */
    public FxFdProdAdapter$ViewHolder(FxFdProdAdapter adapter) {
        this.adapter = adapter;
        tv_label_income_rate = null;
        tv_income_rate = null;
        tv_label_time_line = null;
        tv_time_line = null;
        tv_label_start_line = null;
        tv_start_line = null;
        tv_label_left_quantity = null;
        tv_left_quantity = null;
        layout_show = null;
        view_seperate_top = null;
        view_seperate_bottom = null;
        tv_single_label = null;
        layout_combined_label = null;
        iv_combined_label = null;
        tv_combined_label = null;
        tv_right_value = null;
        iv_right_value = null;
        tv_right_of_img = null;
        btn_invest_now = null;
        tv_invest_now = null;
        ivCurrentCb = null;
        termTxtView = null;
        jbhNoticeCheckView = null;
        quantity = null;
        price = null;
        profit = null;
        quantityView = null;
        orderPriceTxtView = null;
        expectedIncomeTxtView = null;
    }
}
