package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.goodstuff.GoodStuffFragment;
import com.hs.yjseller.market.CategoryProductFragment;
import com.hs.yjseller.market.ProsperousPuFragment;

import java.util.List;

/**
 * Endless pager of the market's category pages: getPageIndexOffset() rounds of the fragment list, page position
 * mod the list size being the fragment. Each fragment is added once (without a container) and its view is put
 * into the pager; the page change listener is told the fragment index, not the page position. The page selected
 * loads the first time it comes into view (showByViewPager); before the pager's first layout it has no view yet,
 * and the page shown first loads in its own initUI (setInInitUI).
 */
public class ConsignmentFragmentPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private static final int PAGE_INDEX_OFFSET = 1000;
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragmentList;
    private final ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public ConsignmentFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, ViewPager viewPager) {
        this.fragmentManager = fragmentManager;
        this.fragmentList = fragmentList;
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
    }

    public int getPageIndexOffset() {
        return PAGE_INDEX_OFFSET;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public Fragment getItemFragment(int position) {
        return fragmentList.isEmpty() ? null : fragmentList.get(position % fragmentList.size());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public int getCount() {
        return fragmentList.size() * PAGE_INDEX_OFFSET;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItemFragment(position);
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(fragment, "consignment_" + fragmentList.indexOf(fragment)).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        View view = fragment.getView();
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same fragment may stand at a neighbouring page too: its view stays while that page is live.
        int current = viewPager.getCurrentItem();
        for (int p = current - 1; p <= current + 1; p++) {
            if (p >= 0 && getItemFragment(p) == object) {
                return;
            }
        }
        View view = ((Fragment) object).getView();
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position % fragmentList.size(), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment = getItemFragment(position);
        if (fragment.getView() != null) {
            if (fragment instanceof CategoryProductFragment) {
                ((CategoryProductFragment) fragment).showByViewPager();
            } else if (fragment instanceof GoodStuffFragment) {
                ((GoodStuffFragment) fragment).showByViewPager();
            } else if (fragment instanceof ProsperousPuFragment) {
                ((ProsperousPuFragment) fragment).showByViewPager();
            }
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position % fragmentList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
