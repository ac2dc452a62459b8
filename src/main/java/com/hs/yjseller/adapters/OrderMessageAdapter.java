/*
 * Binds OrderMessageObject entries to order-message rows, read from the end of the list backwards.
 * Each row shows an HTML title, the message time, an optional subtitle, and an action text that is
 * either the first ActionItem (clickable) or the plain footer. The body, priceLayout, is rebuilt
 * on every bind from the message's image entries and then its key/value entries, each turned into
 * a small horizontal row built in code. Views are recycled through the holder stored as the row's
 * tag.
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
import com.hs.yjseller.entities.OrderMessageItemObject;
import com.hs.yjseller.entities.OrderMessageObject;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.ActionItem;

import java.util.List;

public class OrderMessageAdapter extends BaseAdapter<OrderMessageObject> {

	public OrderMessageAdapter(Context context) {
		super(context);
	}

	@Override
	public void setListAndNotifyDataSetChanged(List<OrderMessageObject> list) {
		// Delegates to the base class unchanged.
		super.setListAndNotifyDataSetChanged(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderMessageViewHolder holder = null;
		if (convertView == null) {
			holder = new OrderMessageViewHolder(this);

			convertView = inflater.inflate(
					R.layout.list_item_order_message, null);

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
			holder = (OrderMessageViewHolder) convertView.getTag();
		}

		// Messages are shown newest first
		int index = list.size() - 1 - position;
		OrderMessageObject messageObject = list.get(index);
		// The listener and clickable state are reset before the branch so that a recycled row that
		// held an action does not keep its old handler when this message has no actions.
		holder.actionText.setOnClickListener(null);
		holder.actionText.setClickable(false);

		if (messageObject.getActionItems() != null
				&& messageObject.getActionItems().size() != 0) {
			// Only the first ActionItem is used; any further items are not shown.
			ActionItem action = messageObject.getActionItems().get(0);
			holder.actionText.setText(action.getText());
			holder.actionText
					.setOnClickListener(new ActionItemClickListener(this, action));
			holder.actionText.setClickable(true);
		} else {
			holder.actionText.setText(messageObject.getFooter());
		}
		holder.actionText.setTextSize(16);

		// Html.fromHtml renders any markup in the title as styled text instead of showing the raw
		// tags.
		holder.titleText.setText(Html.fromHtml(messageObject.getTitle()));
		String timeStr = messageObject.getMessage_ctime();
		if (!Util.isEmpty(timeStr)) {
			// The message time goes into orderNoText and is cleared to "" when empty, so a
			// recycled row does not show the previous time.
			holder.orderNoText.setText(timeStr);
		} else {
			holder.orderNoText.setText("");
		}
		// When there is no subtitle the name text is set to GONE, so it takes no space in the row.
		if (!Util.isEmpty(messageObject.getSubtitle())) {
			String titleStr = messageObject.getSubtitle();
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText(Html.fromHtml(titleStr));
		} else {
			holder.nameText.setVisibility(View.GONE);
		}

		// The body starts hidden and is shown and emptied only when at least one image or content
		// entry exists. When both lists are null or empty, the old child views are kept but not
		// displayed.
		holder.priceLayout.setVisibility(View.GONE);
		if ((messageObject.getContentObjects() != null && messageObject
				.getContentObjects().size() > 0)
				|| (messageObject.getImgObjects() != null && messageObject
						.getImgObjects().size() > 0)) {
			holder.priceLayout.setVisibility(View.VISIBLE);
			holder.priceLayout.removeAllViews();
		}

		if (messageObject.getImgObjects() != null
				&& messageObject.getImgObjects().size() > 0) {
			// Each image entry becomes a horizontal, vertically centred row holding an image view
			// and a text view. The 60 size and 3 padding of the image pass through Util.dpToPx.
			for (int i = 0; i < messageObject.getImgObjects().size(); i++) {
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
						context.getResources(), 3),
						Util.dpToPx(context.getResources(), 3), Util.dpToPx(
								context.getResources(), 3));

				TextView messageItemText = new TextView(context);
				messageItemText.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// setPadding takes pixels: the top padding is converted from 4dp by DensityUtil,
				// while the left, right and bottom values of 10, 10 and 4 are raw pixels.
				messageItemText.setPadding(10, DensityUtil.dp2px(context, 4),
						10, 4);
				messageItemText.setTextColor(Color.BLACK);
				messageItemText.setTextSize(16);

				OrderMessageItemObject messageItemObject = messageObject
						.getImgObjects().get(i);
				String imgUrl = messageItemObject.getUrl();
				String value = messageItemObject.getTitle();

				// Without a URL the image view gets the bg_msg_imageview background instead of a
				// loaded image.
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

				// A row with neither a URL nor a title is dropped. Each row that is added is
				// followed by an empty view 20 pixels high that acts as a spacer.
				if (!Util.isEmpty(imgUrl) || !Util.isEmpty(value)) {
					holder.priceLayout.addView(messageTitleLayout);
					View lineView = new View(context);
					lineView.setLayoutParams(new LayoutParams(
							LayoutParams.MATCH_PARENT, 20));
					holder.priceLayout.addView(lineView);
				}
			}
		}

		// The key/value rows are added after all the image rows, so they always appear below them
		// in the body.
		if (messageObject.getContentObjects() != null
				&& messageObject.getContentObjects().size() > 0) {
			for (int i = 0; i < messageObject.getContentObjects().size(); i++) {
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

				OrderMessageItemObject messageItemObject = messageObject
						.getContentObjects().get(i);
				String key = messageItemObject.getKey();
				String value = messageItemObject.getValue();

				if (!Util.isEmpty(key)) {
					// The key is followed by a colon and two non-breaking spaces, so "Total"
					// renders as "Total:" plus two spaces before the value.
					messageKeyText.setText(Html.fromHtml(key + ":&nbsp;&nbsp;"));
				}
				if (!Util.isEmpty(value)) {
					messageValueText.setText(Html.fromHtml(value));
				}

				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				messageKeyLayout.addView(messageKeyText, params);
				messageKeyLayout.addView(messageValueText, params);

				// A pair is added only when the key or the value is non-empty. Unlike image rows,
				// key/value rows get no spacer between them.
				if (!Util.isEmpty(key) || !Util.isEmpty(value)) {
					holder.priceLayout.addView(messageKeyLayout);
				}
			}
		}

		return convertView;
	}

}
