/*
 * Both tests copy the first bottom-nav entry of the server's state into a seller tab, sign in, tap
 * that tab and open the income overview from the seller home's income box. The first test checks
 * that the total income matches the server's finance entry, that the back button and the
 * bill-details link are whole and at least 48dp tall, and that the link opens the bills list. The
 * second test removes the income actions' guide and checks that the screen still shows the total
 * and that tapping the rule does not finish it.
 */
package com.hs.yjseller.fortune;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.R;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The seller home's income opens the income overview with the server's shop income, and its bill details list. */
public class IncomeTest extends WalletTestBase {

    @Test
    public void incomeOverviewShowsTheServersIncome() {
        // deepCopy gives a separate object, so the property changes below leave the first nav
        // entry as it was.
        JsonObject sellerTab = server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList").get(0).getAsJsonObject().deepCopy();
        sellerTab.addProperty("tabContain", "SellerHome");
        sellerTab.addProperty("title", "卖家");
        // The tab goes into the server state before signIn, and tapTab later finds it by its
        // tabContain value.
        server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList").add(sellerTab);
        Activity main = signIn();
        tapTab(main, "tabContain", "SellerHome");
        // Clears the activities started so far, so next() returns the screen the income tap starts
        // rather than one left over from sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.home_head_income_value_cont_lin_lay).performClick();
        FortuneMainActivity income = (FortuneMainActivity) next();
        JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject("10001");
        // The null check comes first because the view may not be found before the screen's content
        // is set.
        assertTrue(idleUntil(() -> income.findViewById(R.id.txt_total_earn) != null
                && finance.get("total_income").getAsString().equals(((TextView) income.findViewById(R.id.txt_total_earn)).getText().toString())));

        assertTrue(wholeAt48(income.findViewById(R.id.common_toplayout_leftbtn), "返回"));
        assertTrue(wholeAt48(income.findViewById(R.id.fortune_main_tv), "账单明细"));
        income.findViewById(R.id.fortune_main_tv).performClick();
        assertTrue(next() instanceof FortuneListActivity);
    }

    @Test
    public void incomeWithoutARuleGuideShowsAndItsRuleTapStays() {
        // With the guide key gone, the rest of the test checks that the overview still loads its
        // total.
        server.state.getAsJsonObject("incomeActions").remove("guide");
        JsonObject sellerTab = server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList").get(0).getAsJsonObject().deepCopy();
        sellerTab.addProperty("tabContain", "SellerHome");
        sellerTab.addProperty("title", "卖家");
        server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList").add(sellerTab);
        Activity main = signIn();
        tapTab(main, "tabContain", "SellerHome");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.home_head_income_value_cont_lin_lay).performClick();
        FortuneMainActivity income = (FortuneMainActivity) next();
        String total = server.state.getAsJsonObject("finance").getAsJsonObject("10001").get("total_income").getAsString();
        assertTrue(idleUntil(() -> income.findViewById(R.id.txt_total_earn) != null
                && total.equals(((TextView) income.findViewById(R.id.txt_total_earn)).getText().toString())));
        income.findViewById(R.id.txt_rule).performClick();
        // The rule tap must leave the income screen open.
        assertFalse(income.isFinishing());
    }

    /** The view is shown whole in the window, at least 48dp high, reading that word. */
    private static boolean wholeAt48(View view, String word) {
        Rect drawn = new Rect();
        // A visible rect equal to the view's own size means no part is clipped. The height limit
        // converts 48dp to pixels, so density 1.5 needs at least 72px. The view must be a TextView
        // for the cast.
        return view.isShown() && view.getGlobalVisibleRect(drawn) && drawn.width() == view.getWidth() && drawn.height() == view.getHeight()
                && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density
                && word.equals(((TextView) view).getText().toString());
    }
}
