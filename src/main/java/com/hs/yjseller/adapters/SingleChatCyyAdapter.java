/*
 * Lists frequent sentences, one row per FrequentSentencesObject showing only its content text.
 * Inflated rows are reused through a SingleChatViewHolder kept in the view's tag, so only the text
 * changes on each bind. Items are read straight from dataList by position.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.FrequentSentencesObject;

public class SingleChatCyyAdapter extends CustomBaseAdapter<FrequentSentencesObject> {
	public SingleChatCyyAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		SingleChatViewHolder holder;
		if (convertView == null) {
			holder = new SingleChatViewHolder(this);
			convertView = inflater.inflate(R.layout.singlechat_fragment_sub3_item, null);
			holder.titleText=(TextView) convertView.findViewById(R.id.txt_single_title);
			convertView.setTag(holder);
		} else {
			holder = (SingleChatViewHolder) convertView.getTag();
		}
		FrequentSentencesObject frequentSentenceInfo = dataList.get(position);
		holder.titleText.setText(frequentSentenceInfo.getContent());
		return convertView;
	}
}
