/*
 * Base list adapter for search results, where each row shows a type label, a title, a tip icon,
 * content text and a group icon, and row text can be highlighted against a keyword. refresh stores
 * the keyword, replaces the rows, calls the initTitleMap hook and redraws. getView inflates a row
 * or reuses one, then hands its holder to the subclass's setItemViewData, while a per-row click
 * object passes taps to doClickAction. The highlight helpers build HTML strings with each match
 * inside a colored font tag and all other text escaped. The image option getters share one cached
 * options field.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.GroupIconView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageSearchMoreBaseAdapter<T> extends BaseAdapter {
	protected List<T> dataList;
	protected LayoutInflater inflater;
	protected Activity context;
	private ViewHolder holder;
	private int position;
	/**
	 * Nothing in this class writes to this map; initTitleMap is the hook refresh calls for that.
	 */
	protected Map<String, String> titleMap= new HashMap<String, String>();
	/** 关键字 */
	protected String similarTxt;
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;
	
	public MessageSearchMoreBaseAdapter(Activity context) {
		super();
		this.context = context;
		init();
	}

	private void init() {
		this.dataList = new ArrayList<>();
		this.inflater = LayoutInflater.from(this.context);
	}

	public void refresh(String similarTxt, List<T> list){
		this.similarTxt = similarTxt;
		// Clearing comes first, so a null or empty list leaves the adapter with zero rows;
		// otherwise the items are added into dataList rather than the caller's list being kept.
		this.dataList.clear();
		if (list!=null&&list.size()!=0) {
			this.dataList.addAll(list);
		}
		// Runs after dataList holds the new rows and before notifyDataSetChanged, so an override
		// can read the new data before the list redraws.
		initTitleMap();
		this.notifyDataSetChanged();
	}
	
	protected void initTitleMap(){
		
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchItemClick click;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			click = new SearchItemClick();
			convertView = inflater.inflate(R.layout.search_item_new, null);
			holder.type = (TextView) convertView.findViewById(R.id.search_item_type);
			holder.title = (TextView) convertView.findViewById(R.id.search_item_title);
			holder.tip = (ImageView) convertView.findViewById(R.id.search_item_tip);
			holder.content = (TextView) convertView.findViewById(R.id.search_item_content);
			holder.img = (GroupIconView) convertView.findViewById(R.id.search_item_img);
			convertView.setTag(holder);
			convertView.setOnClickListener(click);
			// 以图片控件的id为key缓存点击监听，复用时取回
			convertView.setTag(holder.img.getId(), click);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row keeps its click object and only its position is updated below, so a
			// tap reaches doClickAction with the position the row was last bound to.
			click = (SearchItemClick)convertView.getTag(holder.img.getId());
		}
		click.setPosition(position);
		setItemViewData(holder,position);
		return convertView;
	}
	
	protected abstract void setItemViewData(ViewHolder holder, int position);
	
	/** 
	* 把txt中与关键字相同（不区分大小写）的部分标成#F95538颜色，返回html
	* txt为空时返回空串，关键字为空时返回转义后的txt；标色以外的文字都经过转义
	*/
	protected String changeColorNoSize(CharSequence txt, CharSequence like){
		if (Util.isEmpty(txt)) {
			return "";
		} else {
			if (Util.isEmpty(like)) {
				return TextUtils.htmlEncode(txt.toString());
			} else {
				int likeLength = like.length();
				StringBuffer htmlString = new StringBuffer();
				final String temp = txt.toString().toLowerCase();
				final String likeTemp = like.toString().toLowerCase();
				int oldstart = 0;
				int start = 0;
				do {
					// Matching runs on lowercased copies, but every piece is cut from txt, so the
					// output keeps the original case. Example: txt "Apple pie" and like "p" give
					// A, a colored p, a colored p, then "le " and a colored p; the next search
					// from 7 finds nothing, and the tail "ie" is added after the loop.
					start = temp.indexOf(likeTemp, oldstart);
					if (start == -1) break;
					
					if (start > oldstart) {
						htmlString.append(TextUtils.htmlEncode(txt.toString().substring(oldstart, start)));
					}
					
					htmlString.append("<font color='#F95538'>");
					htmlString.append(TextUtils.htmlEncode(txt.toString().substring(start, start + likeLength)));
					htmlString.append("</font>");
					
					// Jumping past the whole match means overlapping matches are not colored: for
					// "aaa" with keyword "aa" only the first two characters are colored and the
					// last "a" is added as the tail.
					oldstart = start + likeLength;
				} while (oldstart < temp.length());
				
				// Any text after the last match is appended escaped.
				if (oldstart < txt.length()) {
					htmlString.append(TextUtils.htmlEncode(txt.subSequence(oldstart, txt.length()).toString()));
				}
				
				return htmlString.toString();
			}
		}
	}

	/** 数字颜色灰色 */
	protected String addChatGroupMemberNumHtml(int  num){
		// For num 12 this gives " <font color='#666666'>(12)</font>", with a leading space.
		StringBuffer htmlString = new StringBuffer();
		htmlString.append(" <font color='#666666'>(").append(num).append(")</font>");
		return htmlString.toString();
	}
	
	/** 返回第一个被标色的结果，有typeList时在前面加上对应的类型；都没有标色时返回转义后的defVal */
	protected String changeColorNoSizeBatch(CharSequence original, String defVal, List<String> likeList, List<String> typeList){
		// likeList must not be null. Null or empty entries are skipped. A result that differs from
		// the escaped entry counts as a hit. A type prefix is added only when typeList has an
		// entry at the same index.
		for(int i=0;i<likeList.size();i++){
			CharSequence like = likeList.get(i);
			if(like==null || like.length()==0){continue;}
			// Each entry is passed as the text and original as the keyword, so a hit means
			// original occurs inside the entry. With original "ab" and entries ["xyz", "cabd"],
			// the first returns its escaped self and is skipped; the second returns c, a colored
			// ab, then d, with typeList.get(1) in front when that entry exists.
			String finalVal = changeColorNoSize(like,original);
			if(!TextUtils.htmlEncode(like.toString()).equals(finalVal)) return (typeList!=null && typeList.size()>i)? typeList.get(i)+finalVal : finalVal;
		}
		// With no hit and a null defVal the result is null, not an empty string.
		return defVal == null ? null : TextUtils.htmlEncode(defVal);
	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}
	
	@Override
	public T getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
	}
	
	@Override
	public long  getItemId(int position) {
		return position;
	}
	/** 点击处理 */
	protected abstract void doClickAction(int position);
	
	public List<T> getDataList() {
		return dataList;
	}
	
	/**
	 * All overloads share one cached field. It is rebuilt only when the field is null or getPreProcessor()
	 * returns null, so later calls with other sizes may get options built for the first size.
	 */
	protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int widthPx, int heightPx) {
		if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
			displayImageOptions = getBaseDisplayImageOptions()
					.preProcessor(new BitmapPreProcessor(widthPx, heightPx)).build();
		}
		return displayImageOptions;
	}
	
	protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int widthPx, int heightPx, int radiusDp) {
		if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
			displayImageOptions = getBaseDisplayImageOptions()
					.preProcessor(new BitmapPreProcessor(widthPx, heightPx, radiusDp)).build();
		}
		return displayImageOptions;
	}
	
	protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int defaultResId) {
		// Unlike the size-based overloads, this rebuilds when getPreProcessor() returns non-null. A defaultResId
		// of 0 or less keeps the base defaults.
		if (displayImageOptions == null || displayImageOptions.getPreProcessor() != null) {
			if (defaultResId > 0) {
				displayImageOptions = getBaseDisplayImageOptions().showImageOnLoading(defaultResId).showImageForEmptyUri(defaultResId).build();
			} else {
				displayImageOptions = getBaseDisplayImageOptions().build();
			}
		}
		return displayImageOptions;
	}
	
	protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions() {
		if (displayImageOptions == null || displayImageOptions.getPreProcessor() != null) {
			displayImageOptions = getBaseDisplayImageOptions().build();
		}
		return displayImageOptions;
	}
	
	protected Builder getBaseDisplayImageOptions() {
		// Fades in over 200 ms for images from network or disk but not from the memory cache,
		// caches in memory and on disk, and reads EXIF orientation. The default user header is
		// shown while loading and for an empty URI.
		return new Builder()
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.user_header_default).showImageForEmptyUri(R.drawable.user_header_default);
	}

	/**
	 * One instance per inflated row, stored as a view tag and rebound through setPosition on every
	 * getView.
	 */
	public class SearchItemClick implements View.OnClickListener {
		private int position;

		protected SearchItemClick() {
		}

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			doClickAction(position);
		}

	}

	public class ViewHolder {
		public TextView type;
		public GroupIconView img;
		public TextView title;
		public ImageView tip;
		public TextView content;
		public ViewHolder() {
		}
	}
}
