/*
 * Lists chat groups that match the search. Each row shows the group icons and the highlighted
 * group name with its member count. When the group has matched users, a second line names the
 * first one with their highlighted number details. Tapping a row opens the group chat by its
 * easemob id.
 */
package com.hs.yjseller.home.message;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.hs.yjseller.adapters.MessageSearchMoreBaseAdapter;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.utils.Util;

import java.util.Arrays;

class MessageSearchGroupAdapter extends
		MessageSearchMoreBaseAdapter<ChatGroup> {

	MessageSearchGroupAdapter(MessageSearchActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	final MessageSearchActivity activity;

	@Override
	protected void setItemViewData(ViewHolder holder, int position) {
		// Group rows never show a badge, so it is hidden before anything else is set.
		holder.tip.setVisibility(View.GONE);
		ChatGroup group = dataList.get(position);
		holder.img.setData(group.getIconImgs());
		holder.title.setText(Html.fromHtml(changeColorNoSize(group.getGroupName(), similarTxt) + addChatGroupMemberNumHtml(group.getAffiliationsCountInt())));
		// A null or empty user list hides the content line. Otherwise only the user at index 0 is
		// shown, even if several users matched.
		if(group.getGroupUsersDto() == null || group.getGroupUsersDto().size() == 0) {
			holder.content.setVisibility(View.GONE);
		} else {
			ChatGroupUser user = group.getGroupUsersDto().get(0);
			StringBuilder builder = new StringBuilder();
			builder.append("<font color='#a1a1a1'>包含：</font>");
			// The user's name is contactRemarkName when it is non-empty, otherwise nickName. Both
			// are matched.
			builder.append(changeColorNoSizeBatch(similarTxt, Util.isEmpty(user.getContactRemarkName()) ? user.getNickName() : user.getContactRemarkName(), Arrays.asList(new String[]{user.getContactRemarkName(), user.getNickName()}), null));
			// Md number and phone are highlighted without label prefixes. A non-empty result is
			// wrapped in grey parentheses after the name, as in "name (number)".
			String batchStr = changeColorNoSizeBatch(similarTxt, null, Arrays.asList(new String[]{user.getMdNo(), user.getPhoneNo()}), null);
			if (batchStr != null && batchStr.length() > 0) {
				builder.append(" <font color='#a1a1a1'>(</font>" + batchStr + "<font color='#a1a1a1'>)</font>");
			}
			holder.content.setText(Html.fromHtml(builder.toString()));
			holder.content.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void doClickAction(int position) {
		ChatGroup group = dataList.get(position);
		// Passes null in the slot where the message search listener passes a message id.
		SingleChatActivity.goGroupChat(context, group.getEasemobId(), null, group.getRefMsgObj(), null, null);
	}

}
