/*
 * Drives the fixed-fund account screens under Robolectric against the in-process server, whose
 * JSON state each test edits before acting and reads afterwards to see the effect. Most tests open
 * the fund screen, step past an FxFdCheckLogin screen and act on the activity that follows it. Web
 * pages are run through loadPage with the query the server needs; the page activity must then be
 * finishing, and its result is handed back to the screen that started it through receiveResult.
 * fundAccount reaches the account entry keyed 10001, the same id the login URL carries.
 */
package com.hs.yjseller.module.financial.fixedfund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.R;
import com.hs.yjseller.module.financial.fixedfund.charge.CompleteCardInfoActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.EditCardActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.FxFdBankListActivity_;
import com.hs.yjseller.module.financial.fixedfund.charge.FxFdBankSearchActivity_;
import com.hs.yjseller.module.financial.fixedfund.charge.FxFdGetCard;
import com.hs.yjseller.module.financial.fixedfund.charge.FxFdRechargeActivity;
import com.hs.yjseller.module.financial.fixedfund.profile.FxFdProfileActivity;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/** A user not logged in to the fund gets its login page from the server, which signs the user in; a logged-in user without a card binds one (number, then holder details) on the server, and the bind-card page confirms it, back on the profile, which shows the new card, whose row unbinds it; 充值, after the check's login for a user signed out, adds to the fund's cash on the server, which the fund's withdraw form then offers; that form's withdrawal takes the fund's cash, not the wallet's; the bank's branch list and its search, opened through their builders, list the city's branches. */
public class FundAccountTest extends WalletTestBase {

    /**
     * Typed on the card form, then used to find the stored card; its last four digits make up the
     * profile's label 工商银行（5678）.
     */
    private static final String NUMBER = "6222020000005678";

    @Test
    public void notLoggedInUserGetsTheLoginPage() throws IOException {
        // With the login flag gone, opening the fund must bring up the login dialog; the test ends
        // by checking that the flag is true again.
        fundAccount().remove("login");
        FixedFundActivity fund = (FixedFundActivity) openFund();
        // The dialog's web view is read only once idleUntil sees the field set, since reading it
        // earlier would hit null.
        assertTrue(idleUntil(() -> fund.fxfdLoginDialog != null));
        String url = shadowOf(fund.fxfdLoginDialog.getWebView()).getLastLoadedUrl();
        assertEquals(server.url() + "/jubaohui/login?wid=10001", url);
        // Loading the page against the server is what signs the user in: afterwards the account's
        // login flag must be true and the dialog must be closed.
        assertTrue(loadPage(fund.fxfdLoginDialog.getWebView(), url, null).contains("聚宝汇登录成功"));
        assertTrue(fundAccount().get("login").getAsBoolean());
        assertFalse(fund.fxfdLoginDialog.getDialog().isShowing());
    }

    @Test
    public void cardBoundFromTheProfile() throws IOException {
        // The account's card_id and the whole bankCards list are cleared, so the profile starts at
        // 未绑定 and the later lookup by number can only return the card this test binds.
        fundAccount().remove("card_id");
        server.state.add("bankCards", new JsonArray());
        openFund().findViewById(R.id.iv_fixed_fund_profile).performClick();
        // The profile icon first starts an FxFdCheckLogin screen; taking it here leaves the
        // profile as the next activity.
        assertTrue(next() instanceof FxFdCheckLogin);
        FxFdProfileActivity profile = (FxFdProfileActivity) next();
        TextView card = (TextView) profile.findViewById(R.id.tv_binding_fxfd_profile);
        assertTrue(idleUntil(() -> "未绑定".equals(card.getText().toString())));
        profile.findViewById(R.id.layout_binding_fxfd_profile).performClick();
        // This check instance is kept because the bind flow ends by delivering its result to it
        // through onNewIntent.
        FxFdCheckLogin check = (FxFdCheckLogin) next();
        // FxFdGetCard comes between the check and the card number form.
        assertTrue(next() instanceof FxFdGetCard);
        EditCardActivity edit = (EditCardActivity) next();
        ((TextView) edit.findViewById(R.id.edit_cardnumber)).setText(NUMBER);
        edit.findViewById(R.id.btn_next).performClick();
        CompleteCardInfoActivity complete = (CompleteCardInfoActivity) next();
        // The next screen already names the bank for the typed number before any holder details
        // are entered.
        assertEquals("工商银行", ((TextView) complete.findViewById(R.id.textView_bankCardName)).getText().toString());
        ((TextView) complete.findViewById(R.id.edit_cardholder)).setText("测试掌柜");
        ((TextView) complete.findViewById(R.id.edit_idEditTxt)).setText("330106199001011234");
        // 返回 and the title in the title bar on top; 下一步 and the agreement's check whole in the window at 48dp
        assertTrue(inTitleBar(complete, R.id.common_toplayout_left) && inTitleBar(complete, R.id.common_toplayout_title));
        // Both checks also compare the visible word, while the agreement icon on the next line is
        // given null, so only its size and visibility are checked.
        assertTrue(wholeAt48(complete.findViewById(R.id.common_toplayout_left), "返回") && wholeAt48(complete.findViewById(R.id.btn_bind_next), "下一步"));
        assertTrue(wholeAt48(complete.findViewById(R.id.fixedfund_iv_who_first), null));
        // This click binds the card on the server: the stored card's card_id must then equal the
        // one written onto the fund account.
        complete.findViewById(R.id.btn_bind_next).performClick();
        FxFdBaseWebViewActivity page = (FxFdBaseWebViewActivity) next();
        JsonObject stored = server.find("bankCards", "account_num", NUMBER);
        assertEquals(stored.get("card_id").getAsString(), fundAccount().get("card_id").getAsString());
        // The card_id query lets the page confirm this card; loading it must finish the page
        // activity.
        loadPage(page.getWebview(), page.segue.getWeb().getUrl(), "card_id=" + stored.get("card_id").getAsString());
        assertTrue(page.isFinishing());
        // the page returns to the open check: singleTask hands it the result (the bind-card screens above it close)
        Application app = RuntimeEnvironment.getApplication();
        // The started intent is only recorded, not launched, so the test checks that its target is
        // singleTask and delivers it to the open check by calling onNewIntent itself.
        Intent bindEnd = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, bindEnd.resolveActivityInfo(app.getPackageManager(), 0).launchMode);
        assertEquals("success", bindEnd.getStringExtra("result"));
        check.onNewIntent(bindEnd);
        // On the success result the check finishes, and the profile refreshes to the bank name
        // with the card's last four digits.
        assertTrue(check.isFinishing());
        assertTrue(idleUntil(() -> "工商银行（5678）".equals(card.getText().toString())));
        // Null proves nothing further was started after the check handled the result.
        assertNull(shadowOf(app).getNextStartedActivity());

        // the bound card's row unbinds it on the partner's page, back on the profile
        profile.findViewById(R.id.layout_binding_fxfd_profile).performClick();
        // With a card bound, the same row opens the unbind web page directly, with no check screen
        // first.
        FxFdBaseWebViewActivity unbind = (FxFdBaseWebViewActivity) next();
        assertTrue(loadPage(unbind.getWebview(), unbind.segue.getWeb().getUrl(), "card_id=" + stored.get("card_id").getAsString()).contains("解绑成功"));
        // The server drops card_id on unbinding; the profile returns to 未绑定 only after the page's
        // result is delivered to it by hand.
        assertFalse(fundAccount().has("card_id"));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, shadowOf(unbind).getResultCode(), shadowOf(unbind).getResultIntent());
        assertTrue(idleUntil(() -> "未绑定".equals(card.getText().toString())));
    }

    @Test
    public void bankListAndSearchOpenedThroughTheirBuildersShowTheCitysBranches() {
        // The branch value holds province, city and branch name separated by commas; the list and
        // search below ask for 浙江 and 杭州, so this branch is the single expected row.
        server.find("bankCards", "card_id", "50001").addProperty("branch", "浙江,杭州,招商银行杭州分行");
        // Built from the builder's intent, the screen gets bankCode, province and city as extras
        // with no earlier screen involved.
        Activity banks = Robolectric.buildActivity(FxFdBankListActivity_.class, FxFdBankListActivity_.intent(RuntimeEnvironment.getApplication()).bankCode("CMB").province("浙江").city("杭州").get()).setup().get();
        ListView list = ((PullToRefreshListView) banks.findViewById(R.id.lv_bank_list)).getRefreshableView();
        // Header and footer views of the pull-to-refresh list are subtracted so only data rows are
        // counted; exactly one must remain.
        assertTrue(idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1));
        // The position equal to the header count is the first data row.
        assertEquals("招商银行杭州分行", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.text_bank_name)).getText().toString());
        Activity search = Robolectric.buildActivity(FxFdBankSearchActivity_.class, FxFdBankSearchActivity_.intent(RuntimeEnvironment.getApplication()).bankCode("CMB").province("浙江").city("杭州").get()).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("杭州");
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.pulllist)).getRefreshableView();
        // Typing 杭州 into the search must likewise leave one branch row.
        assertTrue(idleUntil(() -> found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount() == 1));
    }

    @Test
    public void rechargeAddsToTheFundCashWhichTheWithdrawFormOffers() throws IOException {
        FixedFundActivity fund = (FixedFundActivity) openFund();
        // Waiting until 充值 is shown ensures the header row is laid out before it is clicked.
        assertTrue(idleUntil(() -> fund.findViewById(R.id.fx_fd_header_recharge) != null && fund.findViewById(R.id.fx_fd_header_recharge).isShown()));
        // signed out of the fund meanwhile: the check's login dialog signs the user in, and its card check lets 充值 go on
        fundAccount().remove("login");
        // The check screen now shows the login dialog; loading its last URL signs the user in,
        // after which the recharge page follows.
        fund.findViewById(R.id.fx_fd_header_recharge).performClick();
        FxFdCheckLogin check = (FxFdCheckLogin) next();
        assertTrue(idleUntil(() -> check.fxfdLoginDialog != null));
        loadPage(check.fxfdLoginDialog.getWebView(), shadowOf(check.fxfdLoginDialog.getWebView()).getLastLoadedUrl(), null);
        FxFdRechargeActivity recharge = (FxFdRechargeActivity) next();
        // amount=100 on the 200.00 held before gives the 300.00 asserted on the account.
        assertTrue(loadPage(recharge.getWebview(), recharge.segue.getWeb().getUrl(), "amount=100").contains("充值 ¥100.00 成功"));
        assertEquals("300.00", fundAccount().get("cash").getAsString());
        assertTrue(recharge.isFinishing());
        // Handing the recharge result back to the fund screen is what makes it show the 充值成功
        // toast.
        shadowOf(fund).receiveResult(shadowOf(fund).getNextStartedActivityForResult().intent, shadowOf(recharge).getResultCode(), shadowOf(recharge).getResultIntent());
        assertTrue(idleUntil(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast())));

        fund.findViewById(R.id.fx_fd_header_withdraw).performClick();
        assertTrue(next() instanceof FxFdCheckLogin);
        Activity cash = next();
        // The form must show the updated fund cash, 300.00, together with the 10.00 minimum per
        // withdrawal.
        assertTrue(idleUntil(() -> shownTexts(cash.getWindow().getDecorView()).containsAll(Arrays.asList("可提现金额 ¥300.00", "单笔提现金额须≥10.00元"))));
    }

    @Test
    public void theFundWithdrawalTakesTheFundCashNotTheWallets() {
        // A distinct wallet balance of 66.60 lets the end of the test prove the withdrawal left it
        // untouched.
        user().addProperty("balance", "66.60");
        FixedFundActivity fund = (FixedFundActivity) openFund();
        assertTrue(idleUntil(() -> fund.findViewById(R.id.fx_fd_header_withdraw).isShown()));
        fund.findViewById(R.id.fx_fd_header_withdraw).performClick();
        assertTrue(next() instanceof FxFdCheckLogin);
        Activity cash = next();
        TextView card = (TextView) cash.findViewById(R.id.goodsClassify); // the form's withdrawCashAccountTxtView
        // Both the 200.00 fund cash and the card ending 1234 must appear before any amount is
        // tried.
        assertTrue(idleUntil(() -> shownTexts(cash.getWindow().getDecorView()).contains("可提现金额 ¥200.00") && card.getText().toString().endsWith("1234")));
        TextView amount = (TextView) cash.findViewById(R.id.mdNestedScrollView); // the form's withdrawCashEditTxt
        // 200.01 is one cent over the 200.00 available, so the click must be refused with the
        // toast below.
        amount.setText("200.01");
        // Clearing toasts first makes the assertion read the toast from this click only.
        ShadowToast.reset();
        cash.findViewById(R.id.okBtn_2).performClick();
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("120");
        cash.findViewById(R.id.okBtn_2).performClick();
        // 120 is within the limit, so the click leads on to the password step handled by
        // passwordTo.
        passwordTo(cash);
        assertTrue(idleUntil(cash::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 200.00 − 120 = 80.00 comes off the fund account, while the wallet balance stays 66.60.
        assertEquals("80.00", fundAccount().get("cash").getAsString());
        assertEquals("66.60", user().get("balance").getAsString());
    }

    /**
     * Returns the live Gson object inside server.state, so a remove on it changes what the server
     * answers next.
     */
    private static JsonObject fundAccount() {
        return server.state.getAsJsonObject("fund").getAsJsonObject("accounts").getAsJsonObject("10001");
    }

    /** The view lies within the title bar, which is at the top of the content. */
    private static boolean inTitleBar(Activity screen, int id) {
        // The bar must start at the content's top, and the view's top and bottom must both fall
        // within the bar's height; horizontal position is not checked.
        View bar = screen.findViewById(R.id.layoutTitleBar);
        View content = screen.findViewById(android.R.id.content);
        int[] barAt = new int[2], contentAt = new int[2], at = new int[2];
        bar.getLocationInWindow(barAt);
        content.getLocationInWindow(contentAt);
        screen.findViewById(id).getLocationInWindow(at);
        // Example: a bar at y 75 with height 144 ends at 219, so a view at y 80 with height 100
        // ends at 180 and passes.
        return barAt[1] == contentAt[1] && at[1] >= barAt[1] && at[1] + screen.findViewById(id).getHeight() <= barAt[1] + bar.getHeight();
    }

    /** The view is shown whole in the window, at least 48dp high, reading that word (if one is given). */
    private static boolean wholeAt48(View view, String word) {
        // The visible rectangle matches the full width and height only when nothing clips the
        // view; 48 is scaled by density, so at density 2 the height must reach 96 pixels.
        Rect drawn = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(drawn) && drawn.width() == view.getWidth() && drawn.height() == view.getHeight()
                && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density
                && (word == null || word.equals(((TextView) view).getText().toString()));
    }
}
