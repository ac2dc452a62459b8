/*
 * Toggles the goods description and SKU name text between a short and a full form. The show-more
 * image's selected state holds the mode, with selected meaning expanded. Collapsing shows the
 * image and a cut string in three lines; expanding hides the image and shows the whole string with
 * no line limit.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;
import com.hs.yjseller.R;

class DescExpandClickListener implements View.OnClickListener {
  final BaseGoodsDetActivity activity;

  DescExpandClickListener(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    if (activity.imgShowMoreDescAndSkuName.isSelected()) {
      // collapse back to three lines
      activity.imgShowMoreDescAndSkuName.setSelected(false);
      activity.imgShowMoreDescAndSkuName.setImageResource(R.drawable.desc_expand_click_listener_img_show_more_desc_and_sku_name);
      activity.imgShowMoreDescAndSkuName.setVisibility(View.VISIBLE);
      activity.tvGoodsDescAndSkuName.setMaxLines(3);
      // The cut length is the activity's three-line character count less its space count; e.g. 90
      // and 6 give the first 84 characters.
      int descSubLength = activity.threeLineCharNum - activity.spaceCharNum;

      // A negative length, or one past the string's end, falls back to the full length so
      // substring stays within bounds.
      if (descSubLength < 0 ||
          descSubLength > activity.descSkuNmeStr.length()) {
        descSubLength = activity.descSkuNmeStr.length();
      }
      activity.tvGoodsDescAndSkuName.setText(activity.descSkuNmeStr.substring(0, descSubLength));
    } else {
      // expand to show the full text
      activity.imgShowMoreDescAndSkuName.setSelected(true);
      activity.imgShowMoreDescAndSkuName.setImageResource(R.drawable.desc_expand_click_listener_img_show_more_desc_and_sku_name_2);
      activity.imgShowMoreDescAndSkuName.setVisibility(View.GONE);
      activity.tvGoodsDescAndSkuName.setMaxLines(Integer.MAX_VALUE);
      activity.tvGoodsDescAndSkuName.setText(activity.descSkuNmeStr);
    }

  }
}
