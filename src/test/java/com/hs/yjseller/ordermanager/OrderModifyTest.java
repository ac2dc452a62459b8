package com.hs.yjseller.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** From the seller's unpaid orders, an order's freight (its row's income follows) and its consignee, region picked on the wheels, change on the server and the detail shows them; the freight form opened through its builder shows the freight. */
public class OrderModifyTest extends AppTestBase {

    @Test
    public void freightAndConsigneeOfAnUnpaidOrderChange() {
        Activity manager = orderManager();
        SlideGuideMenu menu = (SlideGuideMenu) manager.findViewById(R.id.ordersGuideMenuSlider);
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.UNPAID_GUIDE_MENU)).performClick();
        ListView[] rows = new ListView[1];
        assertTrue(idleUntil(() -> (rows[0] = rows(manager)).getAdapter().getCount() > rows[0].getHeaderViewsCount() + rows[0].getFooterViewsCount()
                && "0".equals(((OrderInfo) rows[0].getAdapter().getItem(rows[0].getHeaderViewsCount())).getOrder_pay_status())));
        int first = rows[0].getHeaderViewsCount();
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows[0].getAdapter().getItem(first)).getOrder_no());

        tap(rows[0].getAdapter().getView(first, null, rows[0]), "修改运费");
        Activity freight = next();
        // its save control shows its word; the older generated screen's input and 返回 do not show
        View save = freight.findViewById(R.id.title_save_btn);
        assertTrue(save.isShown() && "保存".equals(((TextView) save).getText().toString()));
        assertFalse(freight.findViewById(R.id.value_edit_txt).isShown() || freight.findViewById(R.id.back_btn).isShown());
        ((TextView) freight.findViewById(R.id.order_modify_value_edittext)).setText("-1");
        freight.findViewById(R.id.title_save_btn).performClick();
        assertEquals("请输入大于等于0的数字", ShadowToast.getTextOfLatestToast());
        ((TextView) freight.findViewById(R.id.order_modify_value_edittext)).setText("12.50");
        freight.findViewById(R.id.title_save_btn).performClick();
        assertTrue(idleUntil(freight::isFinishing));
        assertEquals("12.50", order.get("order_freight_balance").getAsString());
        // the row takes the changed order back: its income is the goods' and the new freight
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(freight).getResultCode(), shadowOf(freight).getResultIntent());
        assertTrue(shownTexts(rows[0].getAdapter().getView(first, null, rows[0])).contains("￥ " + order.get("order_buyer_pay_balance").getAsString()));

        tap(rows[0].getAdapter().getView(first, null, rows[0]), "修改地址");
        Activity consignee = next();
        ((TextView) consignee.findViewById(R.id.receiver_name_edit_txt)).setText("新收货人");
        ((TextView) consignee.findViewById(R.id.address_detail_edit_txt)).setText("文二路 8 号");
        String[] region = {pick(consignee, R.id.province_wheelview, "广东"), pick(consignee, R.id.city_wheelview, "深圳"), pick(consignee, R.id.zone_wheelview, "南山")};
        assertEquals(String.join(" ", region), ((TextView) consignee.findViewById(R.id.address_txtview)).getText().toString());
        consignee.findViewById(R.id.save_btn).performClick();
        assertTrue(idleUntil(consignee::isFinishing));
        assertEquals("新收货人", order.get("receiver_name").getAsString());
        assertEquals(Arrays.asList(region), Arrays.asList(order.get("receiver_province").getAsString(), order.get("receiver_city").getAsString(), order.get("receiver_contry").getAsString()));

        rows[0].getAdapter().getView(first, null, rows[0]).performClick();
        Activity detail = next();
        List<String> shown = shownTexts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("新收货人"));
        assertTrue(shown.contains(String.join(" ", region) + " 文二路 8 号"));
        assertTrue(shown.contains("￥ 12.50"));
        assertTrue(shown.contains("￥ " + order.get("order_buyer_pay_balance").getAsString()));
    }

    /** The signed-in seller's order manager, as the app opens it. */
    private Activity orderManager() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OrderManagerActivity.startActivity(main, 0);
        return next();
    }

    /** The order list of the manager's open tab. */
    private static ListView rows(Activity manager) {
        return ((PullToRefreshListView) manager.findViewById(R.id.content).findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
    }

    /** A paid order not yet shipped offers 修改地址 among the pending orders, and its new consignee is stored. */
    @Test
    public void consigneeOfAPaidUnshippedOrderChanges() {
        Activity manager = orderManager();
        ListView[] rows = new ListView[1];
        int[] at = {-1};
        assertTrue(idleUntil(() -> {
            rows[0] = rows(manager);
            for (int i = rows[0].getHeaderViewsCount(); i < rows[0].getAdapter().getCount() - rows[0].getFooterViewsCount(); i++) {
                OrderInfo info = (OrderInfo) rows[0].getAdapter().getItem(i);
                at[0] = "1".equals(info.getOrder_pay_status()) && "0".equals(info.getOrder_delivery_status()) ? i : at[0];
            }
            return at[0] >= 0;
        }));
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows[0].getAdapter().getItem(at[0])).getOrder_no());
        List<String> region = Arrays.asList(order.get("receiver_province").getAsString(), order.get("receiver_city").getAsString(), order.get("receiver_contry").getAsString());
        tap(rows[0].getAdapter().getView(at[0], null, rows[0]), "修改地址");
        Activity consignee = next();
        ((TextView) consignee.findViewById(R.id.receiver_name_edit_txt)).setText("新收货人");
        consignee.findViewById(R.id.save_btn).performClick();
        assertTrue(idleUntil(consignee::isFinishing));
        assertEquals("新收货人", order.get("receiver_name").getAsString());
        // the wheels were not turned, so the order keeps its region (not the wheels' first places)
        assertEquals(region, Arrays.asList(order.get("receiver_province").getAsString(), order.get("receiver_city").getAsString(), order.get("receiver_contry").getAsString()));
    }

    /** The freight form opened through its builder shows the order's freight under its title. */
    @Test
    public void freightFormOpenedThroughTheBuilderShowsTheFreight() {
        OrderInfo order = new OrderInfo();
        order.setOrder_freight_balance("8.00");
        Activity freight = Robolectric.buildActivity(OrderModifyActivity_.class, OrderModifyActivity_.intent(RuntimeEnvironment.getApplication()).orderInfo(order).isModifyShipping(true).get()).setup().get();
        assertEquals(Arrays.asList("取消", "修改运费", "保存"), shownTexts(freight.findViewById(R.id.layoutTitleBar)));
        assertEquals("8.00", ((TextView) freight.findViewById(R.id.order_modify_value_textview)).getText().toString());
    }

    /** Turns the wheel of that id to its first place whose name starts so, as a fling that stops there does; returns the name. */
    private static String pick(Activity screen, int wheelId, String name) {
        WheelView wheel = (WheelView) screen.findViewById(wheelId);
        ProviceCityWhellAdapter places = (ProviceCityWhellAdapter) wheel.getAdapter();
        int place = 0;
        while (!places.getItemObject(place).getName().startsWith(name)) {
            place++;
        }
        wheel.setCurrentItem(place, true);
        return places.getItemObject(place).getName();
    }

    /** Clicks the view under root that shows that text. */
    private static void tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tap(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
