package com.hs.yjseller.module.financial.fixedfund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.module.financial.fixedfund.product.FxFdPayConfirmActivity;
import com.hs.yjseller.module.financial.fixedfund.product.FxFdPayConfirmActivity_;
import com.hs.yjseller.module.financial.fixedfund.product.FxFdProdActivity;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The wallet's fund cell lists the server's products under the user's labelled asset figures; a product's page and its purchase confirmation (where one of the user's fund coupons usable now is picked, a 现金券 taking its amount off the order) lead to the pay page of a new fund order, whose cashier answers unpaid (支付失败); the confirmation opened through its builder shows the order too. */
public class FixedFundTest extends WalletTestBase {

    @Test
    public void productPurchaseConfirmedToItsPayPage() throws IOException {
        FixedFundActivity fund = (FixedFundActivity) openFund();
        RecyclerView products = (RecyclerView) fund.findViewById(R.id.recyclerView);
        assertTrue(idleUntil(() -> shownTitles(products).contains("稳盈30天")));
        assertEquals("返回", ((TextView) fund.findViewById(R.id.tv_back)).getText().toString());
        assertEquals(Arrays.asList("总资产(元)", "700.00", "可用余额(元)", "200.00", "累计收益(元)", "3.20", "充值", "提现"), shownTexts(header(products)).subList(0, 8));

        rowTitled(products, "稳盈30天").performClick();
        FxFdProdActivity product = (FxFdProdActivity) next();
        TextView name = (TextView) product.findViewById(R.id.txt_title);
        assertTrue(idleUntil(() -> "稳盈30天".equals(name.getText().toString())));
        // the title bar holds 返回 and the name; 立即投资 lies in the window at 48dp with its word
        assertEquals(Arrays.asList("返回", "稳盈30天"), shownTexts(product.findViewById(R.id.layoutTitleBar)));
        // under the head, the 投资期限 row shows its value; the quantity row's −, field and + lie whole at 48dp with their signs
        ListView rows = ((PullToRefreshListView) product.findViewById(R.id.list_option)).getRefreshableView();
        int termRow = rows.getHeaderViewsCount() + 1;
        // the head: 预期年化收益率's figure over its label, under it the three other figures side by side, each over its label, all whole in the window above the quantity row
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(headLaidOut(rows.getChildAt(termRow - 1 - rows.getFirstVisiblePosition()), rows.getChildAt(termRow + 1 - rows.getFirstVisiblePosition())));
        rows.setSelection(termRow);
        shadowOf(Looper.getMainLooper()).idle();
        View term = rows.getChildAt(termRow - rows.getFirstVisiblePosition());
        TextView termLabel = (TextView) term.findViewById(R.id.tv_single_label), termValue = (TextView) term.findViewById(R.id.tv_right_value);
        assertTrue(whole(term) && termLabel.isShown() && termValue.isShown());
        assertEquals(Arrays.asList("投资期限", "30天"), Arrays.asList(termLabel.getText().toString(), termValue.getText().toString()));
        View quantity = rows.getChildAt(termRow + 1 - rows.getFirstVisiblePosition()).findViewById(R.id.quantity_view);
        assertTrue(whole(quantity.findViewById(R.id.quantity_sub)) && whole(quantity.findViewById(R.id.quantity_content)) && whole(quantity.findViewById(R.id.quantity_add)));
        assertEquals(Arrays.asList("−", "1", "+"), shownTexts(quantity));
        // scrolled to the last row, its agreement line: the checkbox and 《服务协议》, which opens the bundled page
        int lastRow = rows.getAdapter().getCount() - rows.getFooterViewsCount() - 1;
        rows.setSelection(lastRow);
        shadowOf(Looper.getMainLooper()).idle();
        View last = rows.getChildAt(lastRow - rows.getFirstVisiblePosition());
        View terms = last.findViewById(R.id.jbh_notice_check_term);
        assertTrue(whole(terms) && whole(last.findViewById(R.id.jbh_notice_check_cb)));
        assertEquals("《服务协议》", ((TextView) terms).getText().toString());
        assertEquals("file:///android_asset/jbh_agreement.htm", openedPage(terms));
        TextView invest = (TextView) product.findViewById(R.id.tv_invest);
        assertTrue(onScreen(invest) && invest.getHeight() >= 48 && "立即投资".equals(invest.getText().toString()));
        product.findViewById(R.id.tv_invest).performClick();
        assertTrue(next() instanceof FxFdCheckLogin);
        FxFdPayConfirmActivity confirm = (FxFdPayConfirmActivity) next();
        TextView balance = (TextView) confirm.findViewById(R.id.txt_balance);
        assertTrue(idleUntil(() -> "¥200.00".equals(balance.getText().toString())));
        assertEquals(Arrays.asList("订单金额", "¥100.00", "账户余额", "¥200.00", "收益券"), shownTexts(confirm.findViewById(R.id.scroll_content_wrapper)).subList(3, 8));
        // the title bar holds 返回 and the screen's title
        assertEquals(Arrays.asList("返回", "确认投资"), shownTexts(confirm.findViewById(R.id.layoutTitleBar)));
        // the coupon row: the user's fund coupons usable now picked from the list (not the expired 现金券 nor the used one), a 20.00 现金券 (实付 ¥80.00),
        // then the 收益券, which takes no cash off; each paid: the new order and its cashier ask 80.00, then 100.00, and the cashier answers unpaid
        TextView confirmPay = (TextView) confirm.findViewById(R.id.confirm_pay);
        assertTrue(onScreen(confirmPay) && confirmPay.getHeight() >= 48 && "确认支付".equals(confirmPay.getText().toString()));
        String[][] added = {{"FX0002", "20.00", "1", "2027-12-31"}, {"FX0003", "50.00", "1", "2020-12-31"}, {"FX0004", "30.00", "2", "2027-12-31"}};
        for (String[] coupon : added) {
            JsonObject cash = server.state.getAsJsonObject("fund").getAsJsonArray("coupons").get(0).getAsJsonObject().deepCopy();
            cash.addProperty("couponSn", coupon[0]);
            cash.addProperty("every", "现金券");
            cash.addProperty("amount", coupon[1]);
            cash.addProperty("status", Integer.parseInt(coupon[2]));
            cash.addProperty("endDate", coupon[3]);
            server.state.getAsJsonObject("fund").getAsJsonArray("coupons").add(cash);
        }
        for (String[] pick : new String[][] {{"1", "您已选择一张20元收益券", "¥80.00", "80.00"}, {"0", "您已选择一张5元收益券", "¥100.00", "100.00"}}) {
            confirm.findViewById(R.id.rl_coupons).performClick();
            Activity coupons = next();
            ListView couponList = (ListView) coupons.findViewById(R.id.coupon_list_view);
            assertTrue(idleUntil(() -> couponList.getAdapter().getCount() > 0));
            List<String> offered = new ArrayList<>();
            for (int i = 0; i < couponList.getAdapter().getCount(); i++) {
                offered.add(((CouponData) couponList.getAdapter().getItem(i)).getCouponSn());
            }
            assertEquals(Arrays.asList("FX0001", "FX0002"), offered);
            couponList.getAdapter().getView(Integer.parseInt(pick[0]), null, couponList).findViewById(R.id.layout_single_coupon).performClick();
            shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
            assertEquals(Arrays.asList(pick[1], pick[2]), Arrays.asList(((TextView) confirm.findViewById(R.id.my_card)).getText().toString(),
                    ((TextView) confirm.findViewById(R.id.txt_pay)).getText().toString()));
            ShadowToast.reset();
            confirmPay.performClick();
            FxFdBaseWebViewActivity pay = (FxFdBaseWebViewActivity) next();
            JsonArray orders = server.state.getAsJsonArray("fundOrders");
            JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
            assertEquals(Arrays.asList("64001", pick[3]), Arrays.asList(order.get("pid").getAsString(), order.get("amount").getAsString()));

            String page = loadPage(pay.getWebview(), pay.segue.getWeb().getUrl(), "order_id=" + order.get("order_id").getAsString());
            assertTrue(page.contains("订单 ¥" + pick[3] + " 未支付"));
            assertTrue(pay.isFinishing());
            shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
            assertTrue(idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("unpaid", order.get("status").getAsString());
        }
        // the profile's 我的卡券 counts the 2 usable now; its list shows the expired 现金券 as 已失效, its detail too, not 立即使用
        fund.findViewById(R.id.iv_fixed_fund_profile).performClick();
        assertTrue(next() instanceof FxFdCheckLogin);
        Activity profile = next();
        assertTrue(idleUntil(() -> List.of("我的卡券", "2张").equals(shownTexts(profile.findViewById(R.id.layout_vouchers_fxfd_profile)))));
        profile.findViewById(R.id.layout_vouchers_fxfd_profile).performClick();
        Activity mine = next();
        ListView couponList = (ListView) mine.findViewById(R.id.coupon_list_view);
        assertTrue(idleUntil(() -> couponList.getCount() == 4));
        couponList.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        View expired = couponList.getChildAt(2 - couponList.getFirstVisiblePosition());
        assertEquals(List.of("现金券", "50.00"), List.of(((CouponData) couponList.getItemAtPosition(2)).getEvery(), ((CouponData) couponList.getItemAtPosition(2)).getAmount()));
        // the expired row's 已失效 stamp lies whole within the row, with its word
        View stamp = expired.findViewById(R.id.iv_label_uneffective);
        assertTrue(stamp.getVisibility() == View.VISIBLE && whole(stamp) && inWindow(expired).contains(inWindow(stamp)));
        assertEquals("已失效", String.valueOf(stamp.getContentDescription()));
        expired.findViewById(R.id.layout_single_coupon).performClick();
        assertEquals("已失效", ((TextView) next().findViewById(R.id.coupon_detail_action)).getText().toString());
    }

    @Test
    public void confirmationOpenedThroughTheBuilderShowsTheOrder() {
        Activity main = signIn();
        Activity confirm = Robolectric.buildActivity(FxFdPayConfirmActivity_.class, FxFdPayConfirmActivity_.intent(main).pid("64001").quantity(1).get()).setup().get();
        TextView balance = (TextView) confirm.findViewById(R.id.txt_balance);
        assertTrue(idleUntil(() -> "¥200.00".equals(balance.getText().toString())));
    }

    /** The confirmation's coupon picker offers the coupons for its product and share count: not one for another product nor one needing more shares. */
    @Test
    public void couponPickerOffersTheCouponsForThePurchase() {
        Activity main = signIn();
        Activity confirm = Robolectric.buildActivity(FxFdPayConfirmActivity_.class, FxFdPayConfirmActivity_.intent(main).pid("64001").quantity(1).get()).setup().get();
        assertTrue(idleUntil(() -> "¥200.00".equals(((TextView) confirm.findViewById(R.id.txt_balance)).getText().toString())));
        JsonArray stored = server.state.getAsJsonObject("fund").getAsJsonArray("coupons");
        for (String[] coupon : new String[][] {{"FX0005", "pid", "64001"}, {"FX0006", "pid", "64002"}, {"FX0007", "minShares", "2"}}) {
            JsonObject added = stored.get(0).getAsJsonObject().deepCopy();
            added.addProperty("couponSn", coupon[0]);
            added.addProperty(coupon[1], coupon[2]);
            stored.add(added);
        }
        confirm.findViewById(R.id.rl_coupons).performClick();
        ListView couponList = (ListView) next().findViewById(R.id.coupon_list_view);
        assertTrue(idleUntil(() -> couponList.getAdapter().getCount() > 0));
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < couponList.getAdapter().getCount(); i++) {
            offered.add(((CouponData) couponList.getAdapter().getItem(i)).getCouponSn());
        }
        assertEquals(Arrays.asList("FX0001", "FX0005"), offered);
    }

    /** Whether the product page's head shows its four figures whole, each over its label, the income rate's above the other three side by side, and lies in the window above the row under it. */
    private static boolean headLaidOut(View head, View below) {
        int[] ids = {R.id.tv_income_rate, R.id.tv_label_income_rate, R.id.tv_time_line, R.id.tv_label_time_line,
                R.id.tv_start_line, R.id.tv_label_start_line, R.id.tv_left_quantity, R.id.tv_label_left_quantity};
        Rect row = inWindow(head), shown = new Rect();
        Rect[] at = new Rect[ids.length];
        boolean laid = below != null && head.isShown() && row.top >= 0 && row.bottom <= inWindow(below).top;
        for (int i = 0; i < ids.length; i++) {
            TextView text = (TextView) head.findViewById(ids[i]);
            at[i] = inWindow(text);
            laid &= text.isShown() && text.length() > 0 && text.getGlobalVisibleRect(shown) && shown.equals(at[i]) && row.contains(at[i])
                    && (i % 2 == 0 || at[i].top >= at[i - 1].bottom);
        }
        return laid && at[1].bottom <= at[2].top && at[2].top == at[4].top && at[4].top == at[6].top && at[2].right <= at[4].left && at[4].right <= at[6].left;
    }

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The product rows the fund screen's list shows, laid out as the user sees them. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.fx_fd_prod_title) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The asset header row of the fund screen's list. */
    private static View header(RecyclerView list) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.fx_fd_header_totalAssets) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no asset header");
    }

    private static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(((TextView) row.findViewById(R.id.fx_fd_prod_title)).getText().toString());
        }
        return titles;
    }

    private static View rowTitled(RecyclerView list, String title) {
        for (View row : rows(list)) {
            if (title.equals(((TextView) row.findViewById(R.id.fx_fd_prod_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no product " + title);
    }
}
