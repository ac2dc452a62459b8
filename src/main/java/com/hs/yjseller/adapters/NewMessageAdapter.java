/*
 * Binds a list of NewMessageContent notices to list rows, where each notice carries a list of
 * NewMessages. A notice with exactly one message fills the single card; a notice with more fills
 * the multi layout, with the first message as the headline image and title and each later message
 * as a child row inflated into multiItemsLayout. Every clickable view gets a MultiClickObject tag
 * holding the row position and the message index. The adapter is itself the click listener:
 * onClick reads that tag back and passes it to the callback registered through setOnClickItem.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.chatting.MultiClickObject;
import com.hs.yjseller.entities.Model.NewMessageContent;
import com.hs.yjseller.entities.Model.NewMessages;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class NewMessageAdapter extends BaseAdapter<NewMessageContent> implements
        View.OnClickListener {
    /**
     * Callback that receives the MultiClickObject of a clicked view. It stays null until
     * setOnClickItem is called, and while it is null onClick does nothing.
     */
    private OnPushWellatraMsgOnCLicker onPushWellatraMsgOnCLicker;

    public NewMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewMessageViewHolder holder = null;
        // Inflation and the findViewById lookups run only when no recycled view is offered;
        // otherwise the holder stored in the row's tag is reused.
        if (convertView == null) {
            holder = new NewMessageViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_new_message, null);
            holder.noticeLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_notice_layout);
            holder.headerText = (TextView) convertView
                    .findViewById(R.id.item_header_text);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.item_notice_time_text);
            holder.footerText = (TextView) convertView
                    .findViewById(R.id.item_footer_text);
            holder.moreLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_layout);

            holder.singleLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_single_layout);
            holder.singleTitleText = (TextView) convertView
                    .findViewById(R.id.item_single_title_text);
            holder.singleTimeText = (TextView) convertView
                    .findViewById(R.id.item_single_time_text);
            holder.singleDescText = (TextView) convertView
                    .findViewById(R.id.item_single_desc_text);
            holder.singleImage = (ImageView) convertView
                    .findViewById(R.id.item_single_img);

            holder.multiLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_multi_layout);
            holder.multiImage = (ImageView) convertView
                    .findViewById(R.id.item_multi_img);
            holder.multiTitleText = (TextView) convertView
                    .findViewById(R.id.item_multi_title_text);
            holder.multiItemsLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_multi_items_layout);

            // Storing the holder as the row's tag lets the else branch below fetch all the child
            // views with one getTag call.
            convertView.setTag(holder);
        } else {
            holder = (NewMessageViewHolder) convertView.getTag();
        }
        NewMessageContent messageContent = list.get(position);
        // The notice header layout is hidden on every bind.
        holder.noticeLayout.setVisibility(View.GONE);
        List<NewMessages> messages = messageContent.getMessage();
        String timeStr = messageContent.getNotice_ctime();
        // When the notice time is empty, timeText keeps whatever text the view already holds.
        if (!Util.isEmpty(timeStr)) {
            holder.timeText.setText(timeStr);
        }
        // A null message list leaves both singleLayout and multiLayout at their current
        // visibility, and so does an empty one, because neither size branch matches zero.
        if (messages != null) {
            // The size picks the layout. For example, a list of 1 gives the single card, and a
            // list of 3 gives the multi layout with 2 child rows.
            if (messages.size() == 1) {
                holder.singleLayout.setVisibility(View.VISIBLE);
                holder.multiLayout.setVisibility(View.GONE);

                NewMessages message = messages.get(0);
                String title = message.getTitle();
                String desc = message.getDesc();
                String img = message.getImg();
                holder.singleTitleText.setText(title);
                holder.singleTimeText.setText(messageContent.getNotice_ctime());
                holder.singleDescText.setText(desc);
                // The drawable is cleared when there is no image URL so that a recycled row does
                // not keep the previous notice's picture.
                if (!Util.isEmpty(img)) {
                    ImageLoaderUtil.display(context, img, holder.singleImage);
                } else {
                    holder.singleImage.setImageDrawable(null);
                }
                // Index 0 marks the only message. The segue is copied as its toJson string, and
                // only when it is present.
                MultiClickObject messageObject = new MultiClickObject();
                messageObject.setPosition(position);
                messageObject.setIndex(0);
                messageObject.setUrl(message.getUrl());
                messageObject.setImageUrl(message.getImg());
                messageObject.setTitle(message.getTitle());
                messageObject.setMessage(message.getDesc());
                if (message.getSegue() != null) {
                    messageObject.setSegue(message.getSegue().toJson());
                }
                // The whole single card is the click target, and its tag is what onClick forwards.
                holder.singleLayout.setOnClickListener(this);
                holder.singleLayout.setTag(messageObject);
            } else if (messages.size() > 1) {
                holder.singleLayout.setVisibility(View.GONE);
                holder.multiLayout.setVisibility(View.VISIBLE);
                // The first message becomes the headline of the multi layout, so it gets its own
                // click object rather than a child row.
                NewMessages message = messages.get(0);
                String title0 = message.getTitle();
                String img0 = message.getImg();

                if (!Util.isEmpty(img0)) {
                    ImageLoaderUtil.display(context, img0, holder.multiImage);
                } else {
                    // As in the single card, the image is cleared when there is no URL so that a
                    // reused view drops its old picture.
                    holder.multiImage.setImageDrawable(null);
                }
                holder.multiTitleText.setText(title0);
                MultiClickObject messageObject0 = new MultiClickObject();
                messageObject0.setPosition(position);
                messageObject0.setIndex(0);
                messageObject0.setImageUrl(message.getImg());
                messageObject0.setTitle(message.getTitle());
                messageObject0.setMessage(message.getDesc());
                messageObject0.setUrl(message.getUrl());
                if (message.getSegue() != null) {
                    messageObject0.setSegue(message.getSegue().toJson());
                }

                // In the multi layout only the headline image is made clickable for message 0, not
                // the whole layout.
                holder.multiImage.setOnClickListener(this);
                holder.multiImage.setTag(messageObject0);
                if (messages.size() > 1) {
                    // Child rows from an earlier bind of this recycled view are removed first;
                    // without this, rows would pile up each time the view is reused.
                    holder.multiItemsLayout.removeAllViews();
                    // Starts at 1 because message 0 is already shown as the headline. With 4
                    // messages, indices 1 to 3 give 3 child rows.
                    for (int i = 1; i < messages.size(); i++) {
                        // Child views are inflated fresh on every bind rather than recycled, so
                        // they hold no earlier image and need no clearing when the URL is empty.
                        View itemView = LayoutInflater.from(context)
                                .inflate(R.layout.list_item_new_message_child, null);
                        ImageView imgView = (ImageView) itemView
                                .findViewById(R.id.imageView);
                        TextView titleView = (TextView) itemView
                                .findViewById(R.id.item_child_title_text);

                        NewMessages tempMessage = messages.get(i);
                        String imgStr = tempMessage.getImg();
                        if (!Util.isEmpty(imgStr)) {
                            ImageLoaderUtil.display(context, imgStr, imgView);
                        }
                        String titleStr = tempMessage.getTitle();
                        titleView.setText(titleStr);
                        // Each child row fills the parent's width and wraps its own height.
                        holder.multiItemsLayout.addView(itemView,
                                new LayoutParams(LayoutParams.MATCH_PARENT,
                                        LayoutParams.WRAP_CONTENT));
                        // The index i stored here lets the click handler tell which message of the
                        // notice was tapped.
                        MultiClickObject temp = new MultiClickObject();
                        temp.setPosition(position);
                        temp.setIndex(i);
                        if (tempMessage.getSegue() != null) {
                            temp.setSegue(tempMessage.getSegue().toJson());
                        }

                        temp.setUrl(tempMessage.getUrl());
                        temp.setTitle(tempMessage.getTitle());
                        temp.setMessage(tempMessage.getDesc());
                        temp.setImageUrl(tempMessage.getImg());
                        itemView.setOnClickListener(this);
                        itemView.setTag(temp);
                    }
                }
            }

        }
        return convertView;
    }

    /**
     * Replaces the click callback; passing null makes later clicks do nothing.
     */
    public void setOnClickItem(OnPushWellatraMsgOnCLicker onPushWellatraMsgOnCLicker) {
        this.onPushWellatraMsgOnCLicker = onPushWellatraMsgOnCLicker;
    }

    /**
     * Each view that is given this listener in getView (the single card, the headline image and
     * each child row) carries a MultiClickObject tag, so the cast matches those views.
     */
    @Override
    public void onClick(View v) {
        if (onPushWellatraMsgOnCLicker != null) {
            MultiClickObject clickObject = (MultiClickObject) v.getTag();
            onPushWellatraMsgOnCLicker.onClick(clickObject);
        }

    }

    /**
     * Callback for taps on a message, handed the position and index data stored on the tapped
     * view.
     */
    public interface OnPushWellatraMsgOnCLicker {

        void onClick(MultiClickObject clickObject);

    }
}
