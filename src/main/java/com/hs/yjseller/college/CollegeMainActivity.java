/*
 * Once its views are bound, the screen requests the article list and copies the parsed cards into
 * the holder from CollegeHolder.getHolder(), which the list fragment and article screen read too.
 * The ViewPager gets its adapter only after that reply, so until then it shows nothing. The label
 * switch toggles between the pager and a container holding a freshly made list fragment, and card
 * mode is the starting state.
 */
package com.hs.yjseller.college;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ArticleListObject;
import com.hs.yjseller.entities.CollegeCardObject;
import com.hs.yjseller.holders.CollegeHolder;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.CollegeRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.view.LabelView;
import com.hs.yjseller.view.LabelView$OnLabelChangeListener;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The college: the article list (/info/articleList) fills CollegeHolder's cards, shown one card a
 * page (left label) or as a list (right label). The page in view is the holder's card position.
 */
public class CollegeMainActivity extends BaseActivity {
    LabelView labelView;
    ViewPager viewPager;
    View ll_container;
    FragmentManager fragmentManager;
    private CollegeHolder holder = CollegeHolder.getHolder();

    public static void startActivity(Context context) {
        CollegeMainActivity_.intent(context).start();
    }

    /**
     * Runs from CollegeMainActivity_.onViewChanged after the views are found, so every view field
     * here is already set.
     */
    void afterView() {
        topTitle.setText("青禾商学院");
        showTopLeftArrow();
        topLeft.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        labelView.setLabel("卡片", "列表");
        labelView.setOnLabelChangeListener(onLabelChangeListener);
        // Calling left() directly makes card mode the start state and sets fromCard to true before
        // any list row can set it to false.
        onLabelChangeListener.left();
        // Page changes write the position back into the holder; this is the only place in this
        // screen besides a reload that changes it.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                holder.setCard_position(position);
            }
        });
        // Sent last, with an empty ArticleListObject as the query; the pager stays without an
        // adapter until listResponseHandler succeeds.
        CollegeRestUsage.list(this, new ArticleListObject(), listResponseHandler);
    }

    @Override
    public void onClick(View v) {
        if (v == topLeft) {
            finish();
        }
    }

    /**
     * The true argument is the same flag the order message handlers pass on as showProgress.
     */
    private final IJsonHttpResponseHandler listResponseHandler = new IJsonHttpResponseHandler(true) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // An unsuccessful reply, or one with no "data" array, returns early and leaves the
            // holder and pager as they were.
            JSONArray data = BaseRestUsage.isSuccess(response) ? response.optJSONArray("data") : null;
            if (data == null) {
                return;
            }
            List<CollegeCardObject> cards = new Gson().fromJson(data.toString(), new TypeToken<List<CollegeCardObject>>() {
            }.getType());
            // Clear and then addAll replace the cards in place, so anyone holding the holder's
            // list sees the new cards.
            holder.getCardObjects().clear();
            holder.getCardObjects().addAll(cards);
            // Reset because the new adapter opens on page 0; after viewing page 4 of 5 cards and
            // reloading 2, position 4 would be out of range.
            holder.setCard_position(0);
            // getCount reads the holder each time, so the page count follows the holder's current
            // size.
            viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
                @Override
                public android.support.v4.app.Fragment getItem(int position) {
                    // Each page gets a fragment for the card at the same index in the holder.
                    return CardFragment.getInstance(holder.getCardObjects().get(position));
                }

                @Override
                public int getCount() {
                    return holder.getCardObjects().size();
                }
            });
        }
    };

    private LabelView$OnLabelChangeListener onLabelChangeListener = new LabelView$OnLabelChangeListener() {
        public void left() {
            // the cards show again: a card's text opens by card position (a list row set list mode)
            holder.setFromCard(true);
            viewPager.setVisibility(View.VISIBLE);
            ll_container.setVisibility(View.GONE);
        }

        public void right() {
            // A new list fragment each time, so it shows the cards loaded so far.
            fragmentManager.beginTransaction().replace(ll_container.getId(), new CollegeListCardFragment_()).commit();
            // The pager is only hidden, so its adapter and current page stay for when left() shows
            // it again.
            ll_container.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    };
}
