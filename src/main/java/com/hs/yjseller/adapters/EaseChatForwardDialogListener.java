/*
 * Treats index 0 of a chat message dialog as forwarding: it opens contact search for the message
 * and applies a custom screen transition. The dialog is closed whatever was chosen.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.home.message.ContactsSearchActivity;

class EaseChatForwardDialogListener implements DialogInterface.OnClickListener {
  final EaseMessageObject message;
  final EaseChatAdapter adapter;

  EaseChatForwardDialogListener(EaseChatAdapter adapter, EaseMessageObject message) {
    this.adapter = adapter;
    this.message = message;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      ContactsSearchActivity.startActivityForwards(adapter.context, message);
      // overridePendingTransition takes effect on the activity just started only when called right
      // after the start call.
      adapter.context.overridePendingTransition(R.anim.translate_show, R.anim.rotate_hide);
    }
    dialog.dismiss();
  }

}
