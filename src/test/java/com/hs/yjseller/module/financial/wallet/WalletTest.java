/*
 * Checks the wallet reached from the My tab against the test server's state, using the
 * WalletTestBase helpers to sign in, open screens and wait on the main looper. The first test
 * follows the balance, the insurance line and the assets entry into WalletAssetActivity, whose
 * total must add up from the shown figures. The second taps the single banner page through to the
 * fund invitations.
 */
package com.hs.yjseller.module.financial.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.R;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.module.financial.fixedfund.profile.FxFdInviteListActivity;
import com.hs.yjseller.module.financial.fixedfund.profile.FxFdMineActivity;

import org.junit.Test;

import java.util.List;

/** The My tab's wallet shows the server's balance and its insurance line, and its assets entry (drawn, with its word) the total assets, each figure on screen beside its label, 理财资金 opening the investments. */
public class WalletTest extends WalletTestBase {

    @Test
    public void walletShowsTheBalanceAndTheAssets() {
        Activity wallet = openWallet();
        TextView balance = (TextView) wallet.findViewById(R.id.tv_expected_income);
        // The balance arrives from the server after the screen opens, so idleUntil polls; the
        // shown text must equal the server's string exactly, formatting included.
        assertTrue(idleUntil(() -> user().get("balance").getAsString().equals(balance.getText().toString())));
        TextView insurance = (TextView) wallet.findViewById(R.id.tv_insurance_content);
        assertTrue(idleUntil(() -> insurance.isShown() && ("账户资金 ¥" + user().get("balance").getAsString() + " 由众安保险承保").equals(insurance.getText().toString())));
        View entry = wallet.findViewById(R.id.layout_investment_information);
        assertTrue(entry.isShown() && entry.getHeight() > 0);
        // The entry may show no visible text other than its label.
        assertEquals(List.of("总资产"), shownTexts(entry));

        entry.performClick();
        WalletAssetActivity assets = (WalletAssetActivity) next();
        assertTrue(idleUntil(() -> user().get("balance").getAsString().equals(assets.balanceTxtView.getText().toString())));
        // The finance record is keyed by the user's wid and supplies the amount still to be
        // confirmed.
        JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject(user().get("wid").getAsString());
        // Server balance plus to_confirm_balance plus the investment figure as shown; e.g. 100.00
        // + 20.50 + "500.00" gives 620.5, formatted as "620.50".
        double total = user().get("balance").getAsDouble() + finance.get("to_confirm_balance").getAsDouble() + Double.parseDouble(assets.investTxtView.getText().toString());
        assertEquals(String.format("%.2f", total), assets.assetTxtView.getText().toString());
        assertTrue(whole(assets.assetTxtView));
        // Titles and values pair by index, so both arrays must keep the same order.
        TextView[] titles = {assets.balanceTitle, assets.confirmTitle, assets.cuteLeaderTitle, assets.investTitle};
        TextView[] values = {assets.balanceTxtView, assets.confirmTxtView, assets.cuteLeaderTxtView, assets.investTxtView};
        for (int i = 0; i < titles.length; i++) {
            // The cute-leader row shows only when the reply carries that income.
            assertTrue(titles[i] == assets.cuteLeaderTitle && assets.cuteLeaderReLay.getVisibility() == View.GONE
                    || whole(titles[i]) && whole(values[i]) && titles[i].getParent() == values[i].getParent());
        }
        AddressTest.touch(assets.investTitle);
        assertTrue(next() instanceof FxFdMineActivity);
    }

    @Test
    public void bannerLeadsToTheFundInvitations() {
        Activity wallet = openWallet();
        ViewPager pager = (ViewPager) ((ViewGroup) wallet.findViewById(R.id.portrait_banner)).getChildAt(0);
        // Waits until the pager holds exactly one page that is drawn with a height, so the click
        // lands on a laid-out view.
        assertTrue(idleUntil(() -> pager.getChildCount() == 1 && pager.getChildAt(0).isShown() && pager.getChildAt(0).getHeight() > 0));
        pager.getChildAt(0).performClick();
        assertTrue(next() instanceof FxFdInviteListActivity);
    }
}
