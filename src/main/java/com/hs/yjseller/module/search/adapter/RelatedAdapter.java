/*
 * Binds suggestion rows. Each row's view holder gets the row-tap listener of the base adapter and
 * the tag-tap listener set through setButtonClick, along with the row's position and data.
 */
package com.hs.yjseller.module.search.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomRecyclerBaseAdapter;
import com.hs.yjseller.module.search.viewholder.RelatedViewHolder;
import com.wellatra.library.net.bean.model.SuggestVo;

/** Suggestion rows under the search box: word, category and attribute tags. */
public class RelatedAdapter extends CustomRecyclerBaseAdapter<SuggestVo, RelatedViewHolder> {

    /** A tap on attribute tag tagPosition of row position. */
    public interface ItemButtonClick {
        /**
         * position is the row in the adapter's data list, and tagPosition is the index into that
         * row's attribute tags.
         */
        void buttonClick(RelatedViewHolder holder, int position, int tagPosition);
    }

    /**
     * May stay null until setButtonClick is called.
     */
    private ItemButtonClick buttonClick;

    public RelatedAdapter(Activity context) {
        super(context);
    }

    public void setButtonClick(ItemButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    @Override
    public RelatedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching, since RecyclerView adds it itself.
        RelatedViewHolder holder = new RelatedViewHolder(inflater.inflate(R.layout.item_search_related, parent, false));
        holder.setContext(context);
        return holder;
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder holder, int position) {
        // Listeners are set on every bind, so a listener set later reaches rows as they rebind.
        holder.setClickListener(buttonClick);
        // The position is captured at bind time, so taps report the row as it was when bound.
        holder.setClick(position, getItemId(position), onItemClickListener);
        holder.setData(dataList.get(position));
    }
}
