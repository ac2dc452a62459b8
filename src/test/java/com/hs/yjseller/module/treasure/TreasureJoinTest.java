package com.hs.yjseller.module.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.ordermanager.buys.PaySuccessActivity;
import com.hs.yjseller.ordermanager.buys.PayTest;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A period's goods detail chooses another period of its goods (a drawn one shows its winner) and goes on to the open
 * one; joining it for all its remaining times places an order, paid by bank card, whose result shows the numbers; the
 * payment fills the period, which the server draws from the join times; the detail shows the winner and the draw's
 * calculation. Its title bar (返回, the period, 更多) stands on top and its foot button (立即夺宝, 前往最新一期) at the window's
 * foot, each a 48dp word in the window; 返回 leaves.
 */
public class TreasureJoinTest extends MarketingTestBase {

    @Test
    public void choosesAPeriodJoinsAndPaysIt() {
        JsonObject open = server.find("treasures", "period", "1001");
        BaseSegueParams params = new BaseSegueParams();
        params.setGoods_id(open.get("goods_id").getAsString());
        params.setShop_id("20001");
        params.setPid("1001");
        Activity detail = segue(signIn(), "IndGoodsDetailActivity", params);
        assertTrue(idleUntil(() -> "第1001期".equals(text(detail, R.id.tv_ind_goods_periods))));
        // the title bar (返回, the period that opens the periods, 更多) on top, 立即夺宝 at the window's foot: 48dp words in the window
        tappable(detail.findViewById(R.id.tv_base_back), "返回");
        tappable(detail.findViewById(R.id.tv_base_title), "第1001期");
        tappable((View) detail.findViewById(R.id.my_menu).getParent(), "更多");
        tappable(detail.findViewById(R.id.btn_now_party), "立即夺宝");

        detail.findViewById(R.id.tv_base_title).performClick();
        SelectPeriodActivity periods = (SelectPeriodActivity) next();
        assertTrue(idleUntil(() -> periods.periodAdapter.getItemCount() == 2));
        // the title bar on top: 返回 at the left and the title beside it, 48dp with their words, the periods under it
        android.widget.TextView back = (android.widget.TextView) periods.findViewById(R.id.topLeft_2), title = (android.widget.TextView) periods.findViewById(R.id.topTitle_2);
        android.view.View periodGrid = periods.findViewById(R.id.recyclerView_3);
        int[] b = new int[2], t = new int[2], g = new int[2];
        back.getLocationInWindow(b);
        title.getLocationInWindow(t);
        periodGrid.getLocationInWindow(g);
        assertTrue(back.isShown() && back.getHeight() >= 48 * back.getResources().getDisplayMetrics().density && "返回".equals(back.getText().toString())
                && title.getText().length() > 0 && b[1] == t[1] && b[0] + back.getWidth() <= t[0] && b[1] + back.getHeight() <= g[1] && periodGrid.getHeight() > 0);
        for (int i = 0; i < periods.periodAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = periods.periodAdapter.createViewHolder(new FrameLayout(periods), 0);
            periods.periodAdapter.bindViewHolder(row, i);
            if (shownTexts(row.itemView).contains("第1000期")) {
                row.itemView.findViewById(R.id.item_period__rl_period).performClick();
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(detail).receiveResult(periods.getIntent(), shadowOf(periods).getResultCode(), shadowOf(periods).getResultIntent());
        assertTrue(idleUntil(() -> "第1000期".equals(text(detail, R.id.tv_ind_goods_periods))));
        assertEquals("夺宝达人", text(detail, R.id.tv_user_name1));
        assertEquals("幸运号码：10000023", text(detail, R.id.tv_cur_number));
        tappable(detail.findViewById(R.id.btn_to_new_periods), "前往第1001期");

        detail.findViewById(R.id.btn_to_new_periods).performClick();
        IndGoodsDetailActivity current = (IndGoodsDetailActivity) next();
        assertTrue(idleUntil(() -> "第1001期".equals(text(current, R.id.tv_ind_goods_periods))));
        current.findViewById(R.id.btn_now_party).performClick();
        next();
        assertTrue(idleUntil(() -> current.indGoodsDialog.isShowing() && current.indGoodsDialog.restNum == 28));
        PayTest.tap(current.indGoodsDialog.getWindow().getDecorView(), "包尾");
        PayTest.tap(current.indGoodsDialog.getWindow().getDecorView(), "立即参与");

        Activity pay = next();
        assertTrue(pay instanceof PayActivity);
        JsonObject order = null;
        for (JsonElement item : server.list("orders")) {
            order = "1001".equals(item.getAsJsonObject().has("treasure_period") ? item.getAsJsonObject().get("treasure_period").getAsString() : null) ? item.getAsJsonObject() : order;
        }
        String paymentNo = order.get("payment_no").getAsString();
        assertEquals("28.00", order.get("order_buyer_pay_balance").getAsString());
        assertTrue(idleUntil(() -> ((ViewFlipper) pay.findViewById(R.id.view_flipper)).getDisplayedChild() == 1 && server.smsCode(paymentNo) != null));
        for (char digit : server.smsCode(paymentNo).toCharArray()) {
            PayTest.tap(pay.findViewById(R.id.customKeyBoardView), String.valueOf(digit));
        }
        Activity result = next();
        assertTrue(result instanceof PaySuccessActivity);
        assertTrue(idleUntil(() -> "夺宝成功".equals(text(result, R.id.header_title))));
        GridView grid = ((PullToRefreshStaggeredGridView) result.findViewById(R.id.activity_pay_success_product_gridView)).getRefreshableView();
        View header = grid.getAdapter().getView(0, null, grid);
        assertTrue(shownTexts(header).contains("10000040"));
        // the bought numbers stand in rows of the header's width, one under another
        header.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        ViewGroup numberRows = (ViewGroup) header.findViewById(R.id.indiana_records_lin_lay);
        assertEquals(10, numberRows.getChildCount());
        for (int i = 0; i < numberRows.getChildCount(); i++) {
            View row = numberRows.getChildAt(i);
            assertTrue(row.getWidth() == grid.getWidth() && (i == 0 || row.getTop() >= numberRows.getChildAt(i - 1).getBottom()));
        }
        assertEquals(40, open.get("joined").getAsInt());
        String number = open.getAsJsonObject("winner").get("number").getAsString();

        shadowOf(current).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
        assertTrue(idleUntil(() -> ("幸运号码：" + number).equals(text(current, R.id.tv_cur_number))));
        String winner = Long.parseLong(number) <= 10000005L || Long.parseLong(number) > 10000012L ? "测试掌柜" : "夺宝达人";
        assertEquals(winner, text(current, R.id.tv_user_name1));

        View calculate = current.findViewById(R.id.btn_calculate_detail);
        assertTrue(calculate.isShown() && calculate.getHeight() >= (int) (48 * calculate.getResources().getDisplayMetrics().density) && "计算详情".equals(((TextView) calculate).getText().toString()));
        calculate.performClick();
        Activity calculation = next();
        assertTrue(calculation instanceof CalcIndDetailActivity);
        ListView joins = (ListView) calculation.findViewById(R.id.listview);
        assertTrue(idleUntil(() -> joins.getAdapter().getCount() == 3));
        assertTrue(((TextView) joins.getAdapter().getView(2, null, joins).findViewById(R.id.tv_bottom_desc)).getText().toString().endsWith("= " + number));
        // 查看TA的号码 lists the winner's numbers; 参与记录 the joins of the goods' periods; 更多 → 分享 offers the share channels
        int times = 0;
        for (JsonElement holder : open.getAsJsonArray("holders")) {
            times += winner.equals(holder.getAsJsonObject().get("nickname").getAsString()) ? holder.getAsJsonObject().get("count").getAsInt() : 0;
        }
        String held = "本期共参与" + times + "人次", joinTime = open.getAsJsonArray("holders").get(winner.equals("测试掌柜") ? 0 : 1).getAsJsonObject().get("time").getAsString();
        current.findViewById(R.id.tv_show_cur_user_phone).performClick();
        Activity numbers = next();
        assertTrue(idleUntil(() -> held.equals(text(numbers, R.id.attendNum)) && rowTexts(numbers.getWindow().getDecorView()).contains(joinTime)));
        // its own layout: the count and the number list shown, not the address form
        View numberList = numbers.findViewById(R.id.recyclerView_2);
        assertTrue(numbers.findViewById(R.id.attendNum).isShown() && numberList.isShown() && numberList.getHeight() > 0 && numbers.findViewById(R.id.add_address_name) == null);
        current.findViewById(R.id.tv_goods_look_jc).performClick();
        Activity attend = next();
        assertTrue(idleUntil(() -> rowTexts(attend.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("夺宝达人", "测试掌柜", "第1001期", "第1000期"))));
        com.hs.yjseller.contacts.CreateGroupTest.tapMenu(current.findViewById(R.id.my_menu), "分享");
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length > 0));
        current.findViewById(R.id.tv_base_back).performClick();
        assertTrue(current.isFinishing());
    }

    @Test
    public void theDetailAndItsCalculationOpenedWithoutASegueClose() {
        // they closed and read on the missing segue, which threw
        assertTrue(org.robolectric.Robolectric.buildActivity(IndGoodsDetailActivity.class).setup().get().isFinishing());
        assertTrue(org.robolectric.Robolectric.buildActivity(CalcIndDetailActivity.class).setup().get().isFinishing());
    }

    /** v shows whole within its window, 48dp high, with the word among its texts. */
    private static void tappable(View v, String word) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getHeight() >= (int) (48 * v.getResources().getDisplayMetrics().density));
        assertTrue(at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        assertTrue(shownTexts(v).toString(), shownTexts(v).contains(word));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
