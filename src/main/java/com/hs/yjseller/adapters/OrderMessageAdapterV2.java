/*
 * Binds MDMessageObj entries to the same order-message layout as the first order adapter, again
 * walking the list from its end. Each entry wraps an MDMessageInfo that supplies the title,
 * subtitle, footer, action items and the image and content lists, while the message time comes
 * from the outer object. The body, priceLayout, is rebuilt on every bind: image rows first, then
 * key/value rows. The first action item, when present, is wired to an
 * OrderMessageActionClickListener.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.MDMessageInfo;
import com.hs.yjseller.entities.MDMessageItemObject;
import com.hs.yjseller.entities.MDMessageObj;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.ActionItem;

import java.util.List;

public class OrderMessageAdapterV2 extends BaseAdapter<MDMessageObj> {

	public OrderMessageAdapterV2(Context context) {
		super(context);

	}

	@Override
	public void setListAndNotifyDataSetChanged(List<MDMessageObj> list) {
		// Delegates straight to the base class.
		super.setListAndNotifyDataSetChanged(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderMessageV2ViewHolder holder = null;
		if (convertView == null) {
			holder = new OrderMessageV2ViewHolder(this);

			convertView = inflater
					.inflate(R.layout.list_item_order_message, null);

			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.item_action_layout);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_title_text);
			holder.orderNoText = (TextView) convertView
					.findViewById(R.id.item_order_no_text);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_name_text);
			holder.priceLayout = (LinearLayout) convertView
					.findViewById(R.id.item_price_layout);
			holder.shopIcon = (ImageView) convertView
					.findViewById(R.id.item_shop_icon);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.item_item_status_icon);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.item_arrow_icon);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.item_price_text);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.item_time_text);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.item_item_status_text);

			holder.titleLayout = (LinearLayout) convertView
					.findViewById(R.id.item_title_layout);
			holder.orderNoLayout = (LinearLayout) convertView
					.findViewById(R.id.item_order_no_layout);
			holder.nameLayout = (LinearLayout) convertView
					.findViewById(R.id.item_name_layout);
			holder.actionText = (TextView) convertView
					.findViewById(R.id.item_action_text);

			convertView.setTag(holder);
		} else {
			holder = (OrderMessageV2ViewHolder) convertView.getTag();
		}

		// Messages are shown newest first
		int index = list.size() - 1 - position;
		MDMessageObj messageObject = list.get(index);

		// getMessage must not return null, because its fields are read below without a null check.
		MDMessageInfo messageInfo = messageObject.getMessage();
		// Clearing the listener and clickable state first keeps a reused row from firing an
		// earlier message's action when this message has none.
		holder.actionText.setOnClickListener(null);
		holder.actionText.setClickable(false);

		if (messageInfo.getActionItems() != null
				&& messageInfo.getActionItems().size() != 0) {
			// Only the first action item is shown; the footer text is the fallback when no items
			// exist.
			ActionItem action = messageInfo.getActionItems().get(0);
			holder.actionText.setText(action.getText());
			holder.actionText
					.setOnClickListener(new OrderMessageActionClickListener(
							this, action));
			holder.actionText.setClickable(true);
		} else {
			holder.actionText.setText(messageInfo.getFooter());
		}
		holder.actionText.setTextSize(16);

		holder.titleText.setText(Html.fromHtml(messageInfo.getTitle()));
		// The time is taken from the wrapping object, not from the message info, and an empty
		// value clears the field so that recycled text does not remain.
		String timeStr = messageObject.getMessage_ctime();
		if (!Util.isEmpty(timeStr)) {
			holder.orderNoText.setText(timeStr);
		} else {
			holder.orderNoText.setText("");
		}
		// Subtitle markup is rendered through Html.fromHtml; an empty subtitle collapses the view
		// with GONE.
		if (!Util.isEmpty(messageInfo.getSubtitle())) {
			String titleStr = messageInfo.getSubtitle();
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText(Html.fromHtml(titleStr));
		} else {
			holder.nameText.setVisibility(View.GONE);
		}

		// The body is hidden first and shown and emptied only if the info has image or content
		// entries; otherwise it keeps earlier children, still hidden.
		holder.priceLayout.setVisibility(View.GONE);
		if ((messageInfo.getContent() != null && messageInfo.getContent()
				.size() > 0)
				|| (messageInfo.getImg() != null && messageInfo.getImg().size() > 0)) {
			holder.priceLayout.setVisibility(View.VISIBLE);
			holder.priceLayout.removeAllViews();
		}

		if (messageInfo.getImg() != null && messageInfo.getImg().size() > 0) {
			// One horizontal, vertically centred row per image entry, made of an image view sized
			// and padded through Util.dpToPx and a text view for the title.
			for (int i = 0; i < messageInfo.getImg().size(); i++) {
				LinearLayout messageTitleLayout = new LinearLayout(context);
				messageTitleLayout
						.setLayoutParams(new LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT));
				messageTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
				messageTitleLayout.setGravity(Gravity.CENTER_VERTICAL);

				ImageView messageImageView = new ImageView(context);
				
				messageImageView
						.setLayoutParams(new LayoutParams(Util.dpToPx(
								context.getResources(), 60), Util.dpToPx(
								context.getResources(), 60)));
				messageImageView.setPadding(Util.dpToPx(
						context.getResources(), 3), Util.dpToPx(
						context.getResources(), 3), Util.dpToPx(
						context.getResources(), 3), Util.dpToPx(
						context.getResources(), 3));
			

				TextView messageItemText = new TextView(context);
				messageItemText.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// The top padding is converted from 4dp, while 10, 10 and 4 are passed as raw
				// pixels.
				messageItemText.setPadding(10, DensityUtil.dp2px(context, 4),
						10, 4);
				messageItemText.setTextColor(Color.BLACK);
				messageItemText.setTextSize(16);

				MDMessageItemObject messageItemObject = messageInfo
						.getImg().get(i);
				String imgUrl = messageItemObject.getUrl();
				String value = messageItemObject.getTitle();

				// When the URL is empty, the bg_msg_imageview background takes the image's place.
				if (!Util.isEmpty(imgUrl)) {
					ImageLoaderUtil.display(context, imgUrl, messageImageView);
				} else {
					messageImageView
							.setBackgroundResource(R.drawable.bg_msg_imageview);
				}
				if (!Util.isEmpty(value)) {
					messageItemText.setText(Html.fromHtml(value));
				}

				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				messageTitleLayout.addView(messageImageView, params);
				messageTitleLayout.addView(messageItemText, params);

				// Rows with neither a URL nor a title are not added; each added row gets a
				// 20-pixel spacer view after it.
				if (!Util.isEmpty(imgUrl) || !Util.isEmpty(value)) {
					holder.priceLayout.addView(messageTitleLayout);
					View lineView = new View(context);
					lineView.setLayoutParams(new LayoutParams(
							LayoutParams.MATCH_PARENT, 20));
					holder.priceLayout.addView(lineView);
				}
			}
		}

		if (messageInfo.getContent() != null
				&& messageInfo.getContent().size() > 0) {
			// Content entries become key/value rows placed after every image row.
			for (int i = 0; i < messageInfo.getContent().size(); i++) {
				LinearLayout messageKeyLayout = new LinearLayout(context);
				messageKeyLayout.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				messageKeyLayout.setOrientation(LinearLayout.HORIZONTAL);

				TextView messageKeyText = new TextView(context);
				messageKeyText.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				messageKeyText.setPadding(0, 3, 0, 3);
				messageKeyText.setTextColor(Color.BLACK);
				messageKeyText.setTextSize(16);

				TextView messageValueText = new TextView(context);
				messageValueText.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				messageValueText.setPadding(0, 4, 0, 4);
				messageValueText.setTextColor(Color.BLACK);
				messageValueText.setTextSize(16);

				MDMessageItemObject messageItemObject = messageInfo
						.getContent().get(i);
				String key = messageItemObject.getKey();
				String value = messageItemObject.getValue();

				// The key gets ":&nbsp;&nbsp;" appended, so "Status" displays as "Status:"
				// followed by two non-breaking spaces.
				if (!Util.isEmpty(key)) {
					messageKeyText.setText(Html
							.fromHtml(key + ":&nbsp;&nbsp;"));
				}
				if (!Util.isEmpty(value)) {
					messageValueText.setText(Html.fromHtml(value));
				}

				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				messageKeyLayout.addView(messageKeyText, params);
				messageKeyLayout.addView(messageValueText, params);

				// A pair is added when either side is non-empty; no spacer is added between these
				// rows.
				if (!Util.isEmpty(key) || !Util.isEmpty(value)) {
					holder.priceLayout.addView(messageKeyLayout);
				}
			}
		}

		return convertView;
	}

}
