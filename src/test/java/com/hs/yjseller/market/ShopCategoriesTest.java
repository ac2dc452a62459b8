package com.hs.yjseller.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.view.HeaderGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshHeaderGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The goods manager's categories list the shop's categories from the server under its all/recommended/top rows; one is created, gets a goods from its edit screen's other goods and a new name there, and is deleted, each kept on the server; a goods put on the top row comes first in its category's 自定义排序, whose rows show each goods' sales and collections, drawn whole under its title bar of 取消, the title and 保存. */
public class ShopCategoriesTest extends AppTestBase {

    @Test
    public void aCategoryIsCreatedRenamedAndDeleted() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        next().findViewById(R.id.cagetoryLin).performClick();
        CategoriesActivity list = (CategoriesActivity) next();
        ListView rows = ((PullToRefreshSwipeMenuListView) list.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> shown(rows).equals(stored())));
        assertTrue(idleUntil(() -> headerTexts(rows).containsAll(Arrays.asList("店长推荐", "(0件商品)", "置顶商品"))));

        list.findViewById(R.id.add_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.editname)).setText("秋装");
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue(idleUntil(() -> stored().contains("秋装") && shown(rows).equals(stored())));
        String id = server.find("sellerCategories", "name", "秋装").get("id").getAsString();

        int row = rows.getHeaderViewsCount() + shown(rows).indexOf("秋装");
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Activity edit = next();
        assertTrue(edit instanceof CategoriesEditActivity);
        assertTrue(idleUntil(() -> edit.findViewById(R.id.titleProgressBar).getVisibility() != android.view.View.VISIBLE));
        // the goods outside the new category, on the 非本类商品 tab: the first is sorted into it
        ((CategoriesEditActivity) edit).select_menu_view.getMenuView(1).performClick();
        ListView others = ((CategoriesEditActivity) edit).pullToRefreshListViewAdd.getRefreshableView();
        int first = others.getHeaderViewsCount();
        assertTrue(idleUntil(() -> others.getAdapter().getCount() - first - others.getFooterViewsCount() == server.list("goods").size()));
        MarketProduct sorted = (MarketProduct) others.getAdapter().getItem(first);
        others.getAdapter().getView(first, null, others).findViewById(R.id.delete_rightview).performClick();
        ((TextView) edit.findViewById(R.id.categoryEditTxt)).setText("秋冬新品");
        edit.findViewById(R.id.rightBtn).performClick();
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("秋冬新品", server.find("sellerCategories", "id", id).get("name").getAsString());
        assertEquals("[\"" + sorted.getWk_itemid() + "\"]", server.find("sellerCategories", "id", id).get("goods_ids").toString());

        assertTrue(idleUntil(() -> shown(rows).equals(stored())));
        list.onMenuItemClick(shown(rows).indexOf("秋冬新品"), null, 0);
        // it holds a goods now: the deletion is confirmed
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> server.find("sellerCategories", "id", id) == null));
        assertTrue(idleUntil(() -> shown(rows).equals(stored())));
    }

    @Test
    public void aGoodsIsPutOnTheTopRow() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        Activity manager = next();
        CategoriesEditAttrActivity edit = topRowsOtherGoods(manager);
        ListView others = edit.pullToRefreshListViewAdd.getRefreshableView();
        int first = others.getHeaderViewsCount();
        assertTrue(idleUntil(() -> others.getAdapter().getCount() - first - others.getFooterViewsCount() == server.list("goods").size()));
        // 牛仔裤, the last goods of 夏季上新, collected by a buyer
        JsonObject collect = new JsonObject();
        collect.addProperty("wid", "10002");
        collect.addProperty("goods_id", "30004");
        server.list("collects").add(collect);
        int at = first;
        while (!"牛仔裤".equals(((MarketProduct) others.getAdapter().getItem(at)).getTitle())) {
            at++;
        }
        MarketProduct topped = (MarketProduct) others.getAdapter().getItem(at);
        others.getAdapter().getView(at, null, others).findViewById(R.id.delete_rightview).performClick();
        edit.rightBtn.performClick();
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("1", server.find("goods", "goods_id", topped.getWk_itemid()).get("is_top").getAsString());
        // the categories opened again count it on the top row
        manager.findViewById(R.id.cagetoryLin).performClick();
        ListView again = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> "(1件商品)".equals(topCount(again))));
        // 自定义排序 of 夏季上新: the pinned goods first, each row with its sales and collections
        CategoriesGoodsSortActivity sort = openSort(manager);
        assertTrue(idleUntil(() -> sort.adapter.getCount() == 2));
        List<String> texts = shownTexts(sort.adapter.getView(0, null, sort.dragSortListView));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("牛仔裤", "销量：8 收藏：1")));
        assertTrue(shownTexts(sort.adapter.getView(1, null, sort.dragSortListView)).containsAll(Arrays.asList("纯棉T恤", "销量：35 收藏：0")));
        // the title bar: 取消 and 保存 as 48dp words, the title between them; both rows drawn whole in the list below
        tappable(sort.backBtn, "取消");
        tappable(sort.rightBtn, "保存");
        assertTrue(sort.titleTxtView.isShown() && sort.titleTxtView.getHeight() > 0 && "自定义排序".equals(sort.titleTxtView.getText().toString()));
        ListView list = sort.dragSortListView;
        assertTrue(idleUntil(() -> list.getChildCount() >= 2));
        for (int i = 0; i < 2; i++) {
            View drawn = list.getChildAt(i);
            assertTrue(drawn.getHeight() > 0 && drawn.getTop() >= 0 && drawn.getBottom() <= list.getHeight());
            assertEquals(sort.adapter.getDataList().get(i).getTitle(), ((TextView) drawn.findViewById(R.id.market_marketfrag_base_name)).getText().toString());
        }
    }

    @Test
    public void aSaveTappedWhileAListLoadsLeavesTheMoveToConfirm() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        CategoriesEditAttrActivity edit = topRowsOtherGoods(next());
        ListView others = edit.pullToRefreshListViewAdd.getRefreshableView();
        int first = others.getHeaderViewsCount();
        assertTrue(idleUntil(() -> others.getAdapter().getCount() - first - others.getFooterViewsCount() == server.list("goods").size()
                && edit.titleProgressBar.getVisibility() != View.VISIBLE));
        others.getAdapter().getView(first, null, others).findViewById(R.id.delete_rightview).performClick();
        // the top row's list loads its next page (pulled up) while 保存 is tapped: nothing is sent
        edit.requestGoodsDel();
        edit.rightBtn.performClick();
        // so the move is unsaved and leaving still asks first
        edit.backClick(null);
        assertTrue(!edit.isFinishing() && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aTopRowSaveTheServerRefusesLeavesTheMoveToConfirm() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        CategoriesEditAttrActivity edit = topRowsOtherGoods(next());
        ListView others = edit.pullToRefreshListViewAdd.getRefreshableView();
        assertTrue(idleUntil(() -> others.getAdapter().getCount() - others.getHeaderViewsCount() - others.getFooterViewsCount() == server.list("goods").size()
                && edit.titleProgressBar.getVisibility() != View.VISIBLE));
        assertARefusedSaveStillAsks(edit, others, edit.rightBtn, () -> edit.backClick(null));
    }

    @Test
    public void aSaveTheServerRefusesLeavesTheMoveToConfirm() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        next().findViewById(R.id.cagetoryLin).performClick();
        ListView rows = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> shown(rows).contains("夏季上新")));
        int row = rows.getHeaderViewsCount() + shown(rows).indexOf("夏季上新");
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        CategoriesEditActivity edit = (CategoriesEditActivity) next();
        ListView members = edit.pullToRefreshListViewDel.getRefreshableView();
        ListView others = edit.pullToRefreshListViewAdd.getRefreshableView();
        int first = others.getHeaderViewsCount();
        // both lists loaded: 夏季上新's two goods and the rest of the shop's
        assertTrue(idleUntil(() -> members.getAdapter().getCount() - members.getHeaderViewsCount() - members.getFooterViewsCount() == 2
                && others.getAdapter().getCount() - first - others.getFooterViewsCount() == server.list("goods").size() - 2));
        assertARefusedSaveStillAsks(edit, others, edit.rightBtn, () -> edit.backClick(null));
    }

    /** The first of the other goods moved in and the goods deleted meanwhile (on another device), so the server refuses the save: the move is unsaved and leaving still asks first. */
    private static void assertARefusedSaveStillAsks(Activity edit, ListView others, View save, Runnable back) {
        int first = others.getHeaderViewsCount();
        MarketProduct moved = (MarketProduct) others.getAdapter().getItem(first);
        others.getAdapter().getView(first, null, others).findViewById(R.id.delete_rightview).performClick();
        server.list("goods").remove(server.find("goods", "goods_id", moved.getWk_itemid()));
        save.performClick();
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        back.run();
        assertTrue(!edit.isFinishing() && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theSavedOrderShowsOnReopeningAndOnTheShopHome() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        Activity manager = next();
        CategoriesGoodsSortActivity sort = openSort(manager);
        assertTrue(idleUntil(() -> titles(sort.dragSortListView).equals(Arrays.asList("纯棉T恤", "牛仔裤"))));
        // 牛仔裤 dragged to the top and saved: each goods keeps the row it was saved at
        sort.adapter.drop(1, 0);
        sort.rightBtn.performClick();
        assertTrue(idleUntil(sort::isFinishing));
        ListView reopened = openSort(manager).dragSortListView;
        assertTrue(idleUntil(() -> titles(reopened).equals(Arrays.asList("牛仔裤", "纯棉T恤"))));
        // the shop home's 夏季上新 row shows its goods in that order
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll).performClick();
        next();
        HeaderGridView grid = ((PullToRefreshHeaderGridView) next().findViewById(R.id.shop_goods_pulltorefresh_headergridview)).getRefreshableView();
        assertTrue(idleUntil(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                List<String> texts = shownTexts(grid.getAdapter().getView(i, null, grid));
                if (texts.contains("夏季上新")) {
                    return texts.indexOf("牛仔裤") >= 0 && texts.indexOf("牛仔裤") < texts.indexOf("纯棉T恤");
                }
            }
            return false;
        }));
    }

    /** Opens 自定义排序 of 夏季上新 from the goods manager's sort entry. */
    /** The categories' top row opened from the goods manager, on its tab of the goods not on it. */
    private static CategoriesEditAttrActivity topRowsOtherGoods(Activity manager) {
        manager.findViewById(R.id.cagetoryLin).performClick();
        ListView rows = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> "(0件商品)".equals(topCount(rows))));
        header(rows).findViewById(R.id.category_layout_top).performClick();
        CategoriesEditAttrActivity edit = (CategoriesEditAttrActivity) next();
        edit.select_menu_view.getMenuView(1).performClick();
        return edit;
    }

    private static CategoriesGoodsSortActivity openSort(Activity manager) {
        manager.findViewById(R.id.searchLin).performClick();
        ListView sortRows = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> shown(sortRows).contains("夏季上新")));
        int row = sortRows.getHeaderViewsCount() + shown(sortRows).indexOf("夏季上新");
        sortRows.performItemClick(sortRows.getAdapter().getView(row, null, sortRows), row, row);
        return (CategoriesGoodsSortActivity) next();
    }

    /** The goods titles the list draws, top down. */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.market_marketfrag_base_name);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** v shows within its window, 48dp high, with the word; returns v. */
    private static View tappable(View v, String word) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getHeight() >= (int) (48 * v.getResources().getDisplayMetrics().density));
        assertTrue(at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        assertEquals(word, ((TextView) v).getText().toString());
        return v;
    }

    /** The categories header's row, the one holding the top row's count. */
    private static android.view.View header(ListView rows) {
        for (int i = 0; i < rows.getHeaderViewsCount(); i++) {
            if (rows.getAdapter().getView(i, null, rows).findViewById(R.id.category_layout_top_txt) != null) {
                return rows.getAdapter().getView(i, null, rows);
            }
        }
        return null;
    }

    private static String topCount(ListView rows) {
        return ((TextView) header(rows).findViewById(R.id.category_layout_top_txt)).getText().toString();
    }

    /** The shop's category names on the server, highest sort first. */
    private static List<String> stored() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement category : server.list("sellerCategories")) {
            mine.add(category.getAsJsonObject());
        }
        mine.sort((a, b) -> Long.compare(b.get("sort").getAsLong(), a.get("sort").getAsLong()));
        List<String> names = new ArrayList<>();
        mine.forEach(category -> names.add(category.get("name").getAsString()));
        return names;
    }

    private static List<String> headerTexts(ListView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getHeaderViewsCount(); i++) {
            texts.addAll(shownTexts(rows.getAdapter().getView(i, null, rows)));
        }
        return texts;
    }

    private static List<String> shown(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof Category) {
                names.add(((Category) rows.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }
}
