package com.hs.yjseller.module.treasure.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.IndGoodsDetailActivity;
import com.hs.yjseller.module.treasure.IndianaActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J77: a treasure segue opens the one-yuan treasure screen on its home tab, which shows the server's open periods with their goods and counts; a period opens its goods detail. */
public class TreasureHomeTest extends MarketingTestBase {

    @Test
    public void homeTabShowsThePeriods() {
        Activity treasure = segue(signIn(), "IndianaActivity", new BaseSegueParams());
        assertTrue(treasure instanceof IndianaActivity);
        IndianaFragment home = null;
        for (Fragment fragment : ((IndianaActivity) treasure).getSupportFragmentManager().getFragments()) {
            home = fragment instanceof IndianaFragment ? (IndianaFragment) fragment : home;
        }
        IndianaFragment page = home;
        List<JsonElement> periods = new ArrayList<>();
        server.list("treasures").forEach(period -> {
            if (!period.getAsJsonObject().has("winner")) {
                periods.add(period);
            }
        });
        assertTrue(idleUntil(() -> page.mRobTreasureAdpter.getItemCount() == periods.size()));
        JsonObject first = periods.get(0).getAsJsonObject();
        String title = server.find("goods", "goods_id", first.get("goods_id").getAsString()).get("title").getAsString();
        RecyclerView.ViewHolder card = page.mRobTreasureAdpter.createViewHolder(new FrameLayout(treasure), page.mRobTreasureAdpter.getItemViewType(0));
        page.mRobTreasureAdpter.bindViewHolder(card, 0);
        List<String> texts = shownTexts(card.itemView);
        assertTrue(texts.contains(title));
        assertTrue(texts.contains("剩余" + (first.get("total").getAsInt() - first.get("joined").getAsInt()) + "人次"));
        assertEquals(periods.size(), page.mRobTreasureAdpter.getmInfoLists().size());

        card.itemView.performClick();
        Activity detail = next();
        assertTrue(detail instanceof IndGoodsDetailActivity);
        TextView periodsShown = (TextView) detail.findViewById(R.id.tv_ind_goods_periods);
        assertTrue(idleUntil(() -> ("第" + first.get("period").getAsString() + "期").equals(periodsShown.getText().toString())));
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_ind_goods_ad_title)).getText().toString());
    }
}
