package com.hs.yjseller.module.treasure.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.module.treasure.IndianaActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J77: a treasure segue opens the one-yuan treasure screen on its home tab, which shows the server's periods with their goods and counts. */
public class TreasureHomeTest extends MarketingTestBase {

    @Test
    public void homeTabShowsThePeriods() {
        Activity treasure = segue(startTo("VDNewMainActivity"), "IndianaActivity", new BaseSegueParams());
        assertTrue(treasure instanceof IndianaActivity);
        IndianaFragment home = null;
        for (Fragment fragment : ((IndianaActivity) treasure).getSupportFragmentManager().getFragments()) {
            home = fragment instanceof IndianaFragment ? (IndianaFragment) fragment : home;
        }
        IndianaFragment page = home;
        List<JsonElement> periods = new ArrayList<>();
        server.list("treasures").forEach(periods::add);
        assertTrue(idleUntil(() -> page.mRobTreasureAdpter.getItemCount() == periods.size()));
        JsonObject first = periods.get(0).getAsJsonObject();
        RecyclerView.ViewHolder card = page.mRobTreasureAdpter.createViewHolder(new FrameLayout(treasure), page.mRobTreasureAdpter.getItemViewType(0));
        page.mRobTreasureAdpter.bindViewHolder(card, 0);
        List<String> texts = shownTexts(card.itemView);
        assertTrue(texts.contains(server.find("goods", "goods_id", first.get("goods_id").getAsString()).get("title").getAsString()));
        assertTrue(texts.contains("剩余" + (first.get("total").getAsInt() - first.get("joined").getAsInt()) + "人次"));
        assertEquals(periods.size(), page.mRobTreasureAdpter.getmInfoLists().size());
    }
}
