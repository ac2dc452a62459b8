package com.hs.yjseller.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.buys.BuyerComplainInfoDetailActivity;
import com.hs.yjseller.ordermanager.buys.PayTest;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** A shipped order's detail (shown shipped) opens its logistics page with the server's tracking records, all shown and no empty tip; a logistics complaint is sent, stored, and then opens as its detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // 物流投诉 is tapped where it shows, which depends on real text sizes
public class LogisticsTest extends AppTestBase {

    @Test
    public void trackingRecordsShowAndAComplaintIsSent() {
        ListView rows = PayTest.orderRows(signIn(), R.id.ll_my_widget_my_wealth);
        int first = rows.getHeaderViewsCount();
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(first)).getOrder_no());
        rows.getAdapter().getView(first, null, rows).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        GridView page = ((PullToRefreshStaggeredGridView) detail.findViewById(R.id.buyer_order_info_detail_activity_layout_goods_list)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTexts(page.getAdapter().getView(0, null, page)).contains(order.get("order_no").getAsString())));
        assertTrue(shownTexts(page.getAdapter().getView(0, null, page)).contains("已发货待收货"));
        JsonArray tracks = server.state.getAsJsonObject("expressTracks").getAsJsonArray(order.get("order_delivery_no").getAsString());
        // the detail's title bar reads 返回 and its title whole; the logistics row, drawn 48dp with the latest line, opens the
        // logistics page by a finger's tap (the row was an empty 0px strip, the bar a blank band)
        View row = detail.findViewById(R.id.logistics_lin_lay);
        TextView latest = (TextView) detail.findViewById(R.id.logistics_txt_view);
        String line = tracks.get(0).getAsJsonObject().get("context").getAsString();
        assertTrue(idleUntil(() -> line.equals(latest.getText().toString()) && !row.isLayoutRequested()));
        assertTrue(whole(detail.findViewById(R.id.topLeft), "返回"));
        TextView title = (TextView) detail.findViewById(R.id.title_txt_view);
        assertTrue(title.isShown() && title.getLineCount() == 1 && title.getLayout().getEllipsisCount(0) == 0 && "订单详情".equals(title.getText().toString()));
        Rect drawn = new Rect();
        assertTrue(whole(row) && latest.isShown() && latest.getGlobalVisibleRect(drawn) && drawn.height() == latest.getHeight() && latest.getHeight() > 0);
        com.hs.yjseller.icenter.address.AddressTest.touch(row);
        LogisticsInfoActivity logistics = (LogisticsInfoActivity) next();
        ListView records = logistics.expressProcessListView;
        View header = records.getRootView();
        assertTrue(idleUntil(() -> records.getAdapter().getCount() == tracks.size()));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tracks.size(); i++) {
            shown.addAll(shownTexts(records.getAdapter().getView(i, null, records)));
        }
        for (JsonElement track : tracks) {
            assertTrue(shown.contains(track.getAsJsonObject().get("context").getAsString()));
        }
        // a record shows its time in its time line and its text in its content line (the two were swapped)
        View record = records.getAdapter().getView(0, null, records);
        assertEquals(tracks.get(0).getAsJsonObject().get("time").getAsString(), ((TextView) record.findViewById(R.id.logistics_info_time)).getText().toString());
        assertEquals(line, ((TextView) record.findViewById(R.id.logistics_info_content)).getText().toString());
        assertTrue(idleUntil(() -> records.getChildCount() == tracks.size() && records.getChildAt(tracks.size() - 1).getGlobalVisibleRect(new Rect())));
        assertFalse(header.findViewById(R.id.emptyTxtView).isShown());

        // the goods answer laid out before the complaint check's (物流投诉 hidden till then, shown after): 物流投诉 lies above the
        // goods cells and a finger's tap on it opens the complaint form (the cells stayed under the shorter header and covered it)
        View entry = header.findViewById(R.id.expressComplain);
        entry.setVisibility(View.GONE);
        ((BaseAdapter) ((PullToRefreshStaggeredGridView) logistics.findViewById(R.id.expressInfoGridView)).getRefreshableView().getAdapter()).notifyDataSetChanged();
        assertTrue(idleUntil(() -> !header.isLayoutRequested()));
        entry.setVisibility(View.VISIBLE);
        assertTrue(idleUntil(() -> !header.isLayoutRequested()));
        com.hs.yjseller.icenter.address.AddressTest.touch(header.findViewById(R.id.logisticsComplainButton));
        LogisticsComplainActivity complain = (LogisticsComplainActivity) next();
        AbsListView types = (AbsListView) complain.findViewById(R.id.complain_type_list);
        types.performItemClick(null, 1, 1);
        ((TextView) complain.findViewById(R.id.complain_text_edit)).setText("三天没有更新");
        // 返回 and 提交 lie whole in the window at 48dp with their words; a finger's tap on 提交 sends the complaint
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(whole(complain.findViewById(R.id.top_left), "返回"));
        assertTrue(whole(complain.findViewById(R.id.complain_submit_btn), "提交"));
        com.hs.yjseller.icenter.address.AddressTest.touch(complain.findViewById(R.id.complain_submit_btn));
        assertTrue(idleUntil(complain::isFinishing));
        JsonObject stored = server.state.getAsJsonArray("logisticsComplaints").get(0).getAsJsonObject();
        JsonObject type = server.state.getAsJsonArray("logisticsComplaintTypes").get(1).getAsJsonObject();
        assertEquals(type.get("typeValue"), stored.get("type"));
        assertEquals("三天没有更新", stored.get("remark").getAsString());

        header.findViewById(R.id.logisticsComplainButton).performClick();
        Activity complaint = next();
        assertTrue(complaint instanceof BuyerComplainInfoDetailActivity);
        TextView shownType = (TextView) complaint.findViewById(R.id.complain_type_txt);
        assertTrue(idleUntil(() -> type.get("typeName").getAsString().equals(shownType.getText().toString())));
        // the complaint's 问题已解决 and 返回 lie whole in the window at 48dp with their words; a finger's tap on 返回 closes it
        assertTrue(whole(complaint.findViewById(R.id.complain_resolved_btn), "问题已解决"));
        assertTrue(whole(complaint.findViewById(R.id.top_left), "返回"));
        com.hs.yjseller.icenter.address.AddressTest.touch(complaint.findViewById(R.id.top_left));
        assertTrue(complaint.isFinishing());

        // the logistics page's ⋮ (drawn 0x0) and 返回 lie whole in the window at 48dp, 返回 with its word; a finger's tap on it closes the page (it did nothing)
        assertTrue(whole(logistics.findViewById(R.id.moreDropDownView)));
        assertTrue(whole(logistics.backBtn, "返回"));
        com.hs.yjseller.icenter.address.AddressTest.touch(logistics.backBtn);
        assertTrue(logistics.isFinishing());
    }

    /** Whether the view shows whole within its window, at least 48dp high, with that word. */
    static boolean whole(View view, String word) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth()
                && view.getWidth() > 0 && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density
                && word.equals(((TextView) view).getText().toString());
    }
}
