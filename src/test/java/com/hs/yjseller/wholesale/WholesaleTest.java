package com.hs.yjseller.wholesale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J93: the wholesale market opens on its list; its label's right tab swaps in the grid, the left one the list again. */
public class WholesaleTest extends AppTestBase {

    @Test
    public void labelSwitchesBetweenListAndGrid() {
        Activity main = startTo("VDNewMainActivity");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WholesaleMainActivity_.intent(main).start();
        WholesaleMainActivity market = (WholesaleMainActivity) next();
        assertTrue(shown(market) instanceof WholesaleListFragment);
        market.labelView.findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(market) instanceof WholesaleGridFragment);
        market.labelView.findViewById(R.id.left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(market) instanceof WholesaleListFragment);
    }

    private static Fragment shown(WholesaleMainActivity market) {
        return market.getSupportFragmentManager().findFragmentById(R.id.ll_container);
    }
}
