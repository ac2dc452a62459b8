/*
 * Makes a clickable nickname span without an underline; it opens the friend request screen for the
 * user in the adapter's toUserRefreshMessageObj.
 */
package com.hs.yjseller.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.easemob.group.RequestFriendDialog;
import com.hs.yjseller.view.span.ClickableNoUnderLineSpan;

class EaseChatNicknameSpan extends ClickableNoUnderLineSpan {
  final EaseChatAdapter adapter;

  EaseChatNicknameSpan(EaseChatAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View widget) {
    ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
    // The highlight is cleared first so the tap leaves no coloured background; without a
    // toUserRefreshMessageObj the span does nothing more.
    if (adapter.toUserRefreshMessageObj != null)
      RequestFriendDialog.startActivity(adapter.context, adapter.toUserRefreshMessageObj.getUser_id());
  }

}
