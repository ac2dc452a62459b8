/*
 * Shows college push messages using only the single-item card of the list_item_new_message layout.
 * The notice and multi-item sections are hidden on every bind, and the single card gets title,
 * content and picture. A click on that card passes the bound message to the listener set through
 * setOnClickItem; with none set, taps do nothing.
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
import com.hs.yjseller.entities.CollegeMessageObject;
import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * College pushes, one card each (title, picture, summary); a tap opens the detail through the
 * click listener.
 */
public class CollegeMessageAdapter extends BaseAdapter<CollegeMessageObject> {

    /**
     * Read at click time, not bind time, so a listener set after the rows are drawn still gets the
     * taps.
     */
    private OnPushWellatraMsgOnCLicker onClickItem;

    public CollegeMessageAdapter(Context context) {
        super(context);
    }

    public void setOnClickItem(OnPushWellatraMsgOnCLicker onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollegeMessageViewHolder holder;
        if (convertView == null) {
            holder = new CollegeMessageViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_new_message, null);
            holder.topRow = (LinearLayout) convertView.findViewById(R.id.item_notice_layout);
            holder.bottomRow = (LinearLayout) convertView.findViewById(R.id.item_single_layout);
            holder.iconRow = (LinearLayout) convertView.findViewById(R.id.item_multi_layout);
            holder.title = (TextView) convertView.findViewById(R.id.item_single_title_text);
            holder.content = (TextView) convertView.findViewById(R.id.item_single_desc_text);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_single_img);
            convertView.setTag(holder);
        } else {
            holder = (CollegeMessageViewHolder) convertView.getTag();
        }
        final CollegeMessageObject object = list.get(position);
        // Both other sections are hidden on every bind, not only on inflate, so a recycled row
        // never shows them.
        holder.topRow.setVisibility(View.GONE);
        holder.iconRow.setVisibility(View.GONE);
        holder.title.setText(object.getTitle());
        holder.content.setText(object.getContent());
        ImageLoaderUtil.display(context, object.getImageUrl(), holder.icon);
        // A new listener is made on each bind so that it captures the message now at this
        // position; the final local object is what it hands on.
        holder.bottomRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItem != null) {
                    onClickItem.otp_detail(object);
                }
            }
        });
        return convertView;
    }

    /**
     * Callback for opening a push's detail; otp_detail gets the tapped message.
     */
    public interface OnPushWellatraMsgOnCLicker {
        void otp_detail(CollegeMessageObject object);
    }
}
