/*
 * Binds MaterialInfo entries into article rows, each with an image, a title and a subtitle. Row
 * views are reused through a view holder, and a per-row click listener is stored as a tag on the
 * row. When a non-empty search key has been set, each non-overlapping match of it in the title and
 * subtitle is coloured red before the text is shown.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends SearchResultAdapter<MaterialInfo> {
	Activity activity;

	public ArticleListAdapter(Activity context) {
		super(context);
		this.activity = context;
	}

	public ArticleListAdapter(Activity context, List<MaterialInfo> data) {
		super(context);
		this.dataList.addAll(data);
		this.activity = context;
	}

	/**
	 * Search term to highlight. Null or empty leaves the text unstyled, and only rows bound after
	 * setKey pick up a new value.
	 */
	private String key = null;

	public void setKey(String key) {
		this.key = key;
	}

	String channel = null;

	public void setChannel(String channel) {
		this.channel = channel;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder viewHolder = null;
		ArticleItemClickListener listener = null;
		// A new row gets a holder and a listener once. The listener is stored under the layout's
		// id as the tag key, so a recycled row gets back the same listener and only its position
		// changes.
		if (convertView == null) {
			viewHolder = new ArticleViewHolder(this);

			listener = new ArticleItemClickListener(this);
			convertView = inflater.inflate(R.layout.item_article_list, null);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_article_image);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_article_title);
			viewHolder.detailView = (TextView) convertView
					.findViewById(R.id.tv_article_detail);
			viewHolder.layout = (RelativeLayout) convertView
					.findViewById(R.id.rl_article_detail);
			viewHolder.layout.setOnClickListener(listener);
			convertView.setTag(viewHolder);
			convertView.setTag(viewHolder.layout.getId(), listener);
		} else {
			viewHolder = (ArticleViewHolder) convertView.getTag();
			listener = (ArticleItemClickListener) convertView.getTag(viewHolder.layout.getId());
		}

		// The position is reset on every bind so that a recycled row's click reports the item now
		// shown, not the one it held before.
		listener.setPosition(position);
		MaterialInfo materialInfo = dataList.get(position);
		SpannableStringBuilder text1 = new SpannableStringBuilder(materialInfo.getTitle());
		SpannableStringBuilder text2 = new SpannableStringBuilder(materialInfo.getSubtitle());
		if(key!=null&&key.length()>0){
			text1 = changeToSpanable(materialInfo.getTitle(), key, text1);
			text2 = changeToSpanable(materialInfo.getSubtitle(), key, text2);
		}
		viewHolder.titleView.setText(text1);
		viewHolder.detailView
				.setText(text2);
		ImageLoaderUtil.displayImage(context,
				materialInfo.getPictureUrl(), viewHolder.imageView,
				getDisplayImageOptions());
		return convertView;
	}

	// Highlights every occurrence of key in string
	private SpannableStringBuilder changeToSpanable(String string, String key,
			SpannableStringBuilder text) {
		// The char array is used only for its length. The matching itself goes through substring.
		char[] getString = string.toCharArray();
		ForegroundColorSpan foregroundSpan;
		List<Integer> position = new ArrayList<Integer>();
		if (getString.length >= key.length()) {
			// Scans left to right and jumps past each match. For "aaaa" with key "aa", matches are
			// found at 0 and 2, and the overlapping match at 1 is not marked.
			for (int i = 0; i <= getString.length - key.length(); i++) {

				if (string.substring(i, key.length() + i).equals(key)) {
					position.add(i);
					// skip past the match; the loop's i++ covers the last step
					i += key.length() - 1;
				}
			}
			for (int i = 0; i < position.size(); i++) {
				// Each match gets its own span instance, because setting an already attached span
				// again would move it rather than add a second highlight.
				foregroundSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_red));
				int positionT = position.get(i);
				// Exclusive on both ends, so text inserted at a match's edges is not coloured.
				text.setSpan(foregroundSpan, positionT, positionT + key.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return text;
	}
}
