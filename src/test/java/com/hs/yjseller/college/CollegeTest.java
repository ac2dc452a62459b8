package com.hs.yjseller.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.CollegeHolder;
import com.hs.yjseller.icenter.HelpFeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J92, the seller college: help and feedback opens the college, which shows the server's articles a card a page. */
public class CollegeTest extends AppTestBase {

    @Test
    public void collegeShowsTheServerArticlesAsCards() {
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        help.findViewById(R.id.tv_college).performClick();
        Activity college = next();
        assertTrue(named(college, "CollegeMainActivity"));
        ViewPager pager = (ViewPager) college.findViewById(R.id.viewPager);
        assertTrue(idleUntil(() -> pager.getAdapter() != null && college.findViewById(R.id.college_card_title) != null));
        assertEquals(server.state.getAsJsonArray("articles").size(), pager.getAdapter().getCount());
        String first = server.state.getAsJsonArray("articles").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(first, ((TextView) college.findViewById(R.id.college_card_title)).getText().toString());
        pager.setCurrentItem(1);
        assertEquals(1, CollegeHolder.getHolder().getCard_position());
    }
}
