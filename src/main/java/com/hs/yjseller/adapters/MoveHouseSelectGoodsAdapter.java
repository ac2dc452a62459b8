/*
 * Adapter for picking goods from rows of ResponseTaobaoItemObject, each showing an image, title,
 * price, sales volume and a check icon. Selection lives in selectedMap, keyed by auction id: a row
 * shows the red check icon when its id is in the map and the gray circle otherwise.
 * getSelectedList copies the map's values out, and cleanSeletedMap empties it. Taps on the check
 * area go to a per-row click object whose position is refreshed on every bind.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ResponseTaobaoItemObject;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoveHouseSelectGoodsAdapter extends CustomBaseAdapter<ResponseTaobaoItemObject> {
	/**
	 * Keyed by auction id, so an item can be held at most once and a selection is tied to the id
	 * rather than to a row position.
	 */
	Map<String, ResponseTaobaoItemObject> selectedMap = new HashMap<String, ResponseTaobaoItemObject>();

	public List<ResponseTaobaoItemObject> getSelectedList() {
		// Returns a new list each call, so changing it leaves the selection alone; its order
		// follows HashMap iteration, not the row order.
		List<ResponseTaobaoItemObject> selectedList = new ArrayList<ResponseTaobaoItemObject>();
		for (ResponseTaobaoItemObject object : selectedMap.values()) {
			selectedList.add(object);
		}
		return selectedList;
	}

	public void cleanSeletedMap() {
		selectedMap.clear();
	}

	public MoveHouseSelectGoodsAdapter(Activity context) {
		super(context);
	}

	public MoveHouseSelectGoodsAdapter(Fragment context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoveHouseViewHolder holder = null;
		MoveHouseItemClick click = null;
		if (convertView == null) {
			holder = new MoveHouseViewHolder(this);
			click = new MoveHouseItemClick(this);
			convertView = inflater.inflate(R.layout.move_select_goods_item, null);
			holder.checkArea = convertView.findViewById(R.id.move_goods_check_area);
			holder.image = (ImageView) convertView.findViewById(R.id.goods_image);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.goods_check_icon);
			holder.title = (TextView) convertView.findViewById(R.id.goods_title);
			holder.price = (TextView) convertView.findViewById(R.id.goods_price);
			holder.volume = (TextView) convertView.findViewById(R.id.goods_volume);
			holder.checkArea.setOnClickListener(click);
			convertView.setTag(holder);
			// Keyed by the check area's id so a recycled row can get its click object back in the
			// else branch.
			convertView.setTag(holder.checkArea.getId(), click);
		} else {
			holder = (MoveHouseViewHolder) convertView.getTag();
			click = (MoveHouseItemClick) convertView.getTag(holder.checkArea.getId());
		}
		ResponseTaobaoItemObject object = dataList.get(position);
		click.setPosition(position);
		holder.title.setText(object.getTitle());
		holder.price.setText(object.getPrice());
		// The volume number is shown with a fixed suffix appended.
		holder.volume.setText(object.getVolume() + "笔");
		holder.checkIcon.setImageResource(selectedMap.get(object.getAuctionId()) == null? R.drawable.icon_gray_circle : R.drawable.icon_red_dagou);
		
		// Sizes come from the layout params as declared, not from a measured size, and go into the
		// image options.
		int wid = holder.image.getLayoutParams().width;
		int hei = holder.image.getLayoutParams().height;
		ImageLoaderUtil.displayImage(context, object.getImg(), holder.image, getDisplayImageOptions(wid, hei));
		return convertView;
	}

	OnCheckBoxCLicker onCheckBoxCLicker;

	/**
	 * Callback that takes a selected count; setOnClickItem stores it in onCheckBoxCLicker.
	 */
	public interface OnCheckBoxCLicker{
		public void selectedCount(int count);
	}

	public void setOnClickItem(OnCheckBoxCLicker onCheckBoxCLicker) {
		this.onCheckBoxCLicker = onCheckBoxCLicker;
	}
}
