package com.hs.yjseller.module.financial.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.R;

import org.junit.Test;

/** J64: the My tab's wallet shows the server's balance, and its asset detail the total assets. */
public class WalletTest extends WalletTestBase {

    @Test
    public void walletShowsTheBalanceAndTheAssets() {
        Activity wallet = openWallet();
        TextView balance = (TextView) wallet.findViewById(R.id.tv_expected_income);
        assertTrue(idleUntil(() -> user().get("balance").getAsString().equals(balance.getText().toString())));

        wallet.findViewById(R.id.layout_investment_information).performClick();
        WalletAssetActivity assets = (WalletAssetActivity) next();
        assertTrue(idleUntil(() -> user().get("balance").getAsString().equals(assets.balanceTxtView.getText().toString())));
        JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject(user().get("wid").getAsString());
        double total = user().get("balance").getAsDouble() + finance.get("to_confirm_balance").getAsDouble() + Double.parseDouble(assets.investTxtView.getText().toString());
        assertEquals(String.format("%.2f", total), assets.assetTxtView.getText().toString());
    }
}
