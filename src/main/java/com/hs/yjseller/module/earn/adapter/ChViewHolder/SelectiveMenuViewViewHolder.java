package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.PromotionInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.adapter.OptimizationAdapter;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Anchor menu row of the optimization list. The same titles fill the pinned copy of the menu,
 * which shows while the row is scrolled above the top; a tab scrolls the list to its group. The
 * group offsets (rows after the menu row) are the pinned menu's tag.
 */
public class SelectiveMenuViewViewHolder extends SingleLineRecyclerViewHolder {
    final ForOrderSortTabView menuView;
    final ForOrderSortTabView pinnedMenuView;
    final LinearLayout pinnedView;
    final RecyclerView recyclerView;
    final OptimizationAdapter adapter;
    private String componentId;
    private String channelId;

    public SelectiveMenuViewViewHolder(View itemView, Context context, LinearLayout pinnedView, RecyclerView recyclerView, OptimizationAdapter adapter) {
        super(itemView, context);
        this.pinnedView = pinnedView;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        menuView = (ForOrderSortTabView) itemView.findViewById(R.id.advanced_tab_view);
        pinnedMenuView = (ForOrderSortTabView) pinnedView.findViewById(R.id.advanced_tab_view);
        menuView.setOnItemClickListener(new SelectiveMenuTabClickListener(this, pinnedMenuView));
        pinnedMenuView.setOnItemClickListener(new SelectiveMenuTabClickListener(this, menuView));
        recyclerView.addOnScrollListener(new SelectiveMenuScrollListener(this));
    }

    public SelectiveMenuViewViewHolder setComponentId(String componentId) {
        this.componentId = componentId;
        return this;
    }

    public SelectiveMenuViewViewHolder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public ForOrderSortTabView getMenuView() {
        return menuView;
    }

    public void setMenuData(ComponentInfo menuInfo) {
        List<PromotionInfo> tabs = new ArrayList<PromotionInfo>();
        if (menuInfo.getAnchor() != null) {
            for (ComponentInfo theme : menuInfo.getAnchor()) {
                PromotionInfo tab = new PromotionInfo();
                tab.setPromotionTitle(theme.getTitle());
                tabs.add(tab);
            }
        }
        PromotionInfo info = new PromotionInfo();
        info.setPromotionInfos(tabs);
        menuView.cleanDatas();
        menuView.setData(info);
        pinnedMenuView.cleanDatas();
        pinnedMenuView.setData(info);
    }

    /** Scrolls the list so the group of the given tab starts below the pinned menu. */
    void scrollToAnchor(int index) {
        List<Integer> anchors = (List<Integer>) pinnedMenuView.getTag();
        int menuPosition = adapter.getPinnedPosition();
        if (anchors == null || index >= anchors.size() || menuPosition < 0) {
            return;
        }
        // The list's refresh header comes before the adapter's first row.
        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(menuPosition + anchors.get(index) + 1, pinnedView.getHeight());
    }

    /** The pinned menu shows once the menu row has left the top of the list. */
    void switchPinnedView() {
        int menuPosition = adapter.getPinnedPosition();
        int[] first = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
        boolean show = menuPosition >= 0 && first.length > 0 && first[0] > menuPosition + 1;
        pinnedView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
