/*
 * Drives the bank card screens against the fake server held by the test base, reading results from
 * the server's "bankCards" list and from what the screens draw. The first test adds a card through
 * the add screen's steps, then opens its detail and unbinds it. The second sets a withdraw account
 * from the manager's 设置 button. Child screens' results are fed back to the manager by hand with
 * receiveResult, pairing the intent it started with the child's result code and data, so the
 * manager's reload can be checked. The third test opens the generated choose and detail screens
 * straight from their intent builders.
 */
package com.hs.yjseller.icenter.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.R;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;
import com.hs.yjseller.view.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** A card added in its steps (each step shown alone, the number pad only for the number) with an SMS code is stored on the server and listed; its detail shows it and unbinding removes it. */
public class BankCardTest extends WalletTestBase {

    /**
     * Typed on the add screen's pad and used as the key to find the stored card; its last four
     * digits 5678 are what the masked rows show, e.g. "**** **** **** 5678".
     */
    private static final String NUMBER = "6222020000005678";

    @Test
    public void addedCardIsListedAndUnbindingRemovesIt() throws java.io.IOException {
        // The card manager is reached from the settings screen that openFromMyTab returns; next()
        // hands back the activity that click started.
        openFromMyTab(R.id.iv_my_setting).findViewById(R.id.tv_credit_manage).performClick();
        BankCardManagerActivity manager = (BankCardManagerActivity) next();
        ListView list = (ListView) manager.findViewById(R.id.bank_listview);
        // the seed's card is the withdraw account: the header shows it, the list the cards added
        assertTrue(idleUntil(() -> manager.hasPassword && "招商银行".equals(((TextView) list.findViewById(R.id.cash_bank_name_txt_view)).getText().toString())));
        // Empty because shownCards counts only rows with card_number_text, so the header holding
        // the withdraw account is left out.
        assertEquals(Arrays.asList(), shownCards(list));

        manager.findViewById(R.id.add_bank).performClick();
        passwordTo(manager);
        // The add screen is taken only after passwordTo has answered the manager.
        Activity append = next();
        // Order is step 1, step 2, step 3, number pad: only step 1 and the pad are shown at first.
        assertEquals(Arrays.asList(true, false, false, true), shownSteps(append));
        typeKeys(append.findViewById(R.id.keyboard_view), NUMBER);
        append.findViewById(R.id.next_btn).performClick();
        TextView bank = (TextView) append.findViewById(R.id.bank_name_);
        // The issuer arrives from the server after 下一步, so the test polls for it before checking
        // the steps.
        assertTrue(idleUntil(() -> "工商银行".equals(bank.getText().toString())));
        // After the number the flow goes straight to step 3 and hides the pad.
        assertEquals(Arrays.asList(false, false, true, false), shownSteps(append));
        View holder = append.findViewById(R.id.cardholder_);
        int[] at = new int[2];
        holder.getLocationInWindow(at);
        // The holder field must have height and its bottom edge must fit in the window, e.g. top
        // 900 plus height 120 must not pass the decor view's height.
        assertTrue(holder.getHeight() > 0 && at[1] + holder.getHeight() <= append.getWindow().getDecorView().getHeight());
        ((TextView) append.findViewById(R.id.cardholder_)).setText("测试掌柜");
        ((TextView) append.findViewById(R.id.id_)).setText("330106199001011234");
        ((TextView) append.findViewById(R.id.phone_number_)).setText("13800000001");
        append.findViewById(R.id.send_code_btn_).performClick();
        // Sending the code makes the fake server record one for this phone; the test polls until
        // it exists and then types it.
        assertTrue(idleUntil(() -> server.smsCode("13800000001") != null));
        ((TextView) append.findViewById(R.id.verify_code_)).setText(server.smsCode("13800000001"));
        ((CheckBox) append.findViewById(R.id.term_checkbox_)).setChecked(true);
        // The terms text opens the bundled pay protocol page from the app's assets.
        assertEquals("file:///android_asset/payprotocol.htm", openedPage(append.findViewById(R.id.term_txt_)));
        append.findViewById(R.id.next_btn).performClick();
        // Submitting finishes the add screen once the server has accepted the card, so the server
        // lookup below can only run after it.
        assertTrue(idleUntil(append::isFinishing));
        JsonObject card = server.find("bankCards", "account_num", NUMBER);
        assertEquals("10001", card.get("wid").getAsString());
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(append).getResultCode(), shadowOf(append).getResultIntent());
        // Each row reads the bank, a space, then the masked number, built the way shownCards joins
        // them.
        assertTrue(idleUntil(() -> shownCards(list).equals(Arrays.asList("工商银行 **** **** **** 5678"))));

        // Position 1, since the header row with the withdraw account is a child of the list ahead
        // of the added card.
        list.performItemClick(list.getChildAt(1), 1, 1);
        BankCardDetailActivity detail = (BankCardDetailActivity) next();
        assertEquals("工商银行", detail.bankNamTxt.getText().toString());
        assertEquals("**** **** **** 5678", detail.bankCardTxtView.getText().toString());
        // wholeAt48 needs the button unclipped, at least 48dp high and reading exactly that word.
        assertTrue(wholeAt48(detail.findViewById(R.id.btn_back), "返回"));
        assertTrue(wholeAt48(detail.unbind_btn, "解除绑定"));
        assertEquals("银行卡详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // 返回 and the title sit in the title bar on top, 返回 taps backClick
        assertTrue(inTitleBar(detail, R.id.btn_back) && inTitleBar(detail, R.id.tv_title) && detail.findViewById(R.id.btn_back).hasOnClickListeners());
        detail.unbind_btn.performClick();
        // The confirm dialog's positive button starts the unbind, which then asks for the pay
        // password.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        passwordTo(detail);
        assertTrue(idleUntil(detail::isFinishing));
        // Unbinding deletes the card from the server's list, so the lookup by number finds
        // nothing.
        assertNull(server.find("bankCards", "account_num", NUMBER));
    }

    @Test
    public void theWithdrawAccountIsSetToACardOfAListedBankAndTheOtherCardsStay() {
        // the seed's card as 添加银行卡 stores it: the user has no withdraw account yet
        server.find("bankCards", "card_id", "50001").remove("cash_account");
        openFromMyTab(R.id.iv_my_setting).findViewById(R.id.tv_credit_manage).performClick();
        BankCardManagerActivity manager = (BankCardManagerActivity) next();
        ListView list = (ListView) manager.findViewById(R.id.bank_listview);
        // With no withdraw account the header is not counted, so the seed card is the one listed
        // row.
        assertTrue(idleUntil(() -> manager.hasPassword && shownCards(list).size() == 1));
        Button set = (Button) manager.findViewById(R.id.create_swap_btn);
        // 设置 is offered while no withdraw account exists; after one is set the same button reads
        // 换绑.
        assertEquals("设置", set.getText().toString());
        set.performClick();
        passwordTo(manager);
        Activity account = next();
        assertEquals("创建提现账户", ((TextView) account.findViewById(R.id.titleTxtView)).getText().toString());
        // the holder is the real name; the issuer is picked from the server's banks
        TextView holder = (TextView) account.findViewById(R.id.cardHolderEditTxt);
        // Both the prefilled real name and the wheel's bank adapter must be loaded before the form
        // can be filled.
        assertTrue(idleUntil(() -> "测试掌柜".equals(holder.getText().toString()) && ((WheelView) account.findViewById(R.id.bankCardWheelView)).getAdapter() != null));
        // bindAccount is given the holder, the number and the branch; the issuer it picked is read
        // back below.
        bindAccount(account, "测试掌柜", NUMBER, "西湖支行");
        assertEquals("工商银行", ((TextView) account.findViewById(R.id.issuerEditTxt)).getText().toString());
        JsonObject card = server.find("bankCards", "account_num", NUMBER);
        assertEquals(Arrays.asList("10001", "工商银行"), Arrays.asList(card.get("wid").getAsString(), card.get("bank").getAsString()));
        // The new card is stored with type "0" and cash_account "1", marking it as the withdraw
        // account.
        assertEquals(Arrays.asList("0", "1"), Arrays.asList(card.get("type").getAsString(), card.get("cash_account").getAsString()));
        // Only the new card gets cash_account; the seed card stays without it.
        assertFalse(server.find("bankCards", "card_id", "50001").has("cash_account"));
        // the manager shows the withdraw account in its header, the other card in its list, and offers 换绑
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        // Polls until the header is both shown and names the new card's bank, since the manager
        // reloads after the result.
        assertTrue(idleUntil(() -> list.findViewById(R.id.cash_bank_name_txt_view).isShown() && "工商银行".equals(((TextView) list.findViewById(R.id.cash_bank_name_txt_view)).getText().toString())));
        assertEquals("**** **** **** 5678", ((TextView) list.findViewById(R.id.cash_bank_card_txt_view)).getText().toString());
        assertEquals(Arrays.asList("招商银行 **** **** **** 1234"), shownCards(list));
        assertEquals("换绑", set.getText().toString());
    }

    /** Whether the add-card screen shows its steps 1, 2 and 3 and its number pad, once laid out. */
    private static List<Boolean> shownSteps(Activity append) {
        // Idling the main looper first applies pending layout and visibility changes, so isShown
        // reflects the current step.
        shadowOf(Looper.getMainLooper()).idle();
        List<Boolean> shown = new ArrayList<>();
        // The order of these ids fixes the order of the returned flags that the tests compare.
        for (int view : new int[]{R.id.ll_step1, R.id.ll_step2, R.id.ll_step3, R.id.keyboard_view}) {
            shown.add(append.findViewById(view).isShown());
        }
        return shown;
    }

    /** Opened through their builders, the choose and detail screens show the card they were given, with their buttons wired. */
    @Test
    public void generatedChooseAndDetailScreensShowTheCardTheyWereGiven() {
        // Signs in first, since the screens read the signed-in user when they are built.
        signIn();
        com.hs.yjseller.entities.BankCard card = new com.hs.yjseller.entities.BankCard();
        card.setBank_name("招商银行");
        // The generated intent builder puts the one card list into the intent; setup() runs the
        // activity through create, start and resume.
        Activity choose = org.robolectric.Robolectric.buildActivity(ChooseBankCardActivity_.class, ChooseBankCardActivity_.intent(org.robolectric.RuntimeEnvironment.getApplication())
                .bankCardList(new ArrayList<>(Arrays.asList(card))).get()).setup().get();
        ListView list = (ListView) choose.findViewById(R.id.bank_listview);
        // One adapter row for the one card passed in.
        assertTrue(list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(choose.findViewById(R.id.bottom_save_btn).hasOnClickListeners());
        // hasPassword(true) is passed so the detail screen is opened as it would be for a user who
        // already has a pay password.
        Activity detail = org.robolectric.Robolectric.buildActivity(BankCardDetailActivity_.class, BankCardDetailActivity_.intent(org.robolectric.RuntimeEnvironment.getApplication())
                .bankCardInfo(card).hasPassword(true).get()).setup().get();
        assertEquals("招商银行", ((TextView) detail.findViewById(R.id.bank_name_txt_view)).getText().toString());
        assertTrue(detail.findViewById(R.id.btn_unbind).hasOnClickListeners());
    }

    /** The bank and masked number of each card row the list draws (the manager's row shows the bank in card_number_text). */
    private static List<String> shownCards(ListView list) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without card_number_text, such as the withdraw header, give null here and are
            // skipped.
            TextView bank = list.getChildAt(i).findViewById(R.id.card_number_text);
            if (bank != null) {
                // card_number_text holds the bank and bank_name_text the masked number, so a row
                // reads e.g. "工商银行 **** **** **** 5678".
                cards.add(bank.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.bank_name_text)).getText());
            }
        }
        return cards;
    }

    /** The view lies within the title bar, which is at the top of the content. */
    private static boolean inTitleBar(Activity screen, int id) {
        View bar = screen.findViewById(R.id.layoutTitleBar);
        View content = screen.findViewById(android.R.id.content);
        int[] barAt = new int[2], contentAt = new int[2], at = new int[2];
        bar.getLocationInWindow(barAt);
        content.getLocationInWindow(contentAt);
        screen.findViewById(id).getLocationInWindow(at);
        // True when the bar starts where the content starts and the view fits inside it, e.g. bar
        // and content at y 48, bar height 56, view at y 60 with height 30: 90 is within 104.
        return barAt[1] == contentAt[1] && at[1] >= barAt[1] && at[1] + screen.findViewById(id).getHeight() <= barAt[1] + bar.getHeight();
    }

    /** The view is shown whole in the window, at least 48dp high, reading that word. */
    private static boolean wholeAt48(View view, String word) {
        Rect drawn = new Rect();
        // The drawn rect is clipped to the window, so it equals the view's size only when nothing
        // is cut off; 48dp is 96 pixels at density 2.
        return view.isShown() && view.getGlobalVisibleRect(drawn) && drawn.width() == view.getWidth() && drawn.height() == view.getHeight()
                && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density
                && word.equals(((TextView) view).getText().toString());
    }
}
