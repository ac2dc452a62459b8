/*
 * Turns a tap on a collected goods row into a GoodsDetailActivity launch that carries the row's
 * shop id and goods id.
 */
package com.hs.yjseller.icenter;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Model.GoodsListInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

/** Opens the tapped goods' detail page. */
class SaveGoodItemClickListener implements AdapterView.OnItemClickListener {
	final SaveGoodActivity activity;

	SaveGoodItemClickListener(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through the parent rather than by raw index into the list, so the
		// parent maps the tapped position to its own adapter's item.
		GoodsListInfo info = (GoodsListInfo) parent.getItemAtPosition(position);
		// A row without a GoodsListInfo yields null and is ignored, so no detail page opens.
		if (info == null) {
			return;
		}
		BaseSegueParams params = new BaseSegueParams();
		// The goods' shop id travels in the params next to the goods itself.
		params.setShop_id(info.getG_shop_id());
		params.setGoods(new GoodsDetail(0, info.getGoods_id(), null));
		// The detail screen is started with these params through the base activity's helper.
		BaseActivity.startActivity(activity, GoodsDetailActivity.class, params);
	}
}
