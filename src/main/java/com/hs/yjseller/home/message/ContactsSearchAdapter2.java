/*
 * Shows contact search results and hands the tapped contact back to the caller. Each row
 * highlights the search text in the display name and in a shop key and phone line. A click builds
 * a SearchMessageObject from the contact, sets it as the activity result under "resultContacts"
 * and finishes ContactsSearchResultActivity.
 */
package com.hs.yjseller.home.message;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.hs.yjseller.adapters.MessageSearchMoreBaseAdapter;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.SearchMessageObject;
import com.hs.yjseller.utils.Util;

import java.util.Arrays;

class ContactsSearchAdapter2 extends
		MessageSearchMoreBaseAdapter<ContactsObjectV3> {

	ContactsSearchAdapter2(ContactsSearchResultActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	final ContactsSearchResultActivity activity;

	@Override
	@SuppressWarnings("deprecation")
	protected void setItemViewData(ViewHolder holder, int position) {
		ContactsObjectV3 object = this.dataList.get(position);
		// Only position 0 shows the section label. Every other row sets GONE, so a recycled view
		// does not keep a stale label.
		if (position == 0) {
			holder.type.setText("联系人");
			holder.type.setVisibility(View.VISIBLE);
		} else {
			holder.type.setVisibility(View.GONE);
		}

		holder.img
				.setData(new String[] { object.getAvatar() });
		// The display name is remarkName when it is non-empty, otherwise name. Both values are
		// passed as match candidates, so the highlight can hit either one.
		String title = changeColorNoSizeBatch(
				similarTxt,
				Util.isEmpty(object.getRemarkName()) ? object
						.getName() : object.getRemarkName(),
				Arrays.asList(new String[] { object.getRemarkName(),
						object.getName() }), null);
		holder.title.setText(Html.fromHtml(title));

		// Shop key and phone are passed with parallel label prefixes and no display text. A null
		// or empty result hides the content line.
		String batchStr = changeColorNoSizeBatch(similarTxt, null,
				Arrays.asList(new String[] { object.getShopKey(), object.getPhoneNum() }),
				Arrays.asList(new String[] { "萌店号：", "手机号：" }));
		if (batchStr != null && batchStr.length() > 0) {
			holder.content.setText(Html.fromHtml(batchStr));
			holder.content.setVisibility(View.VISIBLE);
		} else {
			holder.content.setVisibility(View.GONE);
		}

		holder.tip.setVisibility(View.GONE);
	}

	@Override
	protected void doClickAction(int position) {
		// The contact comes from the activity's messageSearchMoreAdapter, not from this adapter's
		// dataList. A null item makes the click do nothing.
		ContactsObjectV3 contact = activity.messageSearchMoreAdapter.getItem(position);
		if(contact != null) {
			SearchMessageObject message = new SearchMessageObject();
			message.setUser_id(contact.getImucUid());
			message.setChatType("6");
			message.setBizId(contact.getShopId());
			// The friend check runs before master and partner, so a contact that is both friend
			// and master gets "-4". Example: isFriend false and isMaster true gives "1". With no
			// flag set, the value stays "-4".
			String relation = "-4";
			if(contact.isFriend()) {
				relation = "-4";
			} else if(contact.isMaster()) {
				relation = "1";
			} else if(contact.isPartner()) {
				relation = "-1";
			}
			message.setRelation(relation);
			message.setUser_head_img(contact.getAvatar());
			message.setUser_nickname(Util.isEmpty(contact.getRemarkName()) ? contact.getName() : contact.getRemarkName());

			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("resultContacts", message));
			activity.finish();
		}
	}

	@Override
	protected void initTitleMap() {
		// Empties titleMap and adds no entries.
		titleMap.clear();
	}

}
