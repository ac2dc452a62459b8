package com.hs.yjseller.home.message;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.hs.yjseller.adapters.MessageSearchMoreBaseAdapter;
import com.hs.yjseller.entities.SearchMessageObject;

/**
 * Chats found by name: a tap sends the forwarded message to that chat (ContactsSearchActivity) or
 * opens it (MessageSearchActivity).
 */
class SearchMessageAdapter extends MessageSearchMoreBaseAdapter<SearchMessageObject> {

	final ContactsSearchActivity forwardActivity;
	final MessageSearchActivity searchActivity;

	SearchMessageAdapter(ContactsSearchActivity activity, Activity context) {
		super(context);
		this.forwardActivity = activity;
		this.searchActivity = null;
	}

	SearchMessageAdapter(MessageSearchActivity activity, Activity context) {
		super(context);
		this.forwardActivity = null;
		this.searchActivity = activity;
	}

	@Override
	protected void setItemViewData(ViewHolder holder, int position) {
		SearchMessageObject object = dataList.get(position);
		holder.type.setVisibility(View.GONE);
		holder.tip.setVisibility(View.GONE);
		holder.img.setData(new String[] { object.getUserHeadImgOrCusServiceImg() });
		holder.title.setText(Html.fromHtml(changeColorNoSize(object.getOriginUserNickName(), similarTxt)));
		holder.content.setVisibility(View.GONE);
	}

	@Override
	protected void doClickAction(int position) {
		if (forwardActivity != null) {
			forwardActivity.sendForwardMsg(dataList.get(position));
		} else {
			// The list has a header row, so the list position is one more than the data index.
			new MessageSearchItemClickListener(searchActivity).onItemClick(null, null, position + 1, position);
		}
	}
}
