package com.hs.yjseller.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.CollegeHolder;
import com.hs.yjseller.icenter.HelpFeedbackActivity;
import com.hs.yjseller.view.LabelView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.webview.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Help and feedback: the seller college shows the server's articles a card a page (a card's text opens its article) or as a list; 使用帮助 shows the server's handbook. */
public class CollegeTest extends AppTestBase {

    @Test
    public void collegeShowsTheServerArticlesAsCards() throws Exception {
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        assertTrue(((TextView) help.findViewById(R.id.tv_college)).getText().length() > 0);
        help.findViewById(R.id.tv_college).performClick();
        Activity college = next();
        assertTrue(named(college, "CollegeMainActivity"));
        ViewPager pager = (ViewPager) college.findViewById(R.id.viewPager);
        assertTrue(idleUntil(() -> pager.getAdapter() != null && college.findViewById(R.id.college_card_title) != null));
        assertEquals(server.state.getAsJsonArray("articles").size(), pager.getAdapter().getCount());
        String first = server.state.getAsJsonArray("articles").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(first, ((TextView) college.findViewById(R.id.college_card_title)).getText().toString());

        // on a fresh start the card's text opens the card's article (it read the list's row -1 and crashed)
        college.findViewById(R.id.college_card_htmlcontent).performClick();
        assertTrue(next() instanceof CollegeArticleActivity);
        assertTrue(((TextView) college.findViewById(R.id.college_card_next)).getText().length() > 0);

        pager.setCurrentItem(1);
        assertEquals(1, CollegeHolder.getHolder().getCard_position());

        // 列表 shows the articles as a list in place of the cards (it crashed: its container was no ViewGroup)
        View container = college.findViewById(R.id.ll_container);
        ((LabelView) college.findViewById(R.id.labelView)).findViewById(R.id.right).performClick();
        assertTrue(idleUntil(() -> shownTexts(container).contains(first)));
        assertEquals(View.GONE, pager.getVisibility());

        // a list row opens its article; back on 卡片, a card's text opens that card's article (it opened the list's last one)
        int last = server.state.getAsJsonArray("articles").size();
        ((PullToRefreshListView) container.findViewById(R.id.college_listcard_list)).getRefreshableView().performItemClick(null, last, last);
        assertTrue(next() instanceof CollegeArticleActivity);
        ((LabelView) college.findViewById(R.id.labelView)).findViewById(R.id.left).performClick();
        pager.setCurrentItem(0);
        college.findViewById(R.id.college_card_htmlcontent).performClick();
        CollegeArticleActivity article = (CollegeArticleActivity) next();
        Field opened = BaseWebViewActivity.class.getDeclaredField("url");
        opened.setAccessible(true);
        assertEquals(server.state.getAsJsonArray("articles").get(0).getAsJsonObject().get("detail_url").getAsString(), opened.get(article));
    }

    /** 使用帮助 opens the seller's handbook from the server the app is set to (it loaded no address), under its title bar's back and title. */
    @Test
    public void useHelpLoadsTheServersHandbook() throws Exception {
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        help.findViewById(R.id.tv_vdian_use_help).performClick();
        Activity handbook = next();
        assertTrue(named(handbook, "VDianUseHelpActivity"));
        View titleBar = handbook.findViewById(R.id.layoutTitleBar);
        WebView page = (WebView) handbook.findViewById(R.id.webView);
        // the web view's box takes the page under the title bar (Robolectric's web view itself measures 0x0 in any room)
        View box = (View) page.getParent();
        assertTrue(idleUntil(() -> box.getWidth() == titleBar.getWidth() && box.getTop() >= titleBar.getBottom() && box.getHeight() > titleBar.getHeight()));
        assertTrue(shownTexts(titleBar).containsAll(List.of("返回", "使用帮助")));
        String url = System.getProperty("hbase_url") + "/seller/handbook";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        String first = server.state.getAsJsonArray("articles").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains(first));
    }
}
