package com.hs.yjseller.module.treasure.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.MyIndRecordActivity;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J78: the treasure screen's 我的 tab opens my treasure records, which list the periods the user joined. */
public class TreasureRecordsTest extends MarketingTestBase {

    @Test
    public void myRecordsListTheJoinedPeriods() {
        Activity treasure = segue(signIn(), "IndianaActivity", new BaseSegueParams());
        treasure.findViewById(R.id.main_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        treasure.findViewById(R.id.tv_rob_record).performClick();
        Activity records = next();
        assertTrue(records instanceof MyIndRecordActivity);
        JsonObject record = server.list("treasureRecords").get(0).getAsJsonObject();
        JsonObject period = server.find("treasures", "period", record.get("period").getAsString());
        String title = server.find("goods", "goods_id", period.get("goods_id").getAsString()).get("title").getAsString();
        List<String> texts = new ArrayList<>();
        assertTrue(idleUntil(() -> {
            texts.clear();
            for (Fragment fragment : ((MyIndRecordActivity) records).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TreasureRecordStatusFragment && fragment.getView() != null) {
                    texts.addAll(rowTexts(fragment.getView()));
                }
            }
            return texts.contains(title);
        }));
        assertTrue(texts.contains("第" + period.get("period").getAsString() + "期"));
        // the list draws its rows on the screen, below the menu of states
        assertTrue(idleUntil(() -> shownTexts(records.findViewById(R.id.layout_body)).contains(title)));
    }

    /** The texts of every row of the record list under view, each bound as the list binds it. */
    private static List<String> rowTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof ExRecyclerView) {
            RecyclerView.Adapter adapter = ((ExRecyclerView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(view.getContext()), adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                texts.addAll(shownTexts(row.itemView));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(rowTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
