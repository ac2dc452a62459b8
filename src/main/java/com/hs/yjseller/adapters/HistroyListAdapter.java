/*
 * Adapts a list of search-history entries for a list view whose last row is rendered as a
 * clear-history row instead of an entry. The add methods first seed an empty placeholder when the
 * list is empty, then insert the real entries ahead of it. That lets getView treat position
 * getCount()-1 as that row.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.SearchHistroy;

import java.util.List;

@Deprecated
public class HistroyListAdapter extends CustomBaseAdapter<SearchHistroy> {

    public HistroyListAdapter(Activity context) {
        super(context);
    }

    // An empty entry serves as the trailing "clear history" row.
    private void addNullHistroy() {
        if (dataList.size() == 0) {
            dataList.add(new SearchHistroy());
        }
    }

    public void add(int index, SearchHistroy object) {
        addNullHistroy();
        dataList.add(index, object);
    }

    public void addAll(List<SearchHistroy> data) {
        addNullHistroy();
        // Inserting at 0 keeps the placeholder last; e.g. adding [a, b] to an empty list gives [a,
        // b, placeholder].
        dataList.addAll(0, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows reuse the holder stored in the view tag, so both visibility states are set
        // again on every call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_product_histroy, null);
            holder.rlHistroy = (RelativeLayout) convertView.findViewById(R.id.rl_histroy);
            holder.tvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.tvClearHistroy = (TextView) convertView.findViewById(R.id.tv_clearhistroy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchHistroy searchHistroy = dataList.get(position);
        // The last position gets no text: its name row is hidden and only the clear-history label
        // shows, whatever entry sits there.
        if (position == getCount() - 1) {
            holder.rlHistroy.setVisibility(View.GONE);
            holder.tvClearHistroy.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductName.setText(searchHistroy.getContent());
            holder.rlHistroy.setVisibility(View.VISIBLE);
            holder.tvClearHistroy.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlHistroy;
        TextView tvProductName;
        TextView tvClearHistroy;
    }
}
