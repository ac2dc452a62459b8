package com.hs.yjseller.home.message;

import android.text.Html;
import android.view.View;

import com.hs.yjseller.adapters.MessageSearchMoreBaseAdapter;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.Util;

/**
 * Messages of one chat that match the keyword; a tap opens the chat at that message.
 */
class EaseMessageSearchAdapter extends MessageSearchMoreBaseAdapter<EaseMessageObject> {

	final EaseMessageSearchDetailActivity activity;

	EaseMessageSearchAdapter(EaseMessageSearchDetailActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void setItemViewData(ViewHolder holder, int position) {
		EaseMessageObject message = dataList.get(position);
		holder.type.setVisibility(View.GONE);
		holder.tip.setVisibility(View.GONE);
		if (activity.refreshMessageObject != null) {
			holder.img.setData(activity.refreshMessageObject.getUserHeadImgs());
		}
		holder.title.setText(Util.isEmpty(message.getFromUserNickName()) && activity.refreshMessageObject != null
				? activity.refreshMessageObject.getUser_nickname() : message.getFromUserNickName());
		holder.content.setText(Html.fromHtml(changeColorNoSize(message.getTxt(), similarTxt)));
	}

	@Override
	protected void doClickAction(int position) {
		// The list has a header row, so the list position is one more than the data index.
		new EaseMessageItemClickListener(activity).onItemClick(null, null, position + 1, position);
	}
}
