/*
 * Drives the wallet to its bills screen with helpers from WalletTestBase, then reads the bills
 * back from the list's adapter rather than from drawn rows. The single test runs three steps in
 * order, each on the screen the previous one left: the full list, a type picked from the list the
 * title opens, and a bill tap that opens its order's detail.
 */
package com.hs.yjseller.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Bill;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;
import com.hs.yjseller.ordermanager.OrderInfoDetailActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The wallet's bills list the server's bills, a bill type from the server's config lists that type only, and a bill opens its order's detail. */
public class BillsTest extends WalletTestBase {

    @Test
    public void billsListByTypeAndOpenTheirDetail() {
        // next() takes each screen in the order it was started, so these taps must run in this
        // sequence.
        openWallet().findViewById(R.id.layout_investment_information).performClick();
        next().findViewById(R.id.topRight).performClick();
        FortuneListActivity bills = (FortuneListActivity) next();
        // The bills load asynchronously, so idleUntil keeps polling until exactly two are held.
        assertTrue(idleUntil(() -> shownBills(bills).size() == 2));
        assertEquals("纯棉T恤 订单收入", shownBills(bills).get(0).getDesc());

        bills.title.performClick();
        ListView types = (ListView) bills.findViewById(R.id.billTypeList);
        types.performItemClick(null, 2, 2);
        assertEquals("待确认收入", bills.title.getText().toString());
        // Both conditions are checked again on every poll, because the list still holds the
        // earlier bills until the filtered load replaces them.
        assertTrue(idleUntil(() -> shownBills(bills).size() == 1 && "E20170103000003".equals(shownBills(bills).get(0).getOrder_no())));

        ListView list = list(bills);
        // Adapter positions include the header views that shownBills skips; position 1 is taken to
        // be the one bill left after filtering.
        list.performItemClick(null, 1, 1);
        Activity detail = next();
        assertTrue(detail instanceof OrderInfoDetailActivity);
        assertEquals("E20170103000003", detail.getIntent().getStringExtra("orderNo"));
    }

    /**
     * Unwraps the pull-to-refresh wrapper to its inner ListView; the bill fragment must already be
     * attached, which shownBills checks before calling it.
     */
    private static ListView list(FortuneListActivity bills) {
        return ((PullToRefreshSwipeMenuListView) bills.findViewById(R.id.billFragmentHolder).findViewById(R.id.pullToRefreshListView)).getRefreshableView();
    }

    /** The bills that the list of the shown bill fragment holds. */
    private static List<Bill> shownBills(FortuneListActivity bills) {
        List<Bill> shown = new ArrayList<>();
        if (bills.findViewById(R.id.billFragmentHolder).findViewById(R.id.pullToRefreshListView) == null) {
            return shown; // the bill fragment is not attached yet
        }
        ListView list = list(bills);
        // Reads positions from the header count up to the count minus the footers. For example, 1
        // header, 2 bills and 1 footer give a count of 4, so indices 1 and 2 are read. The adapter
        // is checked on every pass because it may still be unset.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            shown.add((Bill) list.getAdapter().getItem(i));
        }
        return shown;
    }
}
