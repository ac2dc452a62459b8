/*
 * Toggles one number value in the adapter's checkedNumList when its row container is tapped. It
 * swaps the checkbox image and updates the adapter's check state for the row position stored on
 * holder.coupon_item_click. After either branch, the adapter is notified that the checkbox status
 * changed.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;

class CouponNumberClickListener implements View.OnClickListener {
  final CouponInactivedNumberAdapter adapter;
  final CouponInactivedNumberViewHolder holder;
  final String value;

  CouponNumberClickListener(CouponInactivedNumberAdapter adapter, CouponInactivedNumberViewHolder holder, String value) {
    this.adapter = adapter;
    this.holder = holder;
    this.value = value;
  }

  @Override
  public void onClick(View view) {
    int position = (Integer) holder.coupon_item_click.getTag();
    // The clicked view must be the RelativeLayout that contains number_checkbox.
    RelativeLayout number_container = (RelativeLayout) view;
    ImageView number_checkbox = (ImageView) number_container.findViewById(R.id.number_checkbox);
    // Whether the value is already in checkedNumList decides the direction: if present it is
    // removed and the row unchecked, if absent it is added and the row checked.
    if (adapter.checkedNumList.contains(value)) {
      adapter.checkedNumList.remove(value);
      number_checkbox.setImageResource(R.drawable.add_mobile_icon);
      adapter.setCheck(position, false);

    } else {
      adapter.checkedNumList.add(value);
      number_checkbox.setImageResource(R.drawable.watch_down_arrow);
      adapter.setCheck(position, true);
    }
    adapter.notifyCheckboxStatusChange(false);
  }
}
