/*
 * Lists categories, each row showing the category name and its icon in a circular image view. It
 * can be built from a fragment with an empty list, or from an activity with an initial list copied
 * into the adapter's data. Rows are recycled through a holder kept in the row tag.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 分类适配器
 */
public class CategoryAdatper extends CustomBaseAdapter<Category> {
	public CategoryAdatper(Fragment fragment) {
		super(fragment);
	}
	public CategoryAdatper(Activity context,List<Category> entities) {
		super(context);
		// A null list leaves the adapter empty rather than failing. Entries are appended to
		// dataList.
		if(entities != null){
			this.dataList.addAll(entities);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			holder = new CategoryViewHolder(this);
			convertView = inflater.inflate(R.layout.category_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.market_marketfrag_base_name);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar_imageview);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		Category object = dataList.get(position);
		holder.name.setText(object.getName());
		ImageLoaderUtil.displayImage(context, object.getCat_icon(), holder.avatar,getDisplayImageOptions());
		return convertView;
	}
}
