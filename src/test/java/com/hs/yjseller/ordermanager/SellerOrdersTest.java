package com.hs.yjseller.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.market.SearchActivity;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The seller's order manager lists the shop's paid orders in progress (a shipped one waiting for the buyer's receipt), the unpaid tab only the unpaid ones, and a row opens its order's detail with its receiver's address, the page scrolling and its order's actions drawn below it; 关闭订单 closes the unpaid order (its goods deleted since), which the detail and the server show closed and the manager lists under 已关闭, and 删除订单 then deletes it; 无需物流 ships a paid order without logistics. */
public class SellerOrdersTest extends AppTestBase {

    @Test
    public void statusTabsListTheShopsOrdersAndARowOpensItsDetail() {
        Activity manager = manager();
        assertTrue(manager instanceof OrderManagerActivity);
        ListView pending = assertShows(manager, orders("0", "1"));
        // a shipped order waits for its buyer to confirm the receipt
        List<String> states = new ArrayList<>();
        for (int i = 0; i < pending.getAdapter().getCount(); i++) {
            if (pending.getAdapter().getItem(i) instanceof OrderInfo && "2".equals(((OrderInfo) pending.getAdapter().getItem(i)).getOrder_delivery_status())) {
                states.addAll(shownTexts(pending.getAdapter().getView(i, null, pending)));
            }
        }
        assertTrue(states.contains("待买家确认收货"));

        SlideGuideMenu menu = (SlideGuideMenu) manager.findViewById(R.id.ordersGuideMenuSlider);
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.UNPAID_GUIDE_MENU)).performClick();
        List<String> unpaid = orders("0", "0");
        ListView rows = assertShows(manager, unpaid);

        JsonObject order = server.find("orders", "order_no", unpaid.get(0));
        String total = "￥ " + order.get("order_buyer_pay_balance").getAsString();
        String price = "￥ " + order.getAsJsonArray("order_details").get(0).getAsJsonObject().get("unit_price").getAsString();
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        List<String> shown = shownTexts(row);
        assertEquals(total, shown.get(shown.indexOf("应付：") + 1));
        assertEquals(price, shown.get(shown.indexOf("售价：") + 1));
        row.performClick();
        Activity detail = next();
        assertTrue(shownTexts(detail.findViewById(R.id.order_info_info_and_logistics_linearLay)).contains(unpaid.get(0)));
        assertTrue(idleUntil(() -> {
            List<String> texts = shownTexts(detail.getWindow().getDecorView());
            return total.equals(texts.get(texts.indexOf("实收入：") + 1));
        }));
        // its receiver and the address it goes to
        List<String> texts = shownTexts(detail.getWindow().getDecorView());
        assertEquals(order.get("receiver_name").getAsString(), texts.get(texts.indexOf("收货人：") + 1));
        assertTrue(texts.contains(String.join(" ", order.get("receiver_province").getAsString(), order.get("receiver_city").getAsString(),
                order.get("receiver_contry").getAsString(), order.get("receiver_address").getAsString())));
        assertTrue(detail instanceof OrderInfoDetailActivity);

        // the unpaid order's actions stand drawn with their words below the page, which scrolls to its last row; 修改运费 opens the freight form
        List<Button> actions = new ArrayList<>();
        buttons(detail.findViewById(R.id.product_order_status_btn_lin_lay), actions);
        List<String> words = new ArrayList<>();
        for (Button action : actions) {
            assertTrue(action.getHeight() > 0 && action.getGlobalVisibleRect(new Rect()));
            words.add(action.getText().toString());
        }
        assertTrue(words.containsAll(Arrays.asList("关闭订单", "修改地址", "修改运费")));
        ViewGroup info = detail.findViewById(R.id.order_info_info_and_logistics_linearLay);
        ScrollView page = detail.findViewById(R.id.scroll_view);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.getChildAt(info.getChildCount() - 1).getGlobalVisibleRect(new Rect()));
        actions.get(words.indexOf("修改运费")).performClick();
        assertTrue(next() instanceof OrderModifyActivity);

        // 关闭订单, 确定, its goods since deleted from the shop: the page shows the order closed, its unpaid actions gone, the server holds it closed, and the manager lists it under 已关闭
        server.list("goods").remove(server.find("goods", "goods_id", order.getAsJsonArray("order_details").get(0).getAsJsonObject().get("goods_id").getAsString()));
        actions.get(words.indexOf("关闭订单")).performClick();
        Button confirm = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        TextView status = detail.findViewById(R.id.admin_order_status_Txt);
        assertTrue(idleUntil(() -> "订单关闭".equals(status.getText().toString())));
        assertEquals("订单关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order.get("order_status").getAsString());
        texts = shownTexts(detail.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("关闭原因：", "关闭时间：")) && !texts.contains("关闭订单") && !texts.contains("自动关闭时间："));
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.CLOSED_GUIDE_MENU)).performClick();
        assertShows(manager, Arrays.asList(unpaid.get(0)));

        // the closed order's 删除订单, 确定: the server no longer holds it and its page closes
        actions.clear();
        buttons(detail.findViewById(R.id.product_order_status_btn_lin_lay), actions);
        assertEquals("删除订单", actions.get(0).getText().toString());
        actions.get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(idleUntil(detail::isFinishing));
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.find("orders", "order_no", unpaid.get(0)) == null);
    }

    /** 无需物流 on a paid order waiting to be shipped: its row waits for the buyer's receipt with no actions left, the server holds it shipped without logistics, and so the tab shows it again. */
    @Test
    public void aPaidOrderShipsWithoutLogistics() {
        Activity manager = manager();
        ListView rows = assertShows(manager, orders("0", "1"));
        int at = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof OrderInfo && "0".equals(((OrderInfo) rows.getAdapter().getItem(i)).getOrder_delivery_status())) {
                at = i;
            }
        }
        int row = at;
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(row)).getOrder_no());
        List<Button> actions = new ArrayList<>();
        buttons(rows.getAdapter().getView(row, null, rows), actions);
        for (Button action : actions) {
            if ("无需物流".equals(action.getText().toString())) {
                action.performClick();
            }
        }
        assertTrue(idleUntil(() -> shownTexts(rows.getAdapter().getView(row, null, rows)).contains("待买家确认收货")));
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!shownTexts(rows.getAdapter().getView(row, null, rows)).contains("无需物流"));
        assertEquals("3", order.get("order_delivery_status").getAsString());

        SlideGuideMenu menu = (SlideGuideMenu) manager.findViewById(R.id.ordersGuideMenuSlider);
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.UNPAID_GUIDE_MENU)).performClick();
        assertShows(manager, orders("0", "0"));
        menu.getMenuView(0).performClick();
        ListView again = assertShows(manager, orders("0", "1"));
        assertTrue(shownTexts(again.getAdapter().getView(row, null, again)).contains("待买家确认收货"));
    }

    /** 删除订单 on a completed order that the server sends with an empty refund record, 确定: the order is deleted. */
    @Test
    public void aCompletedOrderWithAnEmptyRefundRecordIsDeleted() {
        String number = orders("1", "1").get(1);
        JsonObject refund = new JsonObject();
        refund.addProperty("refund_status", "");
        server.find("orders", "order_no", number).add("refund_info", refund);
        Activity manager = manager();
        SlideGuideMenu menu = (SlideGuideMenu) manager.findViewById(R.id.ordersGuideMenuSlider);
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.COMPLETED_GUIDE_MENU)).performClick();
        ListView rows = assertShows(manager, orders("1", "1"));
        List<Button> actions = new ArrayList<>();
        buttons(rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows), actions);
        assertEquals("删除订单", actions.get(0).getText().toString());
        actions.get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(idleUntil(() -> server.find("orders", "order_no", number) == null));
    }

    @Test
    public void managerOpenedThroughTheBuilderSwitchesItsStatusTabsAndOpensTheSearch() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.startActivity(OrderManagerActivity_.intent(main).get());
        Activity manager = next();
        SlideGuideMenu menu = (SlideGuideMenu) manager.findViewById(R.id.ordersGuideMenuSlider);
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.UNPAID_GUIDE_MENU)).performClick();
        assertShows(manager, orders("0", "0"));
        manager.findViewById(R.id.search_layout).performClick();
        assertTrue(next() instanceof SearchActivity);
    }

    /** The manager opened through the builder lists its first tab from one tab fragment (a second was made and replaced the first: the tabs were set up twice). */
    @Test
    public void managerOpenedThroughTheBuilderSetsUpItsTabsOnce() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.startActivity(OrderManagerActivity_.intent(main).get());
        OrderManagerActivity manager = (OrderManagerActivity) next();
        assertShows(manager, orders("0", "1"));
        assertEquals(1, manager.getSupportFragmentManager().getFragments().size());
    }

    /** Signs in and opens the order manager. */
    private static Activity manager() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OrderManagerActivity.startActivity(main, 0);
        return next();
    }

    /** The buttons under view. */
    private static void buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            buttons(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The numbers of the signed-in seller's orders with that order and pay status. */
    private static List<String> orders(String status, String pay) {
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        List<String> found = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (shop.equals(order.get("sell_shop_id").getAsString()) && status.equals(order.get("order_status").getAsString())
                    && pay.equals(order.get("order_pay_status").getAsString())) {
                found.add(order.get("order_no").getAsString());
            }
        }
        assertTrue(found.size() > 0);
        return found;
    }

    /** Waits until the shown tab's list holds exactly those orders, by number; returns the list. */
    private static ListView assertShows(Activity manager, List<String> numbers) {
        ListView[] rows = new ListView[1];
        assertTrue(idleUntil(() -> {
            View content = manager.findViewById(R.id.content);
            rows[0] = ((PullToRefreshListView) content.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < rows[0].getAdapter().getCount(); i++) {
                if (rows[0].getAdapter().getItem(i) instanceof OrderInfo) {
                    shown.add(((OrderInfo) rows[0].getAdapter().getItem(i)).getOrder_no());
                }
            }
            return shown.equals(numbers);
        }));
        return rows[0];
    }
}
