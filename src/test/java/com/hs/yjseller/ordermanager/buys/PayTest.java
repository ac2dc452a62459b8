package com.hs.yjseller.ordermanager.buys;

import static org.junit.Assert.assertEquals;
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
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J22: an unpaid order's pay button opens the pay sheet with the user's bank card; a wrong SMS code shows its message, the right one pays the order on the server and opens the success page. Alipay's stand-in leaves it unpaid. */
public class PayTest extends AppTestBase {

    @Test
    public void bankCardPaysTheOrderWithTheSmsCode() {
        ListView rows = orderRows(signIn(), R.id.ll_my_widget_todo_my);
        int first = rows.getHeaderViewsCount();
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(first)).getOrder_no());
        tap(rows.getAdapter().getView(first, null, rows), "付款");
        PayActivity pay = (PayActivity) next();
        assertTrue(idleUntil(() -> pay.viewFlipper.getDisplayedChild() == 1));
        pay.sendCodeBtn.performClick();
        assertTrue(idleUntil(() -> server.smsCode(order.get("payment_no").getAsString()) != null));
        JsonObject card = server.state.getAsJsonArray("bankCards").get(0).getAsJsonObject();
        assertTrue(pay.payNameTxTView.getText().toString().startsWith(card.get("bank_name").getAsString()));

        pay.payNameTxTView.performClick();
        ListView methods = pay.payMethodListView;
        for (int i = 0; i < methods.getAdapter().getCount(); i++) {
            if (shownTexts(methods.getAdapter().getView(i, null, methods)).contains("支付宝支付")) {
                methods.performItemClick(null, i, i);
            }
        }
        assertTrue(idleUntil(() -> pay.isSendWxAliPay));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", order.get("order_pay_status").getAsString());

        methods.performItemClick(null, 0, 0);
        String code = server.smsCode(order.get("payment_no").getAsString());
        type(pay, code.equals("000000") ? "111111" : "000000");
        assertTrue(idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        for (int i = 0; i < code.length(); i++) {
            tap(pay.customKeyBoardView, "删除");
        }
        type(pay, code);
        Activity success = next();
        assertTrue(success instanceof PaySuccessActivity);
        assertEquals("1", order.get("order_pay_status").getAsString());
    }

    /** From the signed-in main screen, taps a My tab order cell and returns the order list's rows once they show. */
    public static ListView orderRows(Activity main, int cell) {
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(cell).performClick();
        next();
        Activity list = next();
        ListView[] rows = new ListView[1];
        View holder = list.findViewById(R.id.fragment_holder) != null ? list.findViewById(R.id.fragment_holder) : list.getWindow().getDecorView();
        assertTrue(idleUntil(() -> (rows[0] = ((PullToRefreshListView) holder.findViewById(R.id.pull_refresh_list_view)).getRefreshableView())
                .getAdapter().getCount() > rows[0].getHeaderViewsCount() + rows[0].getFooterViewsCount()));
        return rows[0];
    }

    private static void type(PayActivity pay, String digits) {
        for (char digit : digits.toCharArray()) {
            tap(pay.customKeyBoardView, String.valueOf(digit));
        }
    }

    /** Taps the first text view under root that shows text. */
    public static void tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tap(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
