/*
 * Lists chat messages that match a search, all from one group. Every row shows the same group
 * icons and name, given by the two setters, plus its own message text. In that text each
 * case-insensitive match of the search string is wrapped in a font colour tag, and Html.fromHtml
 * then renders it. refresh must be called to swap in new results and the search string, and the
 * setters should be called before rows are drawn.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.SmileUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.GroupIconView;

import java.util.List;

public class EaseMessageSearchAdapter extends CustomBaseAdapter<EaseMessageObject> {

	/**
	 * The current search string, replaced on each refresh and used to highlight every visible row.
	 */
	private String similarTxt;
    private String groupName;
    public void setGroupName(String groupName){
        this.groupName = groupName;
    }
    private String [] groupHeadUrls;
    public void setGroupHeadUrls(String []urls){
        this.groupHeadUrls = urls;
    }

	public EaseMessageSearchAdapter(Activity context) {
		super(context);
	}

	/**
	 * Replaces all rows. A null list leaves the adapter empty, and similarTxt is stored even then.
	 */
	public void refresh(List<EaseMessageObject> datas, String similarTxt){
		dataList.clear();
        this.similarTxt = similarTxt;
		if(datas != null){
			dataList.addAll(datas);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder holder = null;

		if (convertView == null) {
			holder = new SearchViewHolder(this);
			convertView = inflater.inflate(R.layout.search_activity_list_item, null);
			holder.groupIcon = (GroupIconView)convertView.findViewById(R.id.search_list_item_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.search_list_item_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.search_list_item_time);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}

		EaseMessageObject data = dataList.get(position);
        // Group icons and name come from adapter-wide fields rather than the item, so every row in
        // the list shows the same group.
        holder.groupIcon.setData(groupHeadUrls);
		holder.nameText.setText(groupName);
        // The text first goes through SmileUtils.replaceAtTxt, then gets highlight markup. The
        // result is parsed as HTML, which is why changeColorNoSize escapes all text outside its
        // own tags.
        holder.timeText.setText(Html.fromHtml(changeColorNoSize(SmileUtils.replaceAtTxt(data.getTxt()),similarTxt)));
		return convertView;
	}
	/**
	 * Wraps each case-insensitive, non-overlapping match of target in a font tag. An empty source
	 * gives "", and an empty target returns the source with markup characters escaped. Text
	 * outside the tags is always escaped. Example: "Hi hi" with target
	 * "HI" gives "<font color='#F95538'>Hi</font> <font color='#F95538'>hi</font>".
	 */
	private String changeColorNoSize(CharSequence source, CharSequence target) {
		if (Util.isEmpty(source)) {
			return "";
		}
		if (Util.isEmpty(target)) {
			return TextUtils.htmlEncode(source.toString());
		}
		int targetLen = target.length();
		StringBuffer result = new StringBuffer();
		// Both strings are lowercased only for the search. The pieces appended below are cut from
		// the original source, so the original case is kept.
		String sourceStr = source.toString().toLowerCase();
		String targetStr = target.toString().toLowerCase();
		int index = 0;
		int newIndex = 0;
		while ((newIndex = sourceStr.indexOf(targetStr, index)) != -1) {
			if (newIndex > index) {
				result.append(TextUtils.htmlEncode(source.toString().substring(index, newIndex)));
			}
			result.append("<font color='#F95538'>");
			int end = newIndex + targetLen;
			result.append(TextUtils.htmlEncode(source.toString().substring(newIndex, end)));
			result.append("</font>");
			// The search resumes after the whole match, so matches never overlap. For example,
			// source "aaa" with target "aa" gives one tagged "aa", and the trailing "a" is escaped
			// after the loop.
			index = end;
		}
		if (index < source.length()) {
			result.append(TextUtils.htmlEncode(source.subSequence(index, source.length()).toString()));
		}
		return result.toString();
	}

}
