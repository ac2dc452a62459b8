/*
 * Shows the statistics for one time range, taken from getTimeIndex(), as five swipeable chart
 * pages. There is one BaseProjectFragment per metric, held in a JazzyViewPager with a circle page
 * indicator. When the activity is created, the child fragments are built with this time range, and
 * the pager gets its listeners, its adapter and the starting page from getmPageIndex(). The top
 * and bottom arrows ask the host StatisticsMainActivity to turn to another fragment, passing true
 * for the top arrow and false for the bottom one.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BaseTimeFragment extends StatisticsBaseFragment implements View.OnClickListener, View.OnTouchListener {
    private View mRoot;
    JazzyViewPager viewPager;
    CirclePageIndicator indicator;
    private StatisticsPagerAdapter adapter;

    ImageView img_arrow_bottom;
    ImageView img_arrow_top;

    /**
     * Holds the child pages in metric index order, so page i is metric i.
     */
    List<Fragment> fragments = new ArrayList<>();
    private TextView tv_title;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_arrow_top:
                ((StatisticsMainActivity) getActivity()).turnFragment(true);
                break;
            case R.id.img_arrow_down:
                ((StatisticsMainActivity) getActivity()).turnFragment(false);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_phil_time, container, false);

        return mRoot;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The list is cleared first so that a repeated onActivityCreated does not add the five
        // pages a second time.
        if (fragments.size() > 0) {
            fragments.clear();
        }
        // The loop index is matched against the metric indices 0 to 4, so every pass adds exactly
        // one child, and the default branch is never reached.
        for (int i = 0; i < BaseProjectFragment.MAX_COUNT_SHOP; i++) {
            BaseProjectFragment childFragment = new BaseProjectFragment();
            childFragment.setCurrentFragmentType(BaseProjectFragment.INDEX_SHOP_INCOME);
            switch (i) {
                case BaseProjectFragment.INDEX_SHOP_INCOME:
                    childFragment.setCurrentFragmentType(BaseProjectFragment.INDEX_SHOP_INCOME);
                    // Each child gets the time type before it is attached, because
                    // BaseProjectFragment reads it only once, when its own activity is created.
                    childFragment.setCurrentTimeType(getTimeIndex());
                    fragments.add(childFragment);
                    break;
                case BaseProjectFragment.INDEX_SHOP_ORDER_COUNT:
                    childFragment.setCurrentFragmentType(BaseProjectFragment.INDEX_SHOP_ORDER_COUNT);
                    childFragment.setCurrentTimeType(getTimeIndex());
                    fragments.add(childFragment);
                    break;
                case BaseProjectFragment.INDEX_SHOP_TRADING_VOLUME:
                    childFragment.setCurrentFragmentType(BaseProjectFragment.INDEX_SHOP_TRADING_VOLUME);
                    childFragment.setCurrentTimeType(getTimeIndex());
                    fragments.add(childFragment);
                    break;
                case BaseProjectFragment.INDEX_SHOP_VISITOR_COUNT:
                    childFragment.setCurrentFragmentType(BaseProjectFragment.INDEX_SHOP_VISITOR_COUNT);
                    childFragment.setCurrentTimeType(getTimeIndex());
                    fragments.add(childFragment);
                    break;
                case BaseProjectFragment.INDEX_SHOP_SCANNED_COUNT:
                    childFragment.setCurrentFragmentType(BaseProjectFragment.INDEX_SHOP_SCANNED_COUNT);
                    childFragment.setCurrentTimeType(getTimeIndex());
                    fragments.add(childFragment);
                    break;
                default:
                    break;
            }

        }

        // The listeners and adapter are set before setCurrentItem, because a pager without an
        // adapter has no page to select. The indicator is bound last, to a pager that already has
        // its pages.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
        // setPageMargin takes pixels, so the gap between pages is 30 px whatever the screen
        // density.
        viewPager.setPageMargin(30);
        adapter = new StatisticsPagerAdapter(this, getChildFragmentManager());
        viewPager.setOnTouchListener(new ViewPagerTouchListener(this));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getmPageIndex());
        indicator.setViewPager(viewPager);
    }


    /**
     * Binds the pager, the indicator and both arrow buttons. The arrows send their clicks to
     * onClick, and the title is chosen from the time index.
     */
    void initView() {
        viewPager = (JazzyViewPager) mRoot.findViewById(R.id.fragment_order_content_page_vp);
        indicator = (CirclePageIndicator) mRoot.findViewById(R.id.indicator);
        img_arrow_top = (ImageView) this.mRoot.findViewById(R.id.img_arrow_top);
        img_arrow_top.setOnClickListener(this);
        img_arrow_bottom = (ImageView) this.mRoot.findViewById(R.id.img_arrow_down);
        img_arrow_bottom.setOnClickListener(this);
        tv_title = (TextView) this.mRoot.findViewById(R.id.tv_title);
        // There is one fixed title for each time index from 1 to 6, matching the time types used
        // in BaseProjectFragment. Any other value leaves the title as it is in the layout.
        switch (getTimeIndex()) {
            case 1:
                tv_title.setText("\u672c\u5468");
                break;
            case 2:
                tv_title.setText("\u672c\u6708");
                break;
            case 3:
                tv_title.setText("\u4eca\u5e74");
                break;
            case 4:
                tv_title.setText("\u8fd1\u4e00\u5468");
                break;
            case 5:
                tv_title.setText("\u8fd1\u4e00\u6708");
                break;
            case 6:
                tv_title.setText("\u8fd1\u4e00\u5e74");
                break;
            default:
                break;
        }
    }
}
