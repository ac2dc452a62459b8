/*
 * Binds OrderInfo records into order rows, building each row's product entries in code rather than
 * from a layout. getView inflates a row only when no recycled view is given and caches its views
 * in an IMSendOrderAdapter$ViewHolder kept as the view's tag. setData then fills in the shop
 * title, the paid total and a status label, and ends by calling addProducts, which rebuilds one
 * product entry per OrderDetail inside the holder's product layout. dataList, inflater, context
 * and red2 are inherited from BaseOrderListAdapter. Three of the base class's hooks are overridden
 * here with empty bodies and a fourth returns null.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.base.adapter.BaseOrderListAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IMSendOrderAdapter extends BaseOrderListAdapter {

    /**
     * Set only by the Activity constructor; the Fragment constructor leaves it null.
     */
    String orderSendType;

    public IMSendOrderAdapter(Activity activity, String orderSendType) {
        super(activity);
        this.orderSendType = orderSendType;
    }

    public IMSendOrderAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Both branches end with a fully populated holder. A new row gets its views looked up, and a
     * recycled row hands back the holder from its tag. setData then overwrites everything that
     * depends on the order at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMSendOrderAdapter$ViewHolder holder = null;
        if (convertView == null) {
            holder = new IMSendOrderAdapter$ViewHolder(this);
            convertView = inflater.inflate(R.layout.listview_item_ordermanager, null);

            holder.orderItemReLay = (RelativeLayout) convertView.findViewById(R.id.listview_item_ordermanager_orderbarcode_reLay);
            holder.receiverNameTxtView = (TextView) convertView.findViewById(R.id.listview_item_ordermanager_receiver_txtview);

            holder.productLinLay = (LinearLayout) convertView.findViewById(R.id.listview_item_ordermanager_product_Liner);

            holder.totalLabelTxtView = (TextView) convertView.findViewById(R.id.listview_item_ordernumber_txtview);
            holder.totalTxtView = (TextView) convertView.findViewById(R.id.listview_item_total_txtview);

            holder.orderStatusTxtView = (TextView) convertView.findViewById(R.id.listview_item_orderstate_txtview);

            // The else branch reads this tag back; without it a recycled row would give a null
            // holder and setData would fail on its first field access.
            convertView.setTag(holder);
        } else {
            holder = (IMSendOrderAdapter$ViewHolder) convertView.getTag();
        }
        setData(position, holder);
        return convertView;
    }

    /**
     * Reads the order at position and sets the click listener, title, total and status before
     * rebuilding the products. The status cascade checks the refund record first, then
     * order_status, pay status, delivery status and receipt status, in that order.
     */
    private void setData(int position, IMSendOrderAdapter$ViewHolder holder) {
        OrderInfo orderInfo = dataList.get(position);

        // A fresh listener is made on every bind and carries the current position, so a recycled
        // row never reports the position of the order it showed before.
        OrderSelectClickListener orderClickListener = new OrderSelectClickListener(this);
        orderClickListener.setPosition(position);
        holder.orderItemReLay.setOnClickListener(orderClickListener);

        holder.receiverNameTxtView.setText(orderInfo.getShop_title());

        holder.totalLabelTxtView.setText("实付款(含运费)");
        // Every status branch below sets this amount's color and visibility explicitly. That
        // matters because a recycled row would otherwise keep the previous order's red or gray,
        // shown or hidden state.
        holder.totalTxtView.setText("￥ " + orderInfo.getFinalPaymentFloat());

        // A non-empty refund status takes precedence over the order status. The refund branches
        // show the total and its label in the paid color.
        if (orderInfo.getRefund_info() != null && !Util.isEmpty(orderInfo.getRefund_info().getRefund_status())) {
            if (holder.totalTxtView != null) {
                holder.totalTxtView.setTextColor(red2);
                holder.totalTxtView.setVisibility(View.VISIBLE);
            }
            if (holder.totalLabelTxtView != null) {
                holder.totalLabelTxtView.setVisibility(View.VISIBLE);
            }
            // refund_type "0" selects the refund-only labels; any other value selects the
            // return-and-refund labels. Both map refund_status "0" to "7" to a label, except that
            // refund-only statuses "1" and "2" set an empty string. For example, type "0" with
            // status "3" shows 退款成功.
            if ("0".equals(orderInfo.getRefund_info().getRefund_type())) {// 仅退款
                if ("0".equals(orderInfo.getRefund_info().getRefund_status())) {// 申请退款
                    holder.orderStatusTxtView.setText("申请退款");
                } else if ("1".equals(orderInfo.getRefund_info().getRefund_status())) {
                    holder.orderStatusTxtView.setText("");
                } else if ("2".equals(orderInfo.getRefund_info().getRefund_status())) {
                    holder.orderStatusTxtView.setText("");
                } else if ("3".equals(orderInfo.getRefund_info().getRefund_status())) {// 退款成功
                    holder.orderStatusTxtView.setText("退款成功");
                } else if ("4".equals(orderInfo.getRefund_info().getRefund_status())) {// 已拒绝
                    holder.orderStatusTxtView.setText("已拒绝");
                } else if ("5".equals(orderInfo.getRefund_info().getRefund_status())) {// 已关闭
                    holder.orderStatusTxtView.setText("已关闭");
                } else if ("6".equals(orderInfo.getRefund_info().getRefund_status())) {// 已取消
                    holder.orderStatusTxtView.setText("已取消");
                } else if ("7".equals(orderInfo.getRefund_info().getRefund_status())) {// 已同意待退款
                    holder.orderStatusTxtView.setText("已同意待退款");
                }
            } else {// 退货退款
                if ("0".equals(orderInfo.getRefund_info().getRefund_status())) {// 申请退货退款
                    holder.orderStatusTxtView.setText("申请退货退款");
                } else if ("1".equals(orderInfo.getRefund_info().getRefund_status())) {// 待买家退货
                    holder.orderStatusTxtView.setText("待买家退货");
                } else if ("2".equals(orderInfo.getRefund_info().getRefund_status())) {// 已退货待退款
                    holder.orderStatusTxtView.setText("已退货待退款");
                } else if ("3".equals(orderInfo.getRefund_info().getRefund_status())) {// 退款成功
                    holder.orderStatusTxtView.setText("退款成功");
                } else if ("4".equals(orderInfo.getRefund_info().getRefund_status())) {// 已拒绝
                    holder.orderStatusTxtView.setText("已拒绝");
                } else if ("5".equals(orderInfo.getRefund_info().getRefund_status())) {// 已关闭
                    holder.orderStatusTxtView.setText("已关闭");
                } else if ("6".equals(orderInfo.getRefund_info().getRefund_status())) {// 已取消
                    holder.orderStatusTxtView.setText("已取消");
                } else if ("7".equals(orderInfo.getRefund_info().getRefund_status())) {// 已同意待退款
                    holder.orderStatusTxtView.setText("已同意待退款");
                }
            }
        } else {
            // Reached when there is no refund record or its status is empty. order_status "0" is
            // the in-progress case and "1" is complete; any other value, null included, falls to
            // the closed branch.
            if ("0".equals(orderInfo.getOrder_status())) {//交易中
                // Pay status "0" hides both the total and its label, and "1" shows the total in
                // red. Any other pay status is treated as partial payment and keeps the total
                // visible but gray.
                if ("0".equals(orderInfo.getOrder_pay_status())) {// 待支付
                    holder.orderStatusTxtView.setText("未付款");
                    if (holder.totalTxtView != null) {
                        holder.totalTxtView.setTextColor(Color.GRAY);
                        holder.totalTxtView.setVisibility(View.GONE);
                    }
                    if (holder.totalLabelTxtView != null) {
                        holder.totalLabelTxtView.setVisibility(View.GONE);
                    }
                } else if ("1".equals(orderInfo.getOrder_pay_status())) {// 已支付
                    // Delivery status "0" and "1" get their own labels; any other value uses the
                    // receipt-status labels. There, receipt "0" is awaiting the buyer, "1" is
                    // confirmed, and anything else shows partial confirmation.
                    if ("0".equals(orderInfo.getOrder_delivery_status())) {
                        holder.orderStatusTxtView.setText("待发货");
                    } else if ("1".equals(orderInfo.getOrder_delivery_status())) {
                        holder.orderStatusTxtView.setText("部分发货");
                    } else {
                        if ("0".equals(orderInfo.getConfirm_receipt_status())) {
                            holder.orderStatusTxtView.setText("待买家确认收货");
                        } else if ("1".equals(orderInfo.getConfirm_receipt_status())) {
                            holder.orderStatusTxtView.setText("已确认收货");
                        } else {
                            holder.orderStatusTxtView.setText("部分确认收货");
                        }
                        if ("2".equals(orderInfo.getOrder_delivery_status())) {

                        } else if ("3".equals(orderInfo.getOrder_delivery_status())) {

                        }
                    }

                    if (holder.totalTxtView != null) {
                        holder.totalTxtView.setTextColor(red2);
                        holder.totalTxtView.setVisibility(View.VISIBLE);
                    }
                    if (holder.totalLabelTxtView != null) {
                        holder.totalLabelTxtView.setVisibility(View.VISIBLE);
                    }
                } else {// 部分付款
                    holder.orderStatusTxtView.setText("部分付款");
                    if (holder.totalTxtView != null) {
                        holder.totalTxtView.setTextColor(Color.GRAY);
                        holder.totalTxtView.setVisibility(View.VISIBLE);
                    }
                    if (holder.totalLabelTxtView != null) {
                        holder.totalLabelTxtView.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("1".equals(orderInfo.getOrder_status())) {
                holder.orderStatusTxtView.setText("交易完成");
                if (holder.totalTxtView != null) {
                    holder.totalTxtView.setTextColor(red2);
                    holder.totalTxtView.setVisibility(View.VISIBLE);
                }
                if (holder.totalLabelTxtView != null) {
                    holder.totalLabelTxtView.setVisibility(View.VISIBLE);
                }
            } else {
                // Starts from the closed label and replaces it only for a positive numeric cancel
                // type. For example, "2" shows 买家取消订单, while "0" or a non-numeric value keeps
                // 订单关闭.
                holder.orderStatusTxtView.setText("订单关闭");
                if (MathUtil.isNumber(orderInfo.getOrder_cancel_type())) {
                    try {
                        // Any NumberFormatException thrown here is caught below and leaves the
                        // closed label in place.
                        int cancelType = Integer.parseInt(orderInfo.getOrder_cancel_type());
                        if (cancelType > 0) {
                            holder.orderStatusTxtView.setText("买家取消订单");
                        }
                    } catch (NumberFormatException ex) {

                    }
                }
                if (holder.totalTxtView != null) {
                    holder.totalTxtView.setTextColor(Color.GRAY);
                    holder.totalTxtView.setVisibility(View.GONE);
                }
                if (holder.totalLabelTxtView != null) {
                    holder.totalLabelTxtView.setVisibility(View.GONE);
                }
            }
        }

        // Runs after whichever status branch was taken, so the product entries are rebuilt on
        // every bind.
        addProducts(holder.productLinLay, orderInfo, position);
    }

    /**
     * Adds one 95dp-tall entry per OrderDetail. Each entry has a square picture block on the left,
     * with optional badges, and a description block to its right holding the title, price,
     * quantity and SKU text. A 1px divider precedes every entry after the first, so three details
     * give five children. A null detail list leaves the container empty.
     */
    private void addProducts(LinearLayout holderLayout, OrderInfo orderinfo, int position) {
        // Needed because a recycled row still holds the previous order's product views; without
        // it, entries would pile up on each bind.
        holderLayout.removeAllViews();

        if (orderinfo.getOrder_details() != null) {
            int size = orderinfo.getOrder_details().size();
            for (int i = 0; i < size; i++) {
                OrderDetail orderDetail = orderinfo.getOrder_details().get(i);

                // The divider goes in before the entry, so the first entry has none above it and
                // the last has none below it.
                if (i != 0) {
                    View view = new View(context);
                    int black = context.getResources().getColor(R.color.yj_light_gray);
                    view.setBackgroundColor(black);
                    holderLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                RelativeLayout itemLayout = new RelativeLayout(context);
                // The same resource supplies the entry's horizontal padding and, below, the
                // picture's top and bottom margins.
                int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                itemLayout.setPadding(padding, 0, padding, 0);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(context.getResources(), 95));
                itemLayout.setLayoutParams(itemParams);
                holderLayout.addView(itemLayout);

                int side = context.getResources().getDimensionPixelSize(R.dimen.adapter_image_size);
                RelativeLayout picLayout = new RelativeLayout(context);
                // Generated ids let the description block position itself against this view by id
                // through ALIGN_TOP, ALIGN_BOTTOM and RIGHT_OF. The title and SKU text likewise
                // refer to the price block by id.
                picLayout.setId(ViewUtils.generateViewId());
                RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(side, side);
                // 上下边距
                picParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                picParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                picParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                picParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                picLayout.setLayoutParams(picParams);
                itemLayout.addView(picLayout);

                ImageView thumbnail = new ImageView(context);
                thumbnail.setId(ViewUtils.generateViewId());
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The placeholder shows until ImageLoaderUtil replaces it with the loaded picture.
                thumbnail.setImageResource(R.mipmap.image_small_placeholder);
                RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(R.dimen.adapter_image_size),
                        context.getResources().getDimensionPixelSize(R.dimen.adapter_image_size));
                thumbnail.setLayoutParams(imgParams);
                picLayout.addView(thumbnail);

                // When isFriendCollOrderType() is true, every product in the order shows the shop
                // logo instead of its own image.
                String picPath = orderDetail.getGoods_index_image();
                if (orderinfo.isFriendCollOrderType()) {
                    picPath = orderinfo.getShop_logo();
                }
                ImageLoaderUtil.displayImage(context, picPath, thumbnail, getDisplayImageOptions());


                //转团标识
                if (orderDetail.getTrial_group_icon() != null && !TextUtils.isEmpty(orderDetail.getTrial_group_icon())) {
                    // Added after the thumbnail, so it draws on top of it. The badge is 28dp
                    // square and pinned to the picture block's top-right corner with a 3dp right
                    // margin.
                    ImageView convertImg = new ImageView(context);
                    convertImg.setId(ViewUtils.generateViewId());
                    convertImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    RelativeLayout.LayoutParams mImgParams = new RelativeLayout.LayoutParams(
                            DensityUtil.dp2px(context, 28),
                            DensityUtil.dp2px(context, 28));
                    mImgParams.rightMargin = DensityUtil.dp2px(context, 3);
                    mImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    mImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    convertImg.setLayoutParams(mImgParams);
                    picLayout.addView(convertImg);

                    ImageLoaderUtil.displayImage(context, orderDetail.getTrial_group_icon(), convertImg, getDisplayImageOptions());

                }
                //海淘标识
                if (orderDetail.isShowOverseasTag()) {
                    // Added last to the picture block, so this tag layout draws above both the
                    // thumbnail and any badge.
                    View overseaView = inflater.inflate(R.layout.item_goods_foreign_listview, null);
                    picLayout.addView(overseaView);

                    LinearLayout contanerLl = (LinearLayout) overseaView.findViewById(R.id.item_goods_foreign_contanier_ll);
                    TextView foreignTv = (TextView) overseaView.findViewById(R.id.item_goods_foreign_tv);
                    CircleImageView countryImgIv = (CircleImageView) overseaView.findViewById(R.id.item_goods_foregin_country_cir);


                    ImageLoaderUtil.displayGoodsForeignLay(context, orderDetail.isShowOverseasTag(), contanerLl, foreignTv,
                            countryImgIv, orderDetail.getOverseasTagName(), orderDetail.getOverseasTagUrl(), getDisplayImageOptions());


                }

                String orderSkuName = orderDetail.getSku_name();
                // Holds true when the SKU name is empty. Combined with isFriendCollOrderType(), it
                // drives four choices below: the price block and title are centered vertically,
                // and the quantity and SKU text are hidden.
                boolean isOrderHadSkuName = Util.isEmpty(orderSkuName);

                RelativeLayout description = new RelativeLayout(context);
                description.setId(ViewUtils.generateViewId());
                // The block's height is the picture side minus a half margin, and the ALIGN_TOP
                // and ALIGN_BOTTOM rules tie it to the picture's edges; leftMargin is in raw
                // pixels.
                RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        side - context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_half_margin));
                // 左边距
                endParams.leftMargin = 15;
                endParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_quarter_margin);
                endParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_quarter_margin);
                endParams.addRule(RelativeLayout.ALIGN_TOP, picLayout.getId());
                endParams.addRule(RelativeLayout.ALIGN_BOTTOM, picLayout.getId());
                endParams.addRule(RelativeLayout.RIGHT_OF, picLayout.getId());
                endParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                description.setLayoutParams(endParams);
                itemLayout.addView(description);

                LinearLayout priceLayout = new LinearLayout(context);
                priceLayout.setId(ViewUtils.generateViewId());
                priceLayout.setOrientation(LinearLayout.VERTICAL);

                // Right gravity right-aligns the price and the quantity line under it.
                priceLayout.setGravity(Gravity.RIGHT);

                RelativeLayout.LayoutParams paramsFour = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (orderinfo.isFriendCollOrderType() && isOrderHadSkuName) {
                    paramsFour.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                }
                paramsFour.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                priceLayout.setLayoutParams(paramsFour);
                description.addView(priceLayout);


                TextView priceView = new TextView(context);
                priceView.setTextColor(Color.BLACK);
                int textSize = context.getResources().getDimensionPixelSize(R.dimen.product_price);
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                priceView.setText(orderDetail.getFormatUnitPrice());
                priceLayout.addView(priceView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                TextView quantityView = new TextView(context);
                quantityView.setTextColor(context.getResources().getColor(R.color.textView_tertiary));
                int quantitySize = context.getResources().getDimensionPixelSize(R.dimen.imsend_order_adapter_size);
                quantityView.setTextSize(TypedValue.COMPLEX_UNIT_PX, quantitySize);
                // An empty quantity shows as "x0"; a quantity of "3" shows as "x3".
                String quantityString = "x" + (Util.isEmpty(orderDetail.getSku_quantity()) ? "0" : orderDetail
                        .getSku_quantity());
                quantityView.setText(quantityString);
                LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                priceParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.product_price_margin_top);
                quantityView.setLayoutParams(priceParams);

                priceLayout.addView(quantityView);

                if (orderinfo.isFriendCollOrderType() && isOrderHadSkuName) {// 没有sku时不显示数量
                    quantityView.setVisibility(View.GONE);
                }


                TextView title = new TextView(context);
                title.setId(ViewUtils.generateViewId());
                title.setMaxLines(2);
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setLineSpacing(1.0f, 1.0f);
                title.setTextColor(Color.BLACK);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.product_price));

                // LEFT_OF the price block plus a right margin keeps a long title from running
                // under the price, and anything past two lines is cut with an ellipsis.
                RelativeLayout.LayoutParams paramsThree = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (orderinfo.isFriendCollOrderType() && isOrderHadSkuName) {
                    paramsThree.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                }
                paramsThree.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                paramsThree.addRule(RelativeLayout.LEFT_OF, priceLayout.getId());
                paramsThree.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                title.setLayoutParams(paramsThree);
                description.addView(title);

                title.setText(orderDetail.getGoods_title());
                ImageLoaderUtil.displayGoodsTagImage(context, title, orderDetail.getGoods_title(),
                        orderDetail.getTagImgUrlList());

                TextView tipsView = new TextView(context);
                tipsView.setId(ViewUtils.generateViewId());
                tipsView.setMaxLines(2);
                tipsView.setEllipsize(TextUtils.TruncateAt.END);
                tipsView.setGravity(Gravity.BOTTOM);
                tipsView.setTextColor(context.getResources().getColor(R.color.textView_tertiary));
                tipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.imsend_order_adapter_size));
                RelativeLayout.LayoutParams tipsParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tipsParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                tipsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                tipsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                // Anchored to the bottom of the description block and below the price block, so
                // the SKU text sits under the title, at the left.
                tipsParams.addRule(RelativeLayout.BELOW, priceLayout.getId());
                description.addView(tipsView, tipsParams);

                tipsView.setText(orderDetail.getSku_name());
                if (orderinfo.isFriendCollOrderType() && isOrderHadSkuName) {// 没有sku时不显示sku内容
                    tipsView.setVisibility(View.GONE);
                } else {
                    // Outside the friend-coll case, the SKU text is hidden only when it exactly
                    // repeats the goods title.
                    if (!Util.isEmpty(orderDetail.getSku_name()) && orderDetail.getSku_name().equals(orderDetail.getGoods_title())) {
                        tipsView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Only forwards to the base implementation; this adapter's product entries come from
     * addProducts.
     */
    @Override
    public void addProductView(LinearLayout linearLayout, OrderInfo orderinfo) {
        super.addProductView(linearLayout, orderinfo);
    }

    /**
     * Empty; product views for this adapter are built by addProducts, which setData calls.
     */
    @Override
    protected void addProductView(LinearLayout productLayout, OrderInfo orderInfo, int position) {

    }

    /**
     * Returns null; neither getView nor setData calls it.
     */
    @Override
    protected List<BaseOrderListAdapter.BottomBtnObj> getBottomBtnObjAndSwitchStatus(BaseOrderListAdapter.ViewHolder holder, int position) {
        return null;
    }

    /**
     * Empty, like the other base hooks overridden here.
     */
    @Override
    protected void bottomClick(BaseOrderListAdapter.BottomBtnObj bottomBtnObj, int position, ProgressBar waitProgressBar) {

    }

    @Override
    protected void initTxt(BaseOrderListAdapter.ViewHolder holder, OrderInfo orderInfo, int position) {

    }


}
