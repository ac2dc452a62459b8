/*
 * Renders the customer-manager side list, where each row shows a title and a marker icon for the
 * selected entry. Channel entries get their count appended in parentheses unless counts were
 * turned off through setNoShowCount.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.CustomerManagerSlideListObject;

public class CustomerManagerSlideAdapter extends BaseAdapter {

    /**
     * Affects only channel rows; non-channel titles never show a count.
     */
    private boolean isShowCount = true;

    public CustomerManagerSlideAdapter(Context context) {
        super(context);
    }

    /**
     * The argument is the show flag itself: false hides counts and true shows them. It only takes
     * effect on the next getView, because no refresh is triggered here.
     */
    public void setNoShowCount(boolean isShowCount) {
        this.isShowCount = isShowCount;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parentVG) {
        CustomerManagerSlideViewHolder viewHolder;
        if (itemView == null) {
            itemView = inflater(R.layout.adapter_customer_manager_slide_list);
            viewHolder = new CustomerManagerSlideViewHolder(this);

            viewHolder.nameText = (TextView) itemView.findViewById(R.id.customer_manager_slide_name);
            viewHolder.iconView = (ImageView) itemView.findViewById(R.id.customer_manager_slide_icon);

            itemView.setTag(viewHolder);
        } else {
            viewHolder = (CustomerManagerSlideViewHolder) itemView.getTag();
        }
        // The base list is untyped here, so every item must be a CustomerManagerSlideListObject or
        // the cast fails.
        CustomerManagerSlideListObject slideListObject = (CustomerManagerSlideListObject) list.get(position);
        String titleString = "";
        if (slideListObject.isChannel()) {
            StringBuilder builder = new StringBuilder();
            builder.append(slideListObject.getTitle());
            // Example: title 'Fans' with count 12 becomes 'Fans( 12)', the space coming from the
            // appended string.
            if(isShowCount){
            	builder.append("(");
                builder.append(" " + slideListObject.getCount());
                builder.append(")");
            }
            titleString = builder.toString();
        } else {
            titleString = slideListObject.getTitle();
        }
        // The title goes through Html.fromHtml, so any markup in it is interpreted rather than
        // shown literally.
        viewHolder.nameText.setText(Html.fromHtml(titleString));

        // Visibility is set in both branches so a recycled row cannot keep the previous item's
        // marker.
        if (slideListObject.isSelected()) {

            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }

        return itemView;
    }
}
