package com.hs.yjseller.ordermanager.buys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The My tab's to-pay cell lists the user's unpaid orders, the to-deliver tab only the paid undelivered ones, shown 已付款待发货; a row's shop opens the seller's shop, and a row opens its order's detail with its receiver. */
public class BuyerOrdersTest extends AppTestBase {

    @Test
    public void statusTabsListTheirOrdersAndARowOpensItsDetail() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_my_widget_todo_my).performClick();
        assertTrue(next() instanceof CheckLoginTool);
        Activity list = next();
        assertTrue(list instanceof BuyerOrderListActivity);
        // a row shows its status, total and buttons within the list's height (a row stood taller than the list)
        ListView unpaid = assertShows(list, orders("0", "0", null));
        for (String word : new String[]{"待付款", "合计：", "付款", "取消订单"}) {
            assertDrawn(unpaid, unpaid.getHeaderViewsCount(), word);
        }
        assertTrue(shownTexts(list.findViewById(R.id.layoutTitleBar)).contains(list.getString(R.string.fragment_my_orders)));

        ViewGroup menu = (ViewGroup) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.menu_view)).getChildAt(0)).getChildAt(0);
        menu.getChildAt(BuyerOrderListActivity.TO_BE_SHIPPED_GUIDE_MENU_INDEX).performClick();
        // the tapped tab alone reads selected, tapped again too (待付款 stayed so; a second tap turned it grey)
        menu.getChildAt(BuyerOrderListActivity.TO_BE_SHIPPED_GUIDE_MENU_INDEX).performClick();
        for (int i = 0; i < menu.getChildCount(); i++) {
            int color = ((TextView) ((ViewGroup) menu.getChildAt(i)).getChildAt(0)).getCurrentTextColor();
            assertEquals(i == BuyerOrderListActivity.TO_BE_SHIPPED_GUIDE_MENU_INDEX, color == list.getResources().getColor(R.color.blue));
        }
        List<JsonObject> toDeliver = orders("0", "1", "0");
        ListView rows = assertShows(list, toDeliver);
        assertTrue(shownTexts(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)).contains("已付款待发货"));

        JsonObject order = toDeliver.get(0);
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.buyerRelayout).performClick();
        Activity shop = next();
        assertTrue(shop instanceof ShopHomeActivity);
        TextView shopName = (TextView) shop.findViewById(R.id.shop_name);
        String sellerShop = server.find("shops", "shop_id", order.get("sell_shop_id").getAsString()).get("name").getAsString();
        assertTrue(idleUntil(() -> sellerShop.equals(shopName.getText().toString())));

        // the row is drawn in the list, with a height, and tapped there
        View drawn = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        assertTrue(drawn.getHeight() > 0 && drawn.getGlobalVisibleRect(new Rect()));
        drawn.findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        assertTrue(detail instanceof BuyerOrderInfoDetailActivity);
        String goods = order.getAsJsonArray("order_details").get(0).getAsJsonObject().get("goods_title").getAsString();
        GridView page = ((PullToRefreshStaggeredGridView) detail.findViewById(R.id.buyer_order_info_detail_activity_layout_goods_list)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTexts(page.getAdapter().getView(0, null, page)).contains(goods)));
        assertTrue(shownTexts(page.getAdapter().getView(0, null, page)).contains(order.get("order_no").getAsString()));
        View receiver = page.getAdapter().getView(0, null, page).findViewById(R.id.address_info_re_lay);
        assertEquals(View.VISIBLE, receiver.getVisibility());
        assertTrue(shownTexts(receiver).contains(order.get("receiver_name").getAsString()));

        // 搜索 opens the order search, whose field says what it takes and has room to type; an order's number finds that order,
        // and the results' loading header goes (the page showed no word, its fields no hint, one 20px wide)
        list.findViewById(R.id.iv_search).performClick();
        Activity search = next();
        TextView field = (TextView) search.findViewById(R.id.order_search_content_edit_txt);
        assertTrue(idleUntil(() -> field.isShown() && field.getWidth() >= search.getWindow().getDecorView().getWidth() / 2));
        assertEquals(search.getString(R.string.order_search_hint), field.getHint().toString());
        assertTrue(shownTexts(search.findViewById(R.id.layoutTitleBar)).contains("取消"));
        field.setText(order.get("order_no").getAsString());
        TextView go = (TextView) search.findViewById(R.id.common_search_txt_view);
        assertEquals("搜索", go.getText().toString());
        go.performClick();
        PullToRefreshListView[] found = new PullToRefreshListView[1];
        assertTrue(idleUntil(() -> shownNumbers((found[0] = (PullToRefreshListView) search.findViewById(R.id.order_search_list_view)).getRefreshableView())
                .equals(Collections.singletonList(order.get("order_no").getAsString())) && !found[0].isRefreshing()));
        assertDrawn(found[0].getRefreshableView(), found[0].getRefreshableView().getHeaderViewsCount(), goods);
    }

    /** 确认收货 on a shipped order's row, confirmed, completes the order on the server and the open row shows it complete. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the detail's rows measured with real fonts, as a phone lays them out
    public void confirmedReceiptShowsTheRowComplete() {
        ListView rows = PayTest.orderRows(signIn(), R.id.ll_my_widget_my_wealth);
        int first = rows.getHeaderViewsCount();
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(first)).getOrder_no());
        // its detail shows each info row whole in the window, one under another (they lay side by side, all but 订单编号 off screen)
        rows.getAdapter().getView(first, null, rows).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        ViewGroup info = (ViewGroup) detail.findViewById(R.id.order_info_lin_lay);
        assertTrue(idleUntil(() -> shownTexts(info).contains(order.get("order_no").getAsString()) && !info.isLayoutRequested()));
        Rect window = new Rect(0, 0, detail.getWindow().getDecorView().getWidth(), detail.getWindow().getDecorView().getHeight());
        int above = 0;
        for (String label : new String[]{"订单编号：", "创建时间：", "付款时间：", "发货时间："}) {
            View row = null;
            for (int i = 0; i < info.getChildCount(); i++) {
                row = shownTexts(info.getChildAt(i)).contains(label) ? info.getChildAt(i) : row;
            }
            Rect drawn = new Rect();
            assertTrue(label, row != null && row.isShown() && row.getGlobalVisibleRect(drawn) && window.contains(drawn)
                    && drawn.width() == row.getWidth() && drawn.height() == row.getHeight() && row.getHeight() > 0 && drawn.top >= above);
            above = drawn.bottom;
        }
        assertDrawn(rows, first, "确认收货");
        PayTest.tap(rows.getAdapter().getView(first, null, rows), "确认收货");
        PayTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // the server has it complete before its reply reaches the row
        assertTrue(idleUntil(() -> shownTexts(rows.getAdapter().getView(first, null, rows)).contains("交易成功")));
        assertEquals("1", order.get("order_status").getAsString());
        // shipped with a carrier it stays so (delivery 2; 3 is shipped without logistics)
        assertEquals("2", order.get("order_delivery_status").getAsString());
        assertFalse(shownTexts(rows.getAdapter().getView(first, null, rows)).contains("确认收货"));
    }

    /** 提醒发货 on a paid order's row reminds the seller; 延长收货 on a shipped order's row, confirmed, extends its receipt on the server, at most 3 times,
     *  shipped with logistics (2) or without (3: the seller's 无需物流; the server refused it 订单未发货). */
    @Test
    public void rowsRemindTheSellerAndExtendTheReceipt() {
        Activity main = signIn();
        ListView paid = PayTest.orderRows(main, R.id.ll_my_widget_my_order);
        JsonObject waiting = server.find("orders", "order_no", ((OrderInfo) paid.getAdapter().getItem(paid.getHeaderViewsCount())).getOrder_no());
        PayTest.tap(paid.getAdapter().getView(paid.getHeaderViewsCount(), null, paid), "提醒发货");
        assertTrue(idleUntil(() -> "已提醒卖家发货".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waiting.has("remind_delivery_time"));

        // the seller ships it without logistics (无需物流: delivery 3, as /orders/editWithoutDelivery marks it)
        waiting.addProperty("order_delivery_status", "3");
        ListView shipped = PayTest.orderRows(main, R.id.ll_my_widget_my_wealth);
        List<String> deliveries = new ArrayList<>();
        for (int row = shipped.getHeaderViewsCount(); row < shipped.getAdapter().getCount() - shipped.getFooterViewsCount(); row++) {
            int at = row;
            JsonObject order = server.find("orders", "order_no", ((OrderInfo) shipped.getAdapter().getItem(at)).getOrder_no());
            deliveries.add(order.get("order_delivery_status").getAsString());
            for (int i = 1; i <= 4; i++) {
                ShadowToast.reset();
                PayTest.tap(shipped.getAdapter().getView(at, null, shipped), "延长收货");
                PayTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
                String said = i <= 3 ? "延长收货成功" : "每笔订单只能延长3次收货";
                assertTrue(order.get("order_no").getAsString() + " " + said, idleUntil(() -> said.equals(ShadowToast.getTextOfLatestToast())));
            }
            assertEquals(3, order.get("extend_receipt_times").getAsInt());
        }
        assertTrue(deliveries.toString(), deliveries.contains("2") && deliveries.contains("3"));
    }

    /** An order whose other_info asks for the receiver's ID number (sea goods, identityCardInfo 1): 上传身份证 on its row opens the form, whose 提交 has the server keep the number on the order, which then asks no more (it answered "no route"). */
    @Test
    public void anOrderAskingForTheIdKeepsTheIdNumber() {
        Activity main = signIn();
        JsonObject order = orders("0", "1", "0").get(0);
        JsonObject other = new JsonObject();
        other.addProperty("source", "1");
        other.addProperty("identityCardInfo", "1");
        order.add("other_info", other);
        ListView paid = PayTest.orderRows(main, R.id.ll_my_widget_my_order);
        int row = shownNumbers(paid).indexOf(order.get("order_no").getAsString()) + paid.getHeaderViewsCount();
        PayTest.tap(paid.getAdapter().getView(row, null, paid), "上传身份证");
        Activity form = next();
        TextView number = form.findViewById(R.id.add_address_personal_id);
        TextView submit = form.findViewById(R.id.add_address_save_btn);
        assertTrue(idleUntil(() -> number.isShown() && submit.isShown() && "提交".equals(submit.getText().toString())));
        number.setText("330106199001011234");
        submit.performClick();
        assertTrue(idleUntil(form::isFinishing));
        assertEquals("330106199001011234", order.get("id_num").getAsString());
        ListView again = PayTest.orderRows(main, R.id.ll_my_widget_my_order);
        assertFalse(shownTexts(again.getAdapter().getView(row, null, again)).contains("上传身份证"));
    }

    /** 拨打电话 on a treasure (indiana) order's detail asks the server for the seller's contact and offers its number to call. */
    @Test
    public void treasureOrderDetailOffersTheSellersPhone() {
        ListView rows = PayTest.orderRows(signIn(), R.id.ll_myfragment_all_order);
        int at = -1;
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            at = ((OrderInfo) rows.getAdapter().getItem(i)).isIndianaOrderType() ? i : at;
        }
        JsonObject shop = server.find("shops", "shop_id", ((OrderInfo) rows.getAdapter().getItem(at)).getShop_id());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.getAdapter().getView(at, null, rows).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        TextView call = (TextView) detail.findViewById(R.id.call_phone_txt_view);
        assertEquals("拨打电话", call.getText().toString());
        call.performClick();
        assertTrue(next() instanceof CheckLoginTool);
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shop.get("contact_phone").getAsString())));
    }

    /** The detail opened with no order closes (it went on to load the missing order and crashed). */
    @Test
    public void aDetailOpenedWithoutAnOrderCloses() {
        Activity main = startTo("VDNewMainActivity");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.startActivity(new Intent(main, BuyerOrderInfoDetailActivity.class));
        Activity detail = next();
        assertTrue(detail.isFinishing());
    }

    /** Leaving the detail of a group-buy order whose group is counting down stops the countdown (it ticked on every second after the page was gone). */
    @Test
    public void leavingAGroupOrdersDetailStopsItsCountdown() {
        Activity main = signIn();
        JsonObject order = orders("0", "1", "0").get(0);
        order.addProperty("order_biz_type", "1");
        order.addProperty("order_biz_status", "2");
        order.addProperty("current_time", "2026-01-01 10:00:00");
        order.addProperty("order_biz_expire", "2026-01-02 10:00:00");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BuyerOrderInfoDetailActivity.startActivity(main, order.get("order_no").getAsString(), order.get("sell_shop_id").getAsString());
        ActivityController<BuyerOrderInfoDetailActivity> page = Robolectric.buildActivity(BuyerOrderInfoDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        BuyerOrderInfoDetailActivity detail = page.get();
        assertTrue(idleUntil(() -> detail.orderTipTxtView.getText().toString().startsWith("距本团结束还剩")));
        page.pause().stop().destroy();
        String left = detail.orderInfo.getCurrent_time();
        long later = System.currentTimeMillis() + 2500;
        idleUntil(() -> System.currentTimeMillis() > later);
        assertEquals(left, detail.orderInfo.getCurrent_time());
    }

    /** The signed-in user's orders in the given state (null: any delivery state). */
    private static List<JsonObject> orders(String status, String pay, String delivery) {
        String wid = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wid").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (wid.equals(order.get("buyer_wid").getAsString()) && status.equals(order.get("order_status").getAsString())
                    && pay.equals(order.get("order_pay_status").getAsString())
                    && (delivery == null || delivery.equals(order.get("order_delivery_status").getAsString()))) {
                found.add(order);
            }
        }
        assertTrue(found.size() > 0);
        return found;
    }

    /** Waits until the shown tab's list holds the orders, by number, each row showing its goods; returns the list. */
    private static ListView assertShows(Activity list, List<JsonObject> expected) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject order : expected) {
            numbers.add(order.get("order_no").getAsString());
        }
        ListView[] rows = new ListView[1];
        assertTrue(idleUntil(() -> {
            View holder = list.findViewById(R.id.fragment_holder);
            rows[0] = ((PullToRefreshListView) holder.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
            return shownNumbers(rows[0]).equals(numbers);
        }));
        ListView view = rows[0];
        for (int i = 0; i < expected.size(); i++) {
            View row = view.getAdapter().getView(view.getHeaderViewsCount() + i, null, view);
            int count = 0;
            for (JsonElement detail : expected.get(i).getAsJsonArray("order_details")) {
                assertTrue(shownTexts(row).contains(detail.getAsJsonObject().get("goods_title").getAsString()));
                count += detail.getAsJsonObject().get("sku_quantity").getAsInt();
            }
            assertTrue(shownTexts(row).contains("共" + count + "件商品"));
        }
        return view;
    }

    /** Waits until the list draws the row at that position with a text of that word, down to its bottom, within the list's height. */
    static void assertDrawn(ListView rows, int position, String word) {
        assertTrue(word, idleUntil(() -> {
            View text = withText(rows.getChildAt(position - rows.getFirstVisiblePosition()), word);
            Rect area = new Rect(), drawn = new Rect();
            int[] at = new int[2];
            rows.getGlobalVisibleRect(area);
            text.getLocationInWindow(at);
            return text.getGlobalVisibleRect(drawn) && drawn.bottom == at[1] + text.getHeight() && area.contains(drawn);
        }));
    }

    static View withText(View root, String word) {
        if (root instanceof TextView && word.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> shownNumbers(ListView rows) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof OrderInfo) {
                numbers.add(((OrderInfo) rows.getAdapter().getItem(i)).getOrder_no());
            }
        }
        return numbers;
    }
}
