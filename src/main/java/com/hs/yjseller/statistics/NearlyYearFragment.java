/*
 * Builds a list of five chart fragments and sets up a pager with a transition effect, an adapter
 * bound to this fragment and a dot indicator. Two arrow actions swap the whole statistics screen
 * for the this-week or nearly-a-month view. afterView needs viewPager and indicator already
 * assigned; NearlyYearFragment_ sets them in onViewChanged and then calls it. The arrow methods
 * replace content through the activity's fragment manager, not this fragment's child manager, so
 * this fragment itself is swapped out.
 */
package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager.TransitionEffect;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NearlyYearFragment extends StatisticsBaseFragment implements View.OnTouchListener {

    List<Fragment> fragments = new ArrayList<Fragment>();
    private NearlyYearPagerAdapter adapter;
    JazzyViewPager viewPager;
    CirclePageIndicator indicator;

    void afterView() {
        // Cleared first so that a second afterView call, such as after the view is rebuilt, still
        // leaves five entries instead of ten.
        fragments.clear();
        fragments.add(new NearlyYearGraph2Fragment_()); // 营业额
        fragments.add(new NearlyYearGraph1Fragment_()); // 成交订单
        fragments.add(new NearlyYearGraph3Fragment_()); // 交易额
        fragments.add(new NearlyYearGraphUVFragment_()); // UV
        fragments.add(new NearlyYearGraphPVFragment_()); // PV
        // JazzyViewPager 滑动动画 设定
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
        viewPager.setPageMargin(30);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new NearlyYearPagerAdapter(this, getChildFragmentManager());
        viewPager.setOnTouchListener(new NearlyYearPagerTouchListener(this));
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the indicator attaches to a pager that already has its
        // adapter.
        indicator.setViewPager(viewPager);
    }

    void nearly_year_arrow_top() {
        L.d(" today -> nearly_year_arrow_top ");
        // 切换 本周
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_to_top);// 切换动画
        // This is a single transaction: the animations set above apply only to this replace, which
        // is committed at once.
        fragmentTransaction.replace(2131627880, new ThisWeekFragment_()).commit();// 替换内容
    }

    void nearly_year_arrow_bottom() {
        L.d(" today -> nearly_year_arrow_bottom ");
        // 切换 近一月
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_out_right_no_alpha,
                R.anim.slide_out_to_bottom);
        fragmentTransaction.replace(2131627880, new NearlyMonthFragment_()).commit();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        L.d("StatisticsTodayFragment Child -> onTouch");
        // Returning false leaves each touch unconsumed, so normal touch handling still continues.
        return false;//不处理，向父Activity传递消息
    }
}
