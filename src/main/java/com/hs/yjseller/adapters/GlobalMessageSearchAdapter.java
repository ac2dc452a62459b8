/*
 * Binds message search results, showing nickname and last message as HTML. In both, every
 * occurrence of the keyword set through setKeyword is wrapped in a coloured font tag. The first
 * row shows the top layout and the last row the bottom layout, so a single result shows both. The
 * keyword is read at bind time, so a new one shows only after the list redraws.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.SearchMessageObject;

/**
 * Chats found by a global message search: the nickname as title and the last message as subtitle, both with the
 * keyword marked. The top layout (section header) shows on the first row, the bottom layout on the last.
 */
public class GlobalMessageSearchAdapter extends BaseAdapter<SearchMessageObject> {
    /**
     * Null or empty means nothing is marked.
     */
    private String keyword;

    public GlobalMessageSearchAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GlobalMessageViewHolder holder;
        if (convertView == null) {
            holder = new GlobalMessageViewHolder(this);
            convertView = inflater.inflate(R.layout.global_message_search_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.global_message_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.global_message_subtitle);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.global_message_top_layout);
            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.global_message_bottom_layout);
            convertView.setTag(holder);
        } else {
            holder = (GlobalMessageViewHolder) convertView.getTag();
        }
        SearchMessageObject item = list.get(position);
        holder.titleView.setText(Html.fromHtml(mark(item.getUser_nickname())));
        holder.subtitleView.setText(Html.fromHtml(mark(item.getLastChatMessage())));
        // Visibility is set for every row so a recycled view loses a header or footer left from
        // its old position.
        holder.topLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.bottomLayout.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private String mark(String text) {
        // A null field shows as an empty line instead of failing.
        if (text == null) {
            return "";
        }
        if (keyword == null || keyword.length() == 0) {
            return text;
        }
        // Matching is literal and case sensitive: with keyword "ab", the text "abcab" gets two
        // marked "ab" spans, while "AB" stays unmarked.
        return text.replace(keyword, "<font color='#F95538'>" + keyword + "</font>");
    }
}
