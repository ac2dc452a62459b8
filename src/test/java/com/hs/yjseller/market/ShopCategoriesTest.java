package com.hs.yjseller.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** J39: the goods manager's categories list the shop's categories from the server; one is created, renamed on its edit screen and deleted, each kept on the server. */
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
        ((TextView) edit.findViewById(R.id.categoryEditTxt)).setText("秋冬新品");
        edit.findViewById(R.id.rightBtn).performClick();
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("秋冬新品", server.find("sellerCategories", "id", id).get("name").getAsString());

        assertTrue(idleUntil(() -> shown(rows).equals(stored())));
        list.onMenuItemClick(shown(rows).indexOf("秋冬新品"), null, 0);
        assertTrue(idleUntil(() -> server.find("sellerCategories", "id", id) == null));
        assertTrue(idleUntil(() -> shown(rows).equals(stored())));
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
