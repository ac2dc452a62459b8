package com.hs.yjseller.icenter.bank;

import static com.hs.yjseller.module.financial.wallet.WalletTest.typeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** J67: a card added in its steps with an SMS code is stored on the server and listed; its detail shows it and unbinding removes it. */
public class BankCardTest extends AppTestBase {

    private static final String NUMBER = "6222020000005678";

    private JsonObject saved;

    @Before
    public void keepState() {
        saved = server.state.deepCopy();
    }

    @After
    public void restoreState() {
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
            server.state.add(entry.getKey(), entry.getValue());
        }
    }

    @Test
    public void addedCardIsListedAndUnbindingRemovesIt() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.iv_my_setting).performClick();
        next();
        next().findViewById(R.id.tv_credit_manage).performClick();
        BankCardManagerActivity manager = (BankCardManagerActivity) next();
        ListView list = (ListView) manager.findViewById(R.id.bank_listview);
        assertTrue(idleUntil(() -> manager.hasPassword && list.getAdapter() != null && list.getAdapter().getCount() == 2));

        manager.findViewById(R.id.add_bank).performClick();
        passwordTo(manager);
        Activity append = next();
        typeKeys(append.findViewById(R.id.keyboard_view), NUMBER);
        append.findViewById(R.id.next_btn).performClick();
        TextView bank = (TextView) append.findViewById(R.id.bank_name_);
        assertTrue(idleUntil(() -> "工商银行".equals(bank.getText().toString())));
        ((TextView) append.findViewById(R.id.cardholder_)).setText("测试掌柜");
        ((TextView) append.findViewById(R.id.id_)).setText("330106199001011234");
        ((TextView) append.findViewById(R.id.phone_number_)).setText("13800000001");
        append.findViewById(R.id.send_code_btn_).performClick();
        assertTrue(idleUntil(() -> server.smsCode("13800000001") != null));
        ((TextView) append.findViewById(R.id.verify_code_)).setText(server.smsCode("13800000001"));
        ((CheckBox) append.findViewById(R.id.term_checkbox_)).setChecked(true);
        append.findViewById(R.id.next_btn).performClick();
        assertTrue(idleUntil(append::isFinishing));
        JsonObject card = server.find("bankCards", "account_num", NUMBER);
        assertEquals("10001", card.get("wid").getAsString());
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(append).getResultCode(), shadowOf(append).getResultIntent());
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == 3));

        list.performItemClick(list.getChildAt(2), 2, 2);
        BankCardDetailActivity detail = (BankCardDetailActivity) next();
        assertEquals("工商银行", detail.bankNamTxt.getText().toString());
        assertEquals("**** **** **** 5678", detail.bankCardTxtView.getText().toString());
        detail.unbind_btn.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        passwordTo(detail);
        assertTrue(idleUntil(detail::isFinishing));
        assertNull(server.find("bankCards", "account_num", NUMBER));
    }

    /** Types the user's pay password on the password screen the activity started and hands its result back. */
    private static void passwordTo(Activity caller) {
        PayPasswordSettingActivity pay = (PayPasswordSettingActivity) next();
        typeKeys(pay.findViewById(R.id.keyboard), server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("pay_password").getAsString());
        assertTrue(idleUntil(pay::isFinishing));
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
