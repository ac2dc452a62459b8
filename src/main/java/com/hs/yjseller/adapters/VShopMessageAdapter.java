/*
 * Binds each shop notice into one row of list_item_new_message and keeps the looked-up views in a
 * holder stored as the view's tag. Every bind first clears what a recycled row may still show. It
 * then picks the single card or the cover-plus-list layout by the notice's item count. Last, it
 * wires a tap on the row's item layout to the click listener with that row's notice.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.VShopMessageItemObject;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Shop notices: a notice with one item shows it as a single card, with more items the first is
 * the cover and the rest are listed under it. Taps on a notice go to the click listener.
 */
public class VShopMessageAdapter extends BaseAdapter<VShopMessageObject> {

    /**
     * Null until setOnClickItem is called; taps are then ignored. Only onClickDetails is called
     * from this adapter.
     */
    private OnPushWellatraMsgOnCLicker onClickItem;

    public VShopMessageAdapter(Context context) {
        super(context);
    }

    public void setOnClickItem(OnPushWellatraMsgOnCLicker onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VShopMessageViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows get the same holder
        // back from the tag.
        if (convertView == null) {
            holder = new VShopMessageViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_new_message, null);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.item_notice_layout);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_header_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_notice_time_text);
            holder.statusText = (TextView) convertView.findViewById(R.id.item_footer_text);
            holder.layoutFive = (LinearLayout) convertView.findViewById(R.id.item_layout);
            holder.layoutTwo = (LinearLayout) convertView.findViewById(R.id.item_single_layout);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_single_title_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_single_time_text);
            holder.contentText = (TextView) convertView.findViewById(R.id.item_single_desc_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_single_img);
            holder.layoutThree = (LinearLayout) convertView.findViewById(R.id.item_multi_layout);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.item_multi_img);
            holder.countText = (TextView) convertView.findViewById(R.id.item_multi_title_text);
            holder.layoutFour = (LinearLayout) convertView.findViewById(R.id.item_multi_items_layout);
            convertView.setTag(holder);
        } else {
            holder = (VShopMessageViewHolder) convertView.getTag();
        }
        final VShopMessageObject object = list.get(position);
        List<VShopMessageItemObject> items = object.getItemObjects();
        // The notice time fills both the header's time text and the single card's time text,
        // whichever card ends up visible.
        holder.timeText.setText(object.getNotice_timestamp());
        holder.priceText.setText(object.getNotice_timestamp());
        // The reset is needed because rows are recycled. Without it, a row that showed a
        // three-item notice would keep the multi card, its two extra lines and the old title when
        // it is reused for a notice with no items.
        holder.layoutTwo.setVisibility(View.GONE);
        holder.layoutThree.setVisibility(View.GONE);
        holder.layoutFour.removeAllViews();
        holder.titleText.setText("");
        // With a null or empty item list both cards stay hidden and the title stays empty, so only
        // the time shows.
        if (items != null && items.size() == 1) {
            holder.layoutTwo.setVisibility(View.VISIBLE);
            holder.titleText.setText(items.get(0).getTitle());
            holder.nameText.setText(items.get(0).getTitle());
            ImageLoaderUtil.display(context, items.get(0).getImg(), holder.imageView);
        } else if (items != null && items.size() > 1) {
            holder.layoutThree.setVisibility(View.VISIBLE);
            holder.titleText.setText(items.get(0).getTitle());
            holder.countText.setText(items.get(0).getTitle());
            ImageLoaderUtil.display(context, items.get(0).getImg(), holder.iconImage);
            // The loop starts at 1 because item 0 is already shown as the cover.
            for (int i = 1; i < items.size(); i++) {
                TextView itemText = new TextView(context);
                itemText.setText(items.get(i).getTitle());
                holder.layoutFour.addView(itemText);
            }
        }
        // A new listener is set on every bind and captures this position's notice. A recycled row
        // therefore reports the notice it shows now, not the one it showed before.
        holder.layoutFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItem != null) {
                    onClickItem.onClickDetails(object);
                }
            }
        });
        return convertView;
    }

    public interface OnPushWellatraMsgOnCLicker {
        void onClickLike(VShopMessageObject vShopMessageObject);

        void onClickDetails(VShopMessageObject vShopMessageObject);
    }
}
