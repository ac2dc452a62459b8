/*
 * Lists contacts that match the search in MessageSearchActivity. Each row highlights the search
 * text in the name and in a shop key and phone line, and partners and masters get a badge. Tapping
 * a row opens ConsultTransitActivity for the contact's shop, using the master or the partner entry
 * point.
 */
package com.hs.yjseller.home.message;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MessageSearchMoreBaseAdapter;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.utils.Util;

import java.util.Arrays;

class MessageSearchContactsAdapter extends
		MessageSearchMoreBaseAdapter<ContactsObjectV3> {

	MessageSearchContactsAdapter(MessageSearchActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	final MessageSearchActivity activity;

	@Override
	@SuppressWarnings("deprecation")
	protected void setItemViewData(ViewHolder holder, int position) {
		ContactsObjectV3 object = this.dataList.get(position);
		holder.img
				.setData(new String[] { object.getAvatar() });
		// The title is remarkName when it is non-empty, otherwise name. Both are given as match
		// candidates.
		String title = changeColorNoSizeBatch(
				similarTxt,
				Util.isEmpty(object.getRemarkName()) ? object
						.getName() : object.getRemarkName(),
				Arrays.asList(new String[] { object.getRemarkName(),
						object.getName() }), null);
		holder.title.setText(Html.fromHtml(title));

		String batchStr = changeColorNoSizeBatch(similarTxt, null,
				Arrays.asList(new String[] { object.getShopKey(), object.getPhoneNum() }),
				Arrays.asList(new String[] { "萌店号：", "手机号：" }));
		// A null or empty result from the helper hides the content line with GONE.
		if (batchStr != null && batchStr.length() > 0) {
			holder.content.setText(Html.fromHtml(batchStr));
			holder.content.setVisibility(View.VISIBLE);
		} else {
			holder.content.setVisibility(View.GONE);
		}

		// drawable resources for the partner and master badges
		if (object.isPartner()) {
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setImageResource(R.drawable.message_search_contacts_adapter_tip_2);
		} else if (object.isMaster()) {
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setImageResource(R.drawable.message_search_contacts_adapter_tip);
		} else {
			holder.tip.setVisibility(View.GONE);
		}
	}

	@Override
	protected void doClickAction(int position) {
		ContactsObjectV3 contact = dataList.get(position);
		// Every contact not flagged master takes the partner route, including one with no flags.
		if (contact.isMaster()) {
			ConsultTransitActivity.startActivityMaster(context,
					contact.getShopId());
		} else {
			ConsultTransitActivity.startActivityPartner(context,
					contact.getShopId());
		}
	}

}
