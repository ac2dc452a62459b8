/*
 * Renders the rows of the search-channel picker from a list of ISearchChannelObject entries held
 * by the BaseAdapter superclass. Each getView call inflates a fresh row, sets the title, picks a
 * leading drawable by position and shows the check icon for the selected entry. Callers change the
 * selection by setting isSelected on the objects and re-rendering.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.ISearchChannelObject;

public class ISearchChannelAdapter extends BaseAdapter {
    public ISearchChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater(R.layout.item_isearch_channel);
        TextView channel = (TextView) convertView.findViewById(R.id.search_channel);
        ImageView icon = (ImageView) convertView.findViewById(R.id.search_channel_icon);
        ISearchChannelObject object = (ISearchChannelObject) list.get(position);
        channel.setText(object.getTitle());
        // Icons are tied to the row index, not to the object: index 0 gets the first channel
        // drawable and index 1 the second, and any later row has no leading icon.
        if (position == 0) {
            channel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.search_channel_taobao), null, null, null);
        }
        if (position == 1) {
            channel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.search_channel_mall), null, null, null);
        }
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or not
        // a row is selected.
        if (object.isSelected()) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
