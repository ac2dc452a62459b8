package com.hs.yjseller.module.financial.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.icenter.bank.PayPasswordSettingActivity;
import com.hs.yjseller.view.wheelview.WheelView;
import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The wallet jobs' tests: the server's state is put back after each test; helpers to open the wallet, type on a number pad and load a fund partner page. */
public abstract class WalletTestBase extends AppTestBase {

    /** The seed's first user on the server. */
    protected static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Signs in and taps that view of the My tab, which opens its screen behind the login gate; returns that screen. */
    protected static Activity openFromMyTab(int view) {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(view).performClick();
        next();
        return next();
    }

    /** Signs in and taps the My tab's wallet bar; returns the wallet screen. */
    protected static Activity openWallet() {
        Activity wallet = openFromMyTab(R.id.ll_my_widget_my_wealth_bar);
        assertTrue(wallet instanceof WalletViewActivity);
        return wallet;
    }

    /** Opens the wallet and taps its fund cell (the server's segue); returns the fund screen. */
    protected static Activity openFund() {
        Activity wallet = openWallet();
        GridView cells = (GridView) wallet.findViewById(R.id.gridview);
        assertTrue(idleUntil(() -> cells.getAdapter().getCount() == 1));
        cells.getAdapter().getView(0, null, cells).findViewById(R.id.layout_father).performClick();
        return next();
    }

    /** Types the user's pay password on the password screen that caller started last, and hands its result back to caller; returns that screen. */
    protected static PayPasswordSettingActivity passwordTo(Activity caller) {
        PayPasswordSettingActivity pay = (PayPasswordSettingActivity) next();
        assertTrue(onScreen(pay.findViewById(R.id.keyboard).findViewWithTag("0")));
        typeKeys(pay.findViewById(R.id.keyboard), user().get("pay_password").getAsString());
        assertTrue(idleUntil(pay::isFinishing));
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /**
     * Loads a fund partner page from the server into the web view as it does (the form data posted, if any): the
     * page's script hands its message to the view's "md" bridge (webVerifyCode). Returns the page.
     */
    protected static String loadPage(WebView view, String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        String page = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String call = "md.webVerifyCode('";
        int start = page.indexOf(call) + call.length();
        ((WebViewMethodController) shadowOf(view).getJavascriptInterface("md")).webVerifyCode(page.substring(start, page.indexOf("');", start)));
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * On the withdraw account screen (BindBankCardActivity) once its banks are in: the fields and 保存 stand in the
     * window and no wheel shows until asked; picks the first bank, then the first province and city, each from its
     * own wheel, types the holder, number and branch and saves. Returns the branch's province and city as picked.
     */
    protected static String bindAccount(Activity account, String holder, String number, String branch) {
        WheelView banks = (WheelView) account.findViewById(R.id.bankCardWheelView);
        WheelView provinces = (WheelView) account.findViewById(R.id.provinceWheelView);
        WheelView cities = (WheelView) account.findViewById(R.id.cityWheelView);
        assertTrue(idleUntil(() -> banks.getAdapter() != null));
        for (int field : new int[]{R.id.cardHolderEditTxt, R.id.bankCardNoEditTxt, R.id.hiddenIssuerView, R.id.saveBtn}) {
            assertTrue(onScreen(account.findViewById(field)));
        }
        assertEquals(Arrays.asList(false, false, false), Arrays.asList(banks.isShown(), provinces.isShown(), cities.isShown()));
        account.findViewById(R.id.hiddenIssuerView).performClick();
        assertTrue(idleUntil(() -> banks.isShown() && !provinces.isShown() && onScreen(account.findViewById(R.id.bottomOkBtn))));
        account.findViewById(R.id.bottomOkBtn).performClick();
        assertTrue(idleUntil(() -> !banks.isShown()));
        ((TextView) account.findViewById(R.id.cardHolderEditTxt)).setText(holder);
        ((TextView) account.findViewById(R.id.bankCardNoEditTxt)).setText(number);
        assertTrue(onScreen(account.findViewById(R.id.branchNameEditTxt)) && onScreen(account.findViewById(R.id.selectProvincesView)));
        ((TextView) account.findViewById(R.id.branchNameEditTxt)).setText(branch);
        account.findViewById(R.id.selectProvincesView).performClick();
        assertTrue(idleUntil(() -> provinces.isShown() && cities.isShown() && !banks.isShown() && onScreen(account.findViewById(R.id.bottomOkBtn))));
        account.findViewById(R.id.bottomOkBtn).performClick();
        assertTrue(idleUntil(() -> !provinces.isShown()));
        String picked = ((TextView) account.findViewById(R.id.provincesEditTxt)).getText().toString();
        assertTrue(onScreen(account.findViewById(R.id.saveBtn)));
        account.findViewById(R.id.saveBtn).performClick();
        assertTrue(idleUntil(account::isFinishing));
        return picked;
    }

    /** Whether the view is drawn, with a size, wholly inside its window. */
    protected static boolean onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** Types the digits on a screen's number pad (CustomKeyBoardView), key by key as a user does. */
    protected static void typeKeys(View keyboard, String digits) {
        for (char digit : digits.toCharArray()) {
            keyboard.findViewWithTag(String.valueOf(digit)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
