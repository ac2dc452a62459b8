package com.hs.yjseller.module.fightgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.module.fightgroup.activity.GBGoodsListActivity;
import com.hs.yjseller.module.fightgroup.activity.ShowWinActivity;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshAndPinnedListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A group-buying segue opens the channel's group goods from the server; a goods row opens its detail with the group's
 * activity, whose group button joins the group by an order on the server; a group's members and winners come from the
 * server's group records, and a winner shares the show-off through the ShareSDK stand-in; the show-off stands under its
 * title bar (返回, 保存图片) above its share bar of four channels, each a 48dp word in the window.
 */
public class GroupBuyingTest extends MarketingTestBase {

    @Test
    public void groupGoodsListAndDetail() {
        Activity main = startTo("VDNewMainActivity");
        List<String> expected = new ArrayList<>();
        for (JsonElement group : server.list("groupons")) {
            expected.add(server.find("goods", "goods_id", group.getAsJsonObject().get("goods_id").getAsString()).get("title").getAsString());
        }
        ListView rows = groupGoods(main);
        assertTrue(idleUntil(() -> titles(rows).size() == expected.size()));
        assertEquals(expected, titles(rows));

        // a finger on the first row's picture, then on its title, opens the goods' detail
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        AddressTest.touch(row.findViewById(R.id.iv_goods_img));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        BaseSegueParams params = (BaseSegueParams) detail.getSerializableExtra("segue");
        JsonObject group = server.list("groupons").get(0).getAsJsonObject();
        assertEquals(group.get("goods_id").getAsString(), params.getGoods().getGoods_id());
        assertEquals(group.get("activityId").getAsString(), params.getPid());
        AddressTest.touch(row.findViewById(R.id.tv_goods_title));
        detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(group.get("goods_id").getAsString(), ((BaseSegueParams) detail.getSerializableExtra("segue")).getGoods().getGoods_id());
    }

    @Test
    public void joiningAGroupPlacesAnOrderWithTheGroupsId() {
        JsonObject group = server.list("groupons").get(1).getAsJsonObject();
        Activity detail = secondGroupDetail(signIn(), group);
        group.addProperty("goodsType", "999");
        detail.findViewById(R.id.layout_bottom_btn2).performClick();
        assertTrue(next() instanceof ConfirmOrderTransferActivity);
        Activity confirm = next();
        assertTrue(idleUntil(() -> ((TextView) confirm.findViewById(R.id.receiver_name_text)).getText().length() > 0));
        // a super new-user group (goodsType 999) is told of in the banner above the order
        assertTrue(idleUntil(() -> ("超级新人团 ¥" + group.get("sale_price").getAsString()).equals(((TextView) confirm.findViewById(R.id.orderTipName)).getText().toString())));
        int before = server.list("orders").size();
        confirm.findViewById(R.id.ok_btn).performClick();
        assertTrue(next() instanceof PayActivity);
        assertEquals(before + 1, server.list("orders").size());
        JsonObject order = server.list("orders").get(before).getAsJsonObject();
        assertEquals(group.get("activityId").getAsString(), order.get("order_biz_activity_id").getAsString());
        assertEquals(group.get("sale_price").getAsString(), order.get("order_buyer_pay_balance").getAsString());
    }

    /** A free group (goodsType 11): its group button goes on to the order only for a user holding a free-group coupon (it answered "no route"). */
    @Test
    public void aFreeGroupGoesOnForAHolderOfAFreeGroupCoupon() {
        JsonObject group = server.list("groupons").get(1).getAsJsonObject();
        group.addProperty("goodsType", "11");
        Activity detail = secondGroupDetail(signIn(), group);
        ShadowToast.reset();
        detail.findViewById(R.id.layout_bottom_btn2).performClick();
        assertTrue(idleUntil(() -> "您还没有免费拼团券".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        server.find("coupons", "pid", "95002").addProperty("freeGroupon", true);
        detail.findViewById(R.id.layout_bottom_btn2).performClick();
        assertTrue(next() instanceof ConfirmOrderTransferActivity);
    }

    @Test
    public void aWinnerSeesTheMembersAndSharesTheShowOff() {
        Activity main = signIn();
        JsonObject group = server.list("groupons").get(0).getAsJsonObject();
        BaseSegueParams params = new BaseSegueParams();
        params.setGoods(new GoodsDetail());
        params.getGoods().setWp_goods_id(group.get("goods_id").getAsString());
        params.setPid(group.get("activityId").getAsString());
        // my winning order stands among the orders that joined the group too: it is listed once
        JsonObject mine = server.list("orders").get(2).getAsJsonObject().deepCopy();
        mine.addProperty("order_no", group.getAsJsonArray("winners").get(0).getAsString());
        mine.addProperty("order_biz_activity_id", group.get("activityId").getAsString());
        server.list("orders").add(mine);
        Activity members = segue(main, "GBUserListActivity", params);
        ListView rows = ((PullToRefreshListView) members.findViewById(R.id.list_user)).getRefreshableView();
        List<String> expected = new ArrayList<>();
        for (JsonElement member : group.getAsJsonArray("members")) {
            expected.add(member.getAsJsonObject().get("nickname").getAsString());
        }
        assertTrue(idleUntil(() -> expected.equals(rowTexts(rows, R.id.tv_left))));

        TextView showOff = members.findViewById(R.id.tv_bottom_left);
        assertTrue(idleUntil(() -> "炫耀一下".equals(showOff.getText().toString())));
        // the title bar (返回, title) on top; 炫耀一下 and 更多拼团 side by side at the window's foot, 48dp with their words
        View bar = members.findViewById(R.id.titleTxtView), showOffBar = members.findViewById(R.id.btn_bottom_left), more = members.findViewById(R.id.btn_bottom);
        assertTrue(whole(bar) && shownTexts((View) bar.getParent()).contains("返回"));
        // the screen is opaque over the one below (its window's background is cleared)
        assertEquals(PixelFormat.OPAQUE, ((ViewGroup) members.findViewById(android.R.id.content)).getChildAt(0).getBackground().getOpacity());
        assertTrue(whole(showOffBar) && whole(more) && "更多拼团".equals(shownTexts(more).get(0)));
        int[] at = new int[2], left = new int[2], right = new int[2];
        bar.getLocationInWindow(at);
        showOffBar.getLocationInWindow(left);
        more.getLocationInWindow(right);
        assertTrue(at[1] + bar.getHeight() <= left[1] && left[1] == right[1] && left[0] + showOffBar.getWidth() <= right[0]);
        members.findViewById(R.id.btn_bottom_left).performClick();
        Activity poster = next();
        assertTrue(poster instanceof ShowWinActivity);
        String title = server.find("goods", "goods_id", group.get("goods_id").getAsString()).get("title").getAsString();
        assertTrue(idleUntil(() -> title.equals(((TextView) poster.findViewById(R.id.text_tv1)).getText().toString())));
        // the title bar's 返回 and 保存图片 over the poster, the share bar's four channels under it: 48dp words in the window
        tappable(((ViewGroup) poster.findViewById(R.id.layoutTitleBar)).getChildAt(0), "返回");
        tappable(poster.findViewById(R.id.title_right), "保存图片");
        tappable((View) poster.findViewById(R.id.menu_wxin).getParent(), "微信好友");
        tappable((View) poster.findViewById(R.id.menu_circle).getParent(), "朋友圈");
        tappable((View) poster.findViewById(R.id.menu_qq).getParent(), "QQ好友");
        tappable((View) poster.findViewById(R.id.menu_qzone).getParent(), "QQ空间");
        poster.findViewById(R.id.menu_wxin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject shared = new Gson().toJsonTree(VkerApplication.getInstance().getAppActionParams()).getAsJsonObject();
        assertEquals("share", shared.get("actionName").getAsString());
        assertTrue(shared.getAsJsonObject("params").getAsJsonObject("weixin").get("link").getAsString().endsWith("/h5/groupon/" + group.get("activityId").getAsString() + "?channel=weixin"));
    }

    /** v shows whole within its window, 48dp high, with the word among its texts. */
    private static void tappable(View v, String word) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getHeight() >= (int) (48 * v.getResources().getDisplayMetrics().density));
        assertTrue(at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        assertTrue(shownTexts(v).toString(), shownTexts(v).contains(word));
    }

    /** The detail of the list's second group goods (the group's), once it shows the group's size. */
    private static Activity secondGroupDetail(Activity main, JsonObject group) {
        ListView rows = groupGoods(main);
        assertTrue(idleUntil(() -> titles(rows).size() > 1));
        rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows).findViewById(R.id.layout_head).performClick();
        Activity detail = next();
        TextView join = detail.findViewById(R.id.tv_action_title2);
        assertTrue(idleUntil(() -> (group.get("groupLeastMember").getAsString() + "人团").equals(join.getText().toString())));
        return detail;
    }

    /** The group goods list that a group-buying segue (channel Pintuan) opens from the main screen. */
    private static ListView groupGoods(Activity main) {
        BaseSegueParams channel = new BaseSegueParams();
        channel.setMc(new MkChannel("Pintuan", 0));
        Activity list = segue(main, "GBGoodsListActivity", channel);
        assertTrue(list instanceof GBGoodsListActivity);
        assertTrue(idleUntil(() -> "拼团".equals(((TextView) list.findViewById(R.id.titleTxtView)).getText().toString())));
        return ((PullToRefreshAndPinnedListView) list.findViewById(R.id.list_content)).getRefreshableView();
    }

    private static List<String> titles(ListView rows) {
        return rowTexts(rows, R.id.tv_goods_title);
    }

    /** The text of the view of that id in each row of the list. */
    private static List<String> rowTexts(ListView rows, int id) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = rows.getAdapter();
        for (int i = rows.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - rows.getFooterViewsCount(); i++) {
            texts.add(shownTexts(adapter.getView(i, null, rows).findViewById(id)).get(0));
        }
        return texts;
    }

}
