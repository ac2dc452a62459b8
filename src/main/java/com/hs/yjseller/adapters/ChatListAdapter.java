package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.EaseMessageObject;

/**
 * The single chat's messages: the ones loaded from the Easemob conversation (EMMessage) and the ones sent from the
 * page (EaseMessageObject, io_type "2" shown on the right). Each row shows the message text.
 */
public class ChatListAdapter extends CustomBaseAdapter<Object> {

	public ChatListAdapter(Activity context) {
		super(context);
	}

	/** The id of the oldest Easemob message shown, from which older ones are loaded; null when there is none. */
	public String getTopEasemobMsgId() {
		for (Object item : dataList) {
			if (item instanceof EMMessage) {
				return ((EMMessage) item).getMsgId();
			}
		}
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
			holder = new ChatListViewHolder(this);
			holder.title = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (ChatListViewHolder) convertView.getTag();
		}
		Object item = getItem(position);
		String text = "";
		boolean sent = false;
		if (item instanceof EMMessage && ((EMMessage) item).getBody() instanceof TextMessageBody) {
			text = ((TextMessageBody) ((EMMessage) item).getBody()).getMessage();
		} else if (item instanceof EaseMessageObject) {
			text = ((EaseMessageObject) item).getTxt();
			sent = "2".equals(((EaseMessageObject) item).getIo_type());
		}
		holder.title.setText(text);
		holder.title.setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
		return convertView;
	}
}
