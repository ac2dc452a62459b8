package com.hs.yjseller.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hs.yjseller.R;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J66: an amount withdrawn from the wallet to the bound card, confirmed with the pay password, lowers the server's balance and adds a withdrawal record. */
public class WithdrawTest extends WalletTestBase {

    @Test
    public void withdrawalLowersTheBalanceAndIsRecorded() {
        JsonArray records = server.state.getAsJsonArray("withdrawals");
        int before = records.size();
        WithdrawCashActivity cash = openWithdraw("100");
        cash.okBtn.performClick();
        passwordTo(cash);
        assertTrue(idleUntil(cash::isFinishing));
        assertEquals("1180.50", user().get("balance").getAsString());
        assertEquals(before + 1, records.size());
        assertEquals("100.00", records.get(before).getAsJsonObject().get("ww_amount").getAsString());
    }

    @Test
    public void amountsAboveTheBalanceOrBelowTheMinimumShowTheirMessage() {
        WithdrawCashActivity cash = openWithdraw("5000");
        ShadowToast.reset();
        cash.okBtn.performClick();
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        cash.withdrawCashEditTxt.setText("5");
        cash.okBtn.performClick();
        assertEquals("单笔提现金额须≥10.00元", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("1280.50", user().get("balance").getAsString());
    }

    /** From the wallet, taps withdraw and, on the cash screen once the bound card shows, fills the amount. */
    private static WithdrawCashActivity openWithdraw(String amount) {
        Activity wallet = openWallet();
        TextView balance = (TextView) wallet.findViewById(R.id.tv_expected_income);
        assertTrue(idleUntil(() -> "1280.50".equals(balance.getText().toString())));
        wallet.findViewById(R.id.btn_person_send_message).performClick();
        assertTrue(next() instanceof FortuneWithdrawTransferActivity);
        WithdrawCashActivity cash = (WithdrawCashActivity) next();
        assertTrue(idleUntil(() -> cash.withdrawCashAccountTxtView.getText().toString().endsWith("1234")));
        cash.withdrawCashEditTxt.setText(amount);
        shadowOf(Looper.getMainLooper()).idle();
        return cash;
    }
}
