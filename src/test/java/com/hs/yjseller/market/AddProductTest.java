package com.hs.yjseller.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.shopmamager.GoodsManagerActivity_;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.GoodsSortMenuLayout;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A product added from the goods manager with a photo, title and two specs with their stock is stored on the server (the category
 * picker lists the shop's categories, the one picked shows on the form and holds the goods), and its result screen shows its buttons with their words
 * (ok goes back to the goods manager); an empty title is refused with its message, and a product put in the warehouse (放入仓库) is stored off shelf and listed
 * under 未上架; a product of my goods edited from its operate screen changes on the server and in my goods and keeps its photos, and its result screen's
 * 店铺管理 shows the shop's goods rows whole under one sort bar.
 */
public class AddProductTest extends AppTestBase {

    private JsonObject saved;

    @Before
    public void keepState() {
        saved = server.state.deepCopy();
    }

    @After
    public void restoreState() {
        server.state.remove("uploads");
        for (String key : saved.keySet()) {
            server.state.add(key, saved.get(key));
        }
    }

    @Test
    public void aProductWithAPhotoIsStored() throws IOException {
        Activity add = formWithPhoto();
        TextView name = (TextView) add.findViewById(R.id.product_name_edit_txt);
        assertTrue(name.getHeight() > 0 && add.findViewById(R.id.product_drag_linear_view).getHeight() > 0);
        name.setText("亚麻衬衫");
        // two specs: the spec button first names the single row's spec, then adds a row
        add.findViewById(R.id.add_spec_txt_view).performClick();
        add.findViewById(R.id.add_spec_txt_view).performClick();
        ViewGroup skus = (ViewGroup) add.findViewById(R.id.sku_row_linlay);
        String[][] specs = {{"白色", "12"}, {"黑色", "8"}};
        for (int i = 0; i < specs.length; i++) {
            ((TextView) skus.getChildAt(i).findViewById(R.id.product_sku_name_edit_txt)).setText(specs[i][0]);
            ((TextView) skus.getChildAt(i).findViewById(R.id.product_sku_storage_edit_txt)).setText(specs[i][1]);
            ((TextView) skus.getChildAt(i).findViewById(R.id.product_sku_price_edit_txt)).setText("149.00");
        }
        // the category picker lists 未分类 and the shop's categories; the one picked shows on the form
        add.findViewById(R.id.select_category_linelay).performClick();
        Activity picker = next();
        ListView categories = (ListView) picker.findViewById(R.id.select_category_list);
        assertTrue(idleUntil(() -> categories.getAdapter().getCount() == 1 + server.list("sellerCategories").size()));
        String picked = server.list("sellerCategories").get(0).getAsJsonObject().get("name").getAsString();
        assertTrue(shownTexts(categories.getAdapter().getView(1, null, categories)).contains(picked));
        categories.getAdapter().getView(1, null, categories).performClick();
        picker.findViewById(R.id.select_category_ok).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView category = (TextView) add.findViewById(R.id.myshop_category_txt);
        assertTrue(idleUntil(() -> category.getHeight() > 0 && picked.equals(category.getText().toString())));
        TextView onShelves = (TextView) add.findViewById(R.id.bottom_direct_onshelves_btn);
        assertTrue(onShelves.isShown() && "直接上架".equals(onShelves.getText().toString()));
        int before = server.list("goods").size();
        onShelves.performClick();
        Activity result = next();
        assertTrue(result instanceof AddEditProductResultActivity);
        assertEquals(before + 1, server.list("goods").size());
        JsonObject stored = server.list("goods").get(before).getAsJsonObject();
        assertEquals("亚麻衬衫", stored.get("title").getAsString());
        assertEquals(149.0, stored.get("sale_price").getAsDouble(), 0.001);
        assertEquals(server.list("uploads").get(0).getAsString(), stored.get("index_image").getAsString());
        assertEquals(20, stored.get("stock").getAsInt());
        assertEquals(2, stored.getAsJsonArray("skus").size());
        assertEquals("黑色", stored.getAsJsonArray("skus").get(1).getAsJsonObject().get("sku_name").getAsString());
        // the goods is in the category picked
        assertTrue(server.find("sellerCategories", "name", picked).getAsJsonArray("goods_ids").contains(stored.get("goods_id")));
        // the result screen: its buttons show their words whole within the screen, the share grid lays the platforms four to a row, ok goes back to the goods manager
        for (int id : new int[]{R.id.preview, R.id.ok, R.id.goto_b_btn}) {
            TextView button = (TextView) result.findViewById(id);
            Rect seen = new Rect();
            assertTrue(idleUntil(() -> button.getText().length() > 0 && button.getHeight() > 0 && button.getGlobalVisibleRect(seen) && seen.height() == button.getHeight()));
        }
        assertEquals(4, ((GridView) result.findViewById(R.id.share_gridview)).getNumColumns());
        result.findViewById(R.id.ok).performClick();
        assertTrue(result.isFinishing() && shadowOf(result).getResultCode() == AddEditProductResultActivity.FINISH_RESULT_CODE);
        assertEquals(GoodsManagerActivity_.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyTitleIsRefusedAndAGoodsPutInTheWarehouseIsOffShelf() throws IOException {
        Activity add = formWithPhoto();
        int before = server.list("goods").size();
        add.findViewById(R.id.bottom_direct_onshelves_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.list("goods").size());
        // named and priced, 放入仓库 stores it off shelf: the goods manager lists it under 未上架
        ((TextView) add.findViewById(R.id.product_name_edit_txt)).setText("羊毛围巾");
        ViewGroup sku = (ViewGroup) ((ViewGroup) add.findViewById(R.id.sku_row_linlay)).getChildAt(0);
        ((TextView) sku.findViewById(R.id.product_sku_storage_edit_txt)).setText("5");
        ((TextView) sku.findViewById(R.id.product_sku_price_edit_txt)).setText("88.00");
        // a price with its two decimals still takes a digit typed into its yuan: 88.00 becomes 188.00
        ((EditText) sku.findViewById(R.id.product_sku_price_edit_txt)).getText().insert(0, "1");
        TextView warehouse = (TextView) add.findViewById(R.id.bottom_save_btn);
        assertTrue(warehouse.isShown() && "放入仓库".equals(warehouse.getText().toString()));
        warehouse.performClick();
        assertTrue(next() instanceof AddEditProductResultActivity);
        assertEquals("0", server.list("goods").get(before).getAsJsonObject().get("shelves").getAsString());
        assertEquals(188.0, server.list("goods").get(before).getAsJsonObject().get("sale_price").getAsDouble(), 0.001);
        GoodsManagerActivity.startActivity(add);
        ListView rows = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        assertTrue(idleUntil(() -> titles(rows).size() > 0));
        assertFalse(titles(rows).contains("羊毛围巾"));
        rows.getRootView().findViewById(R.id.layout_left).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertEquals("未上架", menu.getAdapter().getItem(1));
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        assertTrue(idleUntil(() -> titles(rows).contains("羊毛围巾")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics: the legacy ones give a line of text 41px, a goods row 140px
    public void aProductEditedFromMyGoodsChangesOnTheServerAndInTheList() {
        ListView list = myGoods();
        int first = list.getHeaderViewsCount();
        MarketProduct shown = (MarketProduct) list.getAdapter().getItem(first);
        String id = shown.getWk_itemid();
        String renamed = shown.getTitle() + " 加厚款";
        JsonArray images = server.find("goods", "goods_id", id).getAsJsonArray("images").deepCopy();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, list.getAdapter().getItemId(first));
        ProductOperateActivity operate = (ProductOperateActivity) next();
        assertTrue(idleUntil(() -> operate.editTxtView.getVisibility() == View.VISIBLE));
        operate.editTxtView.performClick();
        Activity edit = next();
        assertTrue(edit instanceof AddSelfRunActivity);
        TextView title = (TextView) edit.findViewById(R.id.product_name_edit_txt);
        assertTrue(idleUntil(() -> shown.getTitle().equals(title.getText().toString())));
        DragLinearView photos = (DragLinearView) edit.findViewById(R.id.product_drag_linear_view);
        assertTrue(idleUntil(() -> photos.getItemCount() == images.size()));
        title.setText(renamed);
        ViewGroup sku = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.sku_row_linlay)).getChildAt(0);
        ((TextView) sku.findViewById(R.id.product_sku_price_edit_txt)).setText("79.00");
        TextView save = (TextView) edit.findViewById(R.id.bottom_edit_save_btn);
        assertTrue(save.isShown() && "保存".equals(save.getText().toString()) && !edit.findViewById(R.id.bottom_btn_linlay).isShown());
        save.performClick();
        Activity result = next();
        assertTrue(result instanceof AddEditProductResultActivity);
        JsonObject stored = server.find("goods", "goods_id", id);
        assertEquals(renamed, stored.get("title").getAsString());
        assertEquals(79.0, stored.get("sale_price").getAsDouble(), 0.001);
        // the goods keeps its own photos: none is uploaded again
        assertEquals(images, stored.get("images"));
        assertFalse(server.state.has("uploads"));
        assertTrue(idleUntil(() -> ((TextView) list.getAdapter().getView(first, null, list).findViewById(R.id.stockText)).getText().toString().equals(renamed)));
        // 店铺管理 on the result screen opens the shop's goods under one sort bar, the first two goods rows whole within the list; its taps show their words
        result.findViewById(R.id.goto_b_btn).performClick();
        Activity shop = next();
        ListView goods = ((PullToRefreshSwipeMenuListView) shop.findViewById(R.id.sv)).getRefreshableView();
        int head = goods.getHeaderViewsCount();
        assertTrue(idleUntil(() -> goods.getAdapter().getCount() - goods.getFooterViewsCount() > head + 1 && goods.getFirstVisiblePosition() <= head
                && goods.getLastVisiblePosition() > head && goods.getChildAt(head + 1 - goods.getFirstVisiblePosition()).getBottom() <= goods.getHeight()));
        assertTrue(shownTexts(shop.getWindow().getDecorView()).containsAll(Arrays.asList("搜索", "预览", "店铺设置", "店铺装修", "添加商品", "分享", "二维码", "商品管理")));
        assertEquals(1, sortBarsShown(shop.getWindow().getDecorView()));
    }

    /** The sort bars shown under view. */
    private static int sortBarsShown(View view) {
        int shown = view instanceof GoodsSortMenuLayout && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += sortBarsShown(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    /** The titles of the goods a goods manager's list holds. */
    private static List<String> titles(ListView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof MarketProduct) {
                titles.add(((MarketProduct) rows.getAdapter().getItem(i)).getTitle());
            }
        }
        return titles;
    }

    /** Signed in, the goods manager's list of my goods, once its rows are in. */
    public static ListView myGoods() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        ListView list = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        assertTrue(idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()));
        return list;
    }

    /** Opens the add-product screen from the goods manager and adds a photo through the album picker. */
    private static Activity formWithPhoto() throws IOException {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        next().findViewById(R.id.addLin).performClick();
        Activity add = next();
        assertTrue(add instanceof AddSelfRunActivity);
        ViewGroup photos = (ViewGroup) add.findViewById(R.id.product_drag_linear_view);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        assertTrue(album.getComponent().getClassName().startsWith(AlbumsActivity.class.getName()));
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("selectedPathList", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertTrue(idleUntil(() -> ((DragLinearView) photos).getItemCount() == 1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return add;
    }
}
