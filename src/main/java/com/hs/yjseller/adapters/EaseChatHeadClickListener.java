/*
 * On a tap of the customer head, logs a tap statistic for the current page name and opens the
 * personal info page for the application's current shop id, passing no nickname.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.istatistics.IStatistics;

class EaseChatHeadClickListener implements View.OnClickListener {
  final EaseChatAdapter adapter;

  EaseChatHeadClickListener(EaseChatAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    IStatistics.getInstance(adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), "customer_head", "tap");
    PersonalInfoActivity.startActivity(adapter.context, VkerApplication.getInstance().getShop().getShop_id(), null);
  }
}
