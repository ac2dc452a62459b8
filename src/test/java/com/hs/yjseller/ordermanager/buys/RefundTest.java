package com.hs.yjseller.ordermanager.buys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.DeliverInfoActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A shipped order's goods line asks for a refund (type and reason picked from their labelled rows, amount up to the line's price times its quantity, a photo from the album, uploaded); the refund list shows it with its state; an agreed return takes the return shipment's details. */
public class RefundTest extends AppTestBase {

    @Test
    public void refundIsRequestedListedAndTheReturnShipped() throws IOException {
        Activity main = signIn();
        ListView rows = PayTest.orderRows(main, R.id.ll_my_widget_my_wealth);
        int first = rows.getHeaderViewsCount();
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(first)).getOrder_no());
        rows.getAdapter().getView(first, null, rows).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        GridView page = ((PullToRefreshStaggeredGridView) detail.findViewById(R.id.buyer_order_info_detail_activity_layout_goods_list)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTexts(page.getAdapter().getView(0, null, page)).contains(order.get("order_no").getAsString())));
        page.getAdapter().getView(0, null, page).findViewById(R.id.refund_or_close_btn).performClick();
        RequestRefundActivity request = (RequestRefundActivity) next();
        JsonObject line = order.getAsJsonArray("order_details").get(0).getAsJsonObject();
        String most = new BigDecimal(line.get("unit_price").getAsString()).multiply(new BigDecimal(line.get("sku_quantity").getAsString())).setScale(2).toString();
        assertEquals(most, ((TextView) request.findViewById(R.id.refund_money_editTxt)).getText().toString());
        assertTrue(shownTexts(request.getWindow().getDecorView()).contains("(最多" + most + ")"));
        for (int row : new int[]{R.id.title_txt, R.id.refund_type_linLay, R.id.refund_reason_linLay}) {
            assertTrue(request.findViewById(row).getGlobalVisibleRect(new Rect()));
        }
        assertTrue(shownTexts(request.findViewById(R.id.refund_type_linLay)).contains("退款类型"));
        assertTrue(shownTexts(request.findViewById(R.id.refund_reason_linLay)).contains("退款原因"));
        assertFalse(request.findViewById(R.id.fullOffLableTxtView).isShown());
        request.findViewById(R.id.refund_type_linLay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        request.findViewById(R.id.refund_reason_linLay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ViewGroup vouchers = request.voucherDragLinearView;
        vouchers.getChildAt(vouchers.getChildCount() - 1).performClick();
        pickPhoto(request);
        assertTrue(idleUntil(() -> request.voucherDragLinearView.getItemCount() == 1));
        ((TextView) request.findViewById(R.id.refund_money_editTxt)).setText("0");
        request.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入合理的退款金额", ShadowToast.getTextOfLatestToast());
        ((TextView) request.findViewById(R.id.refund_money_editTxt)).setText("100");
        request.findViewById(R.id.save_btn).performClick();
        assertTrue(idleUntil(request::isFinishing));
        JsonObject refund = order.getAsJsonArray("refund_list").get(0).getAsJsonObject();
        assertEquals("0", refund.get("refund_type").getAsString());
        assertEquals("100.00", refund.get("refund_balance").getAsString());
        assertEquals(request.refundReasonTxtView.getText().toString(), refund.get("refund_reason").getAsString());
        assertEquals(server.list("uploads").get(server.list("uploads").size() - 1), refund.getAsJsonArray("refundVouchers").get(0));
        // a second goods line of the order, refunded too
        JsonObject second = line.deepCopy(), secondRefund = refund.deepCopy();
        second.addProperty("sku_id", line.get("sku_id").getAsString() + "2");
        secondRefund.addProperty("sku_id", second.get("sku_id").getAsString());
        secondRefund.addProperty("refund_no", refund.get("refund_no").getAsString() + "2");
        order.getAsJsonArray("order_details").add(second);
        order.getAsJsonArray("refund_list").add(secondRefund);
        // the order's detail, opened again, reads 退款中 on the second goods line, which opens that line's refund's detail (it crashed on the refund number alone, then showed the order's first refund): its state, type, amount and number
        rows.getAdapter().getView(first, null, rows).findViewById(R.id.productLinLay).performClick();
        GridView lines = ((PullToRefreshStaggeredGridView) next().findViewById(R.id.buyer_order_info_detail_activity_layout_goods_list)).getRefreshableView();
        assertTrue(idleUntil(() -> "退款中".equals(((TextView) secondLine(lines).findViewById(R.id.refund_or_close_btn)).getText().toString())));
        // the second line stands whole under the first, with its button (it lay beside it, 0 px wide), and a finger's tap on the button opens it
        View secondButton = secondLine(lines).findViewById(R.id.refund_or_close_btn);
        lines.scrollListBy(secondLine(lines).getTop());
        assertTrue(idleUntil(() -> whole(secondLine(lines)) && whole(secondButton)));
        com.hs.yjseller.icenter.address.AddressTest.touch(secondButton);
        Activity refundDetail = next();
        assertTrue(refundDetail instanceof BuyerRefundInfoDetailActivity);
        assertTrue(idleUntil(() -> shownTexts(refundDetail.getWindow().getDecorView()).containsAll(Arrays.asList("退款进度", "待确认", "仅退款", "100.00", secondRefund.get("refund_no").getAsString()))));

        ListView refunds = PayTest.orderRows(main, R.id.ll_my_widget_brush_card_record);
        // the refund list's title bar holds 返回 and the title (it was a bare band with the title under it)
        Activity refundList = (Activity) refunds.getContext();
        assertEquals(Arrays.asList("返回", "退款/维权"), shownTexts(refundList.findViewById(R.id.layoutTitleBar)));
        List<String> states = new ArrayList<>();
        int returning = -1, requested = -1;
        for (int i = refunds.getHeaderViewsCount(); i < refunds.getAdapter().getCount() - refunds.getFooterViewsCount(); i++) {
            List<String> shown = shownTexts(refunds.getAdapter().getView(i, null, refunds));
            states.add(((OrderInfo) refunds.getAdapter().getItem(i)).getOrder_no() + ":" + shown.contains("待确认") + shown.contains("待退货"));
            returning = shown.contains("待退货") ? i : returning;
            requested = refund.get("refund_no").getAsString().equals(((OrderInfo) refunds.getAdapter().getItem(i)).getRefund_info().getRefund_no()) ? i : requested;
        }
        assertTrue(states.toString(), states.contains(order.get("order_no").getAsString() + ":truefalse"));
        // its row shows what the goods line came to (交易金额) and the refund's amount; a row's buttons lie within the list's height
        assertTrue(shownTexts(refunds.getAdapter().getView(requested, null, refunds)).containsAll(Arrays.asList("¥" + most, "¥100.00")));
        BuyerOrdersTest.assertDrawn(refunds, refunds.getHeaderViewsCount(), "取消退款");
        // 取消退款 on the requested refund's row, confirmed with 确定: the server has the refund cancelled (6), the row reads 退款关闭 and offers 取消退款 no more
        int row = requested;
        PayTest.tap(refunds.getChildAt(row - refunds.getFirstVisiblePosition()), "取消退款");
        PayTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(idleUntil(() -> shownTexts(refunds.getChildAt(row - refunds.getFirstVisiblePosition())).contains("退款关闭")));
        assertEquals("已取消退款", ShadowToast.getTextOfLatestToast());
        assertFalse(shownTexts(refunds.getChildAt(row - refunds.getFirstVisiblePosition())).contains("取消退款"));
        assertEquals("6", refund.get("refund_status").getAsString());
        // its goods line may ask for a refund again
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.getAdapter().getView(0, null, page).findViewById(R.id.refund_or_close_btn).performClick();
        assertTrue(next() instanceof RequestRefundActivity);
        OrderInfo agreed = (OrderInfo) refunds.getAdapter().getItem(returning);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PayTest.tap(refunds.getAdapter().getView(returning, null, refunds), "确认退货");
        DeliverInfoActivity deliver = (DeliverInfoActivity) next();
        PayTest.tap(deliver.findViewById(R.id.deliver_company_lin), "顺丰速运");
        ((TextView) deliver.findViewById(R.id.deliver_no_edit)).setText("SF2000000004");
        // 保存 lies whole in the window at 48dp with its word, and a finger's tap on it saves
        View save = deliver.findViewById(R.id.deliver_save_btn);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(save.isShown() && save.getGlobalVisibleRect(shown) && shown.height() == save.getHeight() && shown.width() == save.getWidth()
                && save.getHeight() >= 48 * deliver.getResources().getDisplayMetrics().density);
        assertEquals("保存", ((TextView) save).getText().toString());
        com.hs.yjseller.icenter.address.AddressTest.touch(save);
        JsonObject returned = server.find("orders", "order_no", agreed.getOrder_no()).getAsJsonArray("refund_list").get(0).getAsJsonObject();
        assertTrue(idleUntil(() -> "2".equals(returned.get("refund_status").getAsString())));
        assertEquals("SF2000000004", returned.get("delivery_no").getAsString());
        assertTrue(idleUntil(deliver::isFinishing));
        // 保存's answer reaches the refund list, which asks page 1 again: the page stands in place of the rows, each refund once (they were listed twice)
        int listed = refunds.getAdapter().getCount();
        Object top = refunds.getAdapter().getItem(refunds.getHeaderViewsCount());
        shadowOf(refundList).receiveResult(deliver.getIntent(), shadowOf(deliver).getResultCode(), shadowOf(deliver).getResultIntent());
        assertTrue(idleUntil(() -> refunds.getAdapter().getItem(refunds.getHeaderViewsCount()) != top || refunds.getAdapter().getCount() != listed));
        assertEquals(listed, refunds.getAdapter().getCount());
        // the returned refund's detail: 退款进度 opens the states it went through, newest first, each with its time (it opened nothing)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        refunds.getAdapter().getView(returning, null, refunds).findViewById(R.id.productLinLay).performClick();
        Activity progress = next();
        assertTrue(idleUntil(() -> "已退货待退款".equals(((TextView) progress.findViewById(R.id.refund_status_txt)).getText().toString())));
        progress.findViewById(R.id.refund_status_lyout).performClick();
        View steps = progress.findViewById(R.id.refund_progress_status_reasonlayout);
        assertTrue(idleUntil(() -> steps.getHeight() > 0 && steps.getHeight() == steps.getLayoutParams().height && steps.isShown()));
        List<String> shownSteps = shownTexts(steps);
        shownSteps.removeAll(Arrays.asList(""));
        assertEquals(Arrays.asList("已退货待退款", returned.getAsJsonArray("history").get(2).getAsJsonObject().get("time").getAsString(),
                "待退货", "2017-01-05 11:00:00", "待确认", "2017-01-05 10:00:00"), shownSteps);
        refundList.findViewById(R.id.topBack).performClick();
        assertTrue(refundList.isFinishing());
    }

    /** 修改申请 on a refund the seller refused (the server offers it; it answered "no route"): the amended amount and remark reach the server's refund, which awaits the seller again. */
    @Test
    public void aRefusedRefundIsAmendedAndAwaitsTheSellerAgain() {
        JsonObject refund = server.find("orders", "order_no", "E20170102000002").getAsJsonArray("refund_list").get(0).getAsJsonObject();
        Activity detail = refusedRefundDetail(refund);
        View actions = detail.findViewById(R.id.order_action);
        PayTest.tap(actions, "修改申请");
        RequestRefundActivity amend = (RequestRefundActivity) next();
        assertEquals(Arrays.asList("修改申请", "39.90"), Arrays.asList(((TextView) amend.findViewById(R.id.title_txt)).getText().toString(), ((TextView) amend.findViewById(R.id.refund_money_editTxt)).getText().toString()));
        ((TextView) amend.findViewById(R.id.refund_money_editTxt)).setText("20");
        ((TextView) amend.findViewById(R.id.refund_instru_txt)).setText("只退一半");
        amend.findViewById(R.id.save_btn).performClick();
        assertTrue(idleUntil(amend::isFinishing));
        assertEquals(Arrays.asList("0", "20.00", "只退一半"), Arrays.asList(refund.get("refund_status").getAsString(), refund.get("refund_balance").getAsString(), refund.get("refund_remark").getAsString()));
        shadowOf(detail).receiveResult(amend.getIntent(), shadowOf(amend).getResultCode(), shadowOf(amend).getResultIntent());
        assertTrue(idleUntil(() -> "待确认".equals(((TextView) detail.findViewById(R.id.refund_status_txt)).getText().toString()) && !shownTexts(actions).contains("修改申请")));
    }

    /** 修改申请 on a refused refund whose stored reason the reason list no longer offers opens the form, which asks for a reason. */
    @Test
    public void aRefundWithAReasonNoLongerOfferedIsAmended() {
        JsonObject refund = server.find("orders", "order_no", "E20170102000002").getAsJsonArray("refund_list").get(0).getAsJsonObject();
        refund.addProperty("refund_reason", "不再提供的原因");
        PayTest.tap(refusedRefundDetail(refund).findViewById(R.id.order_action), "修改申请");
        RequestRefundActivity amend = (RequestRefundActivity) next();
        amend.findViewById(R.id.save_btn).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
    }

    /** Marks the refund refused by the seller and opens its detail from the refund list, once it offers 修改申请. */
    private static Activity refusedRefundDetail(JsonObject refund) {
        refund.addProperty("refund_status", "4");
        refund.addProperty("reject_reason", "商品已发出");
        ListView refunds = PayTest.orderRows(signIn(), R.id.ll_my_widget_brush_card_record);
        int row = -1;
        for (int i = refunds.getHeaderViewsCount(); i < refunds.getAdapter().getCount() - refunds.getFooterViewsCount(); i++) {
            row = refund.get("refund_no").getAsString().equals(((OrderInfo) refunds.getAdapter().getItem(i)).getRefund_info().getRefund_no()) ? i : row;
        }
        refunds.getAdapter().getView(row, null, refunds).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        assertTrue(idleUntil(() -> shownTexts(detail.findViewById(R.id.order_action)).contains("修改申请")));
        return detail;
    }

    private static View secondLine(GridView lines) {
        return ((ViewGroup) lines.getAdapter().getView(0, null, lines).findViewById(R.id.product_lin_lay)).getChildAt(1);
    }

    /** 无需物流 on an agreed return's row: the server has the goods back without a carrier and the row waits for the refund, offering no 查看物流 (there is no shipment). */
    @Test
    public void agreedReturnNeedsNoCarrier() {
        ListView refunds = PayTest.orderRows(signIn(), R.id.ll_my_widget_brush_card_record);
        int returning = -1;
        for (int i = refunds.getHeaderViewsCount(); i < refunds.getAdapter().getCount() - refunds.getFooterViewsCount(); i++) {
            returning = shownTexts(refunds.getAdapter().getView(i, null, refunds)).contains("待退货") ? i : returning;
        }
        JsonObject refund = server.find("orders", "order_no", ((OrderInfo) refunds.getAdapter().getItem(returning)).getOrder_no()).getAsJsonArray("refund_list").get(0).getAsJsonObject();
        int row = returning;
        refunds.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        PayTest.tap(refunds.getChildAt(row - refunds.getFirstVisiblePosition()), "无需物流");
        assertTrue(idleUntil(() -> shownTexts(refunds.getChildAt(row - refunds.getFirstVisiblePosition())).contains("已退货待退款")));
        assertFalse(shownTexts(refunds.getChildAt(row - refunds.getFirstVisiblePosition())).contains("查看物流"));
        assertEquals("2", refund.get("refund_status").getAsString());
        assertEquals("2", refund.get("delivery_status").getAsString());
    }
}
