/*
 * Binds a ListView of goods messages, each row being a header with title and time, an optional
 * HTML subtitle, a footer status and a container filled at bind time with image rows and key-value
 * rows. The container's children are built from scratch on every bind, so getView clears it
 * whenever the message has items to show and hides it otherwise; either way, stale children from a
 * recycled row are not visible. Click listeners carry a group position, and image rows also carry
 * a child position, so a tap can be traced back to the message and the item within it.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.GoodsMessageItemObject;
import com.hs.yjseller.entities.GoodsMessageObject;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class GoodsMessageAdapter extends BaseAdapter<GoodsMessageObject> {

    public GoodsMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsMessageViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GoodsMessageViewHolder(this);
            // Inflated without a parent, so the root layout params from the row layout file are
            // not applied.
            convertView = inflater.inflate(R.layout.order_message_list_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.header_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.header_tiem);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.center_title);
            viewHolder.actionLayout = (LinearLayout) convertView.findViewById(R.id.center_layout);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.center_thumb);
            viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.center_thumb_2);
            viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.center_thumb_3);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.center_title_2);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.center_title_3);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.center_goods_num);
            viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.msg_item_header);
            viewHolder.bodyLayout = (LinearLayout) convertView.findViewById(R.id.center_layout_2);
            viewHolder.imageLayout = (LinearLayout) convertView.findViewById(R.id.center_layout_3);
            viewHolder.footerLayout = (LinearLayout) convertView.findViewById(R.id.center_layout_4);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.reply_tv_2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsMessageViewHolder) convertView.getTag();
        }
        GoodsMessageObject messageObject = list.get(position);
        viewHolder.statusView.setText(messageObject.getFooter());
        viewHolder.titleView.setText(messageObject.getTitle());
        String messageTime = messageObject.getMessage_ctime();
        // The time is cleared when the message has none.
        if (!Util.isEmpty(messageTime)) {
            viewHolder.timeView.setText(messageTime);
        } else {
            viewHolder.timeView.setText("");
        }
        // The subtitle is parsed as HTML, so its markup is rendered instead of shown raw; an empty
        // subtitle hides the view.
        if (!Util.isEmpty(messageObject.getSubtitle())) {
            String subtitle = messageObject.getSubtitle();
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(Html.fromHtml(subtitle));
        } else {
            viewHolder.contentView.setVisibility(View.GONE);
        }
        // Hidden by default and shown and emptied only when the message has image or content
        // items, so a message with neither keeps the container out of the layout.
        viewHolder.actionLayout.setVisibility(View.GONE);
        if ((messageObject.getContentObjects() != null && messageObject.getContentObjects().size() > 0)
                || (messageObject.getImgObjects() != null && messageObject.getImgObjects().size() > 0)) {
            viewHolder.actionLayout.setVisibility(View.VISIBLE);
            viewHolder.actionLayout.removeAllViews();
        }
        // The header listener carries only the group position, which marks a tap on the message
        // itself and not on one of its items.
        GoodsMessageClickListener clickListener = new GoodsMessageClickListener(this);
        clickListener.setGroupPosition(position);
        viewHolder.headerLayout.setOnClickListener(clickListener);
        if (messageObject.getImgObjects() != null
                && messageObject.getImgObjects().size() > 0) {
            // Each image item becomes a horizontal row holding an 80dp thumbnail, padded 10dp on
            // each side, followed by its HTML title.
            for (int i = 0; i < messageObject.getImgObjects().size(); i++) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                ImageView image = new ImageView(context);
                image.setBackgroundResource(R.drawable.default_image_small);
                image.setLayoutParams(new ViewGroup.LayoutParams(Util.dpToPx(context.getResources(), 80),
                        Util.dpToPx(context.getResources(), 80)));
                // These paddings are converted from dp, while the text paddings below are raw
                // pixels.
                image.setPadding(Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10),
                        Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10));
                TextView textView = new TextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setPadding(10, 4, 10, 4);
                textView.setTextColor(Color.BLACK);
                // setTextSize(float) takes scaled pixels, so the 18 follows the user's font scale.
                textView.setTextSize(18);
                GoodsMessageItemObject itemObject = messageObject.getImgObjects().get(i);
                String imgUrl = itemObject.getUrl();
                String value = itemObject.getTitle();
                // With no URL, only the default_image_small background shows in the thumbnail.
                if (!Util.isEmpty(imgUrl)) {
                    ImageLoaderUtil.display(context, imgUrl, image);
                }
                if (!Util.isEmpty(value)) {
                    textView.setText(Html.fromHtml(value));
                }
                ViewGroup.LayoutParams textViewParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // addView with params replaces the layout params set on each child above, so the
                // image and the text both end up wrap_content within the row.
                linearLayout.addView(image, textViewParams);
                linearLayout.addView(textView, textViewParams);
                GoodsMessageClickListener clickListener1 = new GoodsMessageClickListener(this);
                clickListener1.setGroupPosition(position);
                // The child index is the item's index in getImgObjects, counting items that are
                // skipped below, so the listener's index always matches the source list.
                clickListener1.setChildPosition(i);
                linearLayout.setOnClickListener(clickListener1);
                // An item with neither URL nor title is left out, together with its 20px divider.
                if (!Util.isEmpty(imgUrl) || !Util.isEmpty(value)) {
                    viewHolder.actionLayout.addView(linearLayout);
                    View divider = new View(context);
                    divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
                    viewHolder.actionLayout.addView(divider);
                }
            }
        }
        if (messageObject.getContentObjects() != null
                && messageObject.getContentObjects().size() > 0) {
            // Content items become rows of a "key:" label and an HTML value, with no divider
            // between them.
            for (int j = 0; j < messageObject.getContentObjects().size(); j++) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView keyTextView = new TextView(context);
                keyTextView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                keyTextView.setPadding(0, 3, 0, 3);
                keyTextView.setTextColor(Color.BLACK);
                keyTextView.setTextSize(18);
                TextView valueTextView = new TextView(context);
                valueTextView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                valueTextView.setPadding(0, 4, 0, 4);
                valueTextView.setTextColor(Color.BLACK);
                valueTextView.setTextSize(18);
                GoodsMessageItemObject itemObject = messageObject.getContentObjects().get(j);
                String keyString = itemObject.getKey();
                String valueString = itemObject.getValue();
                if (!Util.isEmpty(keyString)) {
                    // The &nbsp; entities keep the gap after the colon, which plain spaces would
                    // lose when parsed as HTML.
                    keyTextView.setText(Html.fromHtml(keyString + ":&nbsp;&nbsp;"));
                }
                if (!Util.isEmpty(valueString)) {
                    valueTextView.setText(Html.fromHtml(valueString));
                }
                ViewGroup.LayoutParams textViewParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.addView(keyTextView, textViewParams);
                linearLayout.addView(valueTextView, textViewParams);
                // A row is added if either the key or the value is present; a missing one leaves
                // its TextView empty.
                if (!Util.isEmpty(keyString) || !Util.isEmpty(valueString)) {
                    viewHolder.actionLayout.addView(linearLayout);
                }
            }
        }
        return convertView;
    }

}
