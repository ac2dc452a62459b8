/*
 * Lists freight settings, one row per OrderFreightBalance showing its name and its fee. It can be
 * created from an Activity or a Fragment; both constructors hand the host to the shared base
 * adapter. Rows reuse a holder kept in the view tag.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.OrderFreightBalance;

public class DeliveryListAdapter extends CustomBaseAdapter<OrderFreightBalance> {

    public DeliveryListAdapter(Activity activity) {
        super(activity);
    }

    public DeliveryListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parentVG) {
        DeliveryListViewHolder holder;
        if (itemView == null) {
            holder = new DeliveryListViewHolder(this);
            itemView = inflater.inflate(R.layout.item_delivery_setting, null);
            holder.nameText = (TextView) itemView.findViewById(R.id.delivery_list_name);
            holder.infoText = (TextView) itemView.findViewById(R.id.delivery_list_info);
            itemView.setTag(holder);
        } else {
            holder = (DeliveryListViewHolder) itemView.getTag();
        }
        OrderFreightBalance freightBalance = dataList.get(position);
        holder.nameText.setText(freightBalance.getName());
        // The fee text comes from the entity's getFormatFee already formatted, so no number
        // formatting happens here.
        holder.infoText.setText(freightBalance.getFormatFee());
        return itemView;
    }
}
