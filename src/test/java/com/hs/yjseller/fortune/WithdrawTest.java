/*
 * Each test starts from the wallet and goes through openForm, which waits for a balance of 1280.50
 * and passes through the transfer screen to WithdrawCashActivity; openWithdraw also waits for the
 * card ending 1234 and fills in an amount. The tests change the server state (user, bankCards,
 * withdrawChannels) before opening the form and read the state back afterwards. When a child
 * screen such as the pay-password setup or the account binding finishes, its result code and
 * intent are handed to the cash screen with receiveResult, paired with the intent the cash screen
 * started for a result.
 */
package com.hs.yjseller.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.R;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;
import com.hs.yjseller.view.SplitBoxEditText;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An amount withdrawn from the wallet to the bound card, confirmed with the pay password, lowers the server's balance and adds a withdrawal record, listed under 提现记录; a user without a pay password sets it there (set, confirm, the SMS code's 4 boxes); the bank's province lists its cities. */
public class WithdrawTest extends WalletTestBase {

    @Test
    public void withdrawalLowersTheBalanceAndIsRecorded() {
        // The record count is taken before withdrawing, so the test can check that exactly one
        // record is added.
        JsonArray records = server.state.getAsJsonArray("withdrawals");
        int before = records.size();
        Activity wallet = openWallet();
        WithdrawCashActivity cash = openWithdraw(wallet, "100");
        // the form stands in the window: 返回 in the title bar, then the account line, the amount field and 提现
        assertTrue(whole(cash.backBtn) && whole(cash.bindRelay) && whole(cash.okBtn));
        assertEquals(Arrays.asList("返回", "提现", "提现"), Arrays.asList(cash.backBtn.getText().toString(), cash.titleTxtView.getText().toString(), cash.okBtn.getText().toString()));
        // Compares the tops in window coordinates to check the order from top to bottom: back
        // button, account line, amount field, then the button.
        assertTrue(top(cash.backBtn) < top(cash.bindRelay) && top(cash.bindRelay) < top(cash.withdrawCashEditTxt) && top(cash.withdrawCashEditTxt) < top(cash.okBtn));
        cash.okBtn.performClick();
        passwordTo(cash);
        assertTrue(idleUntil(cash::isFinishing));
        // 1280.50 less the 100 withdrawn leaves 1180.50.
        assertEquals("1180.50", user().get("balance").getAsString());
        assertEquals(before + 1, records.size());
        // The new record sits at index before, the first slot past the old records, and holds the
        // amount with two decimals.
        assertEquals("100.00", records.get(before).getAsJsonObject().get("ww_amount").getAsString());

        wallet.findViewById(R.id.tv_right_btn).performClick();
        FortuneListActivity withdrawals = (FortuneListActivity) next();
        // The first ten characters of the new record's apply time are the date part that the row's
        // title shows.
        String today = records.get(before).getAsJsonObject().get("ww_apply_time").getAsString().substring(0, 10);
        // The fixture's record comes first and the new record second.
        assertTrue(idleUntil(() -> shownWithdrawals(withdrawals).equals(Arrays.asList("2017-01-05 100.00", today + " 100.00"))));
        assertEquals("提现记录", withdrawals.title.getText().toString());
    }

    @Test
    public void aFirstPayPasswordIsSetFromTheWithdrawWithTheSmsCode() {
        // Without a pay password, the withdraw button opens the setup screen instead of asking for
        // the password.
        user().remove("pay_password");
        WithdrawCashActivity cash = openWithdraw(openWallet(), "100");
        cash.okBtn.performClick();
        Activity set = next();
        View keyboard = set.findViewById(R.id.keyboard);
        ViewFlipper pages = (ViewFlipper) set.findViewById(R.id.flipper);
        assertTrue(shownTexts(pages.getCurrentView()).contains("设置支付密码"));
        typeKeys(keyboard, "654321");
        // The flipper moves from page 0 (set) to page 1 (confirm) once the six digits are typed.
        assertTrue(idleUntil(() -> pages.getDisplayedChild() == 1 && shownTexts(pages.getCurrentView()).contains("请再次输入支付密码")));
        typeKeys(keyboard, "654321");
        TextView send = (TextView) set.findViewById(R.id.resend_txt);
        // Page 2 takes the SMS code; the test waits for it and for the resend label's text to end
        // in s.
        assertTrue(idleUntil(() -> pages.getDisplayedChild() == 2 && send.getText().toString().endsWith("s")));
        // Reads the code the fake server issued for the user's mobile, so the test can type it.
        String code = server.smsCode(user().get("mobile").getAsString());
        SplitBoxEditText box = (SplitBoxEditText) pages.getCurrentView().findViewById(R.id.codeBox);
        // Typing only the first two digits checks that a partial entry shows in the boxes.
        typeKeys(keyboard, code.substring(0, 2));
        assertEquals(code.substring(0, 2), box.getText());
        // the typed digits show: the code's boxes stand on screen nearly as tall as a key of the pad
        assertTrue(onScreen(box) && box.getHeight() >= keyboard.findViewWithTag("0").getHeight() * 3 / 4);
        typeKeys(keyboard, code.substring(2));
        assertTrue(idleUntil(set::isFinishing));
        assertEquals("654321", user().get("pay_password").getAsString());
        // Hands the setup screen's result back to the cash screen, which then asks for the new
        // password.
        shadowOf(cash).receiveResult(shadowOf(cash).getNextStartedActivityForResult().intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        passwordTo(cash);
        assertTrue(idleUntil(cash::isFinishing));
        assertEquals("1180.50", user().get("balance").getAsString());
    }

    @Test
    public void amountsAboveTheBalanceOrBelowTheMinimumShowTheirMessage() {
        // 5000 is above the balance of 1280.50, which gives the first message.
        WithdrawCashActivity cash = openWithdraw(openWallet(), "5000");
        // The reset makes the toast count below cover only these two taps.
        ShadowToast.reset();
        cash.okBtn.performClick();
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        // 5 is below the minimum of 10.00, which gives the second message.
        cash.withdrawCashEditTxt.setText("5");
        cash.okBtn.performClick();
        assertEquals("单笔提现金额须≥10.00元", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // Neither rejected amount changes the balance.
        assertEquals("1280.50", user().get("balance").getAsString());
    }

    @Test
    public void theBankProvinceListsItsCitiesAndTheChosenCityShows() {
        WithdrawCashActivity cash = openWithdraw(openWallet(), "100");
        cash.CashAccountProvinceRelay.performClick();
        // Idling lets the province dialog show before its item is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the third province; the dialog shown after it is its city list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("广州市", "深圳市"), Arrays.asList(shadowOf(cities).getItems()));
        // Item 1 is the second city, which the label shows after the province.
        shadowOf(cities).clickOnItem(1);
        assertEquals("广东 深圳市", cash.tv_province_city.getText().toString());
    }

    @Test
    public void theFormBindsAnAccountWithThePayPasswordAndShowsItsBranch() {
        // a card added by 添加银行卡, not the withdraw account: 换绑 keeps it, stored before the new account
        JsonObject other = server.find("bankCards", "card_id", "50001").deepCopy();
        // The copy gets a new id and a cash_account of "0", so it is a stored card but not the
        // withdraw account.
        other.addProperty("card_id", "50002");
        other.addProperty("bank_name", "工商银行");
        other.addProperty("account_num", "6222000000007773");
        other.addProperty("cash_account", "0");
        server.list("bankCards").add(other);
        WithdrawCashActivity cash = openWithdraw(openWallet(), "100");
        // The tap asks for the pay password first, then opens the binding screen.
        cash.bindRelay.performClick();
        passwordTo(cash);
        Activity account = next();
        assertEquals("换绑提现账户", ((TextView) account.findViewById(R.id.titleTxtView)).getText().toString());
        // bindAccount returns the picked region joined by commas. If it were "广东,深圳市", the branch
        // stored would be that plus ",西湖支行", and the form would show "广东 深圳市".
        String picked = bindAccount(account, "测试掌柜", "6222020000005678", "西湖支行");
        // the server took the pay password: the new account replaced the former one
        JsonObject card = server.find("bankCards", "account_num", "6222020000005678");
        assertEquals(picked + ",西湖支行", card.get("branch").getAsString());
        // The former withdraw account 50001 is gone, while the copy 50002 stays.
        assertNull(server.find("bankCards", "card_id", "50001"));
        shadowOf(cash).receiveResult(shadowOf(cash).getNextStartedActivityForResult().intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        // The form shows the new account once its number ends with the new card's last four
        // digits.
        assertTrue(idleUntil(() -> cash.withdrawCashAccountTxtView.getText().toString().endsWith("5678")));
        assertEquals(picked.replace(",", " "), cash.tv_province_city.getText().toString());
        assertEquals("西湖支行", cash.tv_branch_name.getText().toString());
        assertTrue(cash.tv_branch_name.isShown() && cash.tv_branch_name.getWidth() > 0 && cash.tv_province_city.getWidth() > 0);
        // 提现 names the new withdraw account on the password screen and in the record, not the card stored first
        cash.okBtn.performClick();
        WebView named = (WebView) passwordTo(cash).findViewById(R.id.input_payment_password_html);
        // The password page names the bank and masks all but the last four digits.
        assertTrue(shadowOf(named).getLastLoadDataWithBaseURL().data.endsWith(card.get("bank_name").getAsString() + " **** **** **** 5678"));
        assertTrue(idleUntil(cash::isFinishing));
        JsonArray records = server.state.getAsJsonArray("withdrawals");
        // The newest record carries the same masked account name.
        assertEquals(card.get("bank_name").getAsString() + " **** **** **** 5678", records.get(records.size() - 1).getAsJsonObject().get("bank_name").getAsString());
    }

    @Test
    public void anEnabledAlipayWayBindsTheAlipayAccountForWithdrawals() {
        // the server offers the Alipay way too: its row, tapped, asks the Alipay account, which 保存 makes the withdraw account (it answered "no route")
        JsonObject way = server.list("withdrawChannels").get(0).getAsJsonObject().deepCopy();
        way.addProperty("cfg_name", "支付宝");
        way.addProperty("bankCard", false);
        way.addProperty("aliPay", true);
        server.list("withdrawChannels").add(way);
        WithdrawCashActivity cash = openWithdraw(openWallet(), "100");
        cash.bindRelay.performClick();
        passwordTo(cash);
        Activity account = next();
        ViewGroup ways = account.findViewById(R.id.withdrawalsCfgLinLay);
        // Waits until both channel rows are built and the second one is on screen.
        assertTrue(idleUntil(() -> ways.getChildCount() == 2 && onScreen(ways.getChildAt(1))));
        // The Alipay row must be at least 48dp tall, converted to pixels with the screen density.
        assertTrue(shownTexts(ways.getChildAt(1)).contains("支付宝") && ways.getChildAt(1).getHeight() >= 48 * account.getResources().getDisplayMetrics().density);
        ways.getChildAt(1).performClick();
        // Picking Alipay shows the Alipay account and name fields and hides the card holder field.
        assertTrue(onScreen(account.findViewById(R.id.aliPayNoEditTxt)) && onScreen(account.findViewById(R.id.aliPayNameEditTxt)) && !account.findViewById(R.id.cardHolderEditTxt).isShown());
        ((TextView) account.findViewById(R.id.aliPayNoEditTxt)).setText("zhanggui@example.com");
        ((TextView) account.findViewById(R.id.aliPayNameEditTxt)).setText("测试掌柜");
        account.findViewById(R.id.saveBtn).performClick();
        assertTrue(idleUntil(account::isFinishing));
        JsonObject alipay = server.find("bankCards", "account_num", "zhanggui@example.com");
        // The stored Alipay account has type "1", is marked as the withdraw account and keeps the
        // typed name.
        assertEquals(Arrays.asList("1", "1", "测试掌柜"), Arrays.asList(alipay.get("type").getAsString(), alipay.get("cash_account").getAsString(), alipay.get("account_name").getAsString()));
        assertNull(server.find("bankCards", "card_id", "50001"));
        shadowOf(cash).receiveResult(shadowOf(cash).getNextStartedActivityForResult().intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        // The form names the Alipay account as 支付宝 followed by the account.
        assertTrue(idleUntil(() -> "支付宝 zhanggui@example.com".equals(cash.withdrawCashAccountTxtView.getText().toString())));
    }

    @Test
    public void storedCardsWithoutAWithdrawAccountAskForOne() {
        // the stored card is no withdraw account (a card added by 添加银行卡): the form names none and 提现 goes no further (it named the card and went on to the pay screen)
        server.find("bankCards", "card_id", "50001").addProperty("cash_account", "0");
        // openForm is used instead of openWithdraw, which would wait for a card ending 1234 that
        // is never shown here.
        WithdrawCashActivity cash = openForm(openWallet());
        // Waits for any account text, since the form fills it in only after loading.
        assertTrue(idleUntil(() -> cash.withdrawCashAccountTxtView.getText().length() > 0));
        assertEquals("请绑定提现账户", cash.withdrawCashAccountTxtView.getText().toString());
        cash.withdrawCashEditTxt.setText("25.50");
        // Clears the started activities so the null check below sees only what the tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        cash.okBtn.performClick();
        // Idling lets the tap's toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先绑定提现账户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the wallet, taps withdraw and, on the cash screen once the bound card shows, fills the amount. */
    private static WithdrawCashActivity openWithdraw(Activity wallet, String amount) {
        WithdrawCashActivity cash = openForm(wallet);
        // 1234 ends the fixture's bound card; waiting for it means the account has loaded before
        // the amount is set.
        assertTrue(idleUntil(() -> cash.withdrawCashAccountTxtView.getText().toString().endsWith("1234")));
        cash.withdrawCashEditTxt.setText(amount);
        // Idling lets the screen react to the amount just entered before the test taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return cash;
    }

    /** From the wallet, taps withdraw: the cash screen, as it opens. */
    private static WithdrawCashActivity openForm(Activity wallet) {
        TextView balance = (TextView) wallet.findViewById(R.id.tv_expected_income);
        // The wallet's balance label loads asynchronously; 1280.50 is the fixture balance every
        // test in this class starts from.
        assertTrue(idleUntil(() -> "1280.50".equals(balance.getText().toString())));
        TextView withdraw = (TextView) wallet.findViewById(R.id.btn_person_send_message);
        assertTrue(withdraw.isShown() && withdraw.getHeight() > 0);
        assertEquals("提现", withdraw.getText().toString());
        withdraw.performClick();
        // The withdraw tap starts the transfer screen first, and that screen starts the cash
        // screen, so next() is called twice.
        assertTrue(next() instanceof FortuneWithdrawTransferActivity);
        return (WithdrawCashActivity) next();
    }

    /** The view's top in its window. */
    private static int top(View view) {
        int[] at = new int[2];
        // Index 1 of the location array is the y coordinate.
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The date and amount of each withdrawal row that the withdrawal records list draws. */
    private static List<String> shownWithdrawals(FortuneListActivity screen) {
        // The list is the first child of the fragment holder, unwrapped from its pull-to-refresh
        // wrapper.
        ListView list = ((PullToRefreshListView) ((ViewGroup) screen.findViewById(R.id.billFragmentHolder)).getChildAt(0)).getRefreshableView();
        List<String> rows = new ArrayList<>();
        // Only the rows the list has drawn are read, not the whole adapter; rows without an amount
        // view, such as headers, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView amount = list.getChildAt(i).findViewById(R.id.amountText);
            if (amount != null) {
                rows.add(((TextView) list.getChildAt(i).findViewById(R.id.titleText)).getText() + " " + amount.getText());
            }
        }
        return rows;
    }
}
