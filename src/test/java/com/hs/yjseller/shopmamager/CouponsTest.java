/*
 * Compares the card pack's coupon list against the fake server's state. Expected titles are the
 * coupons whose receivers hold the first user's wid, split into usable and expired by end date,
 * each group in server order, with usable first. It then opens the first coupon's detail and waits
 * for 立即使用 and its title. That action must open the coupon goods list, which should hold the
 * on-shelf goods of the coupon's shop in server order.
 */
package com.hs.yjseller.shopmamager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.icenter.cardpack.CouponDetailActivity;
import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The coupons' goods list lives in this package. My tab -> card pack lists the coupons the user has received, usable ones before the expired; a coupon's detail leads to the goods it can be used on. */
public class CouponsTest extends AppTestBase {

    @Test
    public void cardPackListsCouponsAndADetailOpensItsGoods() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_my_widget_my_card_pack).performClick();
        // The first activity started by the tap is passed over; the card pack is the second one
        // started.
        next();
        Activity pack = next();
        assertTrue(pack instanceof CouponsManagerActivity);
        ListView list = (ListView) pack.findViewById(R.id.coupon_list_view);
        // Both dates are zero-padded yyyy-MM-dd strings, so string order matches date order. A
        // coupon ending today compares equal and counts as usable.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> usable = new ArrayList<>();
        List<String> expired = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            // JsonArray.contains compares JsonElements with equals, so the wid must match in JSON
            // type as well as value.
            if (coupon.getAsJsonArray("receivers").contains(server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wid"))) {
                (coupon.get("endDate").getAsString().compareTo(today) < 0 ? expired : usable).add(coupon.get("title").getAsString());
            }
        }
        // At least one expired coupon must exist, or the usable-before-expired order would go
        // untested.
        assertTrue(expired.size() > 0);
        usable.addAll(expired);
        // The list fills after the server replies, so only the count is awaited before reading the
        // rows.
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == usable.size()));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built with a null convertView, so all of them are read even if only some
            // are laid out on screen.
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_coupon_name)).getText().toString());
        }
        assertEquals(usable, shown);

        // server.find looks the coupon up by the first shown title, whose shop_id later picks the
        // expected goods.
        JsonObject coupon = server.find("coupons", "title", usable.get(0));
        // The click goes to a freshly built row, so it works only because getView attaches the
        // row's click listener.
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_single_coupon).performClick();
        Activity detail = next();
        assertTrue(detail instanceof CouponDetailActivity);
        TextView action = (TextView) detail.findViewById(R.id.coupon_detail_action);
        assertTrue(idleUntil(() -> "立即使用".equals(action.getText().toString())));
        assertEquals(usable.get(0), ((TextView) detail.findViewById(R.id.coupon_detail_title)).getText().toString());

        action.performClick();
        Activity goods = next();
        assertTrue(goods instanceof CouponGoodsListActivity);
        // infos is the activity's live list, so the wait below sees items as the reply adds them.
        List<Object> infos = ((CouponGoodsListActivity) goods).infos;
        List<String> expected = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            // shop_id is compared as JsonElement with equals, so the goods and the coupon must
            // store it in the same JSON type.
            if (item.get("shop_id").equals(coupon.get("shop_id")) && "1".equals(item.get("shelves").getAsString())) {
                expected.add(item.get("goods_id").getAsString());
            }
        }
        assertTrue(idleUntil(() -> infos.size() == expected.size()));
        List<String> listed = new ArrayList<>();
        for (Object item : infos) {
            listed.add(((MarketProduct) item).getGoods_id());
        }
        // The goods ids must match in order as well as in number.
        assertEquals(expected, listed);
    }
}
