/*
 * Takes the signed-in user's top order row to its detail and opens the red packet from the coupon
 * icon. It then compares the dialog's title and its WeChat share title with the server's
 * orderRedPackets record. That record is reached through the order's payment_no, so the expected
 * values follow whichever order the list puts first.
 */
package com.hs.yjseller.home.popmanager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.buys.PayTest;

import org.junit.Test;

/** A paid order the server has a red packet for shows its red packet from the order detail, and the packet is shared through the ShareSDK stand-in. */
public class OrderRedPacketTest extends AppTestBase {

    @Test
    public void paidOrderShowsItsRedPacketAndSharesIt() {
        ListView rows = PayTest.orderRows(signIn(), R.id.ll_my_widget_my_order);
        // Data rows start after the header views, so this is the adapter position of the top
        // order. For example, one header gives position 1.
        int first = rows.getHeaderViewsCount();
        // The server record is looked up by the row's order number, and the packet is then found
        // by that record's payment_no.
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(first)).getOrder_no());
        JsonObject packet = server.find("orderRedPackets", "payment_no", order.get("payment_no").getAsString());
        rows.getAdapter().getView(first, null, rows).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        assertTrue(idleUntil(() -> detail.findViewById(R.id.coupon_icon).isShown()));
        detail.findViewById(R.id.coupon_icon).performClick();
        OrderRedPacketDialog dialog = (OrderRedPacketDialog) next();
        TextView title = (TextView) dialog.findViewById(R.id.remind_title);
        String expected = packet.getAsJsonObject("webShare").getAsJsonObject("info").get("title").getAsString();
        // Waits for non-empty shown text so the equality check below does not run against a title
        // not yet filled.
        assertTrue(idleUntil(() -> title.isShown() && title.getText().length() > 0));
        assertEquals(expected, title.getText().toString());
        // 分享 and the close stand with their words at a size a user can tap
        float dp = dialog.getResources().getDisplayMetrics().density;
        TextView share = (TextView) dialog.findViewById(R.id.btn_share);
        View close = dialog.findViewById(R.id.iv_close);
        assertTrue(share.isShown() && "分享".equals(share.getText().toString()) && share.getHeight() >= 48 * dp);
        // The close is a plain View, so its word is checked through the content description, and
        // both its width and height must reach 48dp.
        assertTrue(close.isShown() && "关闭".equals(close.getContentDescription()) && close.getWidth() >= 48 * dp && close.getHeight() >= 48 * dp);
        share.performClick();
        // String.valueOf turns null params into "null", which fails the check and shows that text
        // as the assertion message.
        String shared = String.valueOf(VkerApplication.getInstance().getAppActionParams());
        assertTrue(shared, shared.contains("weixin") && shared.contains(packet.getAsJsonObject("webShare").getAsJsonObject("share").getAsJsonObject("weixin").get("title").getAsString()));
        close.performClick();
        assertTrue(dialog.isFinishing());
    }
}
