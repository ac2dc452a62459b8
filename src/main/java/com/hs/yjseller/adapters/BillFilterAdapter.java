/*
 * Lists filter options, showing each option's title in a configurable colour. Each row's container
 * carries its item as a tag and gets a click listener built with this adapter and the row
 * position. The callback field is package-visible and is set through a chained setter.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.BasicExhibitDataConfig;

public class BillFilterAdapter extends BaseAdapter<BasicExhibitDataConfig> {
    BillFilterAdapter$IBillFilterCallBack iBillFilterCallBack;
    /**
     * A text colour resource id; 0, the default, means the common text colour is used instead.
     */
    private int txtColorResId;

    public BillFilterAdapter(Activity context) {
        super(context);
    }

    public void setTxtColorResId(int txtColorResId) {
        this.txtColorResId = txtColorResId;
    }

    /**
     * Returns this adapter so the call can be chained after construction.
     */
    public BillFilterAdapter setiBillFilterCallBack(BillFilterAdapter$IBillFilterCallBack iBillFilterCallBack) {
        this.iBillFilterCallBack = iBillFilterCallBack;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillFilterViewHolder holder;
        if (convertView == null) {
            holder = new BillFilterViewHolder(this);
            convertView = inflater.inflate(R.layout.bill_filter_item, null);
            holder.titleText = (TextView) convertView.findViewById(2131625749);
            holder.layout = (RelativeLayout) convertView.findViewById(2131625748);
            convertView.setTag(holder);
        } else {
            holder = (BillFilterViewHolder) convertView.getTag();
        }
        BasicExhibitDataConfig basicExhibitDataConfig = list.get(position);
        holder.titleText.setText(basicExhibitDataConfig.getTitle());
        // Colour is resolved on every bind, so a change to txtColorResId shows up on the next
        // refresh.
        holder.titleText.setTextColor(context.getResources().getColor(
                txtColorResId != 0 ? txtColorResId : R.color.common_text_color));
        // The container is tagged with its data item so the click handling can reach the option
        // without a position lookup.
        holder.layout.setTag(list.get(position));
        // A fresh listener is made on every bind so its position matches the row now shown in the
        // recycled view.
        holder.layout.setOnClickListener(new BillFilterClickListener(this, position));
        return convertView;
    }
}
