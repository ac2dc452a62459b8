/*
 * Runs the treasure show-off flow end to end under Robolectric. The 我的 tab leads to the winnings
 * list, whose first row is checked, and that row's 晒单 opens the show-off form, which is filled
 * with ratings, text and a generated photo and then saved. The server state is then checked: its
 * newest appraise and the order's appraise flag. The test ends by opening period 999's goods
 * detail and finding the text in its show-offs list. firstRow and find read the winnings list
 * through its adapter instead of through laid-out rows.
 */
package com.hs.yjseller.module.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.fragment.TreasureRecordStatusFragment;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The treasure screen's 我的 tab opens my winnings, which list the won period with its winner; its 晒单 posts a
 * show-off of the winning order with text and a photo from the picker, which the server stores with the uploaded
 * photo, and the goods' show-offs list it.
 */
public class TreasureBaskTest extends MarketingTestBase {

    @Test
    public void wonPeriodIsShownOffWithAPhoto() throws IOException {
        Activity treasure = segue(signIn(), "IndianaActivity", new BaseSegueParams());
        treasure.findViewById(R.id.main_tab_my).performClick();
        // Runs the work posted by the tab switch before the record button inside the tab is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        treasure.findViewById(R.id.tv_get_record).performClick();
        Activity wins = next();
        assertTrue(wins instanceof WinHistoryActivity);
        // A one-slot array lets the lambda passed to idleUntil store the row it finds, because a
        // lambda can only capture effectively final locals.
        RecyclerView.ViewHolder[] won = new RecyclerView.ViewHolder[1];
        assertTrue(idleUntil(() -> (won[0] = firstRow(wins)) != null));
        assertTrue(shownTexts(won[0].itemView).containsAll(java.util.Arrays.asList("牛仔裤", "第999期", "获得者：测试掌柜")));

        won[0].itemView.findViewById(R.id.tv_share).performClick();
        Activity bask = next();
        assertTrue(bask instanceof FillBaskActivity);
        View[] goods = new View[1];
        assertTrue(idleUntil(() -> (goods[0] = ((ViewGroup) bask.findViewById(R.id.goods_eval_linlay)).getChildAt(0)) != null));
        ((RatingBar) goods[0].findViewById(R.id.grade_rating_bar)).setRating(5);
        ((TextView) goods[0].findViewById(R.id.grade_edit)).setText("中了一条牛仔裤");
        ((RatingBar) bask.findViewById(R.id.server_grade_rating_bar)).setRating(5);
        ((RatingBar) bask.findViewById(R.id.freight_grade_rating_bar)).setRating(5);
        // Tapping the photo starts the picker; its intent is read next so the result below is
        // delivered against that same request.
        goods[0].findViewById(R.id.photo).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bask.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x40 PNG so the path handed back names a file that can be decoded and
            // uploaded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        shadowOf(bask).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectedPathList", chosen));
        // Saving waits until the chosen photo shows as exactly one item in the drag strip.
        assertTrue(idleUntil(() -> ((DragLinearView) goods[0].findViewById(R.id.images_linear_lay)).getItemCount() == 1));
        bask.findViewById(R.id.save_btn).performClick();
        assertTrue(idleUntil(bask::isFinishing));
        JsonArray appraises = server.state.getAsJsonArray("appraises");
        // Reads the post just made from the end of the appraises array.
        JsonObject posted = appraises.get(appraises.size() - 1).getAsJsonObject();
        assertEquals("中了一条牛仔裤", posted.get("appraise_content").getAsString());
        assertEquals(1, posted.getAsJsonArray("appraise_voucher").size());
        assertEquals("1", server.find("orders", "order_no", "D20170105000005").get("order_appraise_flag").getAsString());

        BaseSegueParams params = new BaseSegueParams();
        params.setGoods_id("30004");
        params.setShop_id("20001");
        params.setPid("999");
        // Opens the detail directly at goods 30004, shop 20001, period 999, the period that was
        // shown off.
        Activity detail = segue(wins, "IndGoodsDetailActivity", params);
        assertTrue(idleUntil(() -> "第999期".equals(((TextView) detail.findViewById(R.id.tv_ind_goods_periods)).getText().toString())));
        detail.findViewById(R.id.tv_goods_look_show).performClick();
        Activity shows = next();
        assertTrue(shows instanceof BaskActivity);
        ListView list = ((PullToRefreshListView) shows.findViewById(R.id.comment_list_view)).getRefreshableView();
        // Positions below getHeaderViewsCount() are headers, so the first show-off sits at that
        // index and is built standalone with getView.
        assertTrue(idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()
                && shownTexts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("中了一条牛仔裤")));
        // the top-left arrow closes the show-offs
        shows.findViewById(R.id.top_view_title_left_txt).performClick();
        // Checked right after the click, with no idling, so the arrow must finish the screen at
        // once.
        assertTrue(shows.isFinishing());
    }

    /** The first row of the winnings list, bound as the list binds it; null while the list is empty. */
    private static RecyclerView.ViewHolder firstRow(Activity wins) {
        // Scans every fragment; the first TreasureRecordStatusFragment whose list holds a usable
        // first row decides the result, and a fragment without a view yields null from find.
        for (Fragment fragment : ((WinHistoryActivity) wins).getSupportFragmentManager().getFragments()) {
            View list = fragment instanceof TreasureRecordStatusFragment ? find(fragment.getView()) : null;
            RecyclerView.Adapter adapter = list == null ? null : ((ExRecyclerView) list).getAdapter();
            // Only a first row whose view type is above Integer.MIN_VALUE + 1 counts; with either
            // of the two lowest types the list is treated as having no row yet.
            if (adapter != null && adapter.getItemCount() > 0 && adapter.getItemViewType(0) > Integer.MIN_VALUE + 1) {
                // A throwaway FrameLayout serves as parent, so the row is created and bound
                // without the RecyclerView laying it out.
                RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(wins), adapter.getItemViewType(0));
                adapter.bindViewHolder(row, 0);
                return row;
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search that returns the first ExRecyclerView, which can be the view
     * itself; leaves that are not ViewGroups and a null view end with null.
     */
    private static View find(View view) {
        if (view instanceof ExRecyclerView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
