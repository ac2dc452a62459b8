/*
 * Builds list rows from OrderInfo entries, each showing a tax tip, a five-per-row grid of goods
 * thumbnails, a goods count with the payment amount, and a pay button. getView reuses a
 * SetupCenterOrderViewHolder and rebinds every part on each call. Thumbnail clicks get a listener
 * that holds the OrderDetail itself, while the pay button gets a listener that holds the row
 * position. payOrder starts PayActivity for one order, passes the other orders along, and refuses
 * any order whose final payment is not above zero.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelView;

import java.util.ArrayList;
import java.util.List;

public class SetupCenterOrderAdapter extends CustomBaseAdapter<OrderInfo> {

    private final int OFFSET = 1000;
    private final int PIC_BY_ROW_MAX_NUMBER = 5;
    private int picWidth = 0;
    /**
     * Package-visible flag changed through setIsGoToDetail; because that setter returns this, it
     * can be chained right after construction.
     */
    boolean isGoToDetail = true;
    /**
     * Fixed at construction and passed unchanged to PayActivity in payOrder.
     */
    private boolean isStartPaySuccess;

    public SetupCenterOrderAdapter(Activity context, boolean isStartPaySuccess) {
        super(context);
        this.isStartPaySuccess = isStartPaySuccess;
        calcPicWidthHeight();
    }

    public SetupCenterOrderAdapter setIsGoToDetail(boolean isGoToDetail) {
        this.isGoToDetail = isGoToDetail;
        return this;
    }

    private void calcPicWidthHeight() {
        // Same sizing as SetupCenterAdapter: screen width less 30dp of side padding and four 6dp
        // gaps, split five ways with integer division.
        picWidth = context.getResources().getDisplayMetrics().widthPixels - Util.dpToPx(context.getResources(), 15) * 2 - Util.dpToPx(context.getResources(), 6) * (PIC_BY_ROW_MAX_NUMBER - 1);
        picWidth = picWidth / PIC_BY_ROW_MAX_NUMBER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SetupCenterOrderViewHolder holder;
        if (convertView == null) {
            // The holder fields are bound to the shared row layout by id: nameView to the tip,
            // priceView to the goods count, countView to the total, and statusView to the button.
            holder = new SetupCenterOrderViewHolder(this);
            convertView = inflater.inflate(R.layout.setup_center_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.layout_pic_list);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_goods_number);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_total_price_info);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_setup);
            convertView.setTag(holder);
        } else {
            holder = (SetupCenterOrderViewHolder) convertView.getTag();
        }

        // Every part is rebound on each call, because a recycled row still holds the previous
        // order's content.
        OrderInfo orderInfo = dataList.get(position);
        //设置税费提示
        setTaxTips(orderInfo, holder);
        //设置图片
        setPictures(orderInfo, holder, position);
        //设置商品总数和总价
        setSummaryInfo(orderInfo, holder);
        //设置按钮
        setSetup(position, holder);
        return convertView;
    }

    private void setTaxTips(OrderInfo info, SetupCenterOrderViewHolder holder) {
        if (!Util.isEmpty(info.getTax_message())) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(Html.fromHtml(info.getTax_message()));
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
    }

    private void setSummaryInfo(OrderInfo info, SetupCenterOrderViewHolder holder) {
        //商品数
        int count = info.getOrder_details() != null ? info.getOrder_details().size() : 0;
        // The count is the number of detail lines, not the sum of their sku quantities, and null
        // details show 0.
        holder.priceView.setText(String.format("%d件商品", count));
        //总价
        holder.countView.setText(Html.fromHtml("<font color='#929292'>合计: </font><font color='#fd6847'>" +
                        MathUtil.with2DEC(info.getPayment_amount()) +
                        "</font>"
        ));
    }

    private void setPictures(OrderInfo info, SetupCenterOrderViewHolder holder, int position) {
        // Clearing comes before the empty check, so an order without details does not keep
        // thumbnails left over from a recycled row.
        holder.goodsContainer.removeAllViews();
        List<OrderDetail> goods = info.getOrder_details();
        if (goods == null || goods.size() == 0) {
            return;
        }
        // Ceiling division; for example, 11 goods give 3 rows holding 5, 5 and 1.
        int rowCount = (goods.size() + PIC_BY_ROW_MAX_NUMBER - 1) / PIC_BY_ROW_MAX_NUMBER;
        for (int i = 0; i < rowCount; i++) {
            holder.goodsContainer.addView(createGoodsByRow(goods, i, position));
        }
    }

    private LinearLayout createGoodsByRow(List<OrderDetail> orders, int row, int parentPosition) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setPadding(0, Util.dpToPx(context.getResources(), 10), 0, 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        int size = PIC_BY_ROW_MAX_NUMBER;
        // Only the last row, with five or fewer goods left, is shortened: with 11 goods, row 2
        // gets 11 - 10 = 1.
        if (orders.size() - row * PIC_BY_ROW_MAX_NUMBER <= PIC_BY_ROW_MAX_NUMBER) {
            size = orders.size() - row * PIC_BY_ROW_MAX_NUMBER;
        }
        for (int i = 0; i < size; i++) {
            layout.addView(createGoods(orders, row * PIC_BY_ROW_MAX_NUMBER + i, parentPosition));
        }
        return layout;
    }

    private View createGoods(List<OrderDetail> orders, int position, int parentPosition) {
        GoodsWithLabelView myView = new GoodsWithLabelView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(picWidth, picWidth);
        params.setMargins(0, 0, Util.dpToPx(context.getResources(), 6), 0);
        myView.setLayoutParams(params);
        // Packs the row position and picture index as parentPosition * 1000 + position, so row 3
        // picture 4 gives 3004.
        myView.setTag(parentPosition * OFFSET + position);

        OrderDetail orderDetail = orders.get(position);
        myView.setGoods(orderDetail.getGoods_index_image(),orderDetail.getOverseasTagName(), orderDetail.getOverseasTagUrl());
        myView.setGoodsNumber(orderDetail.getSku_quantity());
        // The listener is handed the OrderDetail object itself along with the adapter.
        myView.setOnClickListener(new SetupCenterOrderDetailClickListener(this, orderDetail));
        return myView;
    }

    private void setSetup(int position, SetupCenterOrderViewHolder holder) {
        // A fresh listener capturing this row's position replaces the one from the previous bind
        // of a recycled view.
        holder.statusView.setOnClickListener(new SetupCenterOrderPayClickListener(this, position));
    }

    final void payOrder(int nPostion) {
        OrderInfo orderInfo = dataList.get(nPostion);
        // A zero or negative final payment only shows a toast and starts nothing.
        if (orderInfo.getFinalPaymentFloat() <= 0) {
            ToastUtil.showCenterForBusiness(context, "订单金额为0");
            return;
        }
        // Copies dataList so that removing the order being paid leaves the adapter's data intact.
        // The remaining orders go to PayActivity along with this order's amount, ids and flags,
        // under request code 103.
        ArrayList<OrderInfo> list = new ArrayList<>(dataList);
        if (nPostion >= 0 && nPostion < list.size()) {
            list.remove(nPostion);
        }
        PayActivity.startActivityForResultClearCenter(context, 103, list, orderInfo.getPayment_amount(), orderInfo.getOrder_no(), orderInfo.getShop_id(), orderInfo.getWp_aid(), isStartPaySuccess, orderInfo.getGlobalPayInt(), orderInfo.getIsSupportBankInt());
    }

}
