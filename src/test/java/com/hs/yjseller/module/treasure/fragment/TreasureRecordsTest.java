/*
 * The test signs in and opens the treasure screen through a segue, then switches to the 我的 tab.
 * There it checks the nickname, the picture and the three menu entries against the fake server's
 * data. It then opens the record list and gathers rows from every TreasureRecordStatusFragment
 * that has a view. It picks the row for the first stored record's period and opens its detail,
 * where the count must appear in the texts and the numbers grid. Last, two back-to-back header
 * refreshes must leave the detail's item count unchanged.
 */
package com.hs.yjseller.module.treasure.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.MyIndDetailActivity;
import com.hs.yjseller.module.treasure.MyIndRecordActivity;
import com.hs.yjseller.module.treasure.adapter.viewholder.DbDetailItemHolder;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The treasure screen's 我的 tab shows the user's name and picture over 夺宝记录, 中奖记录 and 帮助中心 (48dp rows with
 * their words); 夺宝记录 lists the periods the user joined, and a record opens its detail with the user's numbers.
 */
public class TreasureRecordsTest extends MarketingTestBase {

    @Test
    public void myRecordsListTheJoinedPeriods() {
        Activity treasure = segue(signIn(), "IndianaActivity", new BaseSegueParams());
        treasure.findViewById(R.id.main_tab_my).performClick();
        // Runs the main looper's pending work from the tab click before the name and picture are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected name is the first stored user's nickname.
        String nickname = server.list("users").get(0).getAsJsonObject().get("nickname").getAsString();
        assertTrue(idleUntil(() -> nickname.equals(((TextView) treasure.findViewById(R.id.tv_user_name)).getText().toString())));
        View picture = treasure.findViewById(R.id.iv_circle_user);
        assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        List<String> entries = new ArrayList<>();
        // Each entry must be whole, and its text is collected in this order, so the list
        // comparison below checks the order too.
        for (int id : new int[]{R.id.tv_rob_record, R.id.tv_get_record, R.id.tv_help_center}) {
            assertTrue(whole(treasure.findViewById(id)));
            entries.add(((TextView) treasure.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("夺宝记录", "中奖记录", "帮助中心"), entries);
        treasure.findViewById(R.id.tv_rob_record).performClick();
        Activity records = next();
        assertTrue(records instanceof MyIndRecordActivity);
        // The shown title is found by joining three lists: the record's period matches a
        // treasure's period, and that treasure's goods_id matches a goods entry. For example,
        // period "101" gives treasure 101, then its goods, then that goods' title.
        JsonObject record = server.list("treasureRecords").get(0).getAsJsonObject();
        JsonObject period = server.find("treasures", "period", record.get("period").getAsString());
        String title = server.find("goods", "goods_id", period.get("goods_id").getAsString()).get("title").getAsString();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        // The rows are collected again on every poll, because the fragments and their views may
        // not exist yet; clearing first keeps earlier polls from leaving duplicates.
        assertTrue(idleUntil(() -> {
            rows.clear();
            for (Fragment fragment : ((MyIndRecordActivity) records).getSupportFragmentManager().getFragments()) {
                // Fragments whose view is still null are skipped.
                if (fragment instanceof TreasureRecordStatusFragment && fragment.getView() != null) {
                    rows.addAll(rows(fragment.getView()));
                }
            }
            return rows.stream().anyMatch(row -> shownTexts(row.itemView).contains(title));
        }));
        // get() throws when no row shows the "第…期" label, so the test fails here instead of
        // clicking nothing.
        RecyclerView.ViewHolder joined = rows.stream().filter(row -> shownTexts(row.itemView).contains("第" + period.get("period").getAsString() + "期")).findFirst().get();
        // the list draws its rows on the screen, below the menu of states
        assertTrue(idleUntil(() -> shownTexts(records.findViewById(R.id.layout_body)).contains(title)));

        // the record opens its detail: the period's state, my times and the numbers I hold
        joined.itemView.performClick();
        Activity detail = next();
        assertTrue(detail instanceof MyIndDetailActivity);
        // For a count of 3, the detail must show "您本期参与了3人次" and "参与3人次", and the grid must hold 3
        // cells, one per number.
        int count = record.get("count").getAsInt();
        assertTrue(idleUntil(() -> rowTexts(detail.findViewById(R.id.recyclerView)).containsAll(Arrays.asList(title, "您本期参与了" + count + "人次", "参与" + count + "人次"))));
        // The grid comes from the first DbDetailItemHolder row.
        GridView numbers = rows(detail.findViewById(R.id.recyclerView)).stream().filter(row -> row instanceof DbDetailItemHolder).findFirst().get().itemView.findViewById(R.id.gridView);
        assertEquals(count, numbers.getAdapter().getCount());

        // two reloads of page 1 running together (the pay result, then onResume) show each record once
        RecyclerView.Adapter details = ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter();
        // This is the baseline count, taken before either refresh.
        int shown = details.getItemCount();
        ((MyIndDetailActivity) detail).onHeaderRefresh();
        ((MyIndDetailActivity) detail).onHeaderRefresh();
        // This wait's result is not asserted; it only passes two seconds while idling, so both
        // reloads can answer.
        long landed = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > landed);
        // An equal count means the second reload appended nothing on top of the first.
        assertTrue(idleUntil(() -> details.getItemCount() == shown));
    }
}
