package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;

/**
 * Search history rows. The callers append one last row (the "clear history" label, or a blank one
 * when there is no history), shown centred and without the arrow.
 */
public class SearchHistoryAdapter extends BaseAdapter<String> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_isearch_history, parent, false);
        }
        TextView keyword = (TextView) convertView.findViewById(R.id.keyword);
        boolean last = position == list.size() - 1;
        keyword.setText(list.get(position));
        keyword.setGravity(last ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT);
        convertView.findViewById(R.id.icon_arrow).setVisibility(last ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
