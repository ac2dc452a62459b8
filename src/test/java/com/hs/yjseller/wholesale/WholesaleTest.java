/*
 * Opens the wholesale market from the main screen and checks which fragment fills its container as
 * the label's tabs are tapped: list first, grid after the right tab, list again after the left.
 * The title bar's back button and both tabs must be fully shown, on one row and in left-to-right
 * order.
 */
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

/** The wholesale market opens on its list; its label's right tab swaps in the grid, the left one the list again. */
public class WholesaleTest extends AppTestBase {

    @Test
    public void labelSwitchesBetweenListAndGrid() {
        Activity main = startTo("VDNewMainActivity");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WholesaleMainActivity_.intent(main).start();
        WholesaleMainActivity market = (WholesaleMainActivity) next();
        assertTrue(shown(market) instanceof WholesaleListFragment);
        // the title bar: 返回 at the left, then the 列表/大图 tabs beside it, each whole at 48dp with its word
        android.widget.TextView back = (android.widget.TextView) market.findViewById(R.id.top_left), list = (android.widget.TextView) market.labelView.findViewById(R.id.left), grid = (android.widget.TextView) market.labelView.findViewById(R.id.right);
        // Each two-element array receives the view's x and y in its window.
        int[] b = new int[2], l = new int[2], g = new int[2];
        back.getLocationInWindow(b);
        list.getLocationInWindow(l);
        grid.getLocationInWindow(g);
        assertTrue(whole(back) && whole(list) && whole(grid) && "返回".equals(back.getText().toString())
                && !list.getText().toString().isEmpty() && !grid.getText().toString().isEmpty());
        // Equal y values put all three views on one row; each right edge must not pass the next
        // view's left edge, so a back button at x 0 and width 120 needs the list tab to start at
        // 120 or more.
        assertTrue(b[1] == l[1] && l[1] == g[1] && b[0] + back.getWidth() <= l[0] && l[0] + list.getWidth() <= g[0]);
        market.labelView.findViewById(R.id.right).performClick();
        // Idling the main looper runs the pending fragment transaction before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(market) instanceof WholesaleGridFragment);
        market.labelView.findViewById(R.id.left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(market) instanceof WholesaleListFragment);
    }

    /**
     * Whichever fragment currently sits in the ll_container view is the one on screen.
     */
    private static Fragment shown(WholesaleMainActivity market) {
        return market.getSupportFragmentManager().findFragmentById(R.id.ll_container);
    }

}
