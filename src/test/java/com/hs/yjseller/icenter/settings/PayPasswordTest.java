/*
 * Covers the pay password on the account security screen against the fake server: setting and
 * changing it, then the three reset ways chosen by the user's state. A user with no ID number and
 * no cards resets by SMS code, one with an ID number by typing it, and one without an ID number
 * but with cards by a bound card's full number. openSecurity reaches the screen and waits for its
 * pay password status, and typeTwice enters a new password with its confirmation. Each test reads
 * the stored password back from the server.
 */
package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.R;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The pay password set, changed (a wrong current one refused) and, for a user without real-name or cards, reset with an SMS code from the account security screen; the server keeps it. */
public class PayPasswordTest extends WalletTestBase {

    @Test
    public void setThenChangeRefusingAWrongCurrentPassword() {
        // Without a stored pay password the row opens the set screen instead of the edit screen.
        user().remove("pay_password");
        AccountSecurityActivity security = openSecurity();
        security.findViewById(R.id.layout_pay_pwd).performClick();
        Activity set = next();
        typeTwice(set, "135790");
        assertEquals("135790", user().get("pay_password").getAsString());
        // The result goes back to the security screen so that its next tap opens the edit screen.
        shadowOf(security).receiveResult(shadowOf(security).getNextStartedActivityForResult().intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());

        security.findViewById(R.id.layout_pay_pwd).performClick();
        Activity edit = next();
        // Resetting first means the count below covers only this wrong attempt.
        ShadowToast.reset();
        typeKeys(edit.getWindow().getDecorView(), "000000");
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() > 0));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // Exactly one toast: the wrong password is refused once.
        assertEquals(1, ShadowToast.shownToastCount());
        // The right current password moves on to the screen for the new one.
        typeKeys(edit.getWindow().getDecorView(), "135790");
        Activity change = next();
        typeTwice(change, "246802");
        assertEquals("246802", user().get("pay_password").getAsString());
    }

    @Test
    public void resetWithTheSmsCode() {
        user().remove("idnum");
        // Adding under the existing key replaces the server's card list with an empty one, so the
        // user has no cards either.
        server.state.add("bankCards", new JsonArray());
        AccountSecurityActivity security = openSecurity();
        security.findViewById(R.id.layout_pay_pwd).performClick();
        PasswordEditActivity edit = (PasswordEditActivity) next();
        edit.forgetTxtView.performClick();
        PasswordForgetActivity forget = (PasswordForgetActivity) next();
        String mobile = user().get("mobile").getAsString();
        // Opening the forget screen here makes the server record an SMS code for the user's phone.
        assertTrue(idleUntil(() -> server.smsCode(mobile) != null));
        // The pad's 0 key and 下一步 must both be on screen to enter the code.
        assertTrue(onScreen(forget.customKeyBoardView.findViewWithTag("0")) && onScreen(forget.nextBtn));
        assertEquals("下一步", forget.nextBtn.getText().toString());
        typeKeys(forget.customKeyBoardView, server.smsCode(mobile));
        forget.nextBtn.performClick();
        typeTwice(next(), "112233");
        assertEquals("112233", user().get("pay_password").getAsString());
    }

    @Test
    public void realNameUserResetsWithTheIdNumber() {
        AccountSecurityActivity security = openSecurity();
        security.findViewById(R.id.layout_pay_pwd).performClick();
        PasswordEditActivity edit = (PasswordEditActivity) next();
        edit.forgetTxtView.performClick();
        PasswordForgetActivity forget = (PasswordForgetActivity) next();
        // With an ID number the screen asks for it, and the pad offers the X key that ID numbers
        // can end with.
        assertTrue(onScreen(forget.idEditTxt) && onScreen(forget.customKeyBoardView.findViewWithTag("X")));
        ShadowToast.reset();
        typeKeys(forget.customKeyBoardView, "110101199001011234");
        forget.nextBtn.performClick();
        assertTrue(idleUntil(() -> "身份信息验证失败".equals(ShadowToast.getTextOfLatestToast())));
        // A refused ID number starts no screen.
        assertEquals(null, shadowOf(forget).getNextStartedActivity());
        // Cleared first so only the seed's ID number is in the field for the retry.
        forget.idEditTxt.setText("");
        typeKeys(forget.customKeyBoardView, user().get("idnum").getAsString());
        forget.nextBtn.performClick();
        // peek leaves the started intent in place so next() can still take it.
        assertTrue(idleUntil(() -> shadowOf(forget).peekNextStartedActivity() != null));
        typeTwice(next(), "445566");
        assertEquals("445566", user().get("pay_password").getAsString());
    }

    @Test
    public void userWithoutRealNameResetsWithTheBoundCardsNumber() {
        user().remove("idnum");
        // A deep copy, so the second card keeps the seed's other fields while its id, bank and
        // number are changed without touching the seed.
        JsonObject second = server.find("bankCards", "card_id", "50001").deepCopy();
        second.addProperty("card_id", "50002");
        second.addProperty("bank_name", "建设银行");
        second.addProperty("account_num", "6217000000005678");
        server.list("bankCards").add(second);
        AccountSecurityActivity security = openSecurity();
        // once the screen has the user's cards, which it hands on
        assertTrue(idleUntil(() -> {
            try {
                // bankCardList is private, so it is read by reflection; the tap below waits until
                // it is set.
                java.lang.reflect.Field cards = AccountSecurityActivity.class.getDeclaredField("bankCardList");
                cards.setAccessible(true);
                return cards.get(security) != null;
            } catch (ReflectiveOperationException e) {
                // The lambda cannot throw checked exceptions, so reflection failures are rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }));
        security.findViewById(R.id.layout_pay_pwd).performClick();
        PasswordEditActivity edit = (PasswordEditActivity) next();
        edit.forgetTxtView.performClick();
        PasswordForgetActivity forget = (PasswordForgetActivity) next();
        // the bound card's way (its check answered "no route"): a wrong number is refused, the card's full number asks the new password
        assertTrue(onScreen(forget.bankCardEditTxt) && onScreen(forget.nextBtn));
        // The first card is preselected and shown as bank name plus its last four digits.
        assertEquals("招商银行(1234)", forget.bankCardTxtView.getText().toString());
        // the card chooser: its title above the cards, a mark on the chosen one; 下一步 hands the choice back and closes it
        forget.findViewById(R.id.choose_bankcard_layout).performClick();
        PasswordForgetChooseActivity choose = (PasswordForgetChooseActivity) next();
        int[] title = new int[2], cards = new int[2];
        choose.titleTxtView.getLocationInWindow(title);
        choose.bankcardListView.getLocationInWindow(cards);
        assertTrue(onScreen(choose.titleTxtView) && title[1] < cards[1] && whole(choose.backBtn));
        // Position 1 picks the second card; the row view is not needed for the click.
        choose.bankcardListView.performItemClick(null, 1, 1);
        // Idling lets the list redraw so the mark appears on the chosen row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ImageView mark = (ImageView) choose.bankcardListView.getChildAt(1).findViewById(R.id.selectedImgView);
        assertTrue(onScreen(mark) && mark.getWidth() > 0 && mark.getDrawable() != null);
        choose.nextBtn.performClick();
        assertTrue(choose.isFinishing());
        shadowOf(forget).receiveResult(shadowOf(forget).getNextStartedActivityForResult().intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("建设银行(5678)", forget.bankCardTxtView.getText().toString());
        // A number unlike either card's, which the server refuses.
        forget.bankCardEditTxt.setText("6225880000009999");
        ShadowToast.reset();
        forget.nextBtn.performClick();
        assertTrue(idleUntil(() -> "身份信息验证失败".equals(ShadowToast.getTextOfLatestToast())));
        // The chosen card's full number is accepted and leads on to the new password.
        forget.bankCardEditTxt.setText(second.get("account_num").getAsString());
        forget.nextBtn.performClick();
        assertTrue(idleUntil(() -> shadowOf(forget).peekNextStartedActivity() != null));
        typeTwice(next(), "778899");
        assertEquals("778899", user().get("pay_password").getAsString());
    }

    /** Signs in and opens the settings' account security from the My tab (once the settings know whether the user has a real name), once it shows whether the server holds a pay password. */
    private static AccountSecurityActivity openSecurity() {
        SettingActivity settings = (SettingActivity) openFromMyTab(R.id.iv_my_setting);
        // Waits until the settings hold the real-name info, unless the user has no ID number to
        // load.
        assertTrue(idleUntil(() -> settings.mInfo != null || !user().has("idnum")));
        settings.findViewById(R.id.tv_account_security).performClick();
        AccountSecurityActivity security = (AccountSecurityActivity) next();
        // The expected status string depends on whether the server user has a pay password.
        String shown = security.getString(user().has("pay_password") ? R.string.haspaypwd : R.string.hasnopaypwd);
        TextView status = (TextView) security.findViewById(R.id.tv_pay_pwd);
        assertTrue(idleUntil(() -> shown.equals(status.getText().toString())));
        return security;
    }

    /** Types a new password and its confirmation on the password screen, which then saves it and closes. */
    private static void typeTwice(Activity set, String password) {
        // The password and its confirmation go in as one run of keys, e.g. "135790135790".
        typeKeys(set.getWindow().getDecorView(), password + password);
        assertTrue(idleUntil(set::isFinishing));
    }
}
