/*
 * Binds MDMessageObj entries to the same cash-message row layout, but in reverse list order, so
 * the last element of the list appears at the top. Each entry contributes its creation time, while
 * its nested message info supplies the title, footer, HTML subtitle, image items and key/value
 * items. The extra area is rebuilt on every bind: image-plus-caption lines first, then key/value
 * lines. Rows are recycled through a view holder kept in the row tag, and every per-row value is
 * reset on each bind.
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
import com.hs.yjseller.entities.MDMessageInfo;
import com.hs.yjseller.entities.MDMessageItemObject;
import com.hs.yjseller.entities.MDMessageObj;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class CashMessageAdapterV2 extends BaseAdapter<MDMessageObj> {
	public CashMessageAdapterV2(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashMessageV2ViewHolder holder = null;
		// When no recycled row exists, inflate the layout and cache its child lookups in a holder
		// stored as the tag.
		if (convertView == null) {
			holder = new CashMessageV2ViewHolder(this);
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
			holder = (CashMessageV2ViewHolder) convertView.getTag();
		}
		//转换位置 倒序取值
		int reversePosition=list.size()-1-position;
		MDMessageObj v2obj=list.get(reversePosition);
		// Title, footer, subtitle and items come from this nested object. The time comes from the
		// outer entry.
		MDMessageInfo object=v2obj.getMessage();
		
		holder.remarkView.setText(object.getFooter());
		holder.remarkView.setTextSize(16);
		holder.titleView.setText(object.getTitle());
		String timeKeystr=v2obj.getMessage_ctime();
		// An empty time clears the time view.
		holder.timeView.setText("");
		if(!Util.isEmpty(timeKeystr)){
			holder.timeView.setText(timeKeystr);
			
		}
		// The subtitle is parsed as HTML and set to GONE when empty, so it takes no space.
		if(!Util.isEmpty(object.getSubtitle())){
			String html=object.getSubtitle();
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(Html.fromHtml(html));
		}else{
			holder.contentView.setVisibility(View.GONE);
		}
		// Hide the extra area before checking for items, so a recycled row cannot show stale
		// children. It is cleared and shown only when image or content items exist.
		holder.extraRow.setVisibility(View.GONE);
		if((object.getContent()!=null&&object.getContent().size()>0)||(object.getImg()!=null&&object.getImg().size()>0)){
			holder.extraRow.setVisibility(View.VISIBLE);
			holder.extraRow.removeAllViews();
		}
		//设置图片信息
		if(object.getImg()!=null&&object.getImg().size()>0){
			// One horizontal line per image item: an 80 dp square image with 10 dp padding,
			// converted to pixels, and a caption beside it.
			for(int i=0;i<object.getImg().size();i++){
				LinearLayout lineLayout=new LinearLayout(context);
				lineLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				lineLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				ImageView imgView=new ImageView(context);
				imgView.setLayoutParams(new LayoutParams(Util.dpToPx(context.getResources(), 80), Util.dpToPx(context.getResources(), 80)));
				imgView.setPadding(Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 10));
				TextView keyView=new TextView(context);
				keyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// This caption padding is in raw pixels, not dp.
				keyView.setPadding(10, 4, 10 ,4);
				keyView.setTextColor(Color.BLACK);
				keyView.setTextSize(16);
				MDMessageItemObject imgObj=object.getImg().get(i);
				String imgurl=imgObj.getUrl();
				String desc=imgObj.getTitle();
				// With a URL the loader fills the image. Without one, the placeholder background
				// is shown instead.
				if(!Util.isEmpty(imgurl)){
					ImageLoaderUtil.display(context, imgurl, imgView);
				} else {
					imgView.setBackgroundResource(R.drawable.market_advisory_cash_copy_loading_bg);
				}
				if(!Util.isEmpty(desc)){
					keyView.setText(Html.fromHtml(desc));
				}
				LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lineLayout.addView(imgView, params);
				lineLayout.addView(keyView, params);
				// A line and its 20-pixel spacer are added only if the item has a URL or a
				// caption.
				if(!Util.isEmpty(imgurl)||!Util.isEmpty(desc)){
					holder.extraRow.addView(lineLayout);
					View view = new View(context);
					view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 20));
					holder.extraRow.addView(view);
				}
				
			}
		}
		//设置每行描述信息
		if(object.getContent() !=null && object.getContent().size() >0){
			// Key/value lines follow all image lines, with no spacer between them.
			for(int i=0;i<object.getContent().size();i++){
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
				
				MDMessageItemObject contentObj=object.getContent().get(i);
				String key=contentObj.getKey();
				String value=contentObj.getValue();
				if(!Util.isEmpty(key)){
					// The key gets a colon and two non-breaking spaces, so "Fee" renders as "Fee:"
					// followed by two spaces.
					keyView.setText(Html.fromHtml(key+":&nbsp;&nbsp;"));
				}
				if(!Util.isEmpty(value)){
					valueView.setText(Html.fromHtml(value));
				}
				LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lineLayout.addView(keyView, params);
				lineLayout.addView(valueView, params);
				// An item whose key and value are both empty adds no line.
				if(!Util.isEmpty(key)||!Util.isEmpty(value)){
					holder.extraRow.addView(lineLayout);
				}
				
			}
		}
		return convertView;
	}
}
