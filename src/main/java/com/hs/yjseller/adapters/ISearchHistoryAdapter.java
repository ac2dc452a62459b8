/*
 * Shows saved search keywords as list rows, one SearchHistoryObject per position from the
 * superclass list, filling only the keyword text of each row.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.database.model.SearchHistoryObject;

public class ISearchHistoryAdapter extends BaseAdapter {
    public ISearchHistoryAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so nothing carries over from a recycled view.
        convertView = inflater(R.layout.item_isearch_history);
        TextView keyword = (TextView) convertView.findViewById(R.id.keyword);
        ImageView arrow_icon = (ImageView) convertView.findViewById(R.id.icon_arrow);
        SearchHistoryObject object = (SearchHistoryObject) list.get(position);
        keyword.setText(object.getKeyword());
        return convertView;
    }
}
