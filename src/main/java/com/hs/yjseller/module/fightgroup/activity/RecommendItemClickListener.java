/*
 * Opens the detail page of a tapped recommended item. It reads the MarketProduct at the tapped
 * position from goodsRecommendAdapter and copies its ids into BaseSegueParams along with a
 * GoodsDetail. It then starts GoodsDetailActivity with those params. Last, it logs a "recommend"
 * tap carrying the same params and the item's recommendation list id.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.util.ArrayList;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final BaseGoodsDetActivityOld activity;
	RecommendItemClickListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's list is cast to ArrayList, and a null list makes the tap a no-op.
		ArrayList<MarketProduct> result = (ArrayList<MarketProduct>) activity.goodsRecommendAdapter.getList();
		if (result!=null) {
			MarketProduct data = result.get(position);
			BaseSegueParams params = new BaseSegueParams();
			params.setAid(data.getAid());
			params.setShop_id(data.getShop_id());
            // sellType must be a decimal integer string, so "2" gives 2. Null or non-numeric text
            // throws NumberFormatException, and nothing opens.
            int sellType = Integer.parseInt(data.getSellType());
			params.setPid(data.getActivityId());
			params.setGoods(new GoodsDetail(sellType,
					data.getGoods_id(), data.getWp_goods_id(),data.getGoodsType(),data.getTopic()));
			BaseActivity.startActivity(activity, GoodsDetailActivity.class, params);
            IStatistics.getInstance(activity).pageStatisticWithRecommand(
                    VkerApplication.getInstance().getPageName(),
                    "recommend",
                    "tap", params,data.getRecomListId());

		}
	}
}
