/*
 * Opens the personal info page for the message's personal shop id when that id is not empty.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.Util;

class EaseChatPersonalShopClickListener implements View.OnClickListener {
  final EaseMessageObject message;
  final EaseChatAdapter adapter;

  EaseChatPersonalShopClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
    this.adapter = adapter;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    // An empty or missing shop id makes the tap do nothing.
    if (!Util.isEmpty(message.getPersonalShopId())) {
      // A nickname is passed only when the adapter's toUserRefreshMessageObj is set and is a group
      // type; otherwise it stays null.
      String nickNmae = null;
      if ((adapter.toUserRefreshMessageObj != null) && (adapter.toUserRefreshMessageObj.isGroupType()))
      nickNmae = adapter.toUserRefreshMessageObj.getUser_nickname();
      PersonalInfoActivity.startActivity(adapter.context, message.getPersonalShopId(), nickNmae);
    }
  }
}
