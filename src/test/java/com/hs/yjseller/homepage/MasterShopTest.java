package com.hs.yjseller.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.CategoryInfo;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.view.HeaderGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshHeaderGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


/** The server's segue opens "find a master shop", which lists the shops with their month's sales and partners; applying to one keeps the request on the server; partners are invited by a share or by my QR code; my shop home shows its name, its categories' rows with pinned goods first and a 更多 row of the goods in no category; my master's shop page lists its goods, and its 上架 bar puts them in my shop. */
public class MasterShopTest extends AppTestBase {

    /** Signs in and follows the server's segue to the mentorship screen on the tab of that pid (0 invite partners, 1 find a master). */
    private static Activity openMentorship(String pid) {
        segue(signIn(), "{\"dest\":\"MentorshipActivity\",\"segue\":{\"pid\":\"" + pid + "\"}}");
        return next();
    }

    @Test
    public void applyingToAMasterShopKeepsTheRequest() {
        JsonObject sold = server.list("orders").get(1).getAsJsonObject().deepCopy();
        sold.addProperty("sell_shop_id", "20002");
        sold.addProperty("order_create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.list("orders").add(sold);
        Activity mentorship = openMentorship("1");
        ListView rows = ((PullToRefreshListView) mentorship.findViewById(R.id.list_pulltorefresh_master)).getRefreshableView();
        int shops = server.list("shops").size();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == shops));
        int row = rows.getHeaderViewsCount();
        while (!"20002".equals(((Shop) rows.getAdapter().getItem(row)).getShop_id())) {
            row++;
        }
        // its month's sales: the pieces of its orders paid in the last 30 days
        assertEquals("月销" + sold.getAsJsonArray("order_details").get(0).getAsJsonObject().get("sku_quantity").getAsString() + "件 伙伴0人",
                ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_month_sales_and_partner)).getText().toString());
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_add_master).performClick();
        Activity request = next();
        // 返回 | 申请师傅 in the title bar; the submit whole at 48dp with its word
        assertEquals(List.of("返回", "申请师傅"), shownTexts(request.findViewById(R.id.layoutTitleBar)));
        TextView commit = request.findViewById(R.id.tv_commit);
        assertTrue(whole(commit) && commit.getText().length() > 0);
        com.hs.yjseller.icenter.address.AddressTest.touch(commit);
        assertTrue(idleUntil(request::isFinishing));
        JsonObject apply = server.list("partnerApplies").get(0).getAsJsonObject();
        assertEquals("20002", apply.get("master_shop_id").getAsString());
        assertEquals("20001", apply.get("shop_id").getAsString());
    }

    @Test
    public void myHeadOpensMyShopHomeWithItsCategoriesAndFigures() {
        // 牛仔裤 pinned in 夏季上新; 陶瓷马克杯, in no category, on shelf
        server.find("goods", "goods_id", "30004").addProperty("is_top", "1");
        server.find("goods", "goods_id", "30003").addProperty("shelves", "1");
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        main.findViewById(R.id.ll).performClick();
        next();
        Activity home = next();
        // the shop's categories, highest sort first: the grid's first goods row, the first category with its goods on shelf, is drawn whole within the grid
        HeaderGridView grid = ((PullToRefreshHeaderGridView) home.findViewById(R.id.shop_goods_pulltorefresh_headergridview)).getRefreshableView();
        assertTrue(idleUntil(() -> grid.getCount() > grid.getHeaderViewsCount()));
        // the shop's name shows
        TextView name = home.findViewById(R.id.shop_name_txtview);
        assertTrue(idleUntil(() -> "测试小店".equals(name.getText().toString()) && name.getHeight() > 0));
        // the category rows put a pinned goods first; the 更多 row holds the goods in no category alone
        assertTrue(idleUntil(() -> rowTitles(home, "更多").equals(List.of("陶瓷马克杯"))));
        assertEquals(List.of("牛仔裤", "纯棉T恤"), rowTitles(home, "夏季上新"));
        // the partners tile is on screen with its word, a 48dp tap
        View partners = home.findViewById(R.id.partner_relay);
        Rect tile = new Rect();
        assertTrue(idleUntil(() -> partners.getVisibility() == View.VISIBLE && partners.getGlobalVisibleRect(tile) && tile.height() == partners.getHeight()));
        assertTrue(shownTexts(partners).contains("合伙人") && partners.getHeight() >= 48 * home.getResources().getDisplayMetrics().density);
        // with its figure: the shop has no partners yet
        assertEquals("0", ((TextView) home.findViewById(R.id.partner_num_txtview)).getText().toString());
        grid.setSelection(grid.getHeaderViewsCount());
        Rect area = new Rect();
        Rect drawn = new Rect();
        assertTrue(idleUntil(() -> {
            View row = grid.getChildAt(grid.getHeaderViewsCount() - grid.getFirstVisiblePosition());
            return grid.getGlobalVisibleRect(area) && shownTexts(row).containsAll(List.of("夏季上新", "纯棉T恤"))
                    && row.getGlobalVisibleRect(drawn) && drawn.height() == row.getHeight() && area.contains(drawn);
        }));
        partners.performClick();
        assertEquals("店铺已有0位合伙人", ((PersonalHomeActivity) home).explanationTxtView.getText().toString());
    }

    /** A category row's header on my shop home opens that category's goods page, headed by its name and count (the page re-laid its title on every frame and never settled). */
    @Test
    public void aCategoryHeaderOpensItsGoodsPage() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        main.findViewById(R.id.ll).performClick();
        next();
        PersonalHomeActivity home = (PersonalHomeActivity) next();
        HeaderGridView grid = ((PullToRefreshHeaderGridView) home.findViewById(R.id.shop_goods_pulltorefresh_headergridview)).getRefreshableView();
        assertTrue(idleUntil(() -> rowTitles(home, "夏季上新").size() == 2));
        int row = 0;
        while (!"夏季上新".equals(((CategoryInfo) home.personHomeAdapter.getDataList().get(row)).getCategory_name())) {
            row++;
        }
        home.personHomeAdapter.getView(row, null, grid).findViewById(R.id.person_home_category_header).performClick();
        Activity more = next();
        assertTrue(more instanceof PersonalHomeMoreActivity && !more.isFinishing());
        View page = more.findViewById(R.id.goods_more_grid_view);
        assertTrue(idleUntil(() -> shownTexts(page).containsAll(List.of("夏季上新", "(2)", "纯棉T恤"))));
    }

    /** The goods page's plain start helper, given a category's shop, id, name and count, opens it likewise (it passed no count, so the page closed at once). */
    @Test
    public void theGoodsPageStartHelperOpensTheCategory() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PersonalHomeMoreActivity.startActivity(main, "20001", "72001", "夏季上新", "2");
        Activity more = next();
        assertFalse(more.isFinishing());
        View page = more.findViewById(R.id.goods_more_grid_view);
        assertTrue(idleUntil(() -> shownTexts(page).containsAll(List.of("夏季上新", "(2)", "纯棉T恤"))));
    }

    @Test
    public void shelvingMyMastersGoodsPutsThemInMyShop() {
        // my shop's master is 大V严选, with a scarf on its shelf
        server.find("shops", "shop_id", "20001").addProperty("master_shop_id", "20002");
        JsonObject scarf = server.find("goods", "goods_id", "30001").deepCopy();
        scarf.addProperty("goods_id", "30009");
        scarf.addProperty("shop_id", "20002");
        scarf.addProperty("title", "羊毛围巾");
        server.list("goods").add(scarf);
        segue(signIn(), "{\"dest\":\"PersonalHomeActivity\",\"segue\":{\"shop_id\":\"20002\"}}");
        PersonalHomeActivity home = (PersonalHomeActivity) next();
        // the master's shop lists its own goods, and its 上架 bar shows
        assertTrue(idleUntil(() -> home.personHomeAdapter != null && home.personHomeAdapter.getDataList().size() == 1
                && "羊毛围巾".equals(((com.hs.yjseller.entities.MarketProduct) home.personHomeAdapter.getDataList().get(0)).getTitle())));
        View shelve = home.findViewById(R.id.bottom_linlay);
        assertTrue(idleUntil(() -> shelve.isShown()) && whole(shelve));
        com.hs.yjseller.icenter.address.AddressTest.touch(shelve);
        // the success box (not the loading box shown while the sync is on its way) opens my goods with 商品管理, the scarf among them
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ListView mine = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        assertTrue(idleUntil(() -> {
            for (int i = mine.getHeaderViewsCount(); i < mine.getAdapter().getCount() - mine.getFooterViewsCount(); i++) {
                if (shownTexts(mine.getAdapter().getView(i, null, mine)).contains("羊毛围巾")) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** The goods titles of the shop home's row of that name. */
    private static List<String> rowTitles(Activity home, String row) {
        List<String> titles = new java.util.ArrayList<>();
        for (Object info : ((PersonalHomeActivity) home).personHomeAdapter.getDataList()) {
            if (row.equals(((CategoryInfo) info).getCategory_name())) {
                ((CategoryInfo) info).getMarketProducts().forEach(product -> titles.add(product.getTitle()));
            }
        }
        return titles;
    }

    @Test
    public void partnersAreInvitedByShareOrQRCode() {
        Activity mentorship = openMentorship("0");
        GridView platforms = (GridView) mentorship.findViewById(R.id.share_gridview);
        platforms.performItemClick(null, 1, 1);
        assertTrue(idleUntil(() -> server.list("partnerInviteShares").size() == 1));
        String link = OtherHolder.getHolder().getUrl();
        assertTrue(link, link.endsWith("/vd/spread?shop_id=20001"));
        assertEquals(link, server.list("partnerInviteShares").get(0).getAsJsonObject().get("share_url").getAsString());
        assertTrue(String.valueOf(VkerApplication.getInstance().getAppActionParams()).contains(link));
        platforms.performItemClick(null, platforms.getAdapter().getCount() - 1, 0);
        Activity qr = next();
        assertEquals("我是测试掌柜,我在招募合伙人", ((TextView) qr.findViewById(R.id.qrcode_title)).getText().toString());
    }
}
