/*
 * Covers the decoration screen, reached from the third home channel through shop settings. Each
 * menu index of the SlideGuideMenu shows a ShopDecorationV1_2Fragment whose typeDecoration equals
 * that index: 0 is the cover, 1 the shop sign, 3 the navigation. tab waits for that fragment, and
 * pick walks the picture picker and its preview, passing their results back by hand. decoration
 * re-parses the shop's stored decoration_info on every call, so each check sees the latest save.
 * The first test confirms, picks and previews, then reopens the screen. The second uses each tab's
 * own first-page button.
 */
package com.hs.yjseller.shopmamager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.home.MdActivity;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;
import com.hs.yjseller.view.SlideGuideMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

/**
 * On the decoration screen (shop hub -> shop settings -> decoration) a navigation template confirmed, a recommended background picked for the cover and a
 * slideshow picture for the shop sign are kept in the server's shop; the decoration screen shows them in use, also when
 * opened again, and its preview opens the shop's page.
 */
public class DecorateShopTest extends AppTestBase {

    @Test
    public void templateBackgroundAndSlideshowAreKeptByTheShop() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // MdActivity is started directly, and its channel grid is the way into settings.
        MdActivity.startActivity(main);
        GridView grid = (GridView) next().findViewById(R.id.gridview_home_channel);
        // At least three channels must be loaded, because index 2 is tapped next.
        assertTrue(idleUntil(() -> grid.getAdapter().getCount() > 2));
        // The third channel's icon is expected to open shop settings.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.item_icon).performClick();
        Activity settings = next();
        assertTrue(settings instanceof ShopManagerSettingActivity);
        settings.findViewById(R.id.shopsetting_decoration).performClick();
        Activity decorate = next();
        assertTrue(decorate instanceof ShopDecorationV1_2Activity);

        // Navigation comes first so that the later cover and sign saves can be checked for leaving
        // its n1 in place.
        ShopDecorationV1_2Fragment nav = tab(decorate, 3);
        assertEquals("底部导航", nav.changeBgBtn.getText().toString());
        nav.okBtn.performClick();
        // okBtn confirms the template shown on the navigation tab; the server's shop_nav must then
        // name n1.
        assertTrue(idleUntil(() -> "n1".equals(decoration().getAsJsonObject("shop_nav").get("template_id").getAsString())));
        assertTrue(idleUntil(() -> "使用中".equals(nav.okBtn.getText().toString())));

        ShopDecorationV1_2Fragment cover = tab(decorate, 0);
        // pick returns the picture's address, which must be stored as the cover's img_cover.
        String background = pick(decorate, cover, "更换背景");
        JsonObject shopCover = decoration().getAsJsonObject("shop_cover");
        assertEquals("c1", shopCover.get("template_id").getAsString());
        assertEquals(background, shopCover.getAsJsonObject("value").get("img_cover").getAsString());
        assertTrue(idleUntil(() -> "使用中".equals(cover.okBtn.getText().toString())));
        // the last cover page, the shop without a cover, holds its sign, slideshow, list and navigation
        while (cover.viewPager.getCurrentItem() < cover.viewPager.getAdapter().getCount() - 1) {
            // Idling the main looper after each tap lets the pager move before the loop reads
            // getCurrentItem again.
            cover.getView().findViewById(R.id.nextImgVIew).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Keeps the last pager child with no firstButton, which is taken as the no-cover page. The
        // pager holds only nearby pages as children, so this runs once the last page is current.
        View noCover = null;
        for (int i = 0; i < cover.viewPager.getChildCount(); i++) {
            noCover = cover.viewPager.getChildAt(i).findViewById(R.id.firstButton) == null ? cover.viewPager.getChildAt(i) : noCover;
        }
        // Heights above zero show the slideshow pager and coverImage4 were laid out, not only
        // inflated.
        assertTrue(noCover.findViewById(R.id.pager).getHeight() > 0 && noCover.findViewById(R.id.coverImage4).getHeight() > 0);
        assertTrue(noCover.findViewById(R.id.coverImage2) != null && noCover.findViewById(R.id.coverImage3) != null);

        ShopDecorationV1_2Fragment signs = tab(decorate, 1);
        String slide = pick(decorate, signs, "设置幻灯片");
        JsonObject facade = decoration().getAsJsonArray("shop_facade").get(0).getAsJsonObject();
        assertEquals("s1", facade.get("template_id").getAsString());
        // The sign entry's status must read 1 as well as name the s1 template.
        assertEquals("1", facade.get("status").getAsString());
        assertEquals(slide, facade.getAsJsonObject("value").getAsJsonArray("img_shop").get(0).getAsString());
        assertTrue(idleUntil(() -> "使用中".equals(signs.okBtn.getText().toString())));
        // Saving the cover and the sign must not have replaced the navigation template chosen
        // first.
        assertEquals("n1", decoration().getAsJsonObject("shop_nav").get("template_id").getAsString());

        decorate.findViewById(R.id.previewImgV).performClick();
        // The preview is started without a result request, so it is read from the application's
        // queue.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("url").startsWith(server.url()));

        // Settings is still alive, and tapping decoration again builds a new screen that must read
        // the saved state back from the server.
        settings.findViewById(R.id.shopsetting_decoration).performClick();
        Activity again = next();
        // Tabs 1 and 3 of the new screen must show 使用中 for the templates saved above.
        assertEquals("使用中", tab(again, 1).okBtn.getText().toString());
        assertEquals("使用中", tab(again, 3).okBtn.getText().toString());
    }

    /** A template page's own use button puts its template in use, and then shows it in use. */
    @Test
    public void aTemplatePagesOwnButtonPutsItInUse() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Starts the decoration screen directly, skipping the home and settings screens.
        ShopDecorationV1_2Activity.startActivity(main);
        Activity decorate = next();

        // Each tab keeps its use button under a different id: btn_shop_title_right for the sign,
        // leftButton for navigation, secondButton for the cover. The supplier reads the server
        // afresh on each check.
        useFirstPage(decorate, 1, R.id.btn_shop_title_right, () -> decoration().getAsJsonArray("shop_facade").get(0).getAsJsonObject(), "s1");
        useFirstPage(decorate, 3, R.id.leftButton, () -> decoration().getAsJsonObject("shop_nav"), "n1");
        useFirstPage(decorate, 0, R.id.secondButton, () -> decoration().getAsJsonObject("shop_cover"), "c1");
    }

    /** Taps the use button on the tab's first template page, and waits until the server holds that template and the button reads 使用中. */
    private static void useFirstPage(Activity decorate, int index, int button, Supplier<JsonObject> inUse, String template) {
        ShopDecorationV1_2Fragment tab = tab(decorate, index);
        // Takes the pager's first child as the tab's first template page.
        Button use = (Button) tab.viewPager.getChildAt(0).findViewById(button);
        // The label holds a line break between 确认 and 使用.
        assertEquals("确认\n使用", use.getText().toString());
        use.performClick();
        assertTrue(idleUntil(() -> template.equals(inUse.get().get("template_id").getAsString())));
        // The button is looked up again on each check, so the text comes from whatever view the
        // page holds at that moment.
        assertTrue(idleUntil(() -> "使用中".equals(((Button) tab.viewPager.getChildAt(0).findViewById(button)).getText().toString())));
    }

    /** Taps the decoration menu's tab once the screen shows its first one, and waits for the tab's template pager. */
    private static ShopDecorationV1_2Fragment tab(Activity decorate, int index) {
        FragmentManager fragments = ((FragmentActivity) decorate).getSupportFragmentManager();
        // The menu is tapped only after the detail container holds a fragment, that is, once the
        // first tab is shown.
        assertTrue(idleUntil(() -> fragments.findFragmentById(R.id.fragDetail) != null));
        ((SlideGuideMenu) decorate.findViewById(R.id.guideMenu)).getMenuView(index).performClick();
        ShopDecorationV1_2Fragment[] shown = new ShopDecorationV1_2Fragment[1];
        // The one-element array lets the lambda keep the fragment it found. Matching
        // typeDecoration to index ensures the fragment is the tapped tab and not the one shown
        // before, and a set adapter means its pages exist.
        assertTrue(idleUntil(() -> (shown[0] = (ShopDecorationV1_2Fragment) fragments.findFragmentById(R.id.fragDetail)).typeDecoration == index
                && shown[0].viewPager.getAdapter() != null));
        return shown[0];
    }

    /**
     * Opens the picture picker from the page's button, taps the first recommended picture, confirms it on the
     * preview, and hands the results back as the system does; returns the picture's address.
     */
    private static String pick(Activity decorate, ShopDecorationV1_2Fragment page, String button) {
        // The button's label shows which tab's picker is being opened.
        assertEquals(button, page.changeBgBtn.getText().toString());
        page.changeBgBtn.performClick();
        Activity picker = next();
        ExpandableListView albums = (ExpandableListView) picker.findViewById(R.id.albumsListView);
        // Waits until the first album group is expanded, since its rows are read next.
        assertTrue(idleUntil(() -> albums.isGroupExpanded(0)));
        // Builds the first row of group 0 with a null convertView; img_photo_0 is its first
        // picture.
        ViewGroup row = (ViewGroup) albums.getExpandableListAdapter().getChildView(0, 0, false, null, albums);
        row.findViewById(R.id.img_photo_0).performClick();
        Activity preview = next();
        assertTrue(preview instanceof TempPreviewActivity);
        ((TempPreviewActivity) preview).okBtn.performClick();
        // The preview must finish after okBtn before its result code and intent can be read.
        assertTrue(idleUntil(preview::isFinishing));
        // Robolectric does not route results between activities, so the preview's result is sent
        // back against the picker's pending request. The picker must then finish.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(picker.isFinishing());
        // The picker's result in turn goes back against the decoration screen's own pending
        // request, which makes the screen save the picture.
        shadowOf(decorate).receiveResult(shadowOf(decorate).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The address comes from the preview's result extra saveImgCoverUrl, which went down the
        // same chain.
        return shadowOf(preview).getResultIntent().getStringExtra("saveImgCoverUrl");
    }

    /** The decoration the server keeps for the signed-in seller's shop. */
    private static JsonObject decoration() {
        // The signed-in seller is taken to be the server's first user, and their shop_id picks the
        // shop.
        String id = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        for (JsonElement shop : server.state.getAsJsonArray("shops")) {
            if (id.equals(shop.getAsJsonObject().get("shop_id").getAsString())) {
                // decoration_info is stored as a JSON string and parsed anew on each call, so the
                // returned object is a copy and changes to it never reach the server.
                return JsonParser.parseString(shop.getAsJsonObject().get("decoration_info").getAsString()).getAsJsonObject();
            }
        }
        // No shop with that id fails the test with the id named.
        throw new AssertionError("no shop " + id);
    }
}
