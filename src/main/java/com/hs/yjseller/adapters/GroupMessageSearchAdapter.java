/*
 * Lists search hits inside a group chat, one EaseMessageObject per row. The caller sets the search
 * key with setKey, and each bind reads it. The message text passes through
 * SmileUtils.replaceAtTxt, then highlight, then Html.fromHtml, in that order. highlight
 * HTML-escapes every piece of text, matched or not, so only the font tags it adds are read as
 * markup. The count view of the row layout is hidden on every bind.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.easemob.EaseUtils;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.SmileUtils;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Messages of a group chat that match a search: sender avatar and name, time, and the text with
 * the key highlighted.
 */
public class GroupMessageSearchAdapter extends CustomBaseAdapter<EaseMessageObject> {
    /**
     * The search key. When it is null or empty, highlight only escapes the text. A change shows
     * only when rows are bound again.
     */
    private String key;

    public GroupMessageSearchAdapter(Activity context) {
        super(context);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMessageSearchViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_message_search_item, parent, false);
            holder = new GroupMessageSearchViewHolder(this);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.group_message_avatar);
            holder.titleView = (TextView) convertView.findViewById(R.id.group_message_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.group_message_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.group_message_content);
            holder.countView = (TextView) convertView.findViewById(R.id.group_message_count);
            convertView.setTag(holder);
        } else {
            holder = (GroupMessageSearchViewHolder) convertView.getTag();
        }
        EaseMessageObject message = getItem(position);
        ImageLoaderUtil.displayImage(context, message.getPersonalHeaderImg(), holder.avatarView, getDisplayImageOptions(R.drawable.head_img));
        holder.titleView.setText(message.getFromUserNickName());
        holder.timeView.setText(EaseUtils.getTimestampString(message.getTimestamp()));
        // Escaping is done inside highlight, after the @-text replacement. Passing raw text to
        // fromHtml would let a character such as < in a message be read as a tag.
        holder.contentView.setText(Html.fromHtml(highlight(SmileUtils.replaceAtTxt(message.getTxt()))));
        holder.countView.setVisibility(View.GONE);
        return convertView;
    }

    /** Wraps each case-insensitive match of the key in a coloured font tag. */
    private String highlight(String text) {
        if (Util.isEmpty(text)) {
            return "";
        }
        if (Util.isEmpty(key)) {
            return TextUtils.htmlEncode(text);
        }
        // Matches are searched in lowercased copies, but the pieces are cut from the original
        // text, so a shown match keeps its own case. The offsets line up only while lowercasing
        // keeps the text the same length.
        String lower = text.toLowerCase();
        String lowerKey = key.toLowerCase();
        StringBuilder result = new StringBuilder();
        int index = 0;
        int found;
        // The key is non-empty here, so index moves forward each pass and the loop ends. Example:
        // text "Abcab" with key "ab" finds 0 and wraps "Ab", setting index to 2. It then finds 3,
        // appends "c", wraps "ab" and sets index to 5. An empty tail is appended last. Matches
        // never overlap.
        while ((found = lower.indexOf(lowerKey, index)) != -1) {
            result.append(TextUtils.htmlEncode(text.substring(index, found))).append("<font color='#F95538'>")
                    .append(TextUtils.htmlEncode(text.substring(found, found + key.length()))).append("</font>");
            index = found + key.length();
        }
        return result.append(TextUtils.htmlEncode(text.substring(index))).toString();
    }
}
