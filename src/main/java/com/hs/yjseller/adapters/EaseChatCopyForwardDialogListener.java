/*
 * Handles a choice from a chat message's dialog. Index 0 copies the message text to the clipboard
 * and shows a centered toast; index 1 opens contact search to forward the message. The dialog is
 * dismissed for every index, including any other value.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.home.message.ContactsSearchActivity;
import com.hs.yjseller.utils.ClipBoardUtil;
import com.hs.yjseller.utils.SmileUtils;
import com.hs.yjseller.utils.ToastUtil;

class EaseChatCopyForwardDialogListener implements DialogInterface.OnClickListener {
  final EaseMessageObject message;
  final EaseChatAdapter adapter;

  EaseChatCopyForwardDialogListener(EaseChatAdapter adapter, EaseMessageObject message) {
    this.adapter = adapter;
    this.message = message;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      String content = message.getTxt();
      // A null text becomes an empty string, so replaceAtTxt and the copy always receive a string.
      if (content == null)
        content = "";
      content = SmileUtils.replaceAtTxt(content);
      ClipBoardUtil.copy(content, adapter.context);
      ToastUtil.showCenterForBusiness(adapter.context, "\u590d\u5236\u6210\u529f");
    }
    else if (which == 1){
      ContactsSearchActivity.startActivityForwards(adapter.context, message);
    }
    dialog.dismiss();
  }
}
