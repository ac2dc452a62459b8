/*
 * Binds each CashMessageObject in list order to an inflated row showing the title, footer remark,
 * time and an optional HTML subtitle. Below those, an extra area is rebuilt on every bind: first
 * one line per image item (picture plus caption), then one line per key/value item. Rows are
 * recycled by storing a view holder in the row's tag, so the child lookups run only when a row is
 * first inflated. Every per-row value is reset on each bind so a recycled row never keeps data
 * from a previous message.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.CashMessageItemObject;
import com.hs.yjseller.entities.CashMessageObject;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class CashMessageAdapter extends BaseAdapter<CashMessageObject> {
	public CashMessageAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashMessageViewHolder holder = null;
		// A null convertView means no recycled row is available; inflate the layout, look up its
		// children once and keep them in the holder tag.
		if (convertView == null) {
			holder = new CashMessageViewHolder(this);
			convertView = inflater.inflate(R.layout.market_advisory_cash_message_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.market_advisory_cash_message_item_title);
			holder.timeView=(TextView) convertView.findViewById(R.id.market_advisory_cash_message_item_time);
            holder.contentView=(TextView) convertView.findViewById(R.id.market_advisory_cash_message_item_content);
			holder.extraRow = (LinearLayout) convertView.findViewById(R.id.market_advisory_cash_message_item_extra_row);
			holder.icon = (ImageView) convertView.findViewById(R.id.market_advisory_cash_message_item_copy_icon);
			holder.avatar = (ImageView) convertView.findViewById(R.id.market_advisory_cash_message_item_avatar);
			holder.arrow = (ImageView) convertView.findViewById(R.id.market_advisory_cash_message_item_top_arrow);
			holder.countView = (TextView) convertView.findViewById(R.id.market_advisory_cash_message_item_avatar_user_counts);
			holder.amountView = (TextView) convertView.findViewById(R.id.market_advisory_cash_message_item_amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.market_advisory_cash_message_item_operate_status);
			holder.topRow = (LinearLayout) convertView.findViewById(R.id.market_advisory_cash_message_item_top_row);
			holder.middleRow = (LinearLayout) convertView.findViewById(R.id.market_advisory_cash_message_item_middle_row);
			holder.bottomRow = (LinearLayout) convertView.findViewById(R.id.market_advisory_cash_message_item_bottom_row);
			holder.remarkView = (TextView) convertView.findViewById(R.id.market_advisory_cash_message_item_remark);
			convertView.setTag(holder);
		} else {
			holder = (CashMessageViewHolder) convertView.getTag();
		}
		// Position maps directly to the list index, so position 0 shows the first message.
		CashMessageObject object = list.get(position);
		holder.remarkView.setText(object.getFooter());
		// Text size is applied on every bind, not only at inflation.
		holder.remarkView.setTextSize(16);
		holder.titleView.setText(object.getTitle());
		String timeKeystr=object.getMessage_ctime();
		// An empty time clears the time view.
		if(!Util.isEmpty(timeKeystr)){
			holder.timeView.setText(timeKeystr);
			
		}else{
			holder.timeView.setText("");
		}
		// The subtitle is parsed as HTML. It is set to GONE rather than cleared when empty, so it
		// takes no space in the row.
		if(!Util.isEmpty(object.getSubtitle())){
			String html=object.getSubtitle();
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(Html.fromHtml(html));
		}else{
			holder.contentView.setVisibility(View.GONE);
		}
		// Hide the extra area first so that a recycled row whose message has no items does not
		// show old children. It is cleared and shown only when at least one image or content item
		// exists.
		holder.extraRow.setVisibility(View.GONE);
		if((object.getContentObjects()!=null&&object.getContentObjects().size()>0)||(object.getImgObjects()!=null&&object.getImgObjects().size()>0)){
			holder.extraRow.setVisibility(View.VISIBLE);
			holder.extraRow.removeAllViews();
		}
		//设置图片信息
		if(object.getImgObjects()!=null&&object.getImgObjects().size()>0){
			// Each image item gets its own horizontal line. The 80 dp and 10 dp values are
			// converted to pixels for the current screen density.
			for(int i=0;i<object.getImgObjects().size();i++){
				LinearLayout lineLayout=new LinearLayout(context);
				lineLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				lineLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				ImageView imgView=new ImageView(context);
				// The background is set before any load starts, so it shows behind the image while
				// the image is loading or when there is no URL.
				imgView.setBackgroundResource(R.drawable.market_advisory_cash_copy_loading_bg);
				imgView.setLayoutParams(new LayoutParams(Util.dpToPx(context.getResources(), 80), Util.dpToPx(context.getResources(), 80)));
				imgView.setPadding(Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10));
				TextView keyView=new TextView(context);
				keyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// These padding values are raw pixels, not dp.
				keyView.setPadding(10, 4, 10 ,4);
				keyView.setTextColor(Color.BLACK);
				keyView.setTextSize(16);
				CashMessageItemObject imgObj=object.getImgObjects().get(i);
				String imgurl=imgObj.getUrl();
				String desc=imgObj.getTitle();
				if(!Util.isEmpty(imgurl)){
					ImageLoaderUtil.display(context, imgurl, imgView);
				}
				if(!Util.isEmpty(desc)){
					keyView.setText(Html.fromHtml(desc));
				}
				LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lineLayout.addView(imgView, params);
				lineLayout.addView(keyView, params);
				// A line is added only when the item has a URL or a caption, and each added line
				// is followed by a 20-pixel full-width spacer. An item with both fields empty adds
				// nothing.
				if(!Util.isEmpty(imgurl)||!Util.isEmpty(desc)){
					holder.extraRow.addView(lineLayout);
					View view = new View(context);
					view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 20));
					holder.extraRow.addView(view);
				}
				
			}
		}
		//设置每行描述信息
		if(object.getContentObjects() !=null && object.getContentObjects().size() >0){
			// Key/value lines come after all image lines because this loop runs second, and no
			// spacer is placed between them.
			for(int i=0;i<object.getContentObjects().size();i++){
				LinearLayout lineLayout=new LinearLayout(context);
				lineLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				lineLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				TextView keyView=new TextView(context);
				keyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				keyView.setPadding(0, 3, 0 ,3);
				keyView.setTextColor(Color.BLACK);
				keyView.setTextSize(16);
				TextView valueView=new TextView(context);
				valueView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				valueView.setPadding(0, 4, 0 ,4);
				valueView.setTextColor(Color.BLACK);
				valueView.setTextSize(16);
				
				CashMessageItemObject contentObj=object.getContentObjects().get(i);
				String key=contentObj.getKey();
				String value=contentObj.getValue();
				if(!Util.isEmpty(key)){
					// The key gets a colon and two non-breaking spaces as HTML entities, so key
					// "Fee" renders as "Fee:" followed by two spaces.
					keyView.setText(Html.fromHtml(key+":&nbsp;&nbsp;"));
				}
				if(!Util.isEmpty(value)){
					valueView.setText(Html.fromHtml(value));
				}
				LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lineLayout.addView(keyView, params);
				lineLayout.addView(valueView, params);
				// Items whose key and value are both empty are skipped.
				if(!Util.isEmpty(key)||!Util.isEmpty(value)){
					holder.extraRow.addView(lineLayout);
				}
				
			}
		}
		return convertView;
	}
}
