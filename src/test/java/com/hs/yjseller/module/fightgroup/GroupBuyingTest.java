package com.hs.yjseller.module.fightgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.module.fightgroup.activity.GBGoodsListActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshAndPinnedListView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J76: a group-buying segue opens the channel's group goods from the server; a goods row opens its detail with the group's activity. */
public class GroupBuyingTest extends MarketingTestBase {

    @Test
    public void groupGoodsListAndDetail() {
        Activity main = startTo("VDNewMainActivity");
        List<String> expected = new ArrayList<>();
        for (JsonElement group : server.list("groupons")) {
            expected.add(server.find("goods", "goods_id", group.getAsJsonObject().get("goods_id").getAsString()).get("title").getAsString());
        }
        BaseSegueParams channel = new BaseSegueParams();
        channel.setMc(new MkChannel("Pintuan", 0));
        Activity list = segue(main, "GBGoodsListActivity", channel);
        assertTrue(list instanceof GBGoodsListActivity);
        ListView rows = ((PullToRefreshAndPinnedListView) list.findViewById(R.id.list_content)).getRefreshableView();
        assertTrue(idleUntil(() -> titles(rows).size() == expected.size()));
        assertEquals(expected, titles(rows));

        ListAdapter adapter = rows.getAdapter();
        int first = rows.getHeaderViewsCount();
        adapter.getView(first, null, rows).findViewById(R.id.layout_head).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        BaseSegueParams params = (BaseSegueParams) detail.getSerializableExtra("segue");
        JsonObject group = server.list("groupons").get(0).getAsJsonObject();
        assertEquals(group.get("goods_id").getAsString(), params.getGoods().getGoods_id());
        assertEquals(group.get("activityId").getAsString(), params.getPid());
    }

    private static List<String> titles(ListView rows) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = rows.getAdapter();
        for (int i = rows.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - rows.getFooterViewsCount(); i++) {
            titles.add(shownTexts(adapter.getView(i, null, rows).findViewById(R.id.tv_goods_title)).get(0));
        }
        return titles;
    }
}
