/*
 * Shows the goods-category tabs of the treasure section. onCreateView builds the title bar and
 * menu and requests all tabs with a fixed task id. refreshUI then fills the menu and puts a
 * SingleTypeProductFragment for one tab's id list into the fl_fragment container. A preselection
 * can be passed through setIds before or after the tabs arrive; ids holds it until a tab with a
 * matching id list is found, and is then cleared. Matching sorts the lists and compares them
 * position by position in isListSame. The page name and a pv statistic are recorded on creation
 * and each time the fragment is shown again.
 */
package com.hs.yjseller.module.treasure.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.AbsHomeFragment;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.MenuView;
import com.wellatra.library.net.bean.model.AllTabsReqonse;
import com.wellatra.library.net.bean.model.GoodsTabRequest;
import com.wellatra.library.net.bean.model.NewTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllIndGoodsFragment extends AbsHomeFragment {
    /**
     * Task id sent with the category request; refreshUI matches on it to recognise the answer.
     */
    private final int REQUEST_GOODS_CATEGORY_TASK_ID = 1212;
    private MenuView menuView;
    private TextView common_toplayout_title, common_toplayout_left;
    private MoreDropDownView moreDropDownView;
    /**
     * Pending tab preselection. It is kept until a tab with the same ids is found, then set to
     * null so it is applied only once.
     */
    private ArrayList<String> ids;
    /**
     * mList and mAllGoodsResponse stay null until a successful response, and setIds and
     * switchAllTab use them to check whether the tabs are loaded.
     */
    List<NewTab> mList;
    private AllTabsReqonse mAllGoodsResponse;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page name is set before the statistic call because that call reads it back from the
        // application.
        VkerApplication.getInstance().setPageName("AllIndGoodsActivity");
        IStatistics.getInstance(getActivity()).pageStatistic(
                VkerApplication.getInstance().getPageName(), "pv", "view");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_all_ind_goods, container, false);
        // initView has to run before the request, because the answer handled in refreshUI writes
        // into menuView.
        initView(contentView);
        requestGoodsCategory();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page name is restored here; the pv statistic is recorded in onActivityCreated
        // and onHiddenChanged.
        VkerApplication.getInstance().setPageName("AllIndGoodsActivity");
    }

    private void initView(View contentView) {
        common_toplayout_title = (TextView) contentView
                .findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) contentView
                .findViewById(R.id.common_toplayout_left);
        moreDropDownView = (MoreDropDownView) contentView
                .findViewById(R.id.common_toplayout_menu);
        menuView = (MenuView) contentView.findViewById(R.id.menu_view);
        common_toplayout_title.setText(getString(R.string.all_ind_goods));
        common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.drawable.nav_back), null, null, null);
        common_toplayout_left.setPadding(20, 0, 0, 0);
        common_toplayout_left.setOnClickListener(new LeftTitleClickListener(this));

        moreDropDownView.disabledBubbleTip();
        moreDropDownView.setVisibility(View.VISIBLE);
        moreDropDownView.setIcon(R.drawable.selector_treasure_app);
        moreDropDownView.setOnClickListener(new DropDownClickListener(this));

        menuView.setOnItemClickListener(new MenuItemClickListener(this));
    }

    private void requestGoodsCategory() {
        IndianPageRestUsage.getAllGoodsAllTab(
                getActivity(),
                REQUEST_GOODS_CATEGORY_TASK_ID,
                getIdentification(),
                new GoodsTabRequest());
    }

    /**
     * If the tabs are already loaded, the selection is applied at once; otherwise it is only
     * stored, and refreshUI applies it when the tabs arrive. Collections.sort reorders the
     * caller's list in place. A null list makes the sort throw, which the catch swallows, leaving
     * ids null.
     */
    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
        if (mAllGoodsResponse != null && mList != null) {
            try {
                Collections.sort(ids, new IdOrderComparator(this));
                for (int i = 0; i < mList.size(); i++) {
                    NewTab goodsGroupEntity = mList.get(i);
                    // isListSame also sorts the tab's own id list in place. Example: tab ids [b,
                    // a] and ids [a, b] match only if the two sorts leave them in the same order,
                    // while [a, b] against [a] fails on size.
                    if (isListSame(goodsGroupEntity.getIds(), ids)) {
                        this.ids = null;
                        // Only the menu position changes here; this method swaps in no fragment.
                        menuView.scrollToItemView(i);
                        break;
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        switch (taskId) {
            case REQUEST_GOODS_CATEGORY_TASK_ID:
                if (msg.getIsSuccess()) {
                    mAllGoodsResponse = (AllTabsReqonse) msg.getObj();
                    mList = mAllGoodsResponse.getGoodsGroupEntityList();
                    // A failed request or an empty tab list leaves the menu and the content area
                    // unchanged.
                    if (mList != null && mList.size() > 0) {
                        // The 38 dp value is converted to pixels for the current screen density
                        // before it is passed.
                        menuView.setDataOnlyTxt(mList, 5, DensityUtil.dp2px(getActivity(), 38));

                        if (ids != null && ids.size() > 0) {
                            try {
                                // Same search as in setIds, but here ids is sorted with
                                // IdSortComparator rather than IdOrderComparator.
                                Collections.sort(ids, new IdSortComparator(this));
                                for (int i = 0; i < mList.size(); i++) {
                                    NewTab goodsGroupEntity = mList.get(i);
                                    if (isListSame(goodsGroupEntity.getIds(), ids)) {
                                        ids = null;
                                        menuView.scrollToItemView(i);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                //ignore
                            }
                            // ids is still non-null only when no tab matched, or when the search
                            // threw before a match. In that case the first tab's goods are shown
                            // as a fallback.
                            if (ids != null) {
                                switchFragment(mList.get(0).getIds());
                            }
                        } else {
                            // Without a preselection, the first tab's goods are shown.
                            NewTab goodsGroupEntity = mList.get(0);
                            switchFragment(goodsGroupEntity.getIds());
                        }
                    }
                }
                break;

        }
    }

    /**
     * Sorts list1 in place, which is the caller's tab list, and leaves list2 as given; elements
     * are then compared by index with equals. A null list1 throws, and both callers catch it.
     */
    private boolean isListSame(ArrayList<String> list1, ArrayList<String> list2) {
        Collections.sort(list1, new StringListComparator(this));
        if (list1.size() == list2.size()) {
            for (int i = 0; i < list1.size(); i++) {
                if (!(list1.get(i).equals(list2.get(i)))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each call builds a new SingleTypeProductFragment for the given id list and replaces whatever
     * fl_fragment held.
     */
    final void switchFragment(ArrayList goodsArrauList) {
        replaceFragment(R.id.fl_fragment,
                SingleTypeProductFragment.newInstance(goodsArrauList),
                false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the page name and a pv statistic are recorded
        // once more.
        if (!hidden) {
            VkerApplication.getInstance().setPageName("AllIndGoodsActivity");
            IStatistics.getInstance(getActivity()).pageStatistic(
                    VkerApplication.getInstance().getPageName(), "pv", "view");
        }
    }

    /**
     * 切换到全部tab
     */
    public void switchAllTab() {
        // menuView is null before onCreateView, and mList is null before the first successful
        // response; either case makes this a no-op. Index 0 is the first tab of the loaded list.
        if (menuView != null && mList != null) {
            menuView.scrollToItemView(0);
        }
    }
}
