/*
 * Listens for item taps on a WMRatingBar. It passes the tapped object to the adapter, together
 * with the holder and grade captured at construction, so that a remark view is added for that
 * grade.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.CustomerServiceGrade;
import com.hs.yjseller.entities.CustomerServiceGradeRemark;
import com.hs.yjseller.view.WMRatingBar;

class EaseChatGradeRemarkClickListener implements WMRatingBar.OnItemClickListener {
  final CustomerServiceGrade grade;
  final ChatViewHolder holder;
  final EaseChatAdapter adapter;

  EaseChatGradeRemarkClickListener(EaseChatAdapter adapter, ChatViewHolder holder, CustomerServiceGrade grade) {
    this.adapter = adapter;
    this.holder = holder;
    this.grade = grade;
  }

  @Override
  public void onItemClick(int position, View view, Object obj) {
    // The object from the rating bar must be a CustomerServiceGradeRemark, or the cast throws.
    CustomerServiceGradeRemark remark = (CustomerServiceGradeRemark) obj;
    adapter.addCustomerServiceGradeRemarkView(holder, grade, remark);
  }

}
