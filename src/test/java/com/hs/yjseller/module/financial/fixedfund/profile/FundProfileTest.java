package com.hs.yjseller.module.financial.fixedfund.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.financial.fixedfund.FxFdCheckLogin;
import com.hs.yjseller.module.financial.wallet.WalletTestBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The fund profile shows the server's bound card; its holdings and transactions list the user's investment, its invitations the user's invitees (the transactions, and the rewards, also when opened through their builders); a fund page's reward button (我的奖励) lists the user's rewards under the screen's title, whose back closes it; 我的卡券 lists the user's fund coupons, a tap opening one's detail; the server's links open the reward report of a product and an investment's agreements. */
public class FundProfileTest extends WalletTestBase {

    @Test
    public void profileShowsTheCardHoldingsTransactionsAndInvitations() {
        View icon = openFund().findViewById(R.id.iv_fixed_fund_profile);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon.isShown() && icon.getHeight() > 0);
        icon.performClick();
        assertTrue(next() instanceof FxFdCheckLogin);
        FxFdProfileActivity profile = (FxFdProfileActivity) next();
        TextView card = (TextView) profile.findViewById(R.id.tv_binding_fxfd_profile);
        assertTrue(idleUntil(() -> "招商银行（1234）".equals(card.getText().toString())));
        // under the title bar 返回 | 我的定期理财, each 48dp row holds its label and its value
        assertTrue(inTitleBar(profile, R.id.common_toplayout_left) && wholeAt48(profile.findViewById(R.id.common_toplayout_left), "返回"));
        assertEquals(List.of("返回", "我的定期理财"), shownTexts(profile.findViewById(R.id.layoutTitleBar)));
        assertTrue(whole(profile.findViewById(R.id.layout_binding_fxfd_profile)) && whole(profile.findViewById(R.id.layout_vouchers_fxfd_profile)));
        assertEquals(List.of("绑定银行卡", "招商银行（1234）"), shownTexts(profile.findViewById(R.id.layout_binding_fxfd_profile)));
        assertEquals(List.of("我的定期"), shownTexts(profile.findViewById(R.id.layout_myfund_fxfd_profile)));
        assertEquals(List.of("交易记录"), shownTexts(profile.findViewById(R.id.layout_trascrec_fxfd_profile)));
        // 我的卡券: the count and the list of the user's fund coupons
        assertEquals(List.of("我的卡券", "1张"), shownTexts(profile.findViewById(R.id.layout_vouchers_fxfd_profile)));
        profile.findViewById(R.id.layout_vouchers_fxfd_profile).performClick();
        Activity couponScreen = next();
        ListView coupons = (ListView) couponScreen.findViewById(R.id.coupon_list_view);
        assertTrue(idleUntil(() -> coupons.getChildCount() == 1));
        // under 返回 | 优惠券, the coupon's row, tapped whole, shows its name
        assertEquals(List.of("返回", "优惠券", ""), shownTexts(couponScreen.findViewById(R.id.layoutTitleBar)));
        assertTrue(whole(coupons.getChildAt(0).findViewById(R.id.layout_single_coupon)));
        assertEquals("新手收益券", shownTexts(coupons.getChildAt(0).findViewById(R.id.layout_single_coupon)).get(0));
        // a tap opens the usable coupon's detail, 立即使用 whole at 48dp
        coupons.getChildAt(0).findViewById(R.id.layout_single_coupon).performClick();
        Activity detail = next();
        assertTrue(wholeAt48(detail.findViewById(R.id.coupon_detail_action), "立即使用"));

        profile.findViewById(R.id.layout_myfund_fxfd_profile).performClick();
        Activity mine = next();
        ListView holdings = ((PullToRefreshListView) mine.findViewById(R.id.ryxf_other_asset_all_lv)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTitles(holdings).contains("稳盈30天 ¥500.00")));

        profile.findViewById(R.id.layout_trascrec_fxfd_profile).performClick();
        Activity record = next();
        ListView journal = ((PullToRefreshListView) record.findViewById(R.id.listView_fx_record_activity)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTitles(journal).contains("购买 稳盈30天")));
        // 返回 and the title in the title bar on top, 返回 whole at 48dp with its word
        assertTrue(inTitleBar(record, R.id.common_toplayout_left) && inTitleBar(record, R.id.common_toplayout_title));
        assertTrue(wholeAt48(record.findViewById(R.id.common_toplayout_left), "返回"));

        profile.findViewById(R.id.layout_invite_frined_fxfd_profile).performClick();
        Activity invites = next();
        ListView invited = ((PullToRefreshListView) invites.findViewById(R.id.lv_invite)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTitles(invited).contains("138****0002 已投资，奖励 ¥10.00")));
        assertTrue(inTitleBar(invites, R.id.btn_back_btn) && inTitleBar(invites, R.id.tv_header_title));
        assertTrue(wholeAt48(invites.findViewById(R.id.btn_back_btn), "返回"));
        invites.findViewById(R.id.btn_back_btn).performClick();
        assertTrue(invites.isFinishing());
    }

    @Test
    public void transactionsAndRewardsOpenedThroughTheirBuildersAreListed() {
        Activity main = signIn();
        Activity record = Robolectric.buildActivity(FxFdTxRecordActivity_.class, FxFdTxRecordActivity_.intent(main).pageName("FxFdProfile").get()).setup().get();
        ListView journal = ((PullToRefreshListView) record.findViewById(R.id.listView_fx_record_activity)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTitles(journal).contains("购买 稳盈30天")));
        Activity rewards = Robolectric.buildActivity(FxFdMyRewardActivity_.class, FxFdMyRewardActivity_.intent(main).get()).setup().get();
        ListView rows = (ListView) rewards.findViewById(R.id.listView);
        assertTrue(idleUntil(() -> shownTitles(rows).equals(Arrays.asList("邀请奖励"))));
    }

    @Test
    public void fundPageRewardButtonListsTheRewards() {
        segue(openFund(), "{\"dest\": \"FxFdBaseWebView\", \"segue\": {\"web\": {\"title\": \"聚宝汇\", \"url\": \"" + server.url() + "/jubaohui/login?wid=10001\", \"btn\": 8}}}");
        Activity page = next();
        TextView reward = (TextView) page.findViewById(R.id.top_my_reward_text);
        assertTrue(reward.isShown());
        assertEquals("我的奖励", reward.getText().toString());
        reward.performClick();
        assertTrue(next() instanceof FxFdCheckLogin);
        FxFdMyRewardActivity rewards = (FxFdMyRewardActivity) next();
        assertTrue(idleUntil(() -> shownTitles(rewards.listView).equals(Arrays.asList("邀请奖励")) && rewards.inviteBtn.isShown()));
        assertEquals(List.of("返回", "我的奖励", ""), shownTexts(rewards.findViewById(R.id.layoutTitleBar)));
        rewards.findViewById(R.id.topLeft).performClick();
        assertTrue(rewards.isFinishing());
    }

    @Test
    public void rewardReportListsTheRewardsOfTheChosenProduct() {
        segue(openFund(), "{\"dest\": \"FxFdRewardList\", \"segue\": {\"pid\": \"64001\"}}");
        FxFdRewardListActivity report = (FxFdRewardListActivity) next();
        ListView rows = ((PullToRefreshListView) report.findViewById(R.id.list_item)).getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1));
        // the title bar: 返回 and the product chosen, whose choices show only when it is tapped
        assertEquals(Arrays.asList("返回", "稳盈30天"), shownTexts(report.findViewById(R.id.layoutTitleBar)));
        assertTrue(!report.popuplayout.isShown() && whole(report.titleTxtView));
        assertEquals(Arrays.asList("好友 138****0002 首次投资", "稳盈30天", "+¥10.00", "邀请奖励"),
                shownTexts(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)));
        assertEquals("累计奖励 ¥10.00", ((TextView) report.findViewById(R.id.tv_fx_reward_list_tatal_reward)).getText().toString());
        // the title opens the choices; 安享90天, whose row is tapped whole, has no rewards
        report.titleTxtView.performClick();
        assertTrue(idleUntil(() -> shownTexts(report.popuplayout).equals(Arrays.asList("稳盈30天", "安享90天"))
                && whole(report.popuplayout.getChildAt(1).findViewById(R.id.layout_father))));
        report.popuplayout.getChildAt(1).findViewById(R.id.layout_father).performClick();
        assertTrue(idleUntil(() -> "安享90天".equals(report.titleTxtView.getText().toString()) && !report.findViewById(R.id.layout_reward_data).isShown()));
    }

    @Test
    public void investmentAgreementsListed() {
        segue(openFund(), "{\"dest\": \"FxFdProtocols\", \"segue\": {\"order\": {\"order_no\": \"65001\"}}}");
        Activity agreements = next();
        ListView rows = ((PullToRefreshListView) agreements.findViewById(R.id.list_content)).getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 3));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows).findViewById(R.id.tv_single_label)).getText().toString());
        }
        assertEquals(Arrays.asList("《理财告知书》", "《风险提示》", "《用户服务协议》"), titles);
        assertEquals(Arrays.asList("返回", "电子协议"), shownTexts(agreements.findViewById(R.id.layoutTitleBar)));
    }

    /** The view lies within the title bar, which is at the top of the content. */
    private static boolean inTitleBar(Activity screen, int id) {
        View bar = screen.findViewById(R.id.layoutTitleBar);
        View content = screen.findViewById(android.R.id.content);
        int[] barAt = new int[2], contentAt = new int[2], at = new int[2];
        bar.getLocationInWindow(barAt);
        content.getLocationInWindow(contentAt);
        screen.findViewById(id).getLocationInWindow(at);
        return barAt[1] == contentAt[1] && at[1] >= barAt[1] && at[1] + screen.findViewById(id).getHeight() <= barAt[1] + bar.getHeight();
    }

    /** The view is shown whole in the window, at least 48dp high, reading that word (if one is given). */
    private static boolean wholeAt48(View view, String word) {
        Rect drawn = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(drawn) && drawn.width() == view.getWidth() && drawn.height() == view.getHeight()
                && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density
                && (word == null || word.equals(((TextView) view).getText().toString()));
    }

    /** The titles (tv_record_title) of a list's rows. */
    private static List<String> shownTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_record_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
