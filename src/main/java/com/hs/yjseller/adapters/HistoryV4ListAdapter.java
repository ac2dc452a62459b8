/*
 * Shows SearchHistoryV4 entries as one text row each, in the order the list holds them. The
 * divider is hidden at position 0 and shown elsewhere, so dividers fall only between rows. Views
 * are recycled through the holder kept in the view tag.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.SearchHistoryV4;

/** The search history, newest first; a divider above every row but the first. */
public class HistoryV4ListAdapter extends CustomBaseAdapter<SearchHistoryV4> {

    public HistoryV4ListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryV4ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.history_v4_list_item, parent, false);
            holder = new HistoryV4ViewHolder(this);
            holder.dividerView = convertView.findViewById(R.id.history_divider_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.history_title_txt);
            convertView.setTag(holder);
        } else {
            holder = (HistoryV4ViewHolder) convertView.getTag();
        }
        // Visibility is set both ways on every bind, because a recycled row that once sat at
        // position 0 can be reused lower down.
        holder.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.titleView.setText(getItem(position).getContent());
        return convertView;
    }
}
