package com.hs.yjseller.module.financial.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J64: the My tab's wallet shows the server's balance, and its asset detail the total assets. */
public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsTheBalanceAndTheAssets() {
        Activity wallet = openWallet();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        TextView balance = (TextView) wallet.findViewById(R.id.tv_expected_income);
        assertTrue(idleUntil(() -> user.get("balance").getAsString().equals(balance.getText().toString())));

        wallet.findViewById(R.id.layout_investment_information).performClick();
        WalletAssetActivity assets = (WalletAssetActivity) next();
        assertTrue(idleUntil(() -> user.get("balance").getAsString().equals(assets.balanceTxtView.getText().toString())));
        JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject(user.get("wid").getAsString());
        double total = user.get("balance").getAsDouble() + finance.get("to_confirm_balance").getAsDouble() + Double.parseDouble(assets.investTxtView.getText().toString());
        assertTrue(String.format("%.2f", total).equals(assets.assetTxtView.getText().toString()));
    }

    /** Signs in and taps the My tab's wallet bar; returns the wallet screen. */
    public static Activity openWallet() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_my_widget_my_wealth_bar).performClick();
        next();
        Activity wallet = next();
        assertTrue(wallet instanceof WalletViewActivity);
        return wallet;
    }

    /** Types the digits on a screen's number pad (CustomKeyBoardView), key by key as a user does. */
    public static void typeKeys(View keyboard, String digits) {
        for (char digit : digits.toCharArray()) {
            keyboard.findViewWithTag(String.valueOf(digit)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
