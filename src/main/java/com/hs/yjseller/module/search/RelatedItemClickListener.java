/*
 * Runs a search with a tapped suggestion's word.
 */
package com.hs.yjseller.module.search;

import android.support.v7.widget.RecyclerView;

import com.hs.yjseller.base.CustomRecyclerBaseAdapter;
import com.wellatra.library.net.bean.model.SuggestVo;

/** A suggestion row searches its word (its category goes along through currSuggestVo). */
class RelatedItemClickListener implements CustomRecyclerBaseAdapter.OnItemClickListener {
    final AbstractSearchResultActivity activity;

    RelatedItemClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, long id) {
        // The position indexes the adapter's current data list.
        SuggestVo suggestVo = activity.relatedAdapter.getDataList().get(position);
        // Unlike history and hot-word taps, the suggestion is kept rather than cleared.
        activity.currSuggestVo = suggestVo;
        // Suggestions are hidden before searching so they don't cover the results.
        activity.relatedRecyclerView.setVisibility(android.view.View.GONE);
        activity.setSearchTxtAndSearch(suggestVo.getWord());
    }
}
