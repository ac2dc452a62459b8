/*
 * Submits a customer service rating when tapped. It reads the star value and the checked label
 * strings from the holder, stores both on the message's grade, and then asks the
 * SingleChatActivity context to send them.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.EaseMessageObject;

import java.util.List;

class EaseChatGradeSubmitClickListener implements View.OnClickListener {
  final EaseMessageObject message;
  final ChatViewHolder holder;
  final EaseChatAdapter adapter;

  EaseChatGradeSubmitClickListener(EaseChatAdapter adapter, ChatViewHolder holder, EaseMessageObject message) {
    this.adapter = adapter;
    this.holder = holder;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    int value = holder.ratingBar.getValue();
    List<String> strValue = holder.labelView.getCheckedListStringValue();
    // The grade is updated before the request, so the message already holds the chosen values;
    // getCustomerServiceGrade returning null would throw here.
    message.getCustomerServiceGrade().setRemarkValueApp(strValue);
    message.getCustomerServiceGrade().setJudgementApp(value);
    ((SingleChatActivity)adapter.context).requestSubmitCustomerServiceGrade(value, strValue, message);
  }

}
