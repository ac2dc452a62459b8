package com.hs.yjseller.ordermanager.buys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.view.QuantityView;
import com.hs.yjseller.view.tagView.TagView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;

/** Buy now opens the confirm page with the user's default address, the goods and the total; + raises the count up to the stock, and the total; submitting adds the order on the server (taking stock) and opens the pay step. */
public class ConfirmOrderTest extends AppTestBase {

    @Test
    public void confirmShowsAddressAndGoodsAndSubmitOpensPay() {
        Activity main = signIn();
        JsonObject goods = server.state.getAsJsonArray("goods").get(0).getAsJsonObject();
        JsonObject sku = goods.getAsJsonArray("skus").get(1).getAsJsonObject();
        // a second address, listed after the first, is the default one: the page takes it, not the first
        JsonArray addresses = server.state.getAsJsonArray("addresses");
        addresses.add(addresses.get(0).deepCopy());
        addresses.get(0).getAsJsonObject().addProperty("is_default", "0");
        addresses.get(1).getAsJsonObject().addProperty("address_id", "90002");
        addresses.get(1).getAsJsonObject().addProperty("receiver", "李四");
        JsonObject address = null;
        for (JsonElement each : server.state.getAsJsonArray("addresses")) {
            address = "1".equals(each.getAsJsonObject().get("is_default").getAsString()) ? each.getAsJsonObject() : address;
        }
        Activity confirm = buyNow(main, goods, sku);
        assertEquals(address.get("receiver").getAsString(), text(confirm, R.id.receiver_name_text));
        assertEquals(address.get("mobile").getAsString(), text(confirm, R.id.receiver_mobile_text));
        assertTrue(text(confirm, R.id.address_text).endsWith(address.get("address").getAsString()));
        String price = "¥" + new BigDecimal(sku.get("price").getAsString()).setScale(2);
        assertEquals(price, text(confirm, R.id.total_price_text));

        // the goods line shows its title, sku, price and count whole within the screen (scrolled to if need be), while
        // 提交订单 stays on screen beside the total at its 48dp
        View goodsLine = ((ViewGroup) confirm.findViewById(R.id.order_item_goods_lin_lay)).getChildAt(0);
        goodsLine.requestRectangleOnScreen(new Rect(0, 0, goodsLine.getWidth(), goodsLine.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String[] shows = {goods.get("title").getAsString(), sku.get("sku_name").getAsString(), price, "x1"};
        int[] ids = {R.id.goods_title_label_text, R.id.goods_title_text, R.id.goods_price_text, R.id.goods_number_text};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shows[i], ((TextView) goodsLine.findViewById(ids[i])).getText().toString());
            assertTrue(shows[i], drawnWhole(goodsLine.findViewById(ids[i])));
        }
        assertEquals("快递 ¥0.00", text(confirm, R.id.shipment_text));
        TextView ok = confirm.findViewById(R.id.ok_btn);
        assertEquals("提交订单", ok.getText().toString());
        assertTrue(drawnWhole(ok) && drawnWhole(confirm.findViewById(R.id.total_price_text)));
        assertTrue(ok.getHeight() >= 48 * confirm.getResources().getDisplayMetrics().density);

        // + counts up to the sku's stock (it refused every + with 已超过最大购买数量): the line reads x2 and the total doubles
        int stock = sku.get("stock").getAsInt();
        ViewGroup lines = confirm.findViewById(R.id.order_item_goods_lin_lay);
        assertEquals(stock, ((QuantityView) lines.getChildAt(0).findViewById(R.id.buy_count_input)).getMaxCountNum());
        ShadowToast.reset();
        lines.getChildAt(0).findViewById(R.id.quantity_add).performClick();
        String twice = "¥" + new BigDecimal(sku.get("price").getAsString()).multiply(new BigDecimal(2)).setScale(2);
        assertTrue(idleUntil(() -> twice.equals(text(confirm, R.id.total_price_text))));
        assertEquals("x2", ((TextView) lines.getChildAt(0).findViewById(R.id.goods_number_text)).getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        int before = server.state.getAsJsonArray("orders").size();
        confirm.findViewById(R.id.ok_btn).performClick();
        Activity pay = next();
        assertTrue(pay instanceof PayActivity);
        JsonArray now = server.state.getAsJsonArray("orders");
        assertEquals(before + 1, now.size());
        JsonObject order = now.get(now.size() - 1).getAsJsonObject();
        assertEquals(order.get("order_no").getAsString(), pay.getIntent().getStringExtra(PayActivity.EXTRA_ORDER_NO_KEY));
        assertEquals(order.get("payment_no").getAsString(), pay.getIntent().getStringExtra(PayActivity.EXTRA_PAYMENT_NO_KEY));
        assertEquals(address.get("mobile").getAsString(), order.get("receiver_mobile").getAsString());
        JsonObject line = order.getAsJsonArray("order_details").get(0).getAsJsonObject();
        assertEquals(sku.get("sku_id").getAsString(), line.get("sku_id").getAsString());
        assertEquals("2", line.get("sku_quantity").getAsString());
        assertEquals(stock - 2, sku.get("stock").getAsInt());
        assertEquals(twice.substring(1), order.get("order_pay_balance").getAsString());
    }

    /** Goods a supplier ships (wpOrderType): the confirm page asks their freight to the address (it answered "no route"), and 提交订单 stays open to them. */
    @Test
    public void suppliedGoodsHaveTheirFreightToTheAddress() {
        JsonObject goods = server.state.getAsJsonArray("goods").get(0).getAsJsonObject();
        goods.addProperty("supplier_shop_id", "20009");
        ShadowToast.reset();
        ConfirmOrderActivity confirm = buyNow(signIn(), goods, goods.getAsJsonArray("skus").get(0).getAsJsonObject());
        assertTrue(idleUntil(() -> confirm.cartShopOrderList.get(0).getDelivery_list() != null));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("快递 ¥0.00", text(confirm, R.id.shipment_text));
        assertTrue(confirm.findViewById(R.id.ok_btn).isEnabled() && !confirm.findViewById(R.id.not_delivery_area_linLay).isShown());
    }

    /**
     * A top-up goods (virtualPay) asks the phone to top up, not an address (its routes answered "no route"): the latest number the
     * user topped up stands in the field with its carrier as the default; 号码 lists the saved numbers, 删除 and 清空 forget them on
     * the server, and the order keeps the typed number among the user's numbers.
     */
    @Test
    public void aTopUpAsksThePhoneWithTheNumbersToppedUpBefore() {
        JsonObject goods = server.state.getAsJsonArray("goods").get(0).getAsJsonObject();
        goods.addProperty("virtualPay", true);
        JsonArray saved = new JsonArray();
        saved.add("13300000002");
        saved.add("13800000009");
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().add("payMobiles", saved);
        ConfirmOrderActivity confirm = buyNow(signIn(), goods, goods.getAsJsonArray("skus").get(0).getAsJsonObject());
        assertTrue(idleUntil(() -> "中国移动(默认号码)".equals(text(confirm, R.id.phone_number_type))));
        assertEquals("138 0000 0009", text(confirm, R.id.phone_number_text));
        confirm.findViewById(R.id.address_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[][] rows = {{"138 0000 0009", "默认"}, {"133 0000 0002", "删除"}, {"清空"}};
        assertEquals(rows.length, confirm.phoneNumberList.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            View row = confirm.phoneNumberList.getChildAt(i);
            for (String word : rows[i]) {
                ArrayList<View> shown = new ArrayList<>();
                row.findViewsWithText(shown, word, View.FIND_VIEWS_WITH_TEXT);
                assertTrue(word, !shown.isEmpty() && drawnWhole(shown.get(0)) && shown.get(0).getHeight() >= 48 * confirm.getResources().getDisplayMetrics().density);
            }
        }
        confirm.phoneNumberList.getChildAt(1).findViewById(R.id.phone_number_item_img).performClick();
        assertTrue(idleUntil(() -> saved.size() == 1));
        confirm.phoneNumberList.getChildAt(1).findViewById(R.id.phone_number_item_clean_all).performClick();
        assertTrue(idleUntil(() -> server.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("payMobiles").size() == 0));

        ((TextView) confirm.findViewById(R.id.phone_number_text)).setText("18900000003");
        assertTrue(idleUntil(() -> "中国电信".equals(text(confirm, R.id.phone_number_type))));
        confirm.findViewById(R.id.ok_btn).performClick();
        assertTrue(next() instanceof PayActivity);
        JsonArray orders = server.state.getAsJsonArray("orders");
        assertEquals("18900000003", orders.get(orders.size() - 1).getAsJsonObject().get("receiver_mobile").getAsString());
        assertEquals("[\"18900000003\"]", server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("payMobiles").toString());
    }

    /**
     * A cross-border goods asking the ID with both photos (identityCardInfo 2; the split sent neither): the confirm order shows
     * 身份证号 未填写 and the photo row, its address block opens the ID form, whose 提交 gives the confirm order the masked number,
     * and the order is placed.
     */
    @Test
    public void aCrossBorderGoodsAsksTheIdBeforeTheOrder() {
        JsonObject goods = server.state.getAsJsonArray("goods").get(0).getAsJsonObject();
        goods.addProperty("seaGoods", true);
        goods.addProperty("identityCardInfo", "2");
        for (JsonElement address : server.state.getAsJsonArray("addresses")) {
            address.getAsJsonObject().addProperty("IDPhotoFront", server.url() + "/img/id/front.jpg");
            address.getAsJsonObject().addProperty("IDPhotoBack", server.url() + "/img/id/back.jpg");
        }
        ConfirmOrderActivity confirm = buyNow(signIn(), goods, goods.getAsJsonArray("skus").get(0).getAsJsonObject());
        assertTrue(idleUntil(() -> confirm.findViewById(R.id.id_card_lin_lay).isShown()));
        assertEquals("未填写", text(confirm, R.id.id_card_txt_view));
        assertEquals("已上传", text(confirm, R.id.id_card_photo_txt_view));
        com.hs.yjseller.icenter.address.AddressTest.touch(confirm.findViewById(R.id.receiver_address_info_relay));
        Activity form = next();
        TextView number = form.findViewById(R.id.add_address_personal_id);
        assertTrue(form instanceof com.hs.yjseller.icenter.address.EditAddressActivity && number.isShown() && form.findViewById(R.id.ll_id_card_photo).isShown());
        number.setText("330106199001011234");
        form.findViewById(R.id.add_address_save_btn).performClick();
        assertTrue(idleUntil(form::isFinishing));
        assertEquals("1", server.find("addresses", "address_id", "90001").get("is_default").getAsString()); // the form's save keeps my default
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(idleUntil(() -> "330106********1234".equals(text(confirm, R.id.id_card_txt_view))));
        int before = server.state.getAsJsonArray("orders").size();
        confirm.findViewById(R.id.ok_btn).performClick();
        assertTrue(next() instanceof PayActivity);
        assertEquals(before + 1, server.state.getAsJsonArray("orders").size());
    }

    /** Taps buy now on the goods' page, picks the sku and returns the confirm page once it shows the address (a top-up's: at once). */
    private static ConfirmOrderActivity buyNow(Activity main, JsonObject goods, JsonObject sku) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsDetailActivity.startActivityGoods(main, goods.get("shop_id").getAsString(), goods.get("goods_id").getAsString(), null, null);
        Activity detail = next();
        assertTrue(idleUntil(() -> text(detail, R.id.tv_goods_title).length() > 0));
        detail.findViewById(R.id.layout_bottom_btn2).performClick();
        ViewGroup tags = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.filter_tag_view);
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (tag instanceof TagView && sku.get("sku_name").getAsString().equals(((TextView) tag).getText().toString())) {
                tag.performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.select_btn_bottom).performClick();
        assertTrue(next() instanceof ConfirmOrderTransferActivity);
        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertTrue(idleUntil(() -> text(confirm, R.id.receiver_name_text).length() > 0 || ((ConfirmOrderActivity) confirm).isHasVirtualPay()));
        return (ConfirmOrderActivity) confirm;
    }

    /** Whether the view is drawn whole on the screen, nothing of it cut off. */
    static boolean drawnWhole(View view) {
        Rect drawn = new Rect();
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(drawn)
                && drawn.width() == view.getWidth() && drawn.height() == view.getHeight();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }
}
