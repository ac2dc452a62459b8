/*
 * Renders message-center rows from MDMessageObj entries, each wrapping an MDMessageInfo with a
 * title, subtitle, footer, time and two optional item lists. getView binds the fixed header and
 * footer views through a recycled holder. It then rebuilds a container of child rows on every
 * bind: one image-and-caption row per img entry and one key/value row per content entry. The
 * message type string picks layout details: "1" (orders) gets smaller images and a linked footer,
 * while "2" (goods) gets larger text and click listeners that carry the message and item index.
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
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MDMessageAdapter extends BaseAdapter<MDMessageObj> {
	// 支持的消息类型

	public static final String ORDERS_MSG = "1";

	public static final String GOODS_MSG = "2";

	public static final String CASHS_MSG = "3";

	public MDMessageAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int arg, View view, ViewGroup parent) {
		MDMessageViewHolder holder;
		if (view == null) {
			holder = new MDMessageViewHolder(this);
			view = inflater.inflate(R.layout.item_md_message, null);

			holder.layout1 = (LinearLayout) view.findViewById(R.id.layout1);

			holder.text1 = (TextView) view.findViewById(R.id.text1);
			holder.text2 = (TextView) view.findViewById(R.id.text2);

			holder.text3 = (TextView) view.findViewById(R.id.text3);

			holder.layout6 = (LinearLayout) view.findViewById(2131627961);

			holder.image1 = (ImageView) view.findViewById(R.id.img1);
			holder.image2 = (ImageView) view.findViewById(R.id.img2);
			holder.image3 = (ImageView) view.findViewById(R.id.img3);
			holder.text4 = (TextView) view.findViewById(R.id.text4);
			holder.text5 = (TextView) view.findViewById(R.id.text5);
			holder.text6 = (TextView) view.findViewById(R.id.text6);

			holder.layout2 = (LinearLayout) view.findViewById(R.id.layout1);
			holder.layout3 = (LinearLayout) view.findViewById(R.id.layout4);
			holder.layout4 = (LinearLayout) view.findViewById(R.id.layout5);
			holder.layout5 = (LinearLayout) view.findViewById(R.id.layout6);

			holder.text7 = (TextView) view.findViewById(R.id.text7);
			holder.contentLayout=(RelativeLayout)view.findViewById(R.id.content_layout);
			view.setTag(holder);
		} else {
			holder = (MDMessageViewHolder) view.getTag();
		}

		MDMessageObj obj = list.get(arg);
		final MDMessageInfo info = obj.getMessage();
		// The content layout is first reset to visible, so a recycled view that hid it for an
		// earlier message shows it again. The checks below then hide it for content type "tax101",
		// or for a type "1" message with neither actions nor a footer.
		holder.contentLayout.setVisibility(View.VISIBLE);
		if("tax101".equals(info.getContent_type())){
			holder.contentLayout.setVisibility(View.GONE);
		}
		//有连接的消息
		if("1".equals(obj.getMessage_type())){
			// The listener and clickability are cleared before any new listener is attached, so a
			// recycled row never keeps the action of the message it showed before.
			holder.text7.setOnClickListener(null);
			holder.text7.setClickable(false);
			if(info.getActionItems() == null ||
					info.getActionItems().size() == 0){
				if(Util.isEmpty(info.getFooter())){
					holder.contentLayout.setVisibility(View.GONE);
				}else{
					holder.text7.setText(info.getFooter());
				}
				
			}else{
				// Only the first action item is used: its text becomes the footer label, and a tap
				// hands that item to ActionClickListener2.
				ActionItem actionItem = info.getActionItems().get(0);
				holder.text7.setText(actionItem.getText());
				holder.text7.setOnClickListener(new ActionClickListener2(this, actionItem));
				holder.text7.setClickable(true);
			}
			holder.text7.setTextSize(16.0f);
			// Type "1" messages parse the title as HTML, while other types set it as plain text
			// below.
			holder.text1.setText(Html.fromHtml(info.getTitle()));
		}else{
			holder.text7.setOnClickListener(null);
			holder.text7.setClickable(false);
		
			holder.text7.setTextSize(16.0f);
			holder.text1.setText(info.getTitle());
			holder.text7.setText(info.getFooter());
		}
		String dateTime = obj.getMessage_ctime();
		// An empty time clears text2, so a recycled row shows no time.
		if (!Util.isEmpty(dateTime)) {
			holder.text2.setText(dateTime);

		} else {
			holder.text2.setText("");
		}

		// A missing subtitle removes the view with GONE, so no blank line is left between the
		// title and the body.
		if (!Util.isEmpty(info.getSubtitle())) {
			String str2 = info.getSubtitle();
			holder.text3.setVisibility(View.VISIBLE);
			holder.text3.setText(android.text.Html.fromHtml(str2));
		} else {
			holder.text3.setVisibility(View.GONE);
		}

		// The container is hidden by default and is cleared only when there is something to add.
		// With both lists empty it stays hidden, so stale child rows from a recycled view are not
		// shown.
		holder.layout6.setVisibility(View.GONE);
		if ((info.getContent() != null && info.getContent().size() > 0)
				|| (info.getImg() != null && info.getImg().size() > 0)) {
			holder.layout6.setVisibility(View.VISIBLE);
			holder.layout6.removeAllViews();
		}

		// Only goods messages make the whole row clickable; that listener records just the message
		// index, while the image rows below also record their item index.
		if (GOODS_MSG.equals(obj.getMessage_type())) {
			MessageClickListener listener = new MessageClickListener(this);
			listener.setMessageIndex(arg);
			holder.layout2.setOnClickListener(listener);
		} else {
			holder.layout2.setOnClickListener(null);
			holder.layout2.setClickable(false);
		}

		if (info.getImg() != null && info.getImg().size() > 0) {

			LinearLayout layout = null;
			ImageView imageView = null;
			TextView textView = null;
			for (int i = 0; i < info.getImg().size(); i++) {

				layout = new LinearLayout(context);
				layout.setLayoutParams(new LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				layout.setOrientation(LinearLayout.HORIZONTAL);

				if (ORDERS_MSG.equals(obj.getMessage_type())) {
					layout.setGravity(Gravity.CENTER_VERTICAL);	
				} 
				imageView = new ImageView(context);
				imageView.setBackgroundResource(R.drawable.img_border);
				// Size and padding depend on the type: orders use a 70 dp square with 3 dp
				// padding, and other types use 80 dp with 10 dp padding, each converted to pixels
				// through Util.dpToPx.
				imageView.setLayoutParams(new LayoutParams(Util.dpToPx(context
						.getResources(),
						ORDERS_MSG.equals(obj.getMessage_type())?70.0f:80.0f), Util.dpToPx(context
								.getResources(),ORDERS_MSG.equals(obj.getMessage_type())?70.0f:80.0f)));
				imageView.setPadding(
						Util.dpToPx(context.getResources(),
								ORDERS_MSG.equals(obj.getMessage_type())?3.0f:10.0f),
						Util.dpToPx(context.getResources(),
								ORDERS_MSG.equals(obj.getMessage_type())?3.0f:10.0f),
						Util.dpToPx(context.getResources(),
								ORDERS_MSG.equals(obj.getMessage_type())?3.0f:10.0f),
						Util.dpToPx(context.getResources(),
								ORDERS_MSG.equals(obj.getMessage_type())?3.0f:10.0f));
				imageView.setScaleType(ScaleType.CENTER_CROP);

				textView = new TextView(context);
				textView.setLayoutParams(new LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				// Top padding is 4 dp converted to pixels for orders but a raw 4 pixels for other
				// types; the other sides are plain pixel values.
				textView.setPadding(10, ORDERS_MSG.equals(obj.getMessage_type())?DensityUtil.dp2px(context, 4):4, 10, 4);
				textView.setTextColor(Color.BLACK);
				// Goods messages use 18 sp text and all other types 16 sp, the same rule the
				// content rows follow below.
				textView.setTextSize(GOODS_MSG.equals(obj.getMessage_type()) ? 18
						: 16);

				MDMessageItemObject itemObj = info.getImg().get(i);

				String imgUrl = itemObj.getUrl();
				String content = itemObj.getTitle();
				// Image loading and the caption are each skipped when their string is empty, so an
				// entry may show only a framed picture or only text.
				if (!Util.isEmpty(imgUrl)) {
					ImageLoaderUtil.display(context, imgUrl, imageView);
				}
				if (!Util.isEmpty(content)) {
					textView.setText(android.text.Html.fromHtml(content));
				}

				layout.addView(imageView);
				layout.addView(textView);

				if (GOODS_MSG.equals(obj.getMessage_type())) {
					MessageClickListener listener = new MessageClickListener(
							this);
					listener.setMessageIndex(arg);
					listener.setItemIndex(i);
					layout.setOnClickListener(listener);
				} 

				// An entry with neither a URL nor a title is built but never added, so it takes no
				// space in the list.
				if (!Util.isEmpty(imgUrl) || !Util.isEmpty(content)) {

					holder.layout6.addView(layout);

					// spacing below each image row
					View spaceView = new View(context);
					spaceView.setLayoutParams(new LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, 20));


					holder.layout6.addView(spaceView);
				}

			}

		}

		// Each content entry becomes one horizontal row of a label and a value, and these rows are
		// added after all the image rows.
		if (info.getContent() != null && info.getContent().size() > 0) {

			LinearLayout layout = null;
			TextView textView1 = null;
			TextView textView2 = null;
			LayoutParams params = null;
			for (int i = 0; i < info.getContent().size(); i++) {

				layout = new LinearLayout(context);
				layout.setLayoutParams(new LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				layout.setOrientation(LinearLayout.HORIZONTAL);

				textView1 = new TextView(context);
				textView1.setLayoutParams(new LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				textView1.setPadding(0, 3, 0, 3);
				textView1.setTextColor(Color.BLACK);
				textView1.setTextSize(GOODS_MSG.equals(obj.getMessage_type()) ? 18
						: 16);

				textView2 = new TextView(context);
				textView2.setLayoutParams(new LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				textView2.setPadding(0, 4, 0, 4);
				textView2.setTextColor(Color.BLACK);
				textView2.setTextSize(GOODS_MSG.equals(obj.getMessage_type()) ? 18
						: 16);

				MDMessageItemObject itemObj = info.getContent().get(i);

				String key = itemObj.getKey();
				String value = itemObj.getValue();
				if (!Util.isEmpty(key)) {
					// The label gets a colon and two non-breaking spaces before HTML parsing; for
					// example, a key of "Price" shows as "Price:" followed by a small gap before
					// the value.
					textView1.setText(android.text.Html.fromHtml(key
							+ ":&nbsp;&nbsp;"));
				}
				if (!Util.isEmpty(value)) {
					textView2.setText(android.text.Html.fromHtml(value));
				}
				
				// Both text views are added with wrap-content params, which replace the
				// fill-parent params set on them earlier, so the value sits right after the label
				// instead of being pushed off the row.
				params = new LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layout.addView(textView1, params);
				layout.addView(textView2,params);
			
				// Rows with an empty key and an empty value are dropped, matching the rule used
				// for image rows.
				if (!Util.isEmpty(key) || !Util.isEmpty(value)) {

					holder.layout6.addView(layout);
				}
			}

		}

		return view;
	}

	/**
	 * Passes the list straight to the superclass implementation with no extra handling.
	 */
	@Override
	public void setListAndNotifyDataSetChanged(List<MDMessageObj> list) {
		super.setListAndNotifyDataSetChanged(list);
	}

	

}
