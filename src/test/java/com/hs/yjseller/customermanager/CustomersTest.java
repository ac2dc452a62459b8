package com.hs.yjseller.customermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.entities.ShopUserObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J49: the customer manager lists the buyers of my shop's orders; a customer's detail shows them and their orders. */
public class CustomersTest extends AppTestBase {

    @Test
    public void customersAreMyShopsBuyersAndADetailShowsTheirOrders() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CustomerManagerActivity_.intent(main).start();
        CustomerManagerActivity manager = (CustomerManagerActivity) next();
        assertTrue(idleUntil(() -> manager.adapter.getCount() == 1));
        ShopUserObject customer = (ShopUserObject) manager.adapter.getItem(0);
        assertEquals("测试掌柜", customer.getNick_name());
        assertEquals("1", manager.channelList.get(0).getCount());

        ListView rows = manager.listView.getRefreshableView();
        rows.performItemClick(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), rows.getHeaderViewsCount(), 0);
        CustomerDetailActivity detail = (CustomerDetailActivity) next();
        int orders = 0;
        for (JsonElement order : server.list("orders")) {
            orders += customer.getUser_id().equals(order.getAsJsonObject().get("buyer_wid").getAsString()) ? 1 : 0;
        }
        int shown = orders;
        assertTrue(idleUntil(() -> detail.pullToRefreshListView.getRefreshableView().getBaseAdapter().getCount() == shown));
        assertEquals(customer.getMobile(), detail.userPhone.getText().toString());
        assertTrue(detail.orderTxtView.getText().toString().contains(String.valueOf(orders)));
    }
}
