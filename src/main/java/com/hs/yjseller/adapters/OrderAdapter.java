/*
 * Binds OrderInfo rows for a seller's order list: goods lines, totals, refund panel and a row of
 * action buttons chosen from the order and refund status codes. A tap goes to menuClick. It either
 * starts another screen, shows a confirm dialog whose listener calls back into a method here, or
 * sends a request. Every request first passes startRequest, which sets the order's requesting flag
 * and refuses a second request for that order while the flag is set. When a fragment is set,
 * screens are started through it; otherwise through the context.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefundInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.ordermanager.DeliverInfoActivity;
import com.hs.yjseller.ordermanager.LogisticsInfoActivity;
import com.hs.yjseller.ordermanager.OrderModifyActivity;
import com.hs.yjseller.ordermanager.RefuseActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Older seller order list: one row per order with its goods, receiver and the action buttons of
 * its state. The row's listeners and the request handlers live in their own classes beside it.
 */
public class OrderAdapter extends CustomBaseAdapter<OrderInfo> {

    /**
     * Action codes stored in OrderMenuItem.type and dispatched by menuClick. They are only
     * compared, so the values matter only in being distinct.
     */
    private static final int ACTION_MODIFY_SHIPPING = 0;
    private static final int ACTION_DELIVERY = 1;
    private static final int ACTION_WITHOUT_LOGISTICS = 2;
    private static final int ACTION_LOGISTICS = 3;
    private static final int ACTION_DELETE = 4;
    private static final int ACTION_REJECT = 5;
    private static final int ACTION_CONFIRM_REFUND = 6;
    private static final int ACTION_AGREE_REFUND = 7;
    private static final int ACTION_REMIND_RETURN = 8;
    private static final int ACTION_CONTACT_VENDOR = 9;

    /**
     * Side of each goods picture in px: 80 dp, converted once in the constructor.
     */
    private final int imageSize;
    boolean isLocalRemove = true;
    /**
     * Phones of the vendor contact, read by ServicePhoneRunnable and its click listener.
     */
    List<ContactInfoDetail> btnArray;

    public OrderAdapter(Fragment fragment) {
        super(fragment);
        imageSize = DensityUtil.dp2px(context, 80);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public OrderAdapter setLocalRemove(boolean isLocalRemove) {
        this.isLocalRemove = isLocalRemove;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        OrderDetailClickListener detailClickListener;
        OrderOperationClickListener operationClickListener;
        // A new row gets one detail listener and one operation listener. Each is shared by the
        // row's views and kept for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item_order, null);
            holder = new OrderViewHolder(this);
            holder.dateView = (TextView) convertView.findViewById(R.id.order_date_txtview);
            holder.nameView = (TextView) convertView.findViewById(R.id.order_receiver_name_txtview);
            holder.countView = (TextView) convertView.findViewById(R.id.order_goods_count_txtview);
            holder.priceView = (TextView) convertView.findViewById(R.id.order_price_txtview);
            holder.titleView = (TextView) convertView.findViewById(R.id.order_no_txtview);
            holder.addressView = (TextView) convertView.findViewById(R.id.order_receiver_address_txtview);
            holder.statusView = (TextView) convertView.findViewById(R.id.order_status_txtview);
            holder.expandView = (TextView) convertView.findViewById(R.id.order_remark_txtview);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.order_detail_linLay);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.order_progressbar);
            holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.order_footer_relay);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.order_action_linLay);
            holder.refundLayout = (RelativeLayout) convertView.findViewById(R.id.order_refund_relay);
            holder.expandTextView = (TextView) convertView.findViewById(R.id.order_expand_txtview);
            holder.detailLayout.setOrientation(LinearLayout.VERTICAL);
            detailClickListener = new OrderDetailClickListener(this);
            operationClickListener = new OrderOperationClickListener(this);
            convertView.setOnClickListener(detailClickListener);
            holder.detailLayout.setOnClickListener(detailClickListener);
            holder.nameView.setOnClickListener(operationClickListener);
            holder.titleView.setOnLongClickListener(new CopyTextLongClickListener(this, holder.titleView));
            holder.addressView.setOnLongClickListener(new CopyTextLongClickListener(this, holder.addressView));
            convertView.setTag(holder);
            // Recycled rows keep their listeners; only the position changes on each bind.
            convertView.setTag(holder.detailLayout.getId(), detailClickListener);
            convertView.setTag(holder.nameView.getId(), operationClickListener);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
            // setTag with a key needs an application resource id, which is why the child view ids
            // serve as keys. The holder stays in the plain tag.
            detailClickListener = (OrderDetailClickListener) convertView.getTag(holder.detailLayout.getId());
            operationClickListener = (OrderOperationClickListener) convertView.getTag(holder.nameView.getId());
        }
        // The position is refreshed on every bind so the reused listeners act on the row's current
        // order.
        detailClickListener.setPosition(position);
        operationClickListener.setPosition(position);

        OrderInfo orderInfo = dataList.get(position);
        RefundInfo refundInfo = orderInfo.getRefund_info();
        // A refund record with a non-empty status makes this a refund row. The refund panel shows,
        // and the price is the refund amount instead of the order income.
        boolean isRefund = refundInfo != null && !Util.isEmpty(refundInfo.getRefund_status());
        holder.progressBar.setVisibility(orderInfo.isRequesting() ? View.VISIBLE : View.INVISIBLE);
        holder.dateView.setText(orderInfo.getOrder_create_time());
        holder.titleView.setText("订单号：" + orderInfo.getOrder_no());
        holder.statusView.setText(orderInfo.getOrderStatusTxt());
        holder.nameView.setText(orderInfo.getReceiver_name() + "  " + orderInfo.getReceiver_mobile());
        holder.addressView.setText(orderInfo.getReceiver_address());
        holder.expandView.setText("买家留言：" + orderInfo.getOrder_buyer_remark());
        holder.expandView.setVisibility(Util.isEmpty(orderInfo.getOrder_buyer_remark()) ? View.GONE : View.VISIBLE);
        holder.refundLayout.setVisibility(isRefund ? View.VISIBLE : View.GONE);
        holder.priceView.setText("￥ " + (isRefund ? refundInfo.getFormatRefundBalance() : orderInfo.getFormatOrderIncomeBalance()));

        int count = 0;
        List<OrderDetail> details = orderInfo.getOrder_details();
        // A null detail list counts as empty: the count reads zero and no goods lines are added.
        int size = details == null ? 0 : details.size();
        // Goods lines are rebuilt on each bind, because a recycled row's layout still holds the
        // previous order's lines.
        holder.detailLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            // The count sums quantities, not lines. Two lines with quantities 2 and 3 show 5.
            count += details.get(i).getSkuQuantityInt();
            RelativeLayout itemLayout = getDetailView(details.get(i));
            // Only the first goods row shows until the order is expanded.
            if (i != 0 && !orderInfo.isShowOther()) {
                itemLayout.setVisibility(View.GONE);
            }
            holder.detailLayout.addView(itemLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        holder.countView.setText("共" + count + "件商品");
        // The toggle appears only with more than one line, and its text counts the hidden ones.
        // Example: 3 collapsed lines read "显示其余2件商品".
        if (size > 1) {
            holder.expandTextView.setVisibility(View.VISIBLE);
            switchExpanCollapseTxtView(orderInfo.isShowOther(), holder.expandTextView, size - 1);
            // A new toggle listener is made on each bind, because it holds this row's order and
            // views.
            holder.expandTextView.setOnClickListener(new ExpandToggleClickListener(this, orderInfo, holder.expandTextView, holder.detailLayout));
        } else {
            holder.expandTextView.setVisibility(View.GONE);
        }

        addActionButtons(holder, getMenuItems(orderInfo, position));
        return convertView;
    }

    /**
     * Builds one goods line in code. The picture gets a generated id so the text can be placed to
     * its right. The text holds title, optional SKU name, quantity, unit price and a refund note.
     */
    private RelativeLayout getDetailView(OrderDetail detail) {
        RelativeLayout itemLayout = new RelativeLayout(context);
        itemLayout.setPadding(0, 10, 0, 10);
        ImageView imageView = new ImageView(context);
        imageView.setId(ViewUtils.generateViewId());
        itemLayout.addView(imageView, new RelativeLayout.LayoutParams(imageSize, imageSize));
        ImageLoaderUtil.displayImage(context, detail.getGoods_index_image(), imageView, getDisplayImageOptions(imageSize, imageSize));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
        params.leftMargin = 15;
        String refundTxt = "";
        RefundInfo refundInfo = detail.getRefund_info();
        // Refund status "3" on the line is tested before the in-progress checks. A line with no
        // refund record gets no note.
        if (refundInfo != null && "3".equals(refundInfo.getRefund_status())) {
            refundTxt = "  退款成功";
        } else if (refundInfo != null && (refundInfo.isBeConfirmed() || refundInfo.isBeReturned() || refundInfo.isBePendingRefund() || refundInfo.isAgreedBeRefund())) {
            refundTxt = "  退款中";
        }
        textView.setText(detail.getGoods_title() + "\n" + (Util.isEmpty(detail.getSku_name()) ? "" : detail.getSku_name())
                + "  X " + detail.getSku_quantity() + "\n￥ " + detail.getFormatUnitPrice() + refundTxt);
        itemLayout.addView(textView, params);
        return itemLayout;
    }

    /**
     * The buttons of the order's state. Vendor orders (types "2", "3", "5") can only contact the
     * vendor about a refund or shipping; a refund record decides the buttons before the order
     * state does.
     */
    private List<OrderMenuItem> getMenuItems(OrderInfo orderInfo, int position) {
        List<OrderMenuItem> items = new ArrayList<OrderMenuItem>();
        String type = orderInfo.getOrder_type();
        boolean isVendorOrder = "2".equals(type) || "3".equals(type) || "5".equals(type);
        RefundInfo refundInfo = orderInfo.getRefund_info();
        if (refundInfo != null && !Util.isEmpty(refundInfo.getRefund_status())) {
            String status = refundInfo.getRefund_status();
            // Refund statuses "3", "4" and "6" only allow deleting the refund record.
            if ("3".equals(status) || "4".equals(status) || "6".equals(status)) {
                items.add(new OrderMenuItem(this, "删除退款单", ACTION_DELETE, position, null));
            } else if (isVendorOrder && ("0".equals(status) || "2".equals(status))) {
                items.add(new OrderMenuItem(this, "联系供货商", ACTION_CONTACT_VENDOR, position, orderInfo.getWp_aid()));
            } else if ("0".equals(status)) {
                items.add(new OrderMenuItem(this, "拒绝", ACTION_REJECT, position, null));
                if (refundInfo.isRefundOnlyType()) {
                    items.add(new OrderMenuItem(this, "确认退款", ACTION_CONFIRM_REFUND, position, null));
                } else {
                    items.add(new OrderMenuItem(this, "同意", ACTION_AGREE_REFUND, position, null));
                }
            } else if ("1".equals(status) && !refundInfo.isRefundOnlyType()) {
                items.add(new OrderMenuItem(this, "提醒退货", ACTION_REMIND_RETURN, position, null));
            } else if ("2".equals(status)) {
                items.add(new OrderMenuItem(this, "拒绝", ACTION_REJECT, position, null));
                items.add(new OrderMenuItem(this, "同意", ACTION_CONFIRM_REFUND, position, null));
            }
        } else if ("0".equals(orderInfo.getOrder_status())) {
            if ("1".equals(orderInfo.getOrder_pay_status())) {
                if ("0".equals(orderInfo.getOrder_delivery_status()) || "1".equals(orderInfo.getOrder_delivery_status())) {
                    if (isVendorOrder) {
                        items.add(new OrderMenuItem(this, "联系供货商", ACTION_CONTACT_VENDOR, position, orderInfo.getWp_aid()));
                    } else {
                        items.add(new OrderMenuItem(this, "无需物流", ACTION_WITHOUT_LOGISTICS, position, null));
                        items.add(new OrderMenuItem(this, "发货", ACTION_DELIVERY, position, null));
                    }
                } else if ("2".equals(orderInfo.getOrder_delivery_status())) {
                    items.add(new OrderMenuItem(this, "查看物流", ACTION_LOGISTICS, position, null));
                }
            } else if (!isVendorOrder && !"1".equals(type)) {
                items.add(new OrderMenuItem(this, "修改运费", ACTION_MODIFY_SHIPPING, position, null));
            }
        } else {
            items.add(new OrderMenuItem(this, "删除订单", ACTION_DELETE, position, null));
        }
        return items;
    }

    /**
     * The last button is the main one (red); the footer is hidden when the order has no action.
     */
    private void addActionButtons(OrderViewHolder holder, List<OrderMenuItem> items) {
        // Buttons are removed and recreated on each bind, in the list's order from left to right.
        holder.actionLayout.removeAllViews();
        holder.footerLayout.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
        // Captured by the click listeners so a request started from this row shows on this row's
        // bar.
        final ProgressBar progressBar = holder.progressBar;
        int width = DensityUtil.dp2px(context, 80);
        int height = DensityUtil.dp2px(context, 35);
        for (int i = 0; i < items.size(); i++) {
            // Example: with [拒绝, 同意], the second button gets the main style.
            boolean isMain = i == items.size() - 1;
            Button button = new Button(context);
            button.setPadding(5, 0, 5, 0);
            button.setText(items.get(i).title);
            button.setBackgroundResource(isMain ? R.drawable.selector_btn_common_white : R.drawable.selector_btn_common_darkgrey);
            button.setTextColor(context.getResources().getColorStateList(isMain ? R.drawable.selector_common_btn_text_color_red : R.drawable.selector_common_btn_text_color_black));
            // The item rides on the button's tag and carries the order position that menuClick
            // reads.
            button.setTag(items.get(i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuClick((OrderMenuItem) v.getTag(), progressBar);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = 10;
            holder.actionLayout.addView(button, params);
        }
    }

    private void menuClick(OrderMenuItem item, ProgressBar progressBar) {
        // The position comes from the item, fixed when the buttons were built, not from the
        // listener.
        int position = item.index;
        OrderInfo orderInfo = dataList.get(position);
        switch (item.type) {
            case ACTION_MODIFY_SHIPPING:
                if (fragment != null) {
                    // Request code 101 for the shipping change. Rejecting uses 105, and delivery
                    // uses 103.
                    OrderModifyActivity.startActivityForResult(fragment, 101, orderInfo, true, position);
                } else {
                    OrderModifyActivity.startActivityForResult(context, 101, orderInfo, true, position);
                }
                break;
            case ACTION_DELIVERY:
                shipJudge(progressBar, position, false);
                break;
            case ACTION_WITHOUT_LOGISTICS:
                shipJudge(progressBar, position, true);
                break;
            case ACTION_LOGISTICS:
                if (fragment != null) {
                    LogisticsInfoActivity.startActivity(fragment, orderInfo);
                } else {
                    LogisticsInfoActivity.startActivity(context, orderInfo);
                }
                break;
            case ACTION_DELETE:
                D.showCustomHorizontal(context, "确定删除?", "删除订单后不能恢复", "确定", "取消", new DeleteOrderDialogListener(this, progressBar, position));
                break;
            case ACTION_REJECT:
                if (fragment != null) {
                    RefuseActivity.startActivityForResult(fragment, 105, position, orderInfo);
                } else {
                    RefuseActivity.startActivityForResult(context, 105, position, orderInfo);
                }
                break;
            case ACTION_CONFIRM_REFUND:
                D.showCustomHorizontal(context, "确定退款？", "确认退款后钱款会返还给买家", "确定", "取消", new ConfirmRefundDialogListener(this, progressBar, position));
                break;
            case ACTION_AGREE_REFUND:
                D.showCustomHorizontal(context, "同意退货？", "同意后请等待买家退货", "确定", "取消", new AgreeRefundDialogListener(this, progressBar, position));
                break;
            case ACTION_REMIND_RETURN:
                // A null bar means startRequest only sets the flag, so no spinner shows for the
                // reminder. The remind button appears only with a refund status, so getRefund_info
                // is non-null here.
                if (startRequest(null, position) != null) {
                    OrderRestUsage.remindRefundDelivery(orderInfo.getShop_id(), orderInfo.getRefund_info().getRefund_no(), context,
                            new ReminderHandler(this, orderInfo, String.class, orderInfo));
                }
                break;
            case ACTION_CONTACT_VENDOR:
                // Type "3" orders choose between online chat and phone at once. Other vendor
                // orders first fetch the contact with item.data, the wp aid given in getMenuItems.
                if ("3".equals(orderInfo.getOrder_type())) {
                    String[] items = new String[]{"在线咨询", "拨打电话", "取消"};
                    D.show(context, null, items, true, new ContactChoiceListener(this, items, orderInfo));
                } else {
                    OrderRestUsage.checkContact(item.data, context, new ContactInfoHandler(this, orderInfo, ContactInfo.class, position).setShowLoading(true));
                }
                break;
        }
    }

    /**
     * Marks the order busy and shows the row's bar; null while a request for it is still running.
     */
    private OrderInfo startRequest(ProgressBar progressBar, int position) {
        OrderInfo orderInfo = dataList.get(position);
        // The flag is not cleared here. Example: a second tap on a button while the first request
        // runs returns null, and the caller does nothing.
        if (orderInfo.isRequesting()) {
            return null;
        }
        orderInfo.setRequesting(true);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        return orderInfo;
    }

    /**
     * Goods with a refund waiting make the seller choose first: agree to the refunds (and ship the
     * rest after), ship anyway (the refunds are then rejected), or cancel.
     */
    private void shipJudge(final ProgressBar progressBar, final int position, final boolean withoutLogistics) {
        // Checks run in order: refunds still waiting, then whether anything can ship at all, then
        // the chosen shipping path.
        if (isContainRefundingGoods(position)) {
            D.showCustomVerticalBtn(context, "此订单中有商品正在申请退款，一旦发货，退款单将以拒绝处理，请掌柜三思～",
                    new String[]{"同意退款", "直接发货", "取消"}, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the button index: 0 agrees to the refunds, 1 ships anyway,
                            // and 2 (cancel) only dismisses.
                            if (which == 0) {
                                agreeOrderRefund(progressBar, position, withoutLogistics);
                            } else if (which == 1) {
                                if (withoutLogistics) {
                                    withoutLogistics(progressBar, position);
                                } else {
                                    delivery(position);
                                }
                            }
                            dialog.dismiss();
                        }
                    });
        } else if (!isContainNormalGoods(position)) {
            D.showCustomHorizontal(context, null, "此订单的商品已申请退款成功,在等候退款,商品无法发货。", "确定", null, null);
        } else if (withoutLogistics) {
            withoutLogistics(progressBar, position);
        } else {
            delivery(position);
        }
    }

    private boolean isContainRefundingGoods(int position) {
        // True when any goods line has a refund that isBeReturned or isBeConfirmed. A null list
        // gives false.
        List<OrderDetail> details = dataList.get(position).getOrder_details();
        if (details != null) {
            for (OrderDetail detail : details) {
                if (detail.getRefund_info() != null && (detail.getRefund_info().isBeReturned() || detail.getRefund_info().isBeConfirmed())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if some goods can still be shipped: no refund, or one rejected, cancelled or closed.
     */
    final boolean isContainNormalGoods(int position) {
        OrderInfo orderInfo = getItem(position);
        // A missing order or detail list counts as nothing to ship.
        if (orderInfo == null || orderInfo.getOrder_details() == null) {
            return false;
        }
        // One shippable line is enough. Example: lines whose refunds are rejected and succeeded
        // give true from the rejected one.
        for (OrderDetail detail : orderInfo.getOrder_details()) {
            RefundInfo refundInfo = detail.getRefund_info();
            if (refundInfo == null || Util.isEmpty(refundInfo.getRefund_status()) || refundInfo.isRejected()
                    || refundInfo.isRefundCanceled() || refundInfo.isRefundClosed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shipping rejects the refunds still waiting for the seller's confirmation.
     */
    public void switchOrderRefundRejectedIfBeConfirmed(OrderInfo orderInfo) {
        if (orderInfo.getOrder_details() == null) {
            return;
        }
        for (OrderDetail detail : orderInfo.getOrder_details()) {
            // Changes the refund objects in place. The list shows it after the next redraw.
            if (detail.getRefund_info() != null && detail.getRefund_info().isBeConfirmed()) {
                detail.getRefund_info().setRejected();
            }
        }
    }

    final void switchExpanCollapseTxtView(boolean isExpand, TextView textView, int otherGoodsCount) {
        // otherGoodsCount appears only in the collapsed text. Expanded, the toggle just reads "收起"
        // with the up icon.
        if (isExpand) {
            textView.setText("收起");
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_package_up), null);
        } else {
            textView.setText("显示其余" + otherGoodsCount + "件商品");
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_package_down), null);
        }
    }

    final void delivery(int position) {
        if (fragment != null) {
            DeliverInfoActivity.startActivityForResult(fragment, 103, dataList.get(position), position);
        } else {
            DeliverInfoActivity.startActivityForResult(context, 103, dataList.get(position), position);
        }
    }

    final void withoutLogistics(ProgressBar progressBar, int position) {
        // Skips the delivery screen and sends the no-logistics request directly. ShipOrderHandler
        // is given the order and this row's bar.
        OrderInfo orderInfo = startRequest(progressBar, position);
        if (orderInfo != null) {
            OrderRestUsage.editWithoutDelivery(orderInfo.getShop_id(), orderInfo.getOrder_no(), context,
                    new ShipOrderHandler(this, orderInfo, OrderInfo.class, orderInfo, progressBar));
        }
    }

    /**
     * Agrees to all the order's refunds; AgreeRefundResultHandler then ships what is left.
     */
    private void agreeOrderRefund(ProgressBar progressBar, int position, boolean withoutLogistics) {
        OrderInfo orderInfo = startRequest(progressBar, position);
        if (orderInfo != null) {
            // The handler receives withoutLogistics so that, after the refunds are agreed, it
            // knows which shipping path to take.
            OrderRestUsage.confirmOrderRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), context,
                    new AgreeRefundResultHandler(this, orderInfo, String.class, orderInfo, progressBar, position, withoutLogistics));
        }
    }

    final void agreeRefund(ProgressBar progressBar, int position) {
        OrderInfo orderInfo = startRequest(progressBar, position);
        if (orderInfo != null) {
            // Reached only from the agree button, which appears only with a refund status, so
            // getRefund_info is non-null.
            OrderRestUsage.agreeRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), orderInfo.getRefund_info().getRefund_no(), null, context,
                    new AgreeRefundHandler(this, orderInfo, String.class, orderInfo, progressBar));
        }
    }

    final void confirmRefund(ProgressBar progressBar, int position) {
        OrderInfo orderInfo = startRequest(progressBar, position);
        if (orderInfo != null) {
            OrderRestUsage.confirmRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), orderInfo.getRefund_info().getRefund_no(), context,
                    new ConfirmRefundHandler(this, orderInfo, String.class, orderInfo, progressBar));
        }
    }

    /**
     * A refund row deletes its refund record, any other row the order.
     */
    final void deleteOrder(ProgressBar progressBar, int position) {
        OrderInfo orderInfo = startRequest(progressBar, position);
        if (orderInfo == null) {
            return;
        }
        DeleteOrderHandler handler = new DeleteOrderHandler(this, orderInfo, String.class, orderInfo, progressBar);
        // This is the same test getView uses to treat the row as a refund row.
        if (orderInfo.getRefund_info() != null && !Util.isEmpty(orderInfo.getRefund_info().getRefund_status())) {
            OrderRestUsage.deleteRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), orderInfo.getRefund_info().getRefund_no(), context, handler);
        } else {
            OrderRestUsage.delete(orderInfo.getShop_id(), orderInfo.getOrder_no(), context, handler);
        }
    }

    /**
     * "在线咨询" is offered only when the vendor has a bound customer account.
     */
    final void showContactTipDialog(ContactInfo contactInfo, int position) {
        // A null contact skips the choice and goes straight to the dialog for the order's vendor
        // phone.
        if (contactInfo == null) {
            contactVendorPhone(position);
            return;
        }
        List<String> btnList = new ArrayList<String>();
        if (contactInfo.isBindCustomer()) {
            btnList.add("在线咨询");
        }
        btnList.add("拨打电话");
        btnList.add("取消");
        D.show(context, null, btnList.toArray(new String[btnList.size()]), true,
                new ContactDetailChoiceListener(this, btnList, dataList.get(position), contactInfo, position));
    }

    final void showMutilPhoneDialog(ContactInfo contactInfo) {
        // Stored in the field before the runnable is handed over, because ServicePhoneRunnable
        // reads the phones from this field, not from an argument.
        btnArray = contactInfo.getContact();
        CheckLoginTool.startActivity(context, new ServicePhoneRunnable(this));
    }

    final void contactVendorPhone(int position) {
        D.show(context, null, new String[]{"拨打电话", "取消"}, true, new CallWpContactListener(this, position));
    }

    final void callOrderWpContact(int position) {
        OrderInfo orderInfo = dataList.get(position);
        // When the vendor phone is empty, a toast is shown instead of dialing.
        if (Util.isEmpty(orderInfo.getWp_contact())) {
            ToastUtil.showCenterForBusiness(context, "厂商没有提供电话号码!");
        } else {
            callPhone(orderInfo.getWp_contact());
        }
    }

    final void callPhone(String phone) {
        // An empty phone is ignored without any message.
        if (!Util.isEmpty(phone)) {
            PhoneUtil.callPhoneDial(context, phone);
        }
    }

    final void sendSms(String phone) {
        if (!Util.isEmpty(phone)) {
            // Sends to a one-number list with an empty message body.
            PhoneUtil.sendSmsMutilPhone(context, Collections.singletonList(phone), "");
        }
    }
}
