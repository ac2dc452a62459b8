/*
 * Wraps the sort tab row and the search/filter tab view of a goods list header. setMenuInfos feeds
 * the sort tabs, and setTabInfos feeds the filter menu. setOnStyleChangeListener connects both
 * views to one OnSortChangeListener through wrapper listeners that are also given this holder.
 * setAnchorView is passed on to the search tab view before the superclass handles it.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.UIComponent.SortTabView;
import com.hs.yjseller.view.search.SearchTabView;

public class MenuViewHolder extends SingleLineRecyclerViewHolder {


    private SortTabView sortTabView = null;
    private SearchTabView searchTabView = null;
    /**
     * Remembers the last menu passed in, so that binding the same instance again skips reloading.
     */
    private UICombineSort uiCombineSort = null;

    /**
     * @param context
     */
    public MenuViewHolder(View itemView, Context context) {
        super(itemView, context);
        sortTabView = (SortTabView) itemView.findViewById(R.id.sort_tab_top);
        searchTabView = (SearchTabView) itemView.findViewById(R.id.search_menu);
    }

    /**
     * 设置分类指数
     *
     * @param materialInfo
     * @return
     */
    public MenuViewHolder setMenuInfos(MaterialInfo materialInfo) {
        sortTabView.setData(materialInfo);
        return this;
    }

    @Override
    public SingleLineRecyclerViewHolder setAnchorView(View anchorView) {
        if (searchTabView != null) {
            searchTabView.setAnchorView(anchorView);
        }
        return super.setAnchorView(anchorView);
    }

    public String getCurrExhiBitType() {
        return searchTabView.getCurrExhiBitType();
    }

    /**
     * 设置筛选标签
     *
     * @param uiCombineSort
     */
    public MenuViewHolder setTabInfos(UICombineSort uiCombineSort) {
        // Null always clears the cache and reloads an empty menu. The check that follows compares
        // references, so a new object with equal contents still reloads, while the same instance
        // does nothing.
        if (uiCombineSort == null) {
            this.uiCombineSort = null;
            searchTabView.loadMenu(null);
        } else if (this.uiCombineSort != uiCombineSort) {
            this.uiCombineSort = uiCombineSort;
            searchTabView.loadMenu(uiCombineSort);
        }
        return this;
    }

    /***
     * 事件监听接口静默
     *
     * @param onSortChangeListener
     * @return
     */
    public MenuViewHolder setOnStyleChangeListener(final OnSortChangeListener onSortChangeListener) {
        // Both wrappers are replaced on every call, so only the last listener given is active.
        searchTabView.setOnMenuSelectedListener(new MenuSearchTabSelectedListener(this,onSortChangeListener));
        sortTabView.setOnItemClickListener(new MenuSortItemClickListener(this,onSortChangeListener));
        return this;
    }

    /**
     * onStyleChange carries the new exhibit type string. onSortChange carries the material and the
     * currently selected sort.
     */
    public interface OnSortChangeListener {

        /**
         * 样式切换
         *
         * @param exhibitType
         */
        void onStyleChange(String exhibitType);

        /**
         * 排序分类变化
         * @param materialInfo
         * @param currSort
         */
        void onSortChange(MaterialInfo materialInfo, GoodSort currSort);
    }
}
