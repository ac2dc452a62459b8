/*
 * Builds a tab page from a tab key. newInstance stores the key in the arguments, and onCreateView
 * reads it back, titles the page from the matching entry of the stored bottom-navigation data and
 * adds the content page to its container.
 */
package com.hs.yjseller.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.market.shoppingguide.CategoriesNewFragment;
import com.hs.yjseller.module.optimization.ComponentFragment;

/**
 * Tab page with the tab's title over a content page: the categories for CategoryBrandHome, the
 * components of the "Optimization" channel for Optimization.
 */
public class TabHostFragment extends AbsHomeFragment {

    public static TabHostFragment newInstance(String tabContain) {
        Bundle args = new Bundle();
        args.putString("tabContain", tabContain);
        TabHostFragment fragment = new TabHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_host, container, false);
        // A fragment made without newInstance has no arguments, so this call fails.
        String tabContain = getArguments().getString("tabContain");
        HomeBottomNav navs = GlobalSimpleDB.getHomeBottomNavData(getActivity(), false);
        if (navs != null && navs.getNavList() != null) {
            for (HomeBottomNav nav : navs.getNavList()) {
                // Each matching entry overwrites the title, so among duplicates the last one wins;
                // with no match, the layout's own text stays.
                if (tabContain.equals(nav.getTabContain())) {
                    ((TextView) view.findViewById(R.id.tab_host_title)).setText(nav.getTitle());
                }
            }
        }
        // After a recreation the child manager restores the previous content page, so a new one is
        // added only to an empty container, which keeps pages from stacking.
        if (getChildFragmentManager().findFragmentById(R.id.tab_host_container) == null) {
            Fragment content = "Optimization".equals(tabContain) ? ComponentFragment.newInstance(tabContain, null)
                    : CategoriesNewFragment.newInstance(null);
            getChildFragmentManager().beginTransaction().add(R.id.tab_host_container, content).commit();
        }
        return view;
    }
}
