package com.hs.yjseller.ordermanager.buys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** An unpaid order's pay button opens the pay sheet with the user's bank card, its phone, the code boxes and the keypad in view; a wrong SMS code shows its message, the right one pays the order on the server and opens the success page, without the ID-card upload the order doesn't need. WeChat Pay and Alipay answer that the payment failed: the pay sheet says so and the order stays unpaid. */
public class PayTest extends AppTestBase {

    @Test
    public void bankCardPaysTheOrderWithTheSmsCode() {
        PayActivity pay = paySheet();
        JsonObject order = server.find("orders", "order_no", pay.orderNo);
        pay.sendCodeBtn.performClick();
        assertTrue(idleUntil(() -> server.smsCode(order.get("payment_no").getAsString()) != null));
        for (View shown : new View[]{pay.payNameTxTView, pay.phoneTxtView, pay.splitBoxEditTxt, pay.sendCodeBtn, pay.customKeyBoardView}) {
            assertTrue(shown.getGlobalVisibleRect(new Rect()));
        }
        JsonObject card = server.state.getAsJsonArray("bankCards").get(0).getAsJsonObject();
        assertTrue(pay.payNameTxTView.getText().toString().startsWith(card.get("bank_name").getAsString()));

        pay.payNameTxTView.performClick();
        ListView methods = pay.payMethodListView;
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
        // the order needs no ID card: the header's upload button stays hidden with its block
        assertTrue(idleUntil(() -> success.findViewById(R.id.view_sub_order_success_header_tips_txt_view) != null
                && success.findViewById(R.id.view_sub_order_success_header_tips_txt_view).isShown()));
        assertFalse(success.findViewById(R.id.setupcenter_phone_upload_id).isShown());
        // its 查看订单 shows with its word and opens the order
        assertTrue(shownTexts(success.findViewById(R.id.bottom_continue_txt_view)).contains("查看订单"));
        success.findViewById(R.id.bottom_continue_txt_view).performClick();
        assertTrue(next() instanceof BuyerOrderInfoDetailActivity);
    }

    @Test
    public void weChatPayAndAlipaySayTheyFailedAndTheOrderStaysUnpaid() {
        PayActivity pay = paySheet();
        JsonObject order = server.find("orders", "order_no", pay.orderNo);
        // back first asks whether to give up paying; the sheet stays open meanwhile
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pay.isFinishing());
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要取消支付这笔订单吗？"));
        ShadowDialog.getLatestDialog().dismiss();
        pay.payNameTxTView.performClick();
        payWith(pay, "微信支付");
        assertTrue(idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("sendReq"))));
        weChatAnswers(-1);
        assertTrue(next().isFinishing());
        assertEquals("请确认是否安装微信或微信是否正常运行 -1", ShadowToast.getTextOfLatestToast());
        payWith(pay, "支付宝支付");
        assertTrue(idleUntil(() -> "支付宝未完成付款 -1".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", order.get("order_pay_status").getAsString());
    }

    /** Signs in and taps the first unpaid order's pay button; returns the pay sheet once it shows the bank card page. */
    private static PayActivity paySheet() {
        ListView rows = orderRows(signIn(), R.id.ll_my_widget_todo_my);
        int first = rows.getHeaderViewsCount();
        tap(rows.getAdapter().getView(first, null, rows), "付款");
        PayActivity pay = (PayActivity) next();
        assertTrue(idleUntil(() -> pay.viewFlipper.getDisplayedChild() == 1));
        return pay;
    }

    private static void payWith(PayActivity pay, String method) {
        ListView methods = pay.payMethodListView;
        for (int i = 0; i < methods.getAdapter().getCount(); i++) {
            if (shownTexts(methods.getAdapter().getView(i, null, methods)).contains(method)) {
                methods.performItemClick(null, i, i);
            }
        }
    }

    /** WeChat's answer to the pay request (errCode), sent back as the WeChat app does: to <applicationId>.wxapi.WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        args.targetPkgName = app;
        args.targetClassName = app + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://pay";
        args.bundle = bundle;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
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
