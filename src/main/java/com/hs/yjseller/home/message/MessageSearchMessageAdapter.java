/*
 * Lists conversations that have matched messages. Each row shows the conversation's avatars and
 * its highlighted nickname, plus either the single matched message, highlighted, or a count when
 * several matched. Tapping a row opens EaseMessageSearchDetailActivity with the conversation, its
 * matched messages and the search text.
 */
package com.hs.yjseller.home.message;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.hs.yjseller.adapters.MessageSearchMoreBaseAdapter;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.RefreshMessageObject;

class MessageSearchMessageAdapter extends MessageSearchMoreBaseAdapter<RefreshMessageObject> {

	MessageSearchMessageAdapter(MessageSearchActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	final MessageSearchActivity activity;

	@Override
	protected void setItemViewData(ViewHolder holder, int position) {
		holder.tip.setVisibility(View.GONE);
		RefreshMessageObject refresh = dataList.get(position);
		holder.img.setData(refresh.getUserHeadImgs());
		holder.title.setText(Html.fromHtml(changeColorNoSize(refresh.getUser_nickname(), similarTxt)));
		// When more than one message matched, the content is plain text: for example, 3 matches
		// shows "3" followed by a fixed label. With exactly one match, that message is shown
		// highlighted. The list must hold at least one entry, because get(0) is read.
		if(refresh.getEaseMessageObjectList().size() > 1) {
			holder.content.setText(refresh.getEaseMessageObjectList().size() + "聊天记录");
		} else {
			EaseMessageObject easeMessage = refresh.getEaseMessageObjectList().get(0);
			holder.content.setText(Html.fromHtml(changeColorNoSize(easeMessage.getTxt(), similarTxt)));
		}
	}

	@Override
	protected void doClickAction(int position) {
		RefreshMessageObject refresh = dataList.get(position);
		EaseMessageSearchDetailActivity.startActivity(context, refresh, refresh.getUser_nickname(), refresh.getUserHeadImgs(), similarTxt, refresh.getEaseMessageObjectList());
	}

}
