/*
 * Binds YdyObject entries to rows made of two text views, one showing the article title and one
 * showing its content, reusing the holder kept in each row's tag.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.YdyObject;

/**
 * 名词
 */
public class NounAdapter extends BaseAdapter<YdyObject> {

	public NounAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NounViewHolder holder = null;

		if (convertView == null) {
			holder = new NounViewHolder(this);

			convertView = inflater(R.layout.ceo_list_item_noun);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_ceo_title_text);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.item_ceo_content_text);

			convertView.setTag(holder);
		} else {
			holder = (NounViewHolder) convertView.getTag();
		}

		YdyObject ceoObject = list.get(position);
		// The title and content getters must not return null here, because trim is called on both
		// before the text is set.
		holder.titleText.setText(ceoObject.getArticle_tilte().trim());
		holder.contentText.setText(ceoObject.getArticle_content().trim());
		return convertView;
	}

}
