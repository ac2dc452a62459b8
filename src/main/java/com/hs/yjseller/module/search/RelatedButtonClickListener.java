/*
 * Searches a suggestion's word together with one of its attribute tags.
 */
package com.hs.yjseller.module.search;

import android.view.View;

import com.hs.yjseller.module.search.adapter.RelatedAdapter;
import com.hs.yjseller.module.search.viewholder.RelatedViewHolder;
import com.wellatra.library.net.bean.model.SuggestVo;

/** An attribute tag of a suggestion row searches the word together with that attribute. */
class RelatedButtonClickListener implements RelatedAdapter.ItemButtonClick {
    final AbstractSearchResultActivity activity;

    RelatedButtonClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void buttonClick(RelatedViewHolder holder, int position, int tagPosition) {
        // The position indexes the adapter's current data list, so that list must not change
        // between binding and the tap.
        SuggestVo suggestVo = activity.relatedAdapter.getDataList().get(position);
        // Kept so the search can use the suggestion's data.
        activity.currSuggestVo = suggestVo;
        activity.relatedRecyclerView.setVisibility(View.GONE);
        // The word and the tag are joined by one space: word "shirt" with tag "cotton" searches
        // "shirt cotton".
        activity.setSearchTxtAndSearch(suggestVo.getWord() + " " + suggestVo.getAttributeTags().get(tagPosition));
    }
}
