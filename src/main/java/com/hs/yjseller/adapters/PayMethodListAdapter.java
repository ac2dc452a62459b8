/*
 * Builds one row per payment method, reusing recycled rows through the holder stored in the view
 * tag, and rebinds the icon, name and description of the item at that position on every call.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.PayMethod;

/** The payment methods: icon (resId; none when not positive), name, and the bank's name line when given. */
public class PayMethodListAdapter extends CustomBaseAdapter<PayMethod> {

    public PayMethodListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayMethodViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row gets the parent's layout
            // parameters while the list adds it itself.
            convertView = inflater.inflate(R.layout.pay_method_list_item, parent, false);
            holder = new PayMethodViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.pay_method_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.pay_method_name);
            holder.descText = (TextView) convertView.findViewById(R.id.pay_method_desc);
            convertView.setTag(holder);
        } else {
            holder = (PayMethodViewHolder) convertView.getTag();
        }
        PayMethod payMethod = getItem(position);
        // Icon and description visibility are set in both branches because a reused row may still
        // carry the previous method's state; INVISIBLE keeps the icon's space so the names stay
        // aligned.
        if (payMethod.getResId() > 0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(payMethod.getResId());
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        holder.nameText.setText(payMethod.getName());
        holder.descText.setVisibility(TextUtils.isEmpty(payMethod.getPc_name()) ? View.GONE : View.VISIBLE);
        holder.descText.setText(payMethod.getPc_name());
        return convertView;
    }
}
